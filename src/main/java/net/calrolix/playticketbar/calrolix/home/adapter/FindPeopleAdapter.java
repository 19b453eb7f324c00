/*
 * Backs a people search list with an array of PeopleDetailResult entries, one row per entry. Rows
 * use the view holder pattern. A new row inflates layout_findpeople_recycle_item and caches its
 * four child views in the tag, while a recycled row is cleared through resetViewHolder before
 * binding. Each row shows the avatar through FrecsoUtils, the name, the company and, for auth
 * status 3, a verification icon. addData grows the backing array by copying the old and new
 * entries into a fresh array.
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
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;

public class FindPeopleAdapter extends BaseAdapter {
    private Context mContext;
    private FindSearchPeopleResult.PeopleDetailResult[] detailResults;
    private LayoutInflater mLayoutInflater;

    public FindPeopleAdapter(Context context, FindSearchPeopleResult.PeopleDetailResult[] detailResults) {
        this.mContext = context;
        this.detailResults = detailResults;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Builds a combined array instead of growing in place. Example: with 10 existing and 5 new
     * entries, temp has 15 slots, old entries fill 0 to 9 and new ones 10 to 14. No
     * notifyDataSetChanged is sent here, so the caller must trigger it before the list shows the
     * new rows.
     */
    public void addData(FindSearchPeopleResult.PeopleDetailResult[] yourself) {
        int oldLength = detailResults.length;
        int addLength = yourself.length;
        FindSearchPeopleResult.PeopleDetailResult[] temp = new FindSearchPeopleResult.PeopleDetailResult[oldLength + addLength];
        System.arraycopy(detailResults, 0, temp, 0, oldLength);
        System.arraycopy(yourself, 0, temp, detailResults.length, addLength);
        detailResults = temp;
    }

    /**
     * Holds the row's child views so that findViewById runs only once per inflated row.
     */
    public static class ViewHolder {
        SimpleDraweeView img_findpeople_avator;
        TextView txt_findpeople_username;
        ImageView img_findpeople_isv;
        TextView txt_findpeople_userpower;
    }


    @Override
    public int getCount() {
        return detailResults.length;
    }

    @Override
    public Object getItem(int position) {
        return detailResults[position];
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.layout_findpeople_recycle_item, null);
            holder.img_findpeople_avator = (SimpleDraweeView) view.findViewById(R.id.img_findpeople_avator);
            holder.txt_findpeople_username = (TextView) view.findViewById(R.id.txt_findpeople_username);
            holder.txt_findpeople_userpower = (TextView) view.findViewById(R.id.txt_findpeople_userpower);
            holder.img_findpeople_isv = (ImageView) view.findViewById(R.id.img_findpeople_isv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Clearing matters most for the verification icon, which binding only ever sets and
            // never unsets; without the reset, a recycled row could keep a previous user's icon.
            resetViewHolder(holder);
            view = convertView;
        }
        // An empty or null heading loads null so the avatar does not keep an earlier image; the
        // empty-string test comes first and tolerates null.
        if (!"".equals(detailResults[position].getHeading()) && detailResults[position].getHeading() != null) {
            FrecsoUtils.loadImage(detailResults[position].getHeading(), holder.img_findpeople_avator);
        } else {
            FrecsoUtils.loadImage((String) null, holder.img_findpeople_avator);
        }
        holder.txt_findpeople_username.setText(detailResults[position].getName() + "");
        holder.txt_findpeople_userpower.setText(detailResults[position].getCompany() + "");

        // Only status 3 gets the icon; any other status leaves the image cleared, or as the layout
        // defines it for a new row.
        if (detailResults[position].getAuthStatus() == 3) {
            holder.img_findpeople_isv.setImageResource(R.drawable.v);
        }
        return view;
    }

    protected void resetViewHolder(ViewHolder holder) {
        holder.img_findpeople_avator.setImageURI(Uri.parse(""));
        holder.txt_findpeople_username.setText(null);
        holder.img_findpeople_isv.setImageDrawable(null);
        holder.txt_findpeople_userpower.setText(null);
    }
}
