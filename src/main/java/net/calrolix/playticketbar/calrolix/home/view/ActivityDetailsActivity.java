/*
 * Shows one event's details and lets the user act on them. bindView starts four loads keyed by the
 * intent's ActiveId: the event detail and the praise list through the presenter, and the share and
 * comment lists through ActiveDetailModel. FindEventDetail, the view callback for a loaded detail,
 * passes it to InitData, which fills the views and stores result. The praise, comment, reply,
 * delete, share and apply actions read result and update counters by parsing their TextViews. They
 * therefore depend on the detail having loaded and on those views holding plain integers. Two
 * Handlers apply UI updates by message code, and a layout listener swaps the apply button for the
 * comment bar when the visible area shrinks.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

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
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.PopTextItem;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.ActiveDetailModel;
import net.calrolix.playticketbar.calrolix.home.presenter.ActiveDetailPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IActiveDetailActivityView;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @类名描述：活动详情
 */
public class ActivityDetailsActivity extends BaseActivity implements View.OnClickListener,IActiveDetailActivityView {
    @Bind(R.id.txt_find_activity_detail_title) TextView txt_find_activity_detail_title;  //活动标题
    @Bind(R.id.expand_event_content_text_view) ExpandableTextView expandableTextView;
    /**
     * contentTv is given the link movement method and is the view passed to
     * SpanStringUtils.getEmotionContent, while the spanned text itself is set on
     * expandableTextView.
     */
    @Bind(R.id.expandable_text) TextView contentTv;
    @Bind(R.id.txt_activity_detail_date) TextView txt_activity_detail_date;  //活动时间
    @Bind(R.id.txt_activity_detail_people_count) TextView txt_activity_detail_people_count; //活动人数
    @Bind(R.id.txt_activity_detail_location) TextView txt_activity_detail_location; //活动地点
    @Bind(R.id.txt_activity_detail_signcount) TextView txt_activity_detail_signcount; //报名人数
    @Bind(R.id.txt_activity_detail_price) TextView txt_activity_detail_price; //活动价格
    @Bind(R.id.icon_activity_detail_free) ImageView icon_activity_detail_free; //活动是否免费

    @Bind(R.id.img_avtiveSendUser_avator) SimpleDraweeView img_avtiveSendUser_avator1; //活动组织者头像
    @Bind(R.id.txt_avtiveSendUser_username) TextView txt_avtiveSendUser_username1;  //活动组织者名字
    @Bind(R.id.txt_avtiveSendUser_company) TextView txt_avtiveSendUser_company; //活动组织者公司
    @Bind(R.id.btn_Event_submit) Button submitBn;

    @Bind(R.id.praise) ImageButton praiseBn;
    /**
     * praiseNum, commentNum and shareNum must always hold a plain integer, because the handlers
     * add or subtract one by running Integer.parseInt on their current text.
     */
    @Bind(R.id.praiseNum) TextView praiseNum;
    @Bind(R.id.commentNum) TextView commentNum;
    @Bind(R.id.shareNum) TextView shareNum;
    @Bind(R.id.praiseTvList) TextView praiseTvList;//点赞人列表
    @Bind(R.id.shareTvList) TextView shareTvList;
    /**
     * Holds one TextView per comment, in the order added; handler case 18 and rqComment append to
     * it, and deleteComment removes by child index and hides the container once it is empty.
     */
    @Bind(R.id.comments) LinearLayout commentsLinear;
    /**
     * Its visible bottom edge is what the layout listener in bindView compares against rootBottom
     * to tell that the keyboard or emotion panel has opened.
     */
    @Bind(R.id.content_layout) ScrollView contentLayout;
    @Bind(R.id.content) EditText contentEdt;
    @Bind(R.id.send) Button sendBn;
    @Bind(R.id.edit_layout) LinearLayout editLayout;
    @Bind(R.id.emotionview_layout) FrameLayout emotionLayout;

    @Bind(R.id.ll_joincount) LinearLayout ll_joincount;//跳转到报名列表页面
    @Bind(R.id.ll_event_picture) LinearLayout ll_event_picture;
    @Bind(R.id.ll_isApply_event) LinearLayout ll_isApply_event;
    @Bind(R.id.ll_isNotApply_event) LinearLayout ll_isNotApply_event;
    /**
     * Joined count from the last InitData; handler case 19 shows mCount + 1 without changing
     * mCount itself.
     */
    private int mCount = 0;
    /**
     * Read from the ActiveId extra, and 0 when the extra is absent; onClick skips the apply
     * request while it is 0, and the collect, stick and list requests send it as their target.
     */
    private int targetId;
    private InputMethodManager mInputManager;//软键盘管理类
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Created on the first InitWindow and set back to null after a collect or stick change
     * succeeds, so the next InitWindow builds a new window.
     */
    PopupWindow popupWindow = null;
    /**
     * Tracks whether the menu is open, so a tap on img_right either dismisses it or opens it;
     * every path that closes the menu resets or flips it.
     */
    private boolean isShowPop = false;
    /**
     * isStick drives the menu and is changed by SetStick and CanCleStick, while isTop keeps the
     * value the detail load returned; FindEventDetail derives the first from the second.
     */
    private int isStick ;  //代表活动的置顶状态：0未置顶，1已置顶
    private int isTop;  //代表活动的置顶状态：0未置顶，1已置顶
    /**
     * Set to 1 when CollectsId is non-zero in FindEventDetail and after a successful
     * addCollection; it chooses both the menu label and the action at row 0.
     */
    private int isCollects ; //代表收藏状态：0未收藏；1已收藏
    /**
     * Id of the user's collection record; addCollection stores the id the server returns and
     * cancleCollection sends it back as ids.
     */
    private int CollectsId ;
    /**
     * Publisher's user id as a decimal string, compared with UserManager's current user id to
     * decide whether the publisher rows join the menu.
     */
    private String mUserid;
    private CustomDialog mAlertDialog;
    /**
     * The detail's remark text, shown as the message of the confirm dialog before CanCleStick
     * runs.
     */
    private String mStickRole;

