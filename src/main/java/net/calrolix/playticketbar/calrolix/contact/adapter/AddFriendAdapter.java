/*
 * Feeds AddFriendBean rows to a list. BasicAdapter does the counting, recycling and binding; this
 * subclass only creates an AddFriendHolder when a row has no recycled view to reuse.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import java.util.List;

import net.calrolix.playticketbar.calrolix.contact.bean.AddFriendBean;
import net.calrolix.playticketbar.calrolix.contact.holder.AddFriendHolder;
import net.calrolix.playticketbar.calrolix.contact.holder.BasicHolder;

/**
 * Rows of the add-friend list, each built by an AddFriendHolder.
 */
public class AddFriendAdapter extends BasicAdapter<AddFriendBean> {

    public AddFriendAdapter(List<AddFriendBean> data) {
        super(data);
    }

    @Override
    protected BasicHolder createViewholder() {
        return new AddFriendHolder();
    }
}
