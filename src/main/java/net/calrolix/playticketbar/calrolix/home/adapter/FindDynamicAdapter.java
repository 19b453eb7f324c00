/*
 * Backs a list of user posts with an array of DynamicEntity items. Each row shows an avatar, name,
 * company, creation time, content and three counts. getView inflates a row only when none is
 * passed for reuse, caches its child views in a ViewHolder tag, and then writes every view from
 * the item at that position. The time goes through Util.TimeStampToString and the content through
 * SpanStringUtils.getEmotionContent before display. addData lengthens the backing array, so
 * getCount and getItem cover the appended items on the next pass.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;

public class FindDynamicAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private DynamicEntity[] detailResults;

    public FindDynamicAdapter(Context context, DynamicEntity[] detailResults) {
        this.detailResults = detailResults;
        this.mContext = context;
        // The inflater is built once here, and the context is kept because getView passes it to
        // SpanStringUtils.
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    //增加数据
    public void addData(DynamicEntity[] activeResults) {
        DynamicEntity[] newArray = new DynamicEntity[detailResults.length + activeResults.length];
        System.arraycopy(detailResults, 0, newArray, 0, detailResults.length);
        System.arraycopy(activeResults, 0, newArray, detailResults.length, activeResults.length);
        detailResults = newArray;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // With no row to reuse, one is inflated and all eight child views are cached in a
        // ViewHolder stored as the tag; reused rows take the holder back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_searchall_dynamic_item, null);
            viewHolder = new ViewHolder();
            viewHolder.img_search_dynamic_avator = (SimpleDraweeView) convertView.findViewById(R.id.img_search_dynamic_avator);
            viewHolder.txt_search_dynamic_username = (TextView) convertView.findViewById(R.id.txt_search_dynamic_username);
            viewHolder.txt_search_dynamic_userpower = (TextView) convertView.findViewById(R.id.txt_search_dynamic_userpower);
            viewHolder.txt_search_dynamic_time = (TextView) convertView.findViewById(R.id.txt_search_dynamic_time);
            viewHolder.txt_search_dynamic_content = (TextView) convertView.findViewById(R.id.txt_search_dynamic_content);

            viewHolder.txt_search_dynamic_parise_count = (TextView) convertView.findViewById(R.id.txt_search_dynamic_parise_count);
            viewHolder.txt_search_dynamic_share_count = (TextView) convertView.findViewById(R.id.txt_search_dynamic_share_count);
            viewHolder.txt_search_dynamic_comment_count = (TextView) convertView.findViewById(R.id.txt_search_dynamic_comment_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null avatar URL clears the image, so a recycled row doesn't keep the previous item's
        // avatar.
        if (detailResults[position].getHeading() != null) {
            FrecsoUtils.loadImage(detailResults[position].getHeading(), viewHolder.img_search_dynamic_avator);
        } else {
            viewHolder.img_search_dynamic_avator.setImageURI((Uri) null);
        }
        viewHolder.txt_search_dynamic_time.setText(Util.TimeStampToString(detailResults[position].getCreatedAt()));
        viewHolder.txt_search_dynamic_username.setText(detailResults[position].getTrueName());
        viewHolder.txt_search_dynamic_userpower.setText(detailResults[position].getCompany());
        // The content view itself is passed in along with the context, and the returned
        // SpannableString replaces the raw text.
        SpannableString spanStr = SpanStringUtils.getEmotionContent(1, mContext, viewHolder.txt_search_dynamic_content, detailResults[position].getContent());
        viewHolder.txt_search_dynamic_content.setText(spanStr);
        // Each count is shown as the number followed by a fixed label, so a count of 12 shows as
        // 12 and then the label.
        viewHolder.txt_search_dynamic_parise_count.setText(detailResults[position].getGoodCount() + "赞");
        viewHolder.txt_search_dynamic_share_count.setText(detailResults[position].getForwardCount() + "分享");
        viewHolder.txt_search_dynamic_comment_count.setText(detailResults[position].getCommentCount() + "评论");
        return convertView;
    }


    public static class ViewHolder {
        SimpleDraweeView img_search_dynamic_avator;
        TextView txt_search_dynamic_username;
        TextView txt_search_dynamic_userpower;
        TextView txt_search_dynamic_time;
        TextView txt_search_dynamic_content;
        TextView txt_search_dynamic_parise_count;
        TextView txt_search_dynamic_share_count;
        TextView txt_search_dynamic_comment_count;


    }
}
