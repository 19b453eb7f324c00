/*
 * createViewholder returns a new NewFriendHolder on every call, and the NewFriendBean list is
 * passed unchanged to the BasicAdapter constructor.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import java.util.List;

import net.calrolix.playticketbar.calrolix.contact.bean.NewFriendBean;
import net.calrolix.playticketbar.calrolix.contact.holder.BasicHolder;
import net.calrolix.playticketbar.calrolix.contact.holder.NewFriendHolder;

public class NewFriendAdapter  extends BasicAdapter<NewFriendBean> {
    public NewFriendAdapter(List<NewFriendBean> data) {
        super(data);
    }

    @Override
    protected BasicHolder createViewholder() {
        return new NewFriendHolder();
    }
}
