/*
 * Shows the current user's own posted dynamics in a pull-to-refresh list and lets them comment,
 * reply, praise, share and delete inline. bindView sets up the list and the emotion keyboard, then
 * sendRq loads pages of 20 and fills the adapter. Taps on a post or comment pick a target post, a
 * target comment and a row holder. toogleEditLayout stores these in fields, and the send button's
 * OnClick reads them back into rqComment. Each server call runs on the io scheduler and returns on
 * the main thread. On success it patches the row's views and entity in place instead of reloading
 * the page, and an invalid-token code routes to the login screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.MineDynamicEntity;
import net.calrolix.playticketbar.calrolix.find.newfind.NewTopicAdapter;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity;
import net.calrolix.playticketbar.calrolix.message.view.PublicWebViewAc;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The layout comes from getContentId, and setup runs in bindView. No presenter is used.
 */
public class MyHairDynamicActivity extends BaseActivity{

    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.content)
    EditText contentEdt;
    @Bind(R.id.send)
    Button sendBn;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    @Bind(R.id.emotionview_layout)
    FrameLayout emotionLayout;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    PullableRecyclerView recyclerView;

    /**
     * Built in initEmotionDynamicFragment and bound to contentLayout, contentEdt and the
     * expression button, so the emotion panel and the soft keyboard share one content area.
     */
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * The list's adapter. rqComment and deleteComment look up its data by the row holder's layout
     * position, and deleteDynamic removes entities from it directly.
     */
    private NewTopicAdapter adp;
    /**
     * The post and the comment the next sent text targets. toogleEditLayout writes them, and
     * OnClick passes them to rqComment. A null cmEntity means a plain comment instead of a reply.
     */
    private DynamicEntity dyEntity;
    private CommentEntity cmEntity;

    /**
     * Comment line templates. Index 0 is user and content, and index 1 is user, replied-to user
     * and content. Names are wrapped in '$' so userClick can match the clicked text against
     * "$name$". For example, user Ann with content hi gives "$Ann$：hi".
     */
    private String actionToken[] = new String[]{"$%1s$：%2s",
            "$%1s$回复$%2s$：%3s",
            "$%1s$ | $%2s$ %3s"};

    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Holds Integer.MIN_VALUE until the first global layout pass records the keyboard threshold,
     * so the first pass only measures and never toggles editLayout.
     */
    private int rootBottom=Integer.MIN_VALUE;
    /**
     * Confirm dialogs held in fields so their button listeners can dismiss them. Each field is
     * assigned from alert.show() before any button can be pressed.
     */
    Dialog dialog1, dialog2, dialog3;
    /**
     * The last page requested. A load-more step pre-increments it, and a failed or offline load
     * rolls it back by one so the next load-more asks for the same page again.
     */
    int currPage = 1;
    /**
     * curHelper is the row whose share count shareHandler will bump. helper is the row the pending
     * comment belongs to, and toogleEditLayout sets it.
     */
    BaseViewHolder curHelper,helper;
    SparseBooleanArray mCollapsedStatus;

    /**
     * Casts the span's entity to DynamicEntity and opens that user's profile, passing the user id
     * as a string.
     */
    private LinkClickSpan.OnTextClickListener atUserClicker=new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String str, Parcelable entity) {
            Bundle b=new Bundle();
            b.putString("userId",""+((DynamicEntity)entity).getUserId());
            Util.startActivity(mContext, UserPersonDetailActivity.class,b);
        }
    };

    private LinkClickSpan.OnTextClickListener urlClicker=new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String str, Parcelable entity) {
            Bundle b=new Bundle();
            String url=str;
            if(!url.contains("http")){
                url="http://"+str;
            }
            b.putString("url",url);

            Util.startActivity(MyHairDynamicActivity.this.mContext,PublicWebViewAc.class,b);
        }
    };

    private LinkClickSpan.OnTextClickListener userClick=new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String str,Parcelable entity){
            CommentEntity cn=(CommentEntity)entity;
            Bundle b=new Bundle();
            // The clicked text still carries its '$' wrappers, so it is compared with "$name$". A
            // match on the author opens their profile, a match on the replied-to name opens that
            // user's profile, and any other text does nothing.
            if(str.equals("$"+cn.getUserName()+"$")){
                b.putString("userId",""+cn.getUserId());
            }else if(str.equals("$"+cn.getPname()+"$")){
                b.putString("userId",""+cn.getPuserId());
            }else {
                return;
            }
            Util.startActivity(MyHairDynamicActivity.this.mContext,UserPersonDetailActivity.class,b);
        }
    };

    private LinkClickSpan.OnTextClickListener normalClicker=new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String str, Parcelable entity) {
            DynamicEntity en= (DynamicEntity) entity;
            // Only dynamic, demand and activity posts open the detail screen. Clicks on other
            // types are ignored.
            if (en.getType() == DYNAMIC || en.getType() == DEMAND || en.getType() == ACTIVITY) {//跳转到动态详情界面
                Bundle b = new Bundle();
                b.putString("activeId", "" + en.getTargetId());
                b.putInt("type", en.getType());
                Util.startActivity(MyHairDynamicActivity.this.mContext, DynamicDetailActivity.class, b);
            }
        }
    };

    /**
     * Dispatches clicks on one row's child views by view id. It keeps the row's entity and holder,
     * because the holder is needed later to read and update that row's views.
     */
    private class MyClickListener implements View.OnClickListener {

        private DynamicEntity entity;
        private int pos;
        private BaseViewHolder helper;
        public MyClickListener(DynamicEntity entity, BaseViewHolder helper) {
            this.entity = entity;
            this.helper = helper;
            // The position is read once at construction, so it reflects where the row was when the
            // listener was created.
            this.pos = helper.getLayoutPosition();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Remembers this row in curHelper before opening the share dialog, because
                // shareHandler later updates the share count of whatever row curHelper points to.
                case R.id.share_layout:
                    curHelper=helper;
                    ShareDiogView shareDiogView=new ShareDiogView(MyHairDynamicActivity.this,entity,shareHandler,1);
                    break;
                case R.id.link:
                    System.out.println();
                    // An empty forward content means an ordinary post, which opens activity or
                    // demand details by the entity's own target id. Integer.parseInt throws if the
                    // target id is not an int.
                    if (TextUtils.isEmpty(entity.getForwardContent())) {//普通分享
                        if(entity.getType() == ACTIVITY){//活动
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId()+""));
                            mContext.startActivity(intent);
                        }else if(entity.getType() == DEMAND){//说购
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId",Integer.parseInt(entity.getTargetId()+""));
                            mContext.startActivity(intent);
                        }
                    } else {//转发
                        // For a forwarded post, the forward content is parsed as JSON into the
                        // inner DynamicEntity whose type picks the screen.
                        DynamicEntity dynamicEntity=App.getGson().fromJson(entity.getForwardContent(),DynamicEntity.class);
                        // Activity and demand are still checked on the outer entity first. Only
                        // after those does the inner entity's type decide between card, group
                        // chat, invite code and coupon or shop.
                        if(entity.getType() == ACTIVITY){//活动
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId()+""));
                            mContext.startActivity(intent);
                        }else if(entity.getType() == DEMAND){//说购
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId", Integer.parseInt(entity.getTargetId()+""));
                            mContext.startActivity(intent);
                        }else if(dynamicEntity.getType() == CARD){//个人
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", dynamicEntity.getUserId()+"");
                            mContext.startActivity(intent);
                        }else if(dynamicEntity.getType() == GROUPCHAT){//圈子
                            Intent intent = new Intent(mContext, HerdDetailsActivity.class);
                            intent.putExtra("GroupId", dynamicEntity.getTargetId()+"");
                            mContext.startActivity(intent);
                        }else if(dynamicEntity.getType() == INVITECODE){//邀请码
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", dynamicEntity.getTargetId()+"");
                            mContext.startActivity(intent);
                        }else if(dynamicEntity.getType() == COUPON || dynamicEntity.getType() == SHOP){//优惠券/商店
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            // The web view URL is the outer entity's url with "&token=" and the
                            // current user token appended, so the url is expected to already carry
                            // a query string.
                            intent.putExtra("WqbUrl", entity.getUrl() + "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                case R.id.praise_layout:// 赞
                    View pv = helper.getView(R.id.praise);
                    // The activated state of the praise icon tells whether this user has already
                    // praised the post. Activated sends a cancel (-1), otherwise a praise (1).
                    if (pv.isActivated()) {
                        rqPraise(pv, entity, helper, -1);
                    } else {
                        rqPraise(pv, entity, helper, 1);
                    }
                    break;
                case R.id.delete:// 删除
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("温馨提示").withMessage("确定删除该动态？")
                            .withNegativeButton("取消",new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both buttons dismiss dialog1, and only the positive one goes
                                    // on to delete the dynamic.
                                    dialog1.dismiss();
                                }
                            }

                            ).withPositiveButton("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                            deleteDynamic(entity);
                        }
                    }
                    );
                    dialog1 = alert.show();
                    break;
                case R.id.all_comments://评论
                    Bundle b = new Bundle();
                    b.putString("activeId", "" + entity.getTargetId());
                    // The type is copied into the bundle only for the listed values 1 to 6 and 10.
                    // For any other type the bundle holds only activeId.
                    if (entity.getType() == 1) {
                        b.putInt("type",1);
                    } else if (entity.getType() == 2) {
                        b.putInt("type",2);
                    } else if (entity.getType() == 3) {
                        b.putInt("type",3);
                    }else if (entity.getType() == 4) {
                        b.putInt("type",4);
                    }else if (entity.getType() == 6) {
                        b.putInt("type",6);
                    }else if (entity.getType() == 10) {
                        b.putInt("type",10);
                    }else if (entity.getType() == 5) {
                        b.putInt("type",5);
                    }
                    Util.startActivity(mContext, DynamicDetailActivity.class, b);
                    break;
                case R.id.user_avator://用户首页
                    Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                    intent.putExtra("userId", entity.getUserId()+"");
                    mContext.startActivity(intent);
                    break;
                case R.id.content_tv://跳转到动态详情界面
                    Bundle b2 = new Bundle();
                    b2.putString("activeId", "" + entity.getTargetId());
                    b2.putInt("type",entity.getType());
                    Util.startActivity(MyHairDynamicActivity.this.mContext, DynamicDetailActivity.class, b2);
                    break;
                default:
                    break;
            }
        }
    }

    public static final int DYNAMIC=1;
    public static final int ACTIVITY=2;
    public static final int DEMAND=3;
    public static final int CARD=4;
    public static final int GROUPCHAT=6;
    public static final int INVITECODE=5;
    public static final int COUPON=7;
    public static final int IMG=1;
    public static final int LINK=2;
    public static final int ONECITY=10;
    public static final int IMG_SHARE=3;
    public static final int LINK_SHARE=4;
    public static final int SHOP=8;

    /**
     * Runs when the share dialog reports back. It hides the emotion panel and the keyboard, then
     * adds one to the share count shown on curHelper's row. The count text must parse as an int.
     */
    private Handler shareHandler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            emotionLayout.setVisibility(View.GONE);
            //隐藏系统键盘
            mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            TextView shareView=(TextView) curHelper.getView(R.id.shareNum);
            int shareSum=Integer.parseInt(shareView.getText().toString());
            curHelper.setText(R.id.shareNum,""+(shareSum+1));
        }
    };

    /**
     * Pops the icon to 1.5 times its size on both axes and back over 450 ms, with an overshoot
     * curve.
     */
    private void animatePraise(View pv) {
        ObjectAnimator o1 = null;
        o1 = ObjectAnimator.ofPropertyValuesHolder(pv, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f, 1f));
        o1.setDuration(450);
        o1.setInterpolator(new OvershootInterpolator());
        o1.start();
    }

    /**
     * Sends a praise (type 1) or cancel (type -1) for the entity's target. On success it flips the
     * icon, animates it and adjusts the count from the text already on screen.
     */
    private void rqPraise(final View pv, final DynamicEntity entity, final BaseViewHolder helper, final int type) {
        // The praise button is disabled until the response or error arrives, so a second tap
        // cannot send an overlapping request. Both callbacks turn it back on.
        helper.getView(R.id.praise_layout).setClickable(false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetId", entity.getTargetId());
        map.put("targetType", entity.getType());
        String url;
        if (type == 1) {
            url = "trends/praise";
        } else {
            url = "trends/cancelPraise";
        }
        ApiManager.praiseActive(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        helper.getView(R.id.praise_layout).setClickable(true);
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            // The count view's activated state is set from the icon's state before
                            // the icon flips, so both end up in the same new state.
                            helper.getView(R.id.praiseNum).setActivated(!pv.isActivated());
                            pv.setActivated(!pv.isActivated());
                            animatePraise(pv);
                            // Example: text "12" with type 1 shows "13" and stores isPraise 1 with
                            // goodCount 13. With type -1 it shows "11" and stores isPraise 0 with
                            // goodCount 11.
                            int praiseSum = Integer.parseInt(((TextView) helper.getView(R.id.praiseNum)).getText()
                                    .toString());
                            if (type == 1) {
                                helper.setText(R.id.praiseNum, "" + (praiseSum + 1));
                                entity.setIsPraise(1);
                                entity.setGoodCount(praiseSum + 1);
                            } else if (type == -1) {
                                helper.setText(R.id.praiseNum, "" + (praiseSum - 1));
                                entity.setIsPraise(0);
                                entity.setGoodCount(praiseSum - 1);
                            }
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            // An invalid-token code hands the code to AppManager.startLoninHome
                            // instead of showing a message. The other request methods here do the
                            // same.
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        helper.getView(R.id.praise_layout).setClickable(true);
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Posts a comment, or a reply when cmEntity is given, on dyEntity. On success it appends the
     * returned comment to the row's data and its comments container without reloading the list.
     */
    public void rqComment(final DynamicEntity dyEntity, final CommentEntity cmEntity, String content,
                          final BaseViewHolder helper) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetId", dyEntity.getTargetId());
        // puserId and pname are sent only for replies, so the server returns a comment whose pname
        // is empty for a plain comment.
        if (cmEntity != null) {
            map.put("puserId", cmEntity.getUserId());
            map.put("pname", cmEntity.getUserName());
        }
        map.put("content", content);
        map.put("type",dyEntity.getType());
        ApiManager.commentActive(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(BaseEntity<CommentEntity> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            if(cmEntity==null){
                                ToastUtils.showShort(mContext,"评论成功！");
                            }else{
                                ToastUtils.showShort(mContext,"回复成功！");
                            }
                            final CommentEntity entity = baseEntity.getData();
                            // The entity is fetched again from the adapter at the holder's current
                            // layout position instead of using dyEntity, so the new comment lands
                            // in the list's own data for that row.
                            DynamicEntity dynamicEntity = adp.getData().get(helper.getLayoutPosition());
                            List<CommentEntity> list = dynamicEntity.getcList();
                            // A post with no comments yet may have a null list, so one is created
                            // and stored back on the entity before adding.
                            if (list == null) {
                                list = new ArrayList<CommentEntity>();
                                dynamicEntity.setcList(list);
                            }
                            list.add(entity);
                            // The comment count is taken from the displayed text, so it must be a
                            // plain integer. For example, "4" becomes "5".
                            int commentNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText()
                                    .toString());
                            helper.setText(R.id.commentNum, "" + (commentNum + 1));

                            final TextView t = new TextView(mContext);
                            t.setMovementMethod(new LinkSpecMethod());
                            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            t.setLayoutParams(new LinearLayout.LayoutParams(lp));
                            t.setTextSize(13);
                            t.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                            t.setPadding(5, 2, 0, 3);

                            // An empty pname selects the two-part template. Otherwise the reply
                            // template names both users.
                            String commentText;
                            if (TextUtils.isEmpty(entity.getPname())) {
                                commentText = String.format(actionToken[0], entity.getUserName(),entity.getContent());
                            } else {
                                commentText = String.format(actionToken[1], entity.getUserName(),entity.getPname(), entity.getContent());
                            }
                            // The span is built in steps. URLs are found in the raw text, then
                            // persons are marked, then emotion codes are turned into images, and
                            // only then are the links applied to the final spannable.
                            LinkClickSpan clickSpan = new LinkClickSpan(entity);
                            clickSpan.dectectUrl(commentText);
                            SpannableString spanString = SpanStringUtils.getEmotionContent(1,mContext, t, clickSpan.detectPerson(commentText));
                            clickSpan.linkToSpan(spanString);
                            clickSpan.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                            // Tapping the plain text of a comment reopens the input in reply mode,
                            // aimed at this comment on the same post and row.
                            clickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                                @Override
                                public void onTextClick(String str,Parcelable parcelable) {
                                    toogleEditLayout(true, dyEntity, entity, helper);
                                }
                            }, LinkClickSpan.TextType.NORMAL);
                            clickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                            t.setText(spanString);
                            // The tag is the child count before adding, which equals the new
                            // view's index in the container. deleteComment uses it as the index to
                            // remove.
                            t.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());
                            // The long-press delete menu is attached only to comments written by
                            // the current user. The user id string must parse as a long.
                            if(entity.getUserId()==Long.parseLong(UserManager.getInstance().getUserId())){
                                t.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        CusAlert alert = new CusAlert(mContext);
                                        alert.withTitle("温馨提示").withMessage("确定删除该"+(TextUtils.isEmpty(entity.getPname())?"评论":"回复")+"?")
                                                .withNegativeButton("取消",new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                    }
                                                }

                                                ).withPositiveButton("确定",new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog2.dismiss();
                                                deleteComment(dyEntity,entity,helper,(Integer)t.getTag());
                                            }
                                        }
                                        );
                                        dialog2 = alert.show();
                                        // Returning false leaves the long click unconsumed after
                                        // the dialog opens.
                                        return false;
                                    }
                                });
                            }
                            ((LinearLayout) helper.getView(R.id.comments)).addView(t);
                            helper.setVisible(R.id.commentsly, true);
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Deletes one comment or reply, then removes it from the row's data and its comments
     * container. pos is the comment view's index in that container.
     */
    public void deleteComment(final DynamicEntity dyEntity, final CommentEntity cmEntity, final BaseViewHolder helper,final int pos) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id",cmEntity.getCommentId());
        map.put("targetId",dyEntity.getTargetId());
        // Sends type 4 for a plain comment (no pname) and type 5 for a reply.
        if(TextUtils.isEmpty(cmEntity.getPname())){
            map.put("type",4);
        }else{
            map.put("type",5);
        }
        map.put("targetType",dyEntity.getType());
        ApiManager.deleteComment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext,"删除成功！");
                            DynamicEntity dynamicEntity = adp.getData().get(helper.getLayoutPosition());
                            List<CommentEntity> list = dynamicEntity.getcList();
                            // The returned comment object is removed from the row's list by the
                            // list's equality. The list is expected to exist, because the comment
                            // was shown from it.
                            list.remove(cmEntity);
                            int commentNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText()
                                    .toString());
                            helper.setText(R.id.commentNum, "" + (commentNum - 1));
                            LinearLayout comments = (LinearLayout) helper.getView(R.id.comments);
                            // After removing the view at pos, each later child's tag is lowered to
                            // its new index. With tags 0, 1, 2, deleting 1 leaves the old third
                            // view at index 1 with tag 1, so later deletes still hit the right
                            // view.
                            comments.removeViewAt(pos);
                            for (int i = pos; i < comments.getChildCount(); i++) {
                                comments.getChildAt(i).setTag(i);
                            }
                            // When the last comment view is gone, the whole comments block is
                            // hidden.
                            if(((LinearLayout) helper.getView(R.id.comments)).getChildCount()<=0){
                                helper.setVisible(R.id.commentsly,false);
                            }
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * Deletes a whole dynamic by its type and target id. On success it removes the entity from the
     * adapter, and any other code shows a generic failure toast.
     */
    private void deleteDynamic(final DynamicEntity entity) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetType", entity.getType());
        map.put("targetId", entity.getTargetId());
        map.put("flag", "2");
        ApiManager.deleteDynamic(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            adp.removeItem(entity);
                            ToastUtils.showShort(mContext,"删除成功！");
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, "删除失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * 屏蔽他
     */
    public void rqMask(String relationId){
        // Asks the server to stop showing this user. The relation id must be an integer string, or
        // parseInt throws before any request is made.
        Map map = new HashMap();
        map.put("relationId",Integer.parseInt(relationId));
        map.put("notSeeHim",1);
        Map<String,Object> data = new HashMap<>();
        // The parameters are sent as one JSON string under the key "data" rather than as separate
        // fields.
        data.put("data",App.getGson().toJson(map));
        ApiManager.maskUser(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext,"屏蔽成功");
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Needs contentLayout and contentEdt already bound. It also sets mInputManager, which
     * toogleEditLayout and shareHandler use, so it has to run before them.
     */
    public void initEmotionDynamicFragment() {
        //获取输入管理器对象
        mInputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Views are looked up through mRootView, which BaseActivity provides.
        mEmotionKeyboard = EmotionKeyboard.with(this).setEmotionView(mRootView.findViewById(R.id.emotionview_layout))
                .bindToContent(contentLayout)
                .bindToEditText(contentEdt)
                .bindToEmotionButton(mRootView.findViewById(R.id.expression)).build();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(mContext);
        globalOnItemClickManager.attachToEditText(contentEdt);
        // Fragment 1 from the factory is placed into the emotion container, replacing whatever was
        // there.
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.emotionview_layout, emotiomComplateFragment);
        transaction.commit();
    }

    /**
     * Records the post, comment and row the next send targets, then shows or hides the input. The
     * hint is reset first, so a plain comment never keeps an earlier "reply to" hint.
     */
    public void toogleEditLayout(boolean show, DynamicEntity dyEntity, CommentEntity cmEntity, BaseViewHolder helper) {
        this.dyEntity = dyEntity;
        this.cmEntity = cmEntity;
        this.helper = helper;
        contentEdt.setHint("");
        if (cmEntity != null) {
            contentEdt.setHint("回复" + cmEntity.getUserName());
        }
        // Showing only focuses the edit area and asks for the soft keyboard. editLayout itself
        // becomes visible through the global layout listener once the keyboard shrinks the visible
        // area.
        if (show) {
            editLayout.requestFocus();
            mInputManager.showSoftInput(contentEdt,0);
        } else {
            emotionLayout.setVisibility(View.GONE);
            //隐藏系统键盘
            mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }

    }

    /**
     * The comment is sent with whatever target toogleEditLayout stored last. The field is then
     * cleared, which makes the text watcher disable the send button, and the input is hidden.
     */
    @OnClick(R.id.send)
    public void OnClick(View v) {
        if (v.getId() == R.id.send) {
            rqComment(dyEntity, cmEntity, contentEdt.getText().toString(), helper);
            contentEdt.setText("");
            toogleEditLayout(false, dyEntity, cmEntity, helper);
        }
    }

    /**
     * Returns null because this screen makes its requests directly through ApiManager.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * The retry action on the error or no-network page shows the loading state and fetches page 1
     * again.
     */
    private OnRetryListener mRetryListener=new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(mRetryListener, LoadingState.STATE_LOADING);
            sendRq(1);
        }
    };


    /**
     * Order matters here. The emotion keyboard and input manager are set up before anything that
     * can hide the keyboard, and the adapter starts with no data. The first page is requested only
     * after the loading page is shown.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "我发布的动态");
        initEmotionDynamicFragment();
        mCollapsedStatus=new SparseBooleanArray();
        adp = new NewTopicAdapter(this, null,false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adp);
        showExceptionPage(mRetryListener, LoadingState.STATE_LOADING);
        sendRq(1);
        contentEdt.addTextChangedListener(mTextWatcher);

        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                MyHairDynamicActivity.this.refreshLayout.getGlobalVisibleRect(r);
                //可视区域底部比初始值高出200以上时，认为键盘已弹出
                if(rootBottom==Integer.MIN_VALUE){
                    rootBottom=r.bottom-200;
                    return;
                }
                if(r.bottom<rootBottom) {
                    editLayout.setVisibility(View.VISIBLE);
                    editLayout.requestFocus();
                }else{
                    editLayout.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                sendRq(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // currPage is raised before the request. sendRq or loadFailed lowers it again if
                // that page cannot be loaded.
                sendRq(++currPage);
            }
        });
    }

    /**
     * Loads one page of 20 of the user's dynamics. Page 1 replaces the adapter data and drives the
     * full-page states, while later pages append and only finish the load-more footer.
     */
    private void sendRq(final int currPage1) {
        if(!NetWorkUtil.isNetWorkConnected(mContext)){
            // Offline on a later page steps currPage back and ends load-more with 1. Offline on
            // page 1 shows the no-network page instead.
            if (currPage1 > 1) {
                currPage = currPage1 - 1;
                refreshLayout.loadmoreFinish(1);
                return;
            }
            showExceptionPage(mRetryListener,LoadingState.STATE_NO_NET);
            return;
        }
        Map map = new HashMap();
        // currPage is set only after the network check, so an offline page-1 request leaves it
        // unchanged.
        currPage = currPage1;
        map.put("pageNo", "" + currPage1);
        map.put("pageSize", "" + 20);

        ApiManager.queryMineHairDynamicList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread())
                .subscribe(new Action1<BaseEntity<MineDynamicEntity>>() {
                    @Override
                    public void call(BaseEntity<MineDynamicEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                          List<DynamicEntity> list= entity.getData().getResultList();
                            if (list != null && list.size() > 0) {
                                // A non-empty page 1 replaces the data (true) and shows the list,
                                // while later pages append (false) and end load-more with 0.
                                if (currPage1 == 1) {
                                    adp.onLoadSuccess(list,true,false);
                                    refreshLayout.refreshFinish(0);
                                    showContentPage();
                                } else {
                                    refreshLayout.loadmoreFinish(0);
                                    adp.onLoadSuccess(list,false,false);
                                }
                            } else {
                                // An empty page 1 shows the empty state. An empty later page ends
                                // load-more with 2 and keeps currPage at that page.
                                if (currPage1 == 1) {
                                    refreshLayout.refreshFinish(0);
                                    showExceptionPage(mRetryListener,LoadingState.STATE_EMPTY);
                                } else {
                                    refreshLayout.loadmoreFinish(2);
                                }
                            }
                        } else {
                            loadFailed(currPage1);
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadFailed(currPage1);
                    }
                });
    }

    /** A failed page: a later page steps the counter back, page 1 shows the error page. */
    private void loadFailed(int page) {
        // Example: page 3 fails, so currPage goes back to 2 and the next load-more asks for page 3
        // again.
        if (page > 1) {
            currPage = page - 1;
            refreshLayout.loadmoreFinish(1);
        } else {
            refreshLayout.refreshFinish(1);
            showExceptionPage(mRetryListener,LoadingState.STATE_ERROR);
        }
    }

    /**
     * The send button is enabled only while the input holds at least one character, so an empty
     * comment cannot be sent.
     */
    private TextWatcher mTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()>0){
                sendBn.setEnabled(true);
            }else{
                sendBn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int getContentId() {
        // ly_my_dynamic must contain every id that the view binder requires, or binding fails.
        return R.layout.ly_my_dynamic;
    }

}