    /**
     * Read only by handler case 3, which shows it in praiseTvList.
     */
    private StringBuffer praiseTv = new StringBuffer();//点赞人item
    private List<String> ImagerList = new ArrayList<>();//活动图片URL
    private List<PraiseEntity> PariseList = new ArrayList<>();//点赞人
    private List<ShareEntity> shareEntities = new ArrayList<>();//分享人
    private List<CommentEntity> commentEntities = new ArrayList<>();//评论列表

    /**
     * Comment being replied to, set on every toogleEditLayout call; null means the next send posts
     * a top-level comment instead of a reply.
     */
    CommentEntity cmEntity; //评论item
    /**
     * Latest detail stored by InitData; rqPraise, rqComment, deleteComment and the share dialog
     * read its target id and type, so those actions need the detail load to have succeeded first.
     */
    private FindActiveListResult result;

    /**
     * Integer.MIN_VALUE marks that nothing has been measured yet; the first layout pass replaces
     * it with a baseline.
     */
    private int rootBottom = Integer.MIN_VALUE;
    private ActiveDetailPresent detailPresent;

    @Override
    public int getContentId() {
        return R.layout.activity_activity_details;
    }

    /**
     * Also keeps the presenter in detailPresent, which InitView calls from bindView, so this has
     * to run before bindView.
     */
    @Override
    public BasePresenter getPresenter() {
        detailPresent = new ActiveDetailPresent(this);
        return detailPresent;
    }

