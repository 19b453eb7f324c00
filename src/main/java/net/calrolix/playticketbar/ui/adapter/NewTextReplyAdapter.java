/*
 * Turns a list of chat user infos into list rows showing each user's name and portrait. Inflated
 * rows are reused through a small holder stored in the view's tag, so lookups by id happen only
 * when a row is first inflated.
 */
package net.calrolix.playticketbar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.utils.Resource;

public class NewTextReplyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read live by getCount, getItem and getView, so it must not be null, and changes need
     * notifyDataSetChanged to show up.
     */
    private List<UserInfo> mNumberList;
    private LayoutInflater mLayoutInflater;

    public NewTextReplyAdapter(Context context, List<UserInfo> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mNumberList = list;
    }

    @Override
    public int getCount() {
        return mNumberList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNumberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a user when the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final Resource resource=new Resource(mNumberList.get(position).getPortraitUri());
        // A recycled view without a tag is treated like no view at all and inflated afresh. This
        // keeps the cast below to views that carry this adapter's holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_reply, parent, false);
            holder = new ViewHolder();
            holder.mUserName = (TextView) convertView.findViewById(R.id.text1);
            holder.mImageView = (AsyncImageView) convertView.findViewById(R.id.reply1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.mUserName.setText(mNumberList.get(position).getName());
            // A missing portrait uri is passed on as null, so the image view shows the default
            // portrait drawable instead.
            holder.mImageView.setResource(mNumberList.get(position).getPortraitUri() == null ? null : mNumberList.get(position).getPortraitUri().toString(), R.drawable.de_default_portrait);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mUserName;
        AsyncImageView mImageView;
    }
}
