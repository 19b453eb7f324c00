/*
 * Binds the comment rows on a dynamic's detail screen. Each row shows the author's avatar, name,
 * company and verification badge, the relative time, up to two child replies with a see-all link,
 * the comment text with emoji and a clickable reply-target name, and a praise counter. Most taps
 * and long presses cast mContext to DynamicDetailActivity and call it, so these handlers only work
 * when the adapter lives in that activity. rqPraise sends a praise or cancel request off the main
 * thread. On success it animates the counter and updates both the view and the CommentEntity, so a
 * later bind shows the same state. refreshData replaces the rows and loadData appends to them.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.newfind.DynamicAllComment;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentAdapter extends RecyclerAdapter<CommentEntity> {

    public CommentAdapter(Context context, int layoutId, List<CommentEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentEntity item) {
        helper.setImageUrl(R.id.user_avator, item.getAvatar());
        // Opens the author's profile, passing the user id as a string.
        helper.setOnClickListener(R.id.user_avator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", item.getUserId() + "");
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        });
        helper.setText(R.id.user_name, item.getUserName());
        helper.setText(R.id.user_tag, item.getCompany());
        // The null check is needed because getAuthStatus returns a boxed value, and unboxing null
        // for the == 3 test would throw; only status 3 shows the badge.
        if (item.getAuthStatus() != null) {
            helper.setVisible(R.id.ver, item.getAuthStatus() == 3);
        } else {
            helper.setVisible(R.id.ver, false);
        }
        helper.setText(R.id.tv_date, TimeUtil.timeLogic(item.getCreatedAt()));
        helper.setOnClickListener(R.id.tv_all_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicAllComment.class);
                intent.putExtra("comment", item);
                mContext.startActivity(intent);
            }
        });
        // Child reply area: no replies hides the whole block; one reply shows only the first line;
        // two show both; more than two show the first two plus a see-all link, so five replies
        // read "查看全部5消息". Each branch sets every child view, because holders are reused.
        if (item.getObjectList() == null || item.getObjectList().size() == 0) {
            helper.setVisible(R.id.ll_comment, false);
        } else {
            if (item.getObjectList().size() == 1) {
                helper.setVisible(R.id.ll_comment, true);
                helper.setVisible(R.id.tv_all_comment, false);
                helper.setVisible(R.id.ll_second_comment, false);
                helper.setVisible(R.id.ll_first_comment, true);
                helper.setText(R.id.tv_first_name, item.getObjectList().get(0).getUserName() + ": ");
                helper.setText(R.id.tv_first_comment, item.getObjectList().get(0).getContent());
            } else if (item.getObjectList().size() == 2) {
                helper.setVisible(R.id.ll_comment, true);
                helper.setVisible(R.id.tv_all_comment, false);
                helper.setVisible(R.id.ll_first_comment, true);
                helper.setVisible(R.id.ll_second_comment, true);
                helper.setText(R.id.tv_first_name, item.getObjectList().get(0).getUserName() + ": ");
                helper.setText(R.id.tv_first_comment, item.getObjectList().get(0).getContent());
                helper.setText(R.id.tv_second_name, item.getObjectList().get(1).getUserName() + ": ");
                helper.setText(R.id.tv_second_comment, item.getObjectList().get(1).getContent());
            } else if (item.getObjectList().size() > 2) {
                helper.setVisible(R.id.ll_comment, true);
                helper.setVisible(R.id.tv_all_comment, true);
                helper.setVisible(R.id.ll_first_comment, true);
                helper.setVisible(R.id.ll_second_comment, true);
                helper.setText(R.id.tv_first_name, item.getObjectList().get(0).getUserName() + ": ");
                helper.setText(R.id.tv_first_comment, item.getObjectList().get(0).getContent());
                helper.setText(R.id.tv_second_name, item.getObjectList().get(1).getUserName() + ": ");
                helper.setText(R.id.tv_second_comment, item.getObjectList().get(1).getContent());
                helper.setText(R.id.tv_all_comment, "查看全部" + item.getObjectList().size() + "消息");
            }
        }

        String tempStr = item.getPname();
        String content = item.getContent();
        if (!TextUtils.isEmpty(tempStr)) {
            // When the comment replies to someone, the target name is wrapped in dollar signs; for
            // example, pname "X" with content "hi" becomes "回复$X$：hi". The same "$X$" form is what
            // onTextClick below compares against.
            content = String.format("回复$%1s$：%2s", tempStr, item.getContent());
        }
        LinkClickSpan linkClickSpan = new LinkClickSpan(item);
        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext,
                (TextView) helper.getView(R.id.comment), linkClickSpan.detectPerson(content));
        linkClickSpan.linkToSpan(spannableString);

        linkClickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
            @Override
            public void onTextClick(String url, Parcelable obj) {
                Bundle bundle = new Bundle();
                // If the tapped link is not the reply target, the bundle has no userId, but the
                // profile screen is still opened.
                if (url.equals("$" + (item.getPname()) + "$")) {
                    bundle.putString("userId", item.getPuserId() + "");
                }
                Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
            }
        }, LinkClickSpan.TextType.USER);
        // Tapping the row marks the host as replying to a comment rather than to the dynamic, then
        // opens the input for this comment.
        helper.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DynamicDetailActivity) mContext).isDynamic = false;
                ((DynamicDetailActivity) mContext).toogleEditLayout(true, item);
            }
        });

        ((TextView) helper.getView(R.id.comment)).setMovementMethod(new LinkSpecMethod());
        ((TextView) helper.getView(R.id.comment)).setText(spannableString);
        helper.setOnLongClickListener(R.id.comment_lay, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // parseLong throws NumberFormatException if the stored user id is null or not
                // numeric. Only the author gets the delete dialog, and then the long press is
                // consumed so the click does not also fire.
                if (item.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                    ((DynamicDetailActivity) mContext).showDelCmDia(item, helper.getLayoutPosition());
                    return true;
                }
                return false;
            }
        });

        helper.setOnClickListener(R.id.tv_praise_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter's activated state mirrors whether the user has already praised: an
                // activated counter sends -1 to cancel, otherwise 1 to praise.
                if (helper.getView(R.id.tv_praise_num).isActivated()) {
                    rqPraise(helper.getView(R.id.tv_praise_num), item, helper, -1);
                } else {
                    rqPraise(helper.getView(R.id.tv_praise_num), item, helper, 1);
                }
            }
        });
        // A null goodCount is shown as "0", so the parseInt in rqPraise has a number to read.
        if (item.getGoodCount() == null) {
            helper.setText(R.id.tv_praise_num, "0");
        } else {
            helper.setText(R.id.tv_praise_num, item.getGoodCount() + "");
        }

        // Sets the activated state that the click handler above reads to choose between praising
        // and cancelling.
        helper.getView(R.id.tv_praise_num).setActivated(item.getIsPraise() == 1);
        //设置数据
        helper.getView(R.id.comment_lay).setTag(item);
        // Each child reply line records its index in localPos (1 here, 0 for the first line) and
        // passes the same index to the editor, so the reply goes to that child.
        helper.setOnClickListener(R.id.ll_second_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DynamicDetailActivity) mContext).isDynamic = false;
                ((DynamicDetailActivity) mContext).localPos = 1;
                ((DynamicDetailActivity) mContext).toogleEditLayout(true, item, 1);
            }
        });
        helper.setOnClickListener(R.id.ll_first_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DynamicDetailActivity) mContext).isDynamic = false;
                ((DynamicDetailActivity) mContext).localPos = 0;
                ((DynamicDetailActivity) mContext).toogleEditLayout(true, item, 0);
            }
        });
        //长按删除
        helper.setOnLongClickListener(R.id.ll_first_comment, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press deletes a child reply and follows the same rules as the comment's
                // own long press. This line is only visible when the list has at least one reply,
                // so get(0) has an element.
                if (item.getObjectList().get(0).getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                    ((DynamicDetailActivity) mContext).showDelChildCmDia(item.getObjectList().get(0), item);
                    return true;
                }
                return false;
            }
        });
        helper.setOnLongClickListener(R.id.ll_second_comment, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same check for the second reply, which is only visible when the list holds two
                // or more.
                if (item.getObjectList().get(1).getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                    ((DynamicDetailActivity) mContext).showDelChildCmDia(item.getObjectList().get(1), item);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces every row with the new list and redraws the whole list.
     */
    public void refreshData(List<CommentEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of comments after the current rows and redraws.
     */
    public void loadData(List<CommentEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * count 1 calls praiseChild; any other value calls cancelPraiseChild. Both send the comment's
     * id and type as the target.
     */
    private void rqPraise(final View view, final CommentEntity item, final BaseViewHolder holder, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", item.getCommentId());
        map.put("targetType", item.getType());
        String url = "trends/cancelPraiseChild";
        if (count == 1) {
            url = "trends/praiseChild";
        }
        // The request runs on an IO thread and the result comes back on the main thread, so the
        // callbacks can change views directly.
        ApiManager.praiseActive(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> responseEntity) {
                        // 1000 means success. The icon pops, the state flips, and the visible
                        // count moves by one from its current text, so "7" becomes "8" on a
                        // praise. The comment keeps the new state and count for its next bind.
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            animatePraise(view);
                            view.setActivated(!view.isActivated());
                            int NUm = Integer.parseInt(((TextView) holder.getView(R.id.tv_praise_num)).getText().toString());
                            if (count == 1) {
                                item.setIsPraise(1);
                                item.setGoodCount(NUm + 1);
                                holder.setText(R.id.tv_praise_num, "" + (NUm + 1));
                            } else {
                                item.setIsPraise(0);
                                item.setGoodCount(NUm - 1);
                                holder.setText(R.id.tv_praise_num, "" + (NUm - 1));
                            }
                        } else {
                            // An invalid token sends the user to login without a toast; any other
                            // failure code shows the server's message.
                            if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(responseEntity.getCode());

                                return;
                            }
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing failure leaves the counter and the item unchanged
                        // and shows a generic error.
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * Scales the view up to 1.5 times and back to 1.0 on both axes over 450 ms. The overshoot
     * interpolator gives it a springy pop.
     */
    private void animatePraise(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.5F, 1.0F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.5F, 1.0F));
        anim.setDuration(450);
        anim.setInterpolator(new OvershootInterpolator());
        anim.start();
    }
}