    /**
     * Order matters here: InitView starts the loads, the watcher then guards the send button, and
     * initEmotionDynamicFragment sets mInputManager, which toogleEditLayout needs. Only after that
     * is the layout listener added.
     */
    @Override
    public void bindView(Bundle bundle) {
        InitView();
        contentEdt.addTextChangedListener(mTextWatcher);
        initEmotionDynamicFragment();
        // Detects the keyboard by size. The first pass records the visible bottom minus 200
        // pixels, and each later pass compares against it. Example: a first bottom of 1800 gives
        // rootBottom 1600. When the keyboard lifts the bottom to 1000, 1000 < 1600, so the comment
        // bar replaces the apply button; back at 1800 the apply button returns.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentLayout.getGlobalVisibleRect(r);
                if(rootBottom == Integer.MIN_VALUE){
                    rootBottom = r.bottom - 200;
                }else{
                    if(r.bottom < rootBottom){
                        submitBn.setVisibility(View.GONE);
                        editLayout.setVisibility(View.VISIBLE);
                        editLayout.requestFocus();
                    }else{
                        editLayout.setVisibility(View.GONE);
                        submitBn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 给控件赋值
     */
    public void InitData(final FindActiveListResult mActiveResult){
        // A null detail skips all the filling, but the two click listeners below are still set and
        // showContentPage still runs.
        if (mActiveResult != null){
            // Stored for the praise, comment, delete and share actions, which read its target id
            // and type.
            result = mActiveResult;
            //活动时间
            try {
                // The event time is narrowed to int before formatting. Any exception here is only
                // logged, which leaves the date text as it was, and the rest of the fill goes on.
                txt_activity_detail_date.setText(Util.TimeStampToString(mActiveResult.getEventTime().intValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //活动发布用户
            FrecsoUtils.loadImage(mActiveResult.getHeading(),img_avtiveSendUser_avator1);
            // An isApply value of 2 shows the ll_isNotApply_event block and hides the other; every
            // other value shows ll_isApply_event instead.
            if(mActiveResult.getIsApply()==2){
                ll_isApply_event.setVisibility(View.GONE);
                ll_isNotApply_event.setVisibility(View.VISIBLE);
            }else{
                ll_isApply_event.setVisibility(View.VISIBLE);
                ll_isNotApply_event.setVisibility(View.GONE);
            }
            txt_avtiveSendUser_username1.setText(mActiveResult.getTrueName());
            txt_avtiveSendUser_company.setText(mActiveResult.getCompany());
            //活动标题
            txt_find_activity_detail_title.setText(mActiveResult.getActivityName());
            /**
             * 活动内容 运用TextView来实现的收缩和展开
             */
            if (contentTv.getMovementMethod() == null){
                // Set only when no movement method is present yet, so repeated fills keep the same
                // LinkSpecMethod, which lets the spans below receive taps.
                contentTv.setMovementMethod(new LinkSpecMethod());
            }
            LinkClickSpan clickSpan = new LinkClickSpan(null);
            // The label is part of the spanned text, so every span added below is placed counting
            // its five leading characters.
            String content = "活动内容：" + mActiveResult.getContent();
            // The emotion conversion comes first; the three LinkClickSpan calls then take that
            // same objSp in order, and only then is it shown.
            SpannableString objSp = SpanStringUtils.getEmotionContent(1,mContext,contentTv,content);
            clickSpan.detectAt(objSp);
            clickSpan.detectLabel(objSp);
            clickSpan.linkToSpan(objSp);
            expandableTextView.setText(objSp);
            //活动预计人数
            txt_activity_detail_people_count.setText(mActiveResult.getPredictCount().toString().replace("人",""));
            //是否免费
            if(mActiveResult.getChargeType() != null && !"".equals(mActiveResult.getChargeType())){
                // A null charge type leaves both the icon and the price as laid out. Type 1 shows
                // the AA icon and a price such as 50 → "50元/人". Any other type shows the free icon
                // and leaves the price text untouched.
                if(mActiveResult.getChargeType() == 1){
                    icon_activity_detail_free.setVisibility(View.VISIBLE);
                    icon_activity_detail_free.setImageResource(R.drawable.icon_activity_aa);
                    //活动价格
                    txt_activity_detail_price.setText(mActiveResult.getCharge()+ "元/人");
                }else{
                    icon_activity_detail_free.setVisibility(View.VISIBLE);
                    icon_activity_detail_free.setImageResource(R.drawable.icon_activity_freeaa);
                }
            }
            //活动地点
            txt_activity_detail_location.setText(mActiveResult.getAddress());
            //判断是否点赞,设置活动点赞图片
            if (mActiveResult.getIsPraise() == 1){
                // Only isPraise == 1 activates the button; onClick reads this state to choose
                // between praising and cancelling.
                praiseBn.setActivated(true);
            }else {
                praiseBn.setActivated(false);
            }
            //点赞、评论、分享数量
            praiseNum.setText(mActiveResult.getGoodCount() + "");
            shareNum.setText(mActiveResult.getForwardCount()+"");
            commentNum.setText(mActiveResult.getCommentCount()+"");
            // Kept for handler case 19, which shows one more than this after a successful apply.
            mCount = mActiveResult.getJoinedCount();  //报名人数
            txt_activity_detail_signcount.setText(mActiveResult.getJoinedCount() + "人");

            //活动图片
            NineGridView gridView = (NineGridView) mRootView.findViewById(R.id.imgs);
            // The grid has no bound field, so it is found in mRootView. Both picture fields are
            // JSON objects mapping keys to URLs. Each key of the thumbnail map gives one ImageInfo
            // whose big URL is looked up under the same key, and is null if that key is absent.
            // Example: {"1":"t1","2":"t2"} with {"1":"b1","2":"b2"} gives (t1,b1) and (t2,b2).
            if (mActiveResult.getMinPicture() != null
                    && !"".equals(mActiveResult.getMinPicture()) && !"".equals(mActiveResult.getMaxPicture())){
                List<ImageInfo> imageInfos = new ArrayList<>();
                Map<String, String> map1 = App.getGson().fromJson(mActiveResult.getMinPicture(),
                        new TypeToken<Map<String, String>>(){}.getType());
                Map<String, String> map2 = App.getGson().fromJson(mActiveResult.getMaxPicture(),
                        new TypeToken<Map<String, String>>(){}.getType());
                for (String i : map1.keySet()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(map1.get(i));
                    info.setBigImageUrl(map2.get(i));
                    imageInfos.add(info);
                }
                gridView.setAdapter(new NineGridViewClickAdapter(mContext,imageInfos));
            } else {
                // With no pictures the whole picture block is hidden, not just the grid.
                ll_event_picture.setVisibility(View.GONE);
            }
        }
        //查看报名列表页面
        ll_joincount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the one the view binder put on ll_joincount, so a tap
                // opens the apply list for this event's target id.
                Intent mIntent =new Intent(ActivityDetailsActivity.this,EventApplyListActivity.class);
                mIntent.putExtra("targetId", mActiveResult.getTargetId());
                startActivity(mIntent);
            }
        });
        //查看活动发布者人员信息
        img_avtiveSendUser_avator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent =new Intent(ActivityDetailsActivity.this,UserPersonDetailActivity.class);
                // The publisher id is passed as a string, together with resource "2".
                mIntent.putExtra("userId",mActiveResult.getUserId()+"");
                mIntent.putExtra("resource", "2");
                startActivity(mIntent);
            }
        });
        // Runs on every fill, also when the detail was null.
        showContentPage();
    }

