/*
 * Lists JobBean reasons as reportreasonsitm rows, each a getText2 text plus an image showing
 * whether the bean is selected. Rows are recycled through a ViewHolder kept in the view tag. The
 * adapter reads isSelect only at bind time, so whatever changes a bean's selection must have the
 * list rebound, for example with notifyDataSetChanged, before the image follows.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;

public class ReportAdapter  extends BaseAdapter{
    private Context mContext;
    private List<JobBean> reasons;
    private LayoutInflater inflater = null;
    public ReportAdapter(Context mContext, List<JobBean> reasons) {
        this.reasons = reasons;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        if(reasons!=null&&reasons.size()>0){

          return reasons.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return reasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.reportreasonsitm, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.imgSelect);
            viewHolder.name = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

            viewHolder.name.setText(reasons.get(position).getText2());
            // Both images are set explicitly, not just the selected one, so a reused row never
            // keeps the previous reason's selection image.
            if(reasons.get(position).isSelect()){

                viewHolder.img.setImageResource(R.drawable.selecttrue);
            }else{
                viewHolder.img.setImageResource(R.drawable.selectfalse);
            }




        return convertView;
    }

    public class ViewHolder {
        ImageView img ;
        TextView name;

    }
}
