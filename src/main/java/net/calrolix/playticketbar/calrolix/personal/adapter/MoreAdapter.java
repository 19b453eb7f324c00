/*
 * Lists JobBean entries as title and content rows, with an id of -2 marking an entry whose row
 * content is hidden. Each row holds two containers, itm for the text and itmNull. For each entry,
 * getView sets the visibility of both containers and then sets the divider. Views are reused
 * through a ViewHolder stored as the row's tag, and the list given to the constructor is read
 * directly.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;

public class MoreAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<JobBean> jobBeans;

    /***
     * 构造函数
     *
     * @param jobBeanlist list数组，数据源
     */
    public MoreAdapter(Context context, List<JobBean> jobBeanlist) {
        this.jobBeans = jobBeanlist;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    // 该函数必须重载，不然getView函数不会被调用
    @Override
    public int getCount() {
        // A null list reports zero rows.
        if (jobBeans != null && jobBeans.size() > 0) {
            return jobBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return jobBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and lookups happen only for a new row; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.moreitm, null);
            holder.itmNull = (RelativeLayout) convertView.findViewById(R.id.itmNull);
            holder.itm = (RelativeLayout) convertView.findViewById(R.id.itm);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.divider=convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An id of -2 hides both containers, so that row draws none of its content; its title and
        // content are left unchanged while hidden.
        if (jobBeans.get(position).getId() == -2) {
            holder.itm.setVisibility(View.GONE);
            holder.itmNull.setVisibility(View.GONE);
        } else {
            holder.itm.setVisibility(View.VISIBLE);
            // itmNull is hidden for regular entries too, so only itm can show.
            holder.itmNull.setVisibility(View.GONE);
            holder.title.setText(jobBeans.get(position).getText1());
            holder.content.setText(jobBeans.get(position).getText2());
        }

        // Divider visibility is set on every bind so a recycled row cannot carry over an earlier
        // state.
        if (jobBeans != null && position == (jobBeans.size() - 1)) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            if (jobBeans.get(position).getId() == -3) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        RelativeLayout itmNull;
        RelativeLayout itm;
        TextView title;
        TextView content;
        View divider;
    }
}
