/*
 * Backs a ListView of discovery entries from a list of FindBean, choosing one of two row layouts
 * per entry. getItemViewType picks the three-picture layout when an entry has at least three
 * picture URLs, and the one-picture layout otherwise. getView calls it, reuses or inflates the
 * matching layout and holder, and fills in the images, title, time and three counters.
 * getViewTypeCount makes the ListView keep recycled rows apart by type, so the holder cast from a
 * recycled view always matches its layout.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;

/**
 * describe:发现页Adapter，用ViewHolder实现重用，抽出2种类型的holder
 */

public class FindAdapter extends BaseAdapter {

    /**
     * These values double as view type indices, so they must stay in the range 0 to
     * getViewTypeCount() - 1.
     */
    public static final int TYPE_ONEPIC = 0;
    public static final int TYPE_THREEPIC = 1;

    private List<FindBean> list;
    private Context context;

    public FindAdapter(Context context, List<FindBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 返回条目的type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        FindBean findBean = list.get(position);
        List<String> picListUrls = findBean.getPicUrlList();
        // An entry with 5 URLs gives TYPE_THREEPIC and shows only the first three. An entry with 2
        // URLs, or with a null list, gives TYPE_ONEPIC.
        if (picListUrls != null && picListUrls.size() >= 3)//若图片数不少于3张，则为TYPE_THREEPIC
        {
            return TYPE_THREEPIC;
        } else {
            return TYPE_ONEPIC;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here the two constants
        // 0 and 1.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindBean findBean = list.get(position);
        // The type is worked out with the same method the ListView used when it picked
        // convertView, so the layout chosen here agrees with the recycled view.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_ONEPIC:
                OneViewHolder oneViewHolder;
                // The ListView hands back only a view of the same type, so the tag cast to
                // OneViewHolder holds.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_find_onepic, null);
                    oneViewHolder = new OneViewHolder(convertView);
                    convertView.setTag(oneViewHolder);

                } else {
                    oneViewHolder = (OneViewHolder) convertView.getTag();
                }
                // Index 0 is read only when the picture list is non-null and non-empty; otherwise
                // the recycled row's previous image is cleared.
                List<String> onePicUrls = findBean.getPicUrlList();
                if (onePicUrls != null && !onePicUrls.isEmpty()) {
                    FrecsoUtils.loadImage(onePicUrls.get(0), oneViewHolder.frescoPic);
                } else {
                    oneViewHolder.frescoPic.setController(null);
                }
                oneViewHolder.tvContent.setText(findBean.getTitle());
                // A counter of "0" hides its view; any other value gets a suffix, so "12" shows as
                // "12评论". Visibility is set in both branches because a recycled row may still
                // carry a hidden view.
                if (findBean.getComment_nums().equals("0")) {
                    oneViewHolder.tvComment.setVisibility(View.GONE);
                } else {
                    oneViewHolder.tvComment.setVisibility(View.VISIBLE);
                    oneViewHolder.tvComment.setText(findBean.getComment_nums() + "评论");
                }
                if (findBean.getParise_nums().equals("0")) {
                    oneViewHolder.tvZan.setVisibility(View.GONE);
                } else {
                    oneViewHolder.tvZan.setVisibility(View.VISIBLE);
                    oneViewHolder.tvZan.setText(findBean.getParise_nums() + "赞");
                }
                if (findBean.getForward_nums().equals("0")) {
                    oneViewHolder.tvForward.setVisibility(View.GONE);
                } else {
                    oneViewHolder.tvForward.setVisibility(View.VISIBLE);
                    oneViewHolder.tvForward.setText(findBean.getForward_nums() + "转发");
                }
                oneViewHolder.tvTime.setText(findBean.getTime_txt());
                break;
            case TYPE_THREEPIC:

                ThreeViewHolder threeViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_find_threepic, null);
                    threeViewHolder = new ThreeViewHolder(convertView);
                    convertView.setTag(threeViewHolder);
                } else {
                    threeViewHolder = (ThreeViewHolder) convertView.getTag();
                }
                // Indices 0 to 2 exist here because this branch is reached only when
                // getItemViewType counted at least three URLs.
                FrecsoUtils.loadImage(findBean.getPicUrlList().get(0), threeViewHolder.frescoPic1);
                FrecsoUtils.loadImage(findBean.getPicUrlList().get(1), threeViewHolder.frescoPic2);
                FrecsoUtils.loadImage(findBean.getPicUrlList().get(2), threeViewHolder.frescoPic3);
                if (findBean.getComment_nums().equals("0")) {
                    threeViewHolder.tvComment.setVisibility(View.GONE);
                } else {
                    threeViewHolder.tvComment.setVisibility(View.VISIBLE);
                    threeViewHolder.tvComment.setText(findBean.getComment_nums() + "评论");
                }
                if (findBean.getParise_nums().equals("0")) {
                    threeViewHolder.tvZan.setVisibility(View.GONE);
                } else {
                    threeViewHolder.tvZan.setVisibility(View.VISIBLE);
                    threeViewHolder.tvZan.setText(findBean.getParise_nums() + "赞");
                }

                if (findBean.getForward_nums().equals("0")) {
                    threeViewHolder.tvForward.setVisibility(View.GONE);
                } else {
                    threeViewHolder.tvForward.setVisibility(View.VISIBLE);
                    threeViewHolder.tvForward.setText(findBean.getForward_nums() + "转发");
                }

                threeViewHolder.tvTime.setText(findBean.getTime_txt());
                threeViewHolder.tvContent.setText(findBean.getTitle());
                break;
        }

        return convertView;
    }


    static class OneViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_zan)
        TextView tvZan;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_forward)
        TextView tvForward;
        @Bind(R.id.fresco_pic)
        SimpleDraweeView frescoPic;

        OneViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound the same way as OneViewHolder, with three picture views in place of one.
     */
    static class ThreeViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.fresco_pic1)
        SimpleDraweeView frescoPic1;
        @Bind(R.id.fresco_pic2)
        SimpleDraweeView frescoPic2;
        @Bind(R.id.fresco_pic3)
        SimpleDraweeView frescoPic3;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_zan)
        TextView tvZan;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_forward)
        TextView tvForward;

        ThreeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
