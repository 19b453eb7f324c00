/*
 * Shows a list of GroupBean items through BasicAdapter, which asks createViewholder for a
 * GroupHolder for each row. When isFor is true, setVisibility() is called on each new holder
 * before it is returned; otherwise the holder is returned as created.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import java.util.List;

import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.holder.BasicHolder;
import net.calrolix.playticketbar.calrolix.contact.holder.GroupHolder;

public class GroupAdapter extends BasicAdapter<GroupBean> {

    /**
     * Stays false when the one-argument constructor is used.
     */
    boolean isFor = false;

    public GroupAdapter(List<GroupBean> datum) {
        super(datum);
    }

    public GroupAdapter(List<GroupBean> datum, boolean isFor) {
        super(datum);
        this.isFor = isFor;
    }

    @Override
    protected BasicHolder createViewholder() {
        GroupHolder groupHolder = new GroupHolder();
        if (isFor) {
            groupHolder.setVisibility();
            return groupHolder;
        } else {
            return groupHolder;
        }
    }
}
