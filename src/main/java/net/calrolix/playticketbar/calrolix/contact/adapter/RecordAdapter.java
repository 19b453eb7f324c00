/*
 * Renders one history row per MainRecordBean. Each row shows a type label and a receiver-count
 * line chosen by the numeric type, the content with emoticon spans, the creation time, and the
 * receiver names. getView reuses recycled rows through the ViewHolder kept in the view's tag and
 * rewrites the fields from the bean at that position.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.MainRecordBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;

public class RecordAdapter extends BaseAdapter {

    private List<MainRecordBean> recordBeens;
    private Context context;

    public RecordAdapter(List<MainRecordBean> recordBeens, Context context) {
        this.recordBeens = recordBeens;
        this.context = context;
    }

    @Override
    public int getCount() {
        return recordBeens.size();
    }

    @Override
    public Object getItem(int i) {
        return recordBeens.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_mainrecord, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MainRecordBean recordBean = recordBeens.get(i);
        // Types 1 to 5 each set their own label. A type outside 1 to 5 writes neither tvRctype nor
        // tvRvsize.
        if (recordBean.getType() == 1) {
            viewHolder.tvRctype.setText("生日关怀");
            // The count is prepended to the receiver label, so a count of 3 gives 3位收件人:.
            viewHolder.tvRvsize.setText(recordBean.getCount() + "位收件人:");
        } else if (recordBean.getType() == 2) {
            viewHolder.tvRctype.setText("节日关怀");
            viewHolder.tvRvsize.setText(recordBean.getCount() + "位收件人:");
        } else if (recordBean.getType() == 3) {
            viewHolder.tvRctype.setText("定时提醒");
            // Type 3 is the only type that uses a different label after the count.
            viewHolder.tvRvsize.setText(recordBean.getCount() + "位客户提醒:");
        } else if (recordBean.getType() == 4) {
            viewHolder.tvRctype.setText("群发消息");
            viewHolder.tvRvsize.setText(recordBean.getCount() + "位收件人:");
        } else if (recordBean.getType() == 5) {
            viewHolder.tvRctype.setText("优惠关怀");
            viewHolder.tvRvsize.setText(recordBean.getCount() + "位收件人:");
        }
        String text = recordBean.getContent();
        // If the emoticon filter throws any Exception, the raw content is set instead, so
        // tvContent still gets the record's text.
        try {
            QqUtils.spannableEmoticonFilter(viewHolder.tvContent, text);
        } catch (Exception e) {
            viewHolder.tvContent.setText(text);
        }
        // Time and names are shown exactly as the bean stores them, with no formatting.
        viewHolder.tvTime.setText(recordBean.getCreateTime());
        viewHolder.tvReceivers.setText(recordBean.getNames());

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_rctype)
        TextView tvRctype;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_rvsize)
        TextView tvRvsize;
        @Bind(R.id.tv_receivers)
        TextView tvReceivers;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
