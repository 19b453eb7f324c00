/*
 * Binds reply rows that belong to one parent comment. Each row shows the date, avatar, name,
 * company and a verified badge. The text of a reply is prefixed with the addressed user's name
 * wrapped in dollar signs. LinkClickSpan makes that name clickable, and a click opens that user's
 * profile, as does a click on the avatar. A row click and a long press on one's own comment call
 * into DynamicAllComment and pass the parent comment, so the context must be that activity.
 * refreshData replaces the rows and loadData appends to them.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.newfind.DynamicAllComment;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * 新的评论adapter
 */
public class NewCommentAdapter extends RecyclerAdapter<CommentEntity> {

    /**
     * The parent comment that the replies belong to. It is handed to the activity with every reply
     * or delete request.
     */
    CommentEntity commentEntity;

    public NewCommentAdapter(Context context, int mLayoutId, List<CommentEntity> data,CommentEntity commentEntity) {
        super(context, mLayoutId, data);
        this.commentEntity = commentEntity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentEntity item) {

        // Null entries are skipped and bind nothing.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_date, TimeUtil.timeLogic(item.getCreatedAt()));//設置日付を作成する
        holder.setImageUrl(R.id.user_avator, item.getAvatar());//アバター
        holder.setOnClickListener(R.id.user_avator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ユーザーの個人ホームページにジャンプ
                Bundle bundle = new Bundle();
                // The numeric id is turned into a string for the bundle, for example 42 becomes
                // "42".
                bundle.putString("userId",item.getUserId()+"");
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        });
        holder.setText(R.id.user_name, item.getUserName());//ユーザー名
        holder.setText(R.id.user_tag, item.getCompany());//会社名
        //判斷用戶認證狀態
        if (item.getAuthStatus() != null) {
            // The badge shows only for auth status 3. A null status is treated as not verified.
            holder.setVisible(R.id.ver, item.getAuthStatus() == 3);
        } else {
            holder.setVisible(R.id.ver, false);
        }


        String commentStr;
        String content = item.getContent();     //回復內容
        // A null or empty pname means a plain comment with unchanged content. Otherwise pname "X"
        // and content "ok" produce "回复$X$：ok", and the dollar signs mark the name for linking.
        if (TextUtils.isEmpty(item.getPname())) {//判斷被用戶名是否爲空，爲空：不是回復
            commentStr = content;
        } else {
            commentStr = String.format("回复$%1s$：%2s", item.getPname(), item.getContent());
        }

        LinkClickSpan clickSpan = new LinkClickSpan(item);
        // detectPerson processes the text first, then getEmotionContent builds the
        // SpannableString, and linkToSpan then applies the click spans to that same string.
        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, (TextView) holder.getView(R.id.comment), clickSpan.detectPerson(commentStr));
        clickSpan.linkToSpan(spannableString);
        clickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
            @Override
            public void onTextClick(String result, Parcelable parcelable) {
                Bundle bundle = new Bundle();
                // Only a click on the "$pname$" text adds the addressed user's puserId to the
                // bundle.
                if (result.equals("$"+item.getPname()+"$")){
                    bundle.putString("userId",""+item.getPuserId());
                }
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        }, LinkClickSpan.TextType.USER);
        // Stores this reply as the activity's localPos before opening the edit layout, so the
        // activity knows which reply is being answered.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复评论
                ((DynamicAllComment)mContext).localPos = item;
                ((DynamicAllComment)mContext).toogleEditLayout(true,commentEntity,item);
            }
        });


        TextView t = (TextView) holder.getView(R.id.comment);
        // Installs LinkSpecMethod as the movement method, which the TextView relies on to dispatch
        // touches to the clickable spans in the text.
        t.setMovementMethod(new LinkSpecMethod());
        t.setText(spannableString);
        //対コメント长按事件长按删除
        holder.setOnLongClickListener(R.id.rl_lay, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Parses the signed-in user's id as a long, which throws NumberFormatException if
                // the stored id is not numeric. The press is consumed only for one's own comment,
                // which opens the delete dialog.
                if (item.getUserId()==Long.parseLong(UserManager.getInstance().getUserId())){
                    ((DynamicAllComment)mContext).showDelChildCmDia(item,commentEntity);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<CommentEntity> data) {
        // Clears and refills the adapter's own list in place, then redraws all rows.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData(List<CommentEntity> data) {
        // Appends a further page of rows after the existing ones and redraws all rows.
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

}