    /**
     * Builds the overflow menu rows from the current collect, publisher and stick state and shows
     * them under img_right. The window object is kept across calls while popupWindow is non-null;
     * the collect and stick success callbacks null it, so a new one is made next time.
     */
    public void InitWindow(int collectId){
        View popView = LayoutInflater.from(this).inflate(R.layout.ly_popwindow, null);
        if(popupWindow == null){
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        //弹出的页面点击区域
        View Bg = popView.findViewById(R.id.pop_bg);
        // A tap on the background closes the menu and flips isShowPop, so the next img_right tap
        // opens it again.
        Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowPop = !isShowPop;
            }
        });

        // Row order is fixed: 0 is collect or uncollect and 1 is report; only for the publisher, 2
        // is edit and 3 is stick or unstick. Example: the publisher viewing an uncollected,
        // unstuck event sees 收藏, 举报, 编辑活动, 置顶.
        List<PopTextItem> dataList = new ArrayList<>();
        if(isCollects == 0){
            dataList.add(new PopTextItem("收藏"));
        }else{
            dataList.add(new PopTextItem("取消收藏"));
        }
        dataList.add(new PopTextItem("举报"));
        // mUserid is set only in FindEventDetail, so until the detail has loaded the publisher
        // rows are left out.
        if(mUserid != null && mUserid.equals(UserManager.getInstance().getUserId())){
            dataList.add(new PopTextItem("编辑活动"));
            if(isStick == 0) {
                dataList.add(new PopTextItem("置顶"));
            }
            else {
                dataList.add(new PopTextItem("取消置顶"));
            }
        }
        RecyclerAdapter<PopTextItem> mAdapter = new RecyclerAdapter<PopTextItem>(this,
                R.layout.ly_poptextitem_view, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper ,
                                   PopTextItem item) {
                helper.setText(R.id.pop_title , item.getText());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are told apart by position, not text, so the order built above must
                        // match these cases. Only positions 0 and 3 start a request, and position
                        // 3 exists only in the publisher's menu.
                        switch (helper.getLayoutPosition()){
                            case 0:
                                if(isCollects == 0)
                                    addCollection();
                                else cancleCollection();
                                break;
                            case 3:
                                // Sticking runs at once. Unsticking first asks for confirmation
                                // with mStickRole as the message, and CanCleStick runs only on
                                // confirm.
                                if(isStick == 0) SetStick();
                                else {
                                    mAlertDialog.showCustomMessage(mContext, true, "温馨提示", mStickRole,
                                            "取消", "确定", new DialogOnclick() {
                                                @Override
                                                public void confirm() {
                                                    CanCleStick();
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            }, true, true, false);
                                }
                                break;
                        }
                        // Every row tap, whether or not it matched a case, closes the menu and
                        // marks it closed.
                        popupWindow.dismiss();
                        isShowPop = false;
                    }
                });
            }
        };
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this ,
                LinearLayoutManager.VERTICAL , false);
        LinearDivider mLineDivider = new LinearDivider(this ,
                0 , 0);
        RecyclerView mRecyclerView = (RecyclerView) popView
                .findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(mLineDivider);
        mRecyclerView.setAdapter(mAdapter);
        // Anchored to the title bar's right button, found in the root view.
        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
    }

    /**
     * 初始化组件
     */
    public void InitView() {
        // Sets the title, reads targetId from the ActiveId extra, and starts the detail, praise,
        // share and comment loads one after another without waiting. Each result arrives in its
        // own callback, in any order.
        TitleManager.showBlueTitle(this, "活动详情", null, -1, null, R.drawable.more);
        // Every load below and most later actions use this id; with no extra it is 0, and the
        // loads still go out with target 0.
        targetId = getIntent().getIntExtra("ActiveId",0);
        Map<String,String> params = new HashMap<>();
        params.put("targetId", targetId + "");
        params.put("targetType", "2");
        detailPresent.FindActiveDetail(params);
        getQueryPraise();//获取点赞列表数据
        getQueryShare();//获取分享数据
        GetEventComment();//获取评论列表
    }

    /**
     * Single entry point for all bound clicks, dispatched on the view id; a bound id with no case
     * here does nothing.
     */
    @Override
    @OnClick({R.id.img_right, R.id.praise, R.id.praiseNum, R.id.commentNum, R.id.shareNum, R.id.send,
              R.id.ll_joincount, R.id.btn_Event_submit, R.id.btn_Event_shares, R.id.btn_NotEvent_shares})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.img_right:
                // The same button toggles the menu; isShowPop flips after either branch, so the
                // next tap does the opposite.
                if(isShowPop){
                    popupWindow.dismiss();

                }else{
                    InitWindow(CollectsId);
                }
                isShowPop = !isShowPop;
                break;
            case R.id.praise:
            case R.id.praiseNum:
                // The activated state means the user has already praised, so a tap sends -1 to
                // cancel or 1 to praise; the state flips only after the server reports success.
                if(praiseBn.isActivated()){
                    rqPraise(-1);
                }else{
                    rqPraise(1);
                }
                break;
            case R.id.send:
                // rqComment reads the text field synchronously while it builds its parameters, so
                // it must run before the field is cleared on the next line.
                rqComment(cmEntity);
                contentEdt.setText("");
                toogleEditLayout(false,cmEntity);
                break;
            case R.id.commentNum: //弹出评论框
                // Opens the box for a top-level comment; the null entity clears any earlier reply
                // target and hint.
                toogleEditLayout(true,null);
                break;
            case R.id.shareNum:
            case R.id.btn_NotEvent_shares:
            case R.id.btn_Event_shares:
                // The share dialog gets result and shareHandler; a message 17 sent to that handler
                // adds one to the share count.
                new ShareDiogView(this,result,shareHandler,2);
                break;
            case R.id.btn_Event_submit: //活动报名
                // Applying is skipped when no event id was passed in.
                if(targetId != 0) {
                    Map<String, String> params = new HashMap<>();
                        params.put("activityId", targetId + "");
                    detailPresent.FindActiveApply(params);
                }
                break;
        }
    }

    /**
     * 点赞功能
     */
    private void rqPraise(final int flag) {
        // flag 1 calls trends/praise and any other value calls trends/cancelPraise; result must
        // already have been set by InitData.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("targetId", result.getTargetId());
        params.put("targetType", result.getTargetType());
        String method = (flag == 1) ? "trends/praise" : "trends/cancelPraise";
        ApiManager.praiseActive(method, params)
                .subscribeOn(Schedulers.io()) //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //主线程显示数据
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // On success the button and the count text both flip their activated
                        // state, and the count changes through handler messages 1 (+1) or 2 (-1).
                        // Example: "5" becomes "6" after a praise.
                        if (entity.getCode() == Constant.SUCCESS) {
                            praiseBn.setActivated(!praiseBn.isActivated());
                            praiseNum.setActivated(!praiseNum.isActivated());
                            if (flag == 1){
                                handler.sendEmptyMessage(1);
                            }else{
                                handler.sendEmptyMessage(2);
                            }
                            animatePraise(praiseBn);
                        } else if(entity.getCode()==Constant.INVOIDTOKEN){   //跳转登录
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！" + throwable);
                    }
                });
    }

    /**
     * Scales the view from 1 to 1.5 and back on both axes over 450 ms; the overshoot interpolator
     * lets it pass its targets briefly before settling.
     */
    private void animatePraise(View target){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.5f, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.5f, 1));
        animator.setDuration(450);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * 提交评论
     */
    public void rqComment(final CommentEntity cmEntity){
        // Posts the content field as a comment, or as a reply when cmEntity is given, in which
        // case pid and pname come from that comment. On success it raises the comment count and
        // appends a line built the same way as in handler case 18.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("targetId", result.getTargetId());
        if(cmEntity != null){
            params.put("pid", cmEntity.getCommentId());
            params.put("pname", cmEntity.getUserName());
        }
        // The text is read here, at call time, not when the response arrives.
        params.put("content", ((EditText) mRootView.findViewById(R.id.content)).getText().toString());
        params.put("type", result.getTargetType());
        ApiManager.commentActive(params)
                .subscribeOn(Schedulers.io()) //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //主线程显示数据
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(BaseEntity<CommentEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            // Relies on commentNum holding a plain integer; "3" becomes "4".
                            commentNum.setText(Integer.parseInt(commentNum.getText().toString()) + 1 + "");
                            ToastUtils.showShort(mContext,"评论成功！");
                            toogleEditLayout(false,null);
                            final CommentEntity cmEntity = entity.getData();
                            final TextView comment = new TextView(mContext);
                            comment.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                            comment.setTextSize(12);
                            comment.setPadding(5,2,0,3);
                            comment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toogleEditLayout(true,cmEntity);
                                }
                            });
                            String nameText;
                            // With no parent name the line holds user and content; otherwise it
                            // holds user, parent and content, with names wrapped in $ marks. The
                            // digits after % are minimum widths, not argument indexes, so
                            // arguments fill in order: ("Li","good") gives "$Li$：good", and
                            // ("Li","Wang","good") gives "$Li$回复$Wang$：good".
                            if(TextUtils.isEmpty(cmEntity.getPname())){
                                nameText = String.format(actionToken[0], cmEntity.getUserName(), cmEntity.getContent());
                            }else{
                                nameText = String.format(actionToken[1], cmEntity.getUserName(),
                                        cmEntity.getPname(), cmEntity.getContent());
                            }
                            // LinkClickSpan is built with this comment entity. detectPerson takes
                            // the formatted text, the emotion conversion runs on its result, and
                            // linkToSpan then works on that same spannable.
                            LinkClickSpan clickSpan = new LinkClickSpan(cmEntity);
                            SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, comment,
                                    clickSpan.detectPerson(nameText));
                            clickSpan.linkToSpan(spannableString);
                            comment.setText(spannableString);
                            // The tag records the child index at creation. Deletion does not read
                            // it; it calls indexOfChild when confirmed, which still gives the
                            // right position after earlier lines were removed.
                            comment.setTag(commentsLinear.getChildCount());
                            //添加长按事件
                            if(cmEntity.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())){
                                // Registered only for the user's own comments, found by comparing
                                // the comment's user id with the current user id parsed as a long.
                                comment.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        CusAlert alert = new CusAlert(mContext);
                                        alert
                                                .withTitle("温馨提示")
                                                .withMessage("确定删除该" + (TextUtils.isEmpty(cmEntity.getPname())
                                                        ? "评论" : "回复") + "?")
                                                .withNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog2.dismiss();
                                                    }
                                                })
                                                .withPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog2.dismiss();
                                                        deleteComment(cmEntity, commentsLinear.indexOfChild(comment));
                                                    }
                                                });
                                        // dialog2 is one shared field, so the button listeners
                                        // dismiss whichever dialog was shown last.
                                        dialog2 = alert.show();
                                        return false;
                                    }
                                });
                            }
                            commentsLinear.addView(comment);
                            commentsLinear.setVisibility(View.VISIBLE);
                        } else if(entity.getCode()==Constant.INVOIDTOKEN){   //跳转登录
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext,"评论失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext,"服务器错误！");
                    }
                });
    }

    /**
     * Format patterns for comment lines: index 0 for a comment and index 1 for a reply.
     */
    private String actionToken [] = new String[]{"$%1s$：%2s","$%1s$回复$%2s$：%3s","$%1s$ | $%2s$ %3s"};
    /**
     * Keeps send disabled whenever the field is empty, so sending needs at least one character.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() > 0){
                sendBn.setEnabled(true);
            }else{
                sendBn.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * The delete confirmation currently showing; the long-press handlers set it and either of its
     * buttons dismisses it.
     */
    Dialog dialog2;

    /**
     * Only what 17 is handled: it adds one to shareNum, e.g. "2" to "3", and closes the comment
     * box; other codes are ignored.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    shareNum.setText((Integer.parseInt(shareNum.getText().toString()) + 1) + "");
                    toogleEditLayout(false, null);
                    break;
            }
        }
    };

    /**
     * Deletes a comment on the server and, on success, removes the child at pos from
     * commentsLinear. Type 4 is sent for a top-level comment and 5 for a reply, chosen by whether
     * the comment has a parent name. pos must be the view's current index, which the callers take
     * with indexOfChild at confirm time.
     */
    public void deleteComment(final CommentEntity entity, final int pos){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", entity.getCommentId());
        params.put("targetId", result.getTargetId());
        if(TextUtils.isEmpty(entity.getPname())){
            params.put("type", 4);
        }else{
            params.put("type", 5);
        }
        params.put("targetType", result.getTargetType());
        ApiManager.deleteComment(params)
                .subscribeOn(Schedulers.io()) //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //主线程显示数据
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext,"删除成功！");
                            // Lowers the count by parsing its text, then hides the list once its
                            // last line is gone.
                            commentNum.setText(Integer.parseInt(commentNum.getText().toString())- 1 + "");
                            commentsLinear.removeViewAt(pos);
                            if(commentsLinear.getChildCount() <= 0) commentsLinear.setVisibility(View.GONE);
                        } else if(entity.getCode()==Constant.INVOIDTOKEN){   //跳转登录
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext,entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext,"服务器错误！");
                    }
                });
    }
    /**
     * Sets the reply target and hint, then shows or hides input. Opening focuses the bar and shows
     * the keyboard. Closing hides the emotion panel if it is showing and otherwise hides the
     * keyboard, one or the other per call. mInputManager must already have been set by
     * initEmotionDynamicFragment.
     */
    public void toogleEditLayout(boolean toggle, CommentEntity cmEntity){
        this.cmEntity = cmEntity;
        // The hint is cleared first so a top-level comment never keeps an earlier reply hint; a
        // reply then gets "回复" plus the name, e.g. "回复Li".
        contentEdt.setHint("");
        if(cmEntity != null)
            contentEdt.setHint("回复" + cmEntity.getUserName());

        if(toggle) {
            editLayout.requestFocus();
            mInputManager.showSoftInput(contentEdt,0);
        }else{
            if(emotionLayout.getVisibility() != View.GONE) emotionLayout.setVisibility(View.GONE);
            else mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
        }
    }

    /**
     * Sets mInputManager, ties the emotion keyboard to the content area, edit field and expression
     * button, routes emotion item taps into the edit field, and puts factory fragment 1 into the
     * emotion panel container.
     */
    public void initEmotionDynamicFragment() {
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout))
                .bindToContent(contentLayout)
                .bindToEditText(contentEdt)//编辑框
                .bindToEmotionButton(mRootView.findViewById(R.id.expression))//表情按钮
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(mContext);
        globalOnItemClickManager.attachToEditText(contentEdt);
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.emotionview_layout, emotiomComplateFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The loading indicator is dismissed after the default back handling, so any that is still
        // showing closes as the page leaves.
        super.onBackPressed();
        LoadManager.dismissLoad();
    }

    @Override
    public void FindEventDetail(FindActiveListResult result) {
        // A null result leaves every field untouched. In that case mUserid stays null and the menu
        // leaves out the publisher rows.
        if(result != null){
            // InitData runs before the state fields below are set, so the view fill does not
            // depend on them; the menu reads them only when it is opened later.
            InitData(result);
            CollectsId = result.getCollectId();
            isTop = result.getIsTop();
            //设置活动发布人id
            mUserid = result.getUserId() + "";
            mStickRole = result.getRemark();
            // Any non-zero isTop counts as stuck; e.g. 2 gives isStick 1.
            if(isTop == 0) isStick = 0;
            else isStick = 1;
            // A collect id of 0 means not collected; any other value means collected.
            if(CollectsId != 0)
                isCollects = 1;
            else isCollects = 0;
        }
    }

    @Override
    public void FindActiveApply(String message) {
        // Success is recognised by the message text. On a match, handler case 19 raises the shown
        // count by one, e.g. mCount 7 shows "8人"; any other message changes nothing here.
        if( message.contains("活动报名成功")){
            handler.sendEmptyMessage(19);
        }
    }

    @Override
    public void getEventDetailPariseList(List<PraiseEntity> entity) {
        // A null or empty list returns early and leaves the praise row as it was. Otherwise names
        // and user ids are joined with commas in the same order, and both strings go to
        // addClickPraise. Example: Li with id 3 and Wang with id 8 give "Li,Wang" and "3,8".
        if(entity == null || entity.size() == 0) return;
        PariseList = entity;
        if (PariseList.size() != 0){
            String trueName = "";
            StringBuilder trueNamebuilder = new StringBuilder();
            String UserId= "";
            StringBuilder UserIdtrBuilder = new StringBuilder();
            for (int i = 0 ; i < PariseList.size(); i ++){
                trueNamebuilder.append(PariseList.get(i).getTrueName()+",");
                UserIdtrBuilder.append(PariseList.get(i).getUserId() + ",");
            }
            // lastIndexOf finds the comma appended after the final item, so the substring drops
            // only that one.
            trueName = trueNamebuilder.substring(0,trueNamebuilder.lastIndexOf(","));
            UserId = UserIdtrBuilder.substring(0,UserIdtrBuilder.lastIndexOf(","));
            SpannableStringBuilder builder = addClickPraise(trueName,UserId);
            praiseTvList.setText(builder, TextView.BufferType.SPANNABLE);
            praiseTvList.setVisibility(View.VISIBLE);
        }else{
            praiseTvList.setVisibility(View.GONE);
        }
    }

    //收藏
    public void addCollection(){
        // Collects this event with type ACTIVITY, signing the headers with Sign.headerMap over the
        // same parameters. On success the returned id is parsed and kept for a later cancel, and
        // the popup is reset so the next menu shows 取消收藏.
        Map<String, String> map = new HashMap<>();
        map.put("collectionId",targetId+"");
        map.put("type","ACTIVITY");
        ContactModel.getInstance().addCollection(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"收藏成功");
                CollectsId = Integer.parseInt(result);
                isCollects = 1;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"code:" + code + "," + message);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"收藏失败");
            }
        });
    }
    //删除收藏
    private void cancleCollection() {
        // Removes the collection record by CollectsId; on success only isCollects changes, so the
        // next menu shows 收藏. onMessage closes the loader without a toast.
        LoadManager.showLoad(this,"正在取消收藏...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("ids", CollectsId + "");
        NoMvpModel model = new NoMvpModel();
        model.deleteMyCollectionList(map, new ApiCallBack<Object>() {

            @Override
            public void onSucc(Object result) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this, "取消收藏成功");
                isCollects = 0;
                popupWindow = null;
                isShowPop =false;
            }

            @Override
            public void onMessage(int code,String message) {
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this, "取消收藏失败");
            }
        });
    }
    //加入置顶列表
    public void SetStick(){
        // Sticks the event with target type 2. On success it sets isStick to 1 and resets the
        // popup, so the next menu offers 取消置顶; server messages are shown as they are.
        LoadManager.showLoad(this,"正在加入置顶列表...");
        Map<String ,String > params = new HashMap<>();
        params.put("targetId",targetId + "");
        params.put("targetType", "2"); //活动置顶
        ActiveDetailModel detailModel = new ActiveDetailModel();
        detailModel.SetFindStick(params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String entity) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"置顶成功");
                isStick = 1;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,message);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"置顶失败");
            }
        });

    }
    //移除置顶列表
    public void CanCleStick(){
        // Counterpart of SetStick with the same parameters; success sets isStick back to 0, so the
        // menu offers 置顶 again.
        LoadManager.showLoad(this,"正在取消置顶...");
        Map<String ,String > params = new HashMap<>();
        params.put("targetId",targetId + "");
        params.put("targetType", "2");
        ActiveDetailModel detailModel = new ActiveDetailModel();
        detailModel.SetFindCancelStick(params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String entity) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"取消置顶成功");
                isStick = 0;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,message);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(ActivityDetailsActivity.this,"取消置顶失败");
            }
        });

    }


    //获取点赞人名列表
    public void getQueryPraise(){
        // Unlike the detail request, targetId and the type go as numbers in an Object map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("targetId", targetId);
        params.put("targetType", 2);
       detailPresent.getEventDetailPariseList(params);
    }

    //获取分享人名信息
    public void getQueryShare() {
        // Loads the sharers and builds their row the same way as the praise row: names and ids
        // joined by commas in list order, last comma removed, then each name made clickable by
        // addClickShare. A null result returns early, and an empty one hides the row.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("targetId", targetId);
        params.put("targetType", 2);
        ActiveDetailModel detailModel = new ActiveDetailModel();
        detailModel.getEventShareList(params, new ApiCallBack<List<ShareEntity>>() {
            @Override
            public void onSucc(List<ShareEntity> result) {
                if(result == null) return;
                shareEntities =   result;
                if (shareEntities != null && shareEntities.size() != 0){
                    String trueName = "";
                    StringBuilder trueNamebuilder = new StringBuilder();
                    String UserId = "";
                    StringBuilder UserIdBuilder = new StringBuilder();
                    for (int i = 0; i < shareEntities.size(); i++) {
                        trueNamebuilder.append(shareEntities.get(i).getTrueName() + ",");
                        UserIdBuilder.append(shareEntities.get(i).getUserId() + ",");
                    }
                    trueName = trueNamebuilder.substring(0, trueNamebuilder.lastIndexOf(","));
                    UserId = UserIdBuilder.substring(0, UserIdBuilder.lastIndexOf(","));
                    SpannableStringBuilder builder = addClickShare(trueName,UserId);
                    shareTvList.setText(builder, TextView.BufferType.SPANNABLE);
                    shareTvList.setVisibility(View.VISIBLE);
                }else{
                    shareTvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                // Errors go to Util.requestFail rather than to a local toast.
                Util.requestFail(code,message);
            }

            @Override
            public void onFail() {
                Util.requestFail();
            }
        });
    }

    /**
     * 评论请求
     */
    public void GetEventComment(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("targetId", targetId);
        params.put("targetType", "2");
        ActiveDetailModel detailModel = new ActiveDetailModel();
        detailModel.getEventCommentList(params, new ApiCallBack<List<CommentEntity>>() {
            @Override
            public void onSucc(List<CommentEntity> entity) {
                // Drawing is left to handler case 18. A null or empty list returns before it is
                // stored, and failures show no message, so the comment list stays hidden.
                if(entity == null || entity.size() == 0) return;
                commentEntities = entity;
                handler.sendEmptyMessage(18);
            }

            @Override
            public void onMessage(int code, String message) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Applies UI updates by message code: 1 and 2 add or remove a praise, 3 shows praiseTv, 18
     * draws commentEntities, and 19 shows the joined count plus one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // With "5" shown, code 1 gives "6" and code 2 gives "4".
                    praiseNum.setText((Integer.parseInt(praiseNum.getText().toString()) + 1) + "");
                    break;
                case 2:
                    praiseNum.setText((Integer.parseInt(praiseNum.getText().toString()) - 1) + "");
                    break;
                case 3:
                    praiseTvList.setText(praiseTv);
                    praiseTvList.setVisibility(View.VISIBLE);
                    break;
                // Lines are appended after any already present, in list order. Each uses the same
                // format, tap-to-reply, tag and own-comment delete rules as rqComment.
                case 18:
                    if(commentEntities == null || commentEntities.size() <= 0)
                        break;
                    commentsLinear.setVisibility(View.VISIBLE);
                    for(final CommentEntity entity :commentEntities){ // 获取单条评论
                        final TextView comment = new TextView(mContext);
                        comment.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                        comment.setTextSize(12);
                        comment.setPadding(5,2,0,3);
                        comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toogleEditLayout(true,entity);
                            }
                        });
                        String nameText;
                        if(TextUtils.isEmpty(entity.getPname())){
                            nameText = String.format(actionToken[0], entity.getUserName(), entity.getContent());
                        }else{
                            nameText = String.format(actionToken[1], entity.getUserName(), entity.getPname(), entity.getContent());
                        }
                        LinkClickSpan clickSpan = new LinkClickSpan(entity);
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, comment,
                                clickSpan.detectPerson(nameText));
                        clickSpan.linkToSpan(spannableString);
                        comment.setText(spannableString);
                        comment.setTag(commentsLinear.getChildCount());
                        //添加长按事件
                        if (entity.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())){
                            comment.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    CusAlert alert = new CusAlert(mContext);
                                    alert
                                            .withTitle("温馨提示")
                                            .withMessage("确定删除该" + (TextUtils.isEmpty(entity.getPname())
                                                    ? "评论" : "回复") + "?")
                                            .withNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog2.dismiss();
                                                }
                                            })
                                            .withPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog2.dismiss();
                                                    deleteComment(entity, commentsLinear.indexOfChild(comment));
                                                }
                                            });
                                    dialog2 = alert.show();
                                    return false;
                                }
                            });
                        }
                        commentsLinear.addView(comment);
                        commentsLinear.setVisibility(View.VISIBLE);
                    }
                    break;
                case 19:
                    // The addition happens before string concatenation: mCount 7 gives "8人".
                    txt_activity_detail_signcount.setText(mCount+1 + "人" );
                    break;
            }
        }
    };

    @Override
    public void onException(LoadingState loadingState) {
        // The retry reloads only the detail; the praise, share and comment lists are not requested
        // again.
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                Map<String, String> params = new HashMap<>();
                params.put("targetId", targetId + "");
                params.put("targetType", "2");
                detailPresent.FindActiveDetail(params);
            }
        }, loadingState);
    }

    /**
     * Builds the praise row: one leading space, then the comma-joined names, with each name a link
     * coloured blue2, without underline, to that user's profile. More than 50 names end the text
     * with "....."; otherwise it ends with a space.
     */
    private SpannableStringBuilder addClickPraise(String trueName, String UserId) {
        ImageSpan span = new ImageSpan(getApplicationContext(), 0);
        SpannableString spanString = new SpannableString(" ");
        spanString.setSpan(null, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder mSpannableStrBuilder = new SpannableStringBuilder(spanString);
        SpannableStringBuilder mUserIdSpannableBuilder = new SpannableStringBuilder(spanString);
        mSpannableStrBuilder.append(trueName);
        mUserIdSpannableBuilder.append(UserId);
        // LinkMovementMethod is what lets the ClickableSpans in this text receive taps.
        praiseTvList.setMovementMethod(LinkMovementMethod.getInstance());
        praiseTvList.setPadding(0,0,0,0);
        // Names and ids are paired by their position after both strings are split on commas.
        String names[] = trueName.split(",");
        final String userIds[] = UserId.split(",");
        if(names.length>0){ //设置各点赞人点击事件
            int offset = 0;
            for (int i = 0; i < names.length; i++) {
                final String name = names[i];
                final String userId = userIds[i] ;
                // The +1 skips the single leading space the builder starts with. Each position is
                // counted from the names and commas before it, so every name links its own place.
                // Example: in "A,B", B is at index 2, which becomes 3 in " A,B", so its span is [3, 4).
                int start = offset + spanString.length();
                offset += name.length() + 1;
                mSpannableStrBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(ActivityDetailsActivity.this, UserPersonDetailActivity.class);
                        intent.putExtra("userId", userId + "");
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.blue2));
                        ds.setUnderlineText(false);
                    }
                }, start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if(names.length>50){mSpannableStrBuilder.append(".....");}
        else {mSpannableStrBuilder.append(" ");}
        return mSpannableStrBuilder ;
    }

    /**
     * Same layout as addClickPraise, but each link goes through Clickable and the "....." ending
     * starts above 5 names. Example: "Li,Wang" gives " Li,Wang" with Li linked at [1,3) and Wang
     * at [4,8).
     */
    private SpannableStringBuilder addClickShare(String trueName, String UserId) {
        ImageSpan span = new ImageSpan(getApplicationContext(), R.drawable.icon_event_share);
        SpannableString spanString = new SpannableString(" ");
        spanString.setSpan(null,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableStringBuilder mSpannableStrBuilder = new SpannableStringBuilder(spanString);
        SpannableStringBuilder mUserIdSpannableBuilder = new SpannableStringBuilder(spanString);
        mSpannableStrBuilder.append(trueName);
        mUserIdSpannableBuilder.append(UserId);
        shareTvList.setMovementMethod(LinkMovementMethod.getInstance());
        String names[] = trueName.split(",");
        String userIds[] = UserId.split(",");
        if(names.length>0){ //设置各分享人点击事件
            int offset = 0;
            for (int i = 0; i < names.length; i++) {
                final String name = names[i];
                final String userId = userIds[i];
                int start = offset + spanString.length();
                offset += name.length() + 1;
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityDetailsActivity.this, UserPersonDetailActivity.class);
                        intent.putExtra("userId",userId + "");
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }
                };
                mSpannableStrBuilder.setSpan(new Clickable(listener), start, start + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if(names.length > 5){ mSpannableStrBuilder.append(".....");}
        else { mSpannableStrBuilder.append(" ");}
        return mSpannableStrBuilder;
    }

    /**
     * 分享人员列表单独点击事件
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * Clickable adapts a View.OnClickListener to a ClickableSpan: a tap on the span passes the
         * tapped TextView to this listener.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        /**
         * Sets the link colour to blue2 with no underline, the same look as the praise links.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.blue2));
            ds.setUnderlineText(false);    //去掉下划线
        }
    }
}
