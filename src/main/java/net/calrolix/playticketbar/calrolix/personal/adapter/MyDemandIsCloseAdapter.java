/*
 * Displays an array of demand entries in the same row layout as MyDemandAdapter, with the same
 * append, recycle and reset flow. Rows are built once, cached in a ViewHolder on the view tag,
 * cleared by resetViewHolder when reused, and rebound from the entry at the given position. Unlike
 * MyDemandAdapter, it loads no image for an entry without a picture. addData swaps in a larger
 * array that holds the old entries followed by the new ones.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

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
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.widget.AutoSplitTextView;
import net.calrolix.playticketbar.calrolix.personal.bean.MydemandBean;

public class MyDemandIsCloseAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Read directly by index in every lookup, so it must be non-null whenever the list view asks
     * for rows.
     */
    private MydemandBean.Mydemand[] mydemandBean;
    public static class ViewHolder {
        TextView txt_demand_title;
        SimpleDraweeView img_finddemand_avator;
        AutoSplitTextView txt_demand_content;
    }

    public MyDemandIsCloseAdapter(Context context, MydemandBean.Mydemand[] mydemandBean) {
        this.mydemandBean = mydemandBean;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Builds an array of length old plus new and copies the two in order. For example, 4 old and 1
     * new give 5, with the new entry at index 4. The array reference is replaced, not extended.
     */
    public void addData(MydemandBean.Mydemand[] newData) {
        MydemandBean.Mydemand[] total = new MydemandBean.Mydemand[this.mydemandBean.length + newData.length];
        System.arraycopy(this.mydemandBean, 0, total, 0, this.mydemandBean.length);
        System.arraycopy(newData, 0, total, this.mydemandBean.length, newData.length);
        this.mydemandBean = total;
        LogUtil.d("刷新集合大小：" + total.length);
    }
    @Override
    public int getCount() {
        return mydemandBean.length;
    }

    @Override
    public Object getItem(int position) {
        return mydemandBean[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.layout_find_demand_recycle_item, null);
            viewholder.txt_demand_title = (TextView) convertView.findViewById(R.id.txt_demand_title);
            viewholder.img_finddemand_avator = (SimpleDraweeView) convertView.findViewById(R.id.img_finddemand_avator);
            viewholder.txt_demand_content = (AutoSplitTextView) convertView.findViewById(R.id.txt_demand_content);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
            // A recycled row is cleared before binding, so the title, content and image of the
            // entry shown earlier don't remain.
            resetViewHolder(viewholder);
        }
        viewholder.txt_demand_title.setText(mydemandBean[position].getTitle());
        // With no picture (null or empty), nothing is loaded. A recycled row keeps the image left
        // by resetViewHolder, and a new row keeps the layout's initial image.
        if(mydemandBean[position].getPicture()!=null&&!"".equals(mydemandBean[position].getPicture())){
            FrecsoUtils.loadImage(mydemandBean[position].getPicture(), viewholder.img_finddemand_avator);
        }
        viewholder.txt_demand_content.setText(mydemandBean[position].getContent());
        return convertView;
    }
    /**
     * Called only for reused rows, before any field is bound.
     */
    protected void resetViewHolder(ViewHolder viewholder) {
        viewholder.img_finddemand_avator.setImageURI(Uri.parse(""));
        viewholder.txt_demand_title.setText(null);
        viewholder.txt_demand_content.setText(null);
    }

}
