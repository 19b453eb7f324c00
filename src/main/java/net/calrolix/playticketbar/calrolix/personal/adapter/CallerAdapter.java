/*
 * Builds the visitor list for a profile. Position 0 is a summary row, not a visitor: it reuses the
 * bean's job, company and userName fields to show the platform credit score, today's visitor count
 * and today's credit gain as coloured HTML text. Every later row shows one visitor, with avatar,
 * name, company and visit time. A verified badge appears when authStatus is AUTHORIZATION_SUCCESS.
 * The last row swaps the normal divider for a closing one.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.personal.bean.CallerBean;

public class CallerAdapter extends BaseAdapter {
    private List<CallerBean.ListBean> l;
    private Context mContext;
    private boolean showEdittrue = false;
    private LayoutInflater inflater = null;


    public CallerAdapter(Context mContext, List<CallerBean.ListBean> l) {
        this.l = l;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the positional lookups in getView are never
        // reached.
        if (l != null && l.size() > 0) {
            return l.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return l.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Both row kinds share one layout, so a view recycled from the summary row can be bound as
        // a visitor row and the reverse. Each branch therefore sets the visibility of every view
        // it toggles.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.calleritm, null);
            holder.img = (SimpleDraweeView) convertView.findViewById(R.id.image_head);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.company = (TextView) convertView.findViewById(R.id.company);
            holder.vip = (ImageView) convertView.findViewById(R.id.vip);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.itm1 = (ImageView) convertView.findViewById(R.id.itm1);
            holder.itm11 = (LinearLayout) convertView.findViewById(R.id.itm11);
            holder.line = convertView.findViewById(R.id.line);
            holder.lineover = convertView.findViewById(R.id.lineover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FrecsoUtils.loadImage(l.get(position).getHeading(), holder.img);
        // The summary row hides the badge, time and both dividers, and shows the two summary
        // decorations itm1 and itm11.
        if (position == 0) {
            holder.vip.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.itm1.setVisibility(View.VISIBLE);
            holder.itm11.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.lineover.setVisibility(View.GONE);
            // The job field carries the credit score, shown in orange inside full-width brackets
            // after a grey label.
            holder.name.setText(Html.fromHtml("<font color='#7A7E83'>平台信用分</font><font color='#ff7d27'>（" + l.get(position).getJob() + "）</font>"));
            // The company field carries today's visitor count and userName carries the score
            // gained; each number is orange and the labels around them are grey.
            holder.company.setText(Html.fromHtml("<font color='#7A7E83'>今日</font><font color='#ff7d27'>" + l.get(position).getCompany() + "</font><font color='#7A7E83'>个访客,信用分+</font><font color='#ff7d27'>" + l.get(position).getUserName() + "</font>"));

        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.itm1.setVisibility(View.GONE);
            holder.itm11.setVisibility(View.GONE);
            // Concatenating with "" turns a null name or company into the text "null" instead of
            // passing null to setText.
            holder.name.setText(l.get(position).getUserName() + "");
            holder.company.setText(l.get(position).getCompany() + "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
            // The stored time is in seconds and Date expects milliseconds; the long literal keeps
            // the multiplication in long arithmetic, e.g. 1600000000 becomes 1600000000000L.
            String date = sdf.format(new Date(l.get(position).getTime() * 1000L));
            holder.time.setText(date);
            LogUtil.i("日期戳1：" + l.get(position).getTime() + "");
            LogUtil.i("日期戳2：" + l.get(position).getTime() + "");
            // The empty check runs first, so a null or empty status hides the badge instead of
            // failing on equals.
            if (!TextUtils.isEmpty(l.get(position).getAuthStatus()) && l.get(position).getAuthStatus().equals("AUTHORIZATION_SUCCESS")) {
                holder.vip.setVisibility(View.VISIBLE);
            } else {
                holder.vip.setVisibility(View.GONE);
            }

            // Only the final visitor row shows lineover in place of line, closing the list.
            if (position == l.size() - 1) {
                holder.line.setVisibility(View.GONE);
                holder.lineover.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.lineover.setVisibility(View.GONE);
            }
        }


        return convertView;
    }


    public class ViewHolder {
        SimpleDraweeView img;
        ImageView vip, itm1;
        TextView name, company, time;
        LinearLayout itm11;
        View line, lineover;

    }
}
