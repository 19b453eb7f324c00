/*
 * Supplies a ListView with a fixed ten rows of the multi-picture list layout. getView inflates the
 * layout for a new row and stores a ViewHolder with its avatar, title, date and two count views as
 * the tag, or takes that holder back from a recycled row. No values are written into those views,
 * so every row shows the layout's own content.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class FeaturedFragmentAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private  Context mContext;

    public FeaturedFragmentAdapter(Context mContext)
    {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // The count is a constant and depends on no data.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Lookups run only for a newly inflated row; a recycled row returns the holder cached in
        // its tag.
        if (convertView == null)
        {
            convertView = mLayoutInflater.inflate(R.layout.layout_findfragment_list_morepic_item,null);
            viewHolder = new ViewHolder();
            viewHolder.icon_findfragment_list_avatar = (SimpleDraweeView)convertView.findViewById(R.id.icon_findfragment_list_avatar);
            viewHolder.txt_newsTitle = (TextView)convertView.findViewById(R.id.txt_newsTitle);
            viewHolder.txt_findfragment_list_date = (TextView)convertView.findViewById(R.id.txt_findfragment_list_date);
            viewHolder.txt_findfragment_list_parsecount = (TextView)convertView.findViewById(R.id.txt_findfragment_list_parsecount);
            viewHolder.txt_findfragment_list_commentCount = (TextView)convertView.findViewById(R.id.txt_findfragment_list_commentCount);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

      return convertView;
    }

    public static class ViewHolder
    {
        SimpleDraweeView icon_findfragment_list_avatar;
        TextView txt_newsTitle;
        TextView txt_findfragment_list_date;
        TextView txt_findfragment_list_parsecount;
        TextView txt_findfragment_list_commentCount;
    }

}
