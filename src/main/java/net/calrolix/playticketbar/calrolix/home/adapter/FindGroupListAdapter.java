/*
 * Backs a list of groups with an array of FindSearchHerdResult.items. Each row shows an image,
 * name, member count, district and a shortened description. On reuse, getView first clears the row
 * through resetViewHolder and then rebinds it, using an empty image or empty text for missing
 * fields. addData appends items by building a longer array, so the newly added groups take the
 * later positions.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;

public class FindGroupListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private FindSearchHerdResult.items[] itemses;

    public FindGroupListAdapter(Context context, FindSearchHerdResult.items[] itemses) {
        this.itemses = itemses;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    //增加数据
    public void addData(FindSearchHerdResult.items[] items) {
        FindSearchHerdResult.items[] newArray = new FindSearchHerdResult.items[itemses.length + items.length];
        System.arraycopy(itemses, 0, newArray, 0, itemses.length);
        System.arraycopy(items, 0, newArray, itemses.length, items.length);
        itemses = newArray;
    }



    @Override
    public int getCount() {
        return itemses.length;
    }

    @Override
    public Object getItem(int position) {
        return itemses[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindGroupListAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new FindGroupListAdapter.ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.layout_find_herdtype_item, null);
            viewHolder.img_findherdtype_avator = (SimpleDraweeView) convertView.findViewById(R.id.img_findherdtype_avator);
            viewHolder.txt_findherdtype_herdtitle = (TextView) convertView.findViewById(R.id.txt_findherdtype_herdtitle);
            viewHolder.txt_findherd_herdcount = (TextView) convertView.findViewById(R.id.txt_findherd_herdcount);
            viewHolder.txt_findherd_herdlocation = (TextView) convertView.findViewById(R.id.txt_findherd_herdlocation);
            viewHolder.txt_findherd_recommend = (TextView) convertView.findViewById(R.id.txt_findherd_recommend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FindGroupListAdapter.ViewHolder) convertView.getTag();
            // Reused rows are cleared before binding, so a field left unset below can't show the
            // previous group's value.
            resetViewHolder(viewHolder);
        }
        // A null image URL and an empty one both lead to loadImage being called with null.
        if(itemses[position].getImage()!=null&&!"".equals(itemses[position].getImage())){
            FrecsoUtils.loadImage(itemses[position].getImage(), viewHolder.img_findherdtype_avator);
        }else{
            FrecsoUtils.loadImage((String) null, viewHolder.img_findherdtype_avator);
        }

        viewHolder.txt_findherdtype_herdtitle.setText(itemses[position].getName());
        viewHolder.txt_findherd_herdcount.setText(" "+itemses[position].getCurrentGroupPeople()+"人");
        // Commas in the district become spaces, so A,B,C shows as A B C. A null or empty district
        // shows nothing.
        if(itemses[position].getDisrictName()!=null&&!"".equals(itemses[position].getDisrictName())){
            viewHolder.txt_findherd_herdlocation.setText(itemses[position].getDisrictName().replace(","," "));
        }else{
            viewHolder.txt_findherd_herdlocation.setText("");
        }
        // The emptiness checks run on the untrimmed text, so a description made only of spaces
        // passes them and, once trimmed, shows as two spaces.
        if(itemses[position].getGroupDiscribe()!=null&&!"".equals(itemses[position].getGroupDiscribe().toString())&&itemses[position].getGroupDiscribe().toString().length()!=0) {
            // Trimmed text longer than 30 characters is cut to its first 28 plus an ellipsis,
            // after a leading space; a 40-character text shows 28 characters and then three dots.
            // Text of 30 characters or fewer is shown whole between two spaces.
            if (itemses[position].getGroupDiscribe().trim().toString().length() > 30) {
                String simpleString = itemses[position].getGroupDiscribe().trim().toString().substring(0, 28);
                viewHolder.txt_findherd_recommend.setText(" " + simpleString + "...");
            } else {
                viewHolder.txt_findherd_recommend.setText(" " + itemses[position].getGroupDiscribe().trim().toString() + " ");
            }
        }else{
            viewHolder.txt_findherd_recommend.setText("");
        }


        return convertView;
    }
    /**
     * Empties the image and all four text views of a recycled row. getView calls it before
     * rebinding, and it is protected, so a subclass can change what gets cleared.
     */
    protected void resetViewHolder(FindGroupListAdapter.ViewHolder viewHolder) {
        viewHolder.img_findherdtype_avator.setImageURI(Uri.parse(""));
        viewHolder.txt_findherdtype_herdtitle.setText(null);
        viewHolder.txt_findherd_herdcount.setText(null);
        viewHolder.txt_findherd_herdlocation.setText(null);
        viewHolder.txt_findherd_recommend.setText(null);

    }

    public static class ViewHolder {
        SimpleDraweeView img_findherdtype_avator;
        TextView txt_findherdtype_herdtitle;
        TextView txt_findherd_herdcount;
        TextView txt_findherd_herdlocation;
        TextView txt_findherd_recommend;


    }
}
