/*
 * Lists a group's administrators in an AdapterView, one row per entry of
 * GroupInfoBean.getGroupAdministrator(). getCount, getItem and getView all read that list afresh
 * on each call, so the adapter shows whatever the bean holds at that moment, and the bean must not
 * be null. getView inflates a row once and keeps its four views in a ViewHolder stored as the
 * row's tag. When a row is reused, resetViewHolder clears those views before the new entry is
 * bound.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;

public class GroupManageList extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private GroupInfoBean itemses;
    private Context mContext;
    public GroupManageList(Context mContext, GroupInfoBean itemses) {
        this.itemses = itemses;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return itemses.getGroupAdministrator().size();
    }

    @Override
    public Object getItem(int i) {
        return itemses.getGroupAdministrator().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the slot and not the administrator when
        // the list changes.
        return i;
    }


    public static class ViewHolder {
        SimpleDraweeView img_findpeople_avator;
        TextView txt_findpeople_username;
        TextView txt_findpeople_userpower;
        ImageView img_findpeople_isv;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.layout_findpeople_recycle_item, null);
            viewHolder.img_findpeople_avator = view.findViewById(R.id.img_findpeople_avator);
            viewHolder.txt_findpeople_username = view.findViewById(R.id.txt_findpeople_username);
            viewHolder.txt_findpeople_userpower = view.findViewById(R.id.txt_findpeople_userpower);
            viewHolder.img_findpeople_isv = view.findViewById(R.id.img_findpeople_isv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            // The reset is needed because the verified badge below is only ever set, never unset;
            // without it a recycled row would keep the badge of the entry it showed before.
            resetViewHolder(viewHolder);
        }
        FrecsoUtils.loadImage(itemses.getGroupAdministrator().get(i).getImageHead(),viewHolder.img_findpeople_avator);
        // Appending "" turns the value into a String, so a null name is shown as the text null;
        // the company line works the same way.
        viewHolder.txt_findpeople_username.setText(itemses.getGroupAdministrator().get(i).getUserName() + "");//名字
        viewHolder.txt_findpeople_userpower.setText(itemses.getGroupAdministrator().get(i).getCompany() + "");
        // Only an authentication status of exactly 3 shows the badge; any other value leaves the
        // ImageView as reset or as freshly inflated.
        if (itemses.getGroupAdministrator().get(i).getAuthenticationStatus() == 3) {
            viewHolder.img_findpeople_isv.setImageResource(net.calrolix.playticketbar.R.drawable.v);
        }
        return view;
    }
    protected void resetViewHolder(ViewHolder viewHolder) {
        viewHolder.img_findpeople_avator.setImageURI(Uri.parse(""));
        viewHolder.txt_findpeople_username.setText(null);
        viewHolder.img_findpeople_isv.setImageDrawable(null);
        viewHolder.txt_findpeople_userpower.setText(null);
    }
}
