/*
 * Lists JobBean entries as truenameitm rows, each with an image resource, a title, a text and a
 * divider hidden on the last row. getView recycles rows through a ViewHolder stored in the view
 * tag and refills them from the bean at that position. getCount treats a null or empty list as
 * zero rows.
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

public class TrueNameAdapter extends BaseAdapter {
    private boolean showEdittrue = false;

    private Context mContext;
    private List<JobBean> jobs;
    private LayoutInflater inflater = null;

    public TrueNameAdapter(Context mContext, List<JobBean> jobs) {
        this.jobs = jobs;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void showEdit(boolean kv) {
        this.showEdittrue = kv;
    }

    @Override
    public int getCount() {
        if (jobs != null && jobs.size() > 0) {

            return jobs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return jobs.get(i);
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
            convertView = inflater.inflate(R.layout.truenameitm, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            viewHolder.xian = convertView.findViewById(R.id.xian);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getType is passed straight to setImageResource, so it must hold a drawable resource id.
        viewHolder.img.setImageResource(jobs.get(position).getType());
        // toString is called on getText7 and getText8, so either one being null throws
        // NullPointerException and the bind fails.
        viewHolder.title.setText(jobs.get(position).getText7().toString());
        viewHolder.text.setText(jobs.get(position).getText8().toString());
        // xian is hidden only at position jobs.size()-1, so the final item shows no divider while
        // every earlier row shows one.
        if (jobs != null && position == jobs.size() - 1) {
            viewHolder.xian.setVisibility(View.GONE);
        } else {
            viewHolder.xian.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    public class ViewHolder {
        ImageView img;
        TextView title;
        TextView text;
        View xian;

    }
}
