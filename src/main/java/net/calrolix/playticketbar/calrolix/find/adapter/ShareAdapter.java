/*
 * Lists users who shared a post. Each row shows the avatar, real name, company, a verified badge
 * for auth status 3, and the share time formatted by TimeUtil.getFetureDate. A click on the avatar
 * opens the user's profile. refreshData replaces the rows and loadData appends further rows.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * 分享adapter
 */

public class ShareAdapter extends RecyclerAdapter<ShareEntity> {

    public ShareAdapter(Context context, int mLayoutId, List<ShareEntity> data) {
        super(context, mLayoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShareEntity item) {

        holder.setImageUrl(R.id.user_avator, item.getAvatar());//アバター
        holder.setOnClickListener(R.id.user_avator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ユーザーの個人ホームページにジャンプ
                Bundle bundle = new Bundle();
                // The id is converted to a string by concatenation, for example 42 becomes "42".
                bundle.putString("userId",""+item.getUserId());
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        });
        holder.setText(R.id.user_name, item.getTrueName());
        holder.setText(R.id.user_tag, item.getCompany());//会社名
        //判斷用戶認證狀態
        holder.setVisible(R.id.ver, item.getAuthStatus() == 3);
        holder.setText(R.id.tv_date, TimeUtil.getFetureDate(item.getCreatedAt()));
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<ShareEntity> data) {
        // Clears and refills the adapter's list in place, then redraws all rows.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData(List<ShareEntity> data) {
        // Appends further entries after the existing rows and redraws.
        this.mData.addAll(data);
        notifyDataSetChanged();
    }
}
