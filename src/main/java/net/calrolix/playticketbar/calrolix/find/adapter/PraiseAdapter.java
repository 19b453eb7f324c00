/*
 * Lists users who liked a post. Each row shows the avatar, real name, company and a verified
 * badge, and a click on the avatar opens that user's profile. refreshData replaces the rows,
 * loadData appends, and removeItem drops a single user's entry.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * 点赞adapter
 */

public class PraiseAdapter extends RecyclerAdapter<PraiseEntity> {

    public PraiseAdapter(Context context, int mLayoutId, List<PraiseEntity> data) {
        super(context, mLayoutId, data);
    }

    /**
     * 按用户id移除一条数据
     */
    public void removeItem(long usrId) {
        // Only the first entry whose user id matches is removed, then the loop stops. The adapter
        // position adds getTopCount(), so with two header rows a match at index 0 is reported as
        // position 2.
        for(int i=0;i<mData.size();i++){
            PraiseEntity praiseEntity = mData.get(i);
            if(praiseEntity.getUserId()==usrId){
                mData.remove(praiseEntity);
                notifyItemRemoved(i+getTopCount());
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final PraiseEntity item) {
        holder.setImageUrl(R.id.user_avator, item.getAvatar());//アバター
        holder.setOnClickListener(R.id.user_avator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Concatenation turns the numeric id into a string, the form the profile screen
                // reads from "userId".
                bundle.putString("userId",""+item.getUserId());
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        });
        holder.setText(R.id.user_name, item.getTrueName());
        holder.setText(R.id.user_tag, item.getCompany());//会社名
        // The badge shows only when auth status equals 3.
        holder.setVisible(R.id.ver, item.getAuthStatus() == 3);//判斷用戶認證狀態
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<PraiseEntity> data) {
        // Clears and refills the list in place, then redraws everything.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData(List<PraiseEntity> data) {
        // Appends the new entries after the current ones and redraws.
        this.mData.addAll(data);
        notifyDataSetChanged();
    }
}
