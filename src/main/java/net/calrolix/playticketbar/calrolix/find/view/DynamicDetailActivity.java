/*
 * Shows the detail page of one feed entry, fetched by the "activeId" and "type" intent extras.
 * loadDetail fills the header, the body text with clickable link spans, the images or video, and a
 * card for any forwarded item parsed from JSON. It then hosts three list fragments in a view
 * pager: praise at index 0, comments at 1 and shares at 2. User actions (praise, comment or reply,
 * delete a comment, collect, delete the entry, share) go to the server through RxJava calls with
 * the work on the io scheduler and results on the main thread. Most handlers read the shared
 * `result` and `fragments` fields, so they depend on a successful loadDetail having filled them
 * first.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import net.calrolix.playticketbar.calrolix.base.utils.DesignViewUtils;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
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
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.ActiveDetailModel;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.VideoPlayDialog;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.cl_view)
    CoordinatorLayout cl_view;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.user_avator)
    SimpleDraweeView userAvatar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_tag)
    TextView userTag;
    @Bind(R.id.ver)
    ImageView ver;
    /**
     * Plain body view that gets the link movement method and the long-press copy menu, while the
     * spanned text itself is written into expandableTextView.
     */
    @Bind(R.id.expandable_text)
    TextView contentTv;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.view_count)
    TextView view_count;
    @Bind(R.id.share_layout)
    LinearLayout shareLayout;
    @Bind(R.id.share_link_bg)
    LinearLayout shareLinkBg;
    @Bind(R.id.share_link_img)
    SimpleDraweeView shareLinkImg;
    @Bind(R.id.share_link_title)
    TextView shareLinkTitle;
    @Bind(R.id.share_link_sub_title)
    TextView shareLinkSubTitle;
    @Bind(R.id.share_user_name)
    TextView shareUserName;
    @Bind(R.id.share_user_tag)
    TextView shareUserTag;
    @Bind(R.id.link)
    LinearLayout link;
    @Bind(R.id.link_img)
    SimpleDraweeView linkImg;
    @Bind(R.id.link_title)
    TextView linkTitle;
    @Bind(R.id.link_sub_title)
    TextView linkSubTitle;
    @Bind(R.id.share_expandableview)
    ExpandableTextView shareExpandableView;
    @Bind(R.id.imgs)
    NineGridView imgs;

    @Bind(R.id.share_imgs)
    NineGridView shareImgs;

    /**
     * Receives the entry's own text: either a fixed summary phrase or the emotion- and
     * link-spanned content built in loadDetail.
     */
    @Bind(R.id.expand_text_view)
    ExpandableTextView expandableTextView;

    /**
     * Activation mirrors whether the current user has praised the entry; the praise_layout click
     * reads it to decide between praising and cancelling.
     */
    @Bind(R.id.praise)
    ImageButton praiseBn;
    /**
     * Despite the right/middle/left ids, this view is the praise tab and maps to pager page 0;
     * tab_middle is comments (page 1) and tab_left is shares (page 2).
     */
    @Bind(R.id.tab_right)
    TextView tabPraise;
    @Bind(R.id.tab_middle)
    TextView tabComment;
    @Bind(R.id.tab_left)
    TextView tabShare;

    /**
     * The three indicators under the tabs; the *Actived helpers make exactly one of them VISIBLE.
     */
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_middle)
    TextView tv_middle;
    @Bind(R.id.tv_right)
    TextView tv_right;

    /**
     * Shown while the keyboard is down; the global layout listener swaps it with editLayout when
     * the keyboard appears.
     */
    @Bind(R.id.tab_bottom)
    LinearLayout tabBottom;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    /**
     * Looked up by hand inside editLayout in initViews, not bound, so they are null until
     * initViews has run.
     */
    EditText cmEdt;
    Button sendBn;

    @Bind(R.id.msg_video)
    SimpleDraweeView msg_video;

    @Bind(R.id.fl_msg_video)
    FrameLayout fl_msg_video;

    @Bind(R.id.share_fl_msg_video)
    FrameLayout share_fl_msg_video;

    @Bind(R.id.video_play)
    ImageButton video_play;

    @Bind(R.id.share_video_play)
    ImageButton share_video_play;

    @Bind(R.id.share_msg_video)
    SimpleDraweeView share_msg_video;

    /**
     * Pages are the fragments list, in praise, comment, share order, served by ContentAdapter.
     */
    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;
    /**
     * Sentinel for "baseline not measured yet"; the first global layout pass replaces it with the
     * bottom bar's resting top edge.
     */
    private int rootBottom = Integer.MIN_VALUE;
    /**
     * True while the soft keyboard is judged open; comment_layout toggles the edit bar to the
     * opposite of this.
     */
    boolean isInputShow = false;
    FrameLayout emotionLayout;

    @Bind(R.id.praise_layout)
    RelativeLayout praiseLayout;


    private RelativeLayout dynamic_bottom_layout;

    /**
     * Sent as targetType to the detail request; compared with the DYNAMIC..ARTICLE codes below.
     */
    int type = 1;// 默认是动态

    /**
     * The loaded detail, null until the first successful loadDetail; most click handlers and
     * counters read it.
     */
    FindActiveListResult result;
    /**
     * Created lazily on the first showPopWindow and reused after that; setting it back to null
     * forces a rebuild.
     */
    PopupWindow popupWindow = null;
    RecyclerAdapter<PopItem> popAdapter;
    /**
     * Tracks whether the menu popup is open; every path that shows or dismisses the popup flips
     * it, so it must stay in step with the real popup.
     */
    private boolean isPopShow = false;
    /**
     * Tab captions indexed like fragments: 0 praise, 1 comment, 2 share.
     */
    private String[] titles = new String[3];
    /**
     * Filled once, on the first successful load; code that casts entries by index relies on this
     * fixed order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private InputMethodManager mInputManager;
    private int isStick;
    private int isTop;
    private CustomDialog mAlertDialog;
    /**
     * Holds the most recent delete-confirmation dialog so that its button handlers can dismiss it.
     */
    Dialog dialog2;

    /**
     * Chooses the send path: true posts a comment on the entry through commentD, false posts a
     * reply under a comment through commentDy.
     */
    public boolean isDynamic = false;// 是否评论动态
    /**
     * The comment being replied to, set by toogleEditLayout; null means a top-level comment.
     */
    CommentEntity cmEntity;// 回复评论实体类
    /**
     * Index into cmEntity.getObjectList() that commentDy uses when replying to a nested reply.
     */
    public int localPos = 0;

    String activeId;
    /**
     * Server id of this entry in the user's collection; 0 means not collected, and this picks
     * between the add and remove paths and the popup label.
     */
    int collecId;
    /**
     * Item type codes compared against result.getTargetType() and the forwarded entity's
     * getType(); the values 12 and 66 used later have no named constant.
     */
    public static final int DYNAMIC = 1;
    public static final int ACTIVITY = 2;
    public static final int DEMAND = 3;

    public static final int CARD = 4;
    public static final int INVITECODE = 5;
    public static final int GROUPCHAT = 6;
    public static final int COUPON = 7;
    public static final int SHOP = 8;
    public static final int ONECITY = 10;
    public static final int ARTICLE = 11;

    /**
     * Sets the title bar with a menu icon, wires views, the emotion keyboard, the keyboard
     * detector, the send-button enabling and the app bar scroll hooks, then reads the intent and
     * starts the first load.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "动态详情", null, -1, null,
                R.drawable.more);

        dynamic_bottom_layout = (RelativeLayout) findViewById(R.id.dynamic_bottom_layout);
        initViews();
        initEmotionDynamicFragment();
        // Detects the soft keyboard from how far the bottom bar moves. For example, if the bar's
        // bottom is 1920 and its height 120, the baseline becomes 1800; when the keyboard lifts
        // the bar to bottom 1100, 1100 < 1800 counts as keyboard shown.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        tabBottom.getGlobalVisibleRect(rect);
                        // The first pass only records the baseline and returns, so no bar swap can
                        // happen before a reference exists.
                        if (rootBottom == Integer.MIN_VALUE) {
                            rootBottom = rect.bottom - tabBottom.getHeight();
                            return;
                        }
                        System.out.println("rectBottom:" + rect.bottom);
                        System.out.println("rootBottom:" + rootBottom);
                        // Keyboard up: hide the tab bar, show the edit bar and focus it so that
                        // typing lands in the comment field.
                        if (rect.bottom < rootBottom) {
                            isInputShow = true;
                            tabBottom.setVisibility(View.GONE);
                            editLayout.setVisibility(View.VISIBLE);

                            editLayout.requestFocus();
                        } else if (emotionLayout.getVisibility() == View.GONE) {
                            isInputShow = false;
                            editLayout.setVisibility(View.GONE);
                            tabBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Send is enabled for any non-empty text, whitespace included; an empty field disables it
        // again after a send clears the text.
        cmEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    sendBn.setEnabled(true);
                } else {
                    sendBn.setEnabled(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //appbar偏移量设置
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The three fragments exist only after the first successful load, and the casts
                // below index all three, so earlier offset events are ignored.
                if (fragments.size() < 3) {
                    return;
                }
                //                下拉显示
                boolean isOpen = DesignViewUtils.isAppBarLayoutOpen(verticalOffset);
                boolean isClose = DesignViewUtils.isAppBarLayoutClose(appBarLayout, verticalOffset);
                // Both branches push the same flag to all three fragments; the split only names
                // the value.
                if (isOpen) {
                    boolean isRefresh = true;
                    ((ShareFragment) fragments.get(2)).setRefresh(isRefresh);
                    ((CommentFragment) fragments.get(1)).setRefresh(isRefresh);
                    ((PraiseFragment) fragments.get(0)).setRefresh(isRefresh);
                } else {
                    boolean isRefresh = false;
                    ((ShareFragment) fragments.get(2)).setRefresh(isRefresh);
                    ((CommentFragment) fragments.get(1)).setRefresh(isRefresh);
                    ((PraiseFragment) fragments.get(0)).setRefresh(isRefresh);
                }
                //              加载更多
                if (isClose) {
                    ((ShareFragment) fragments.get(2)).setLoadMore(isClose);
                    ((CommentFragment) fragments.get(1)).setLoadMore(isClose);
                    ((PraiseFragment) fragments.get(0)).setLoadMore(isClose);
                } else {
                    ((ShareFragment) fragments.get(2)).setLoadMore(isClose);
                    ((CommentFragment) fragments.get(1)).setLoadMore(isClose);
                    ((PraiseFragment) fragments.get(0)).setLoadMore(isClose);
                }
            }
        });
        // The extras are read after the listeners are set up and just before loadDetail, which
        // sends them as targetId and targetType; a missing type defaults to DYNAMIC.
        activeId = getIntent().getStringExtra("activeId");
        type = getIntent().getIntExtra("type", DYNAMIC);
        loadDetail();
    }

    /**
     * Click handler of sendBn. The text is taken and the field cleared at once, before the server
     * answers, so a failed send loses the typed text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                if (isDynamic) {
                    commentD(result, cmEntity, cmEdt.getText().toString());
                    cmEdt.setText("");
                } else {
                    commentDy(result, cmEntity, cmEdt.getText().toString(),
                            localPos);
                    cmEdt.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * cmEdt and sendBn live inside editLayout. Every content block starts hidden so that
     * loadDetail can reveal only the ones that match the entry.
     */
    private void initViews() {
        sendBn = (Button) editLayout.findViewById(R.id.send);
        sendBn.setOnClickListener(this);
        cmEdt = (EditText) editLayout.findViewById(R.id.content);
        emotionLayout = (FrameLayout) findViewById(R.id.emotionview_layout);
        imgs.setVisibility(View.GONE);
        link.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        shareImgs.setVisibility(View.GONE);
        shareLinkBg.setVisibility(View.GONE);

    }

    /**
     * Tab taps highlight a tab and move the pager to the matching page. img_right toggles the menu
     * popup, and praise_layout and comment_layout start praise and comment input.
     */
    @OnClick({R.id.img_right, 2131298838, R.id.comment_layout, R.id.praise_layout,
            R.id.tab_left, R.id.tab_middle, R.id.tab_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left:
//                分享
                shareActived();
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_middle:
//                评论
                commentActived();
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_right:
//                点赞
                praiseActived();
                viewPager.setCurrentItem(0);
                break;
            case R.id.img_right:// 弹出
                // When result is still null the break leaves the switch before the flag flip, so
                // isPopShow stays false and the next tap tries again.
                if (isPopShow) {
                    popupWindow.dismiss();
                } else if (result == null) {
                    break;
                } else {
                    showPopWindow();
                }
                isPopShow = !isPopShow;
                break;

            case R.id.send:// 发送：回复动态
                if (isDynamic) {
                    commentD(result, cmEntity, cmEdt.getText().toString());
                    cmEdt.setText("");
                } else {
                    commentDy(result, cmEntity, cmEdt.getText().toString(),
                            localPos);
                    cmEdt.setText("");
                }
                break;

            case R.id.praise_layout:
                // An activated button means the user already praised the entry, so the tap sends
                // the cancel request (-1); otherwise it sends a praise (1).
                if (praiseBn.isActivated()) {
                    rqPraise(praiseBn, result, -1);
                } else {
                    rqPraise(praiseBn, result, 1);
                }
                break;

            case R.id.comment_layout:
                // A tap on comment_layout targets the entry itself: it selects the commentD path
                // and clears any reply target by passing null.
                isDynamic = true;
                toogleEditLayout(!isInputShow, null);
                break;
            case R.id.share_lay://分享
                // Opens the share dialog for the loaded entry; shareHandler receives its
                // completion message.
                new ShareDiogView(this, result, shareHandler, 2);
                break;
            case R.id.shang_layout:
                Toast.makeText(view.getContext(),"功能开发当中，敬请期待!",Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the share tab and shows only the left indicator; INVISIBLE rather than GONE keeps
     * the tab widths stable.
     */
    private void shareActived() {
        tabComment.setActivated(false);
        tabPraise.setActivated(false);
        tabShare.setActivated(true);

        tv_left.setVisibility(View.VISIBLE);
        tv_middle.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.INVISIBLE);
    }

    /**
     * Comment tab variant of the same pattern; loadDetail calls it after every successful load,
     * together with selecting page 1.
     */
    private void commentActived() {
        tabShare.setActivated(false);
        tabPraise.setActivated(false);
        tabComment.setActivated(true);

        tv_left.setVisibility(View.INVISIBLE);
        tv_middle.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.INVISIBLE);
    }

    /**
     * Praise tab variant, matching pager page 0.
     */
    private void praiseActived() {
        tabShare.setActivated(false);
        tabComment.setActivated(false);
        tabPraise.setActivated(true);

        tv_left.setVisibility(View.INVISIBLE);
        tv_middle.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.VISIBLE);
    }

    /**
     * Clears all three tab highlights and leaves the indicators as they are.
     */
    private void rewardActived() {
        tabShare.setActivated(false);
        tabComment.setActivated(false);
        tabPraise.setActivated(false);
    }

    /**
     * Builds the popup, its adapter and its item click routing only on first use. The three items
     * are rebuilt on every call, so the labels follow the current collecId and whether the viewer
     * owns the entry.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.ly_popwindow, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popAdapter = new RecyclerAdapter<PopItem>(mContext,
                    R.layout.ly_popitem_view) {

                @Override
                protected void convert(BaseViewHolder helper, PopItem item) {
                    helper.setText(R.id.pop_title, item.getTitle());
                    helper.setImageResource(R.id.pop_img, item.getImg());
                    helper.setOnItemClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Routes by row position: 0 toggles the collection, 1 deletes the
                            // entry only when the viewer is its author, and 2 opens the share
                            // dialog. For other users, row 1 only dismisses the popup.
                            switch (helper.getLayoutPosition()) {
                                case 0:
                                    addCollection();
                                    break;
                                case 1:// 删除动态:targetId,targetType,flag=2
                                    // Ownership is a string comparison between the logged-in user
                                    // id and the entry's user id turned into text.
                                    if (UserManager.getInstance().getUserId().equals(result.getUserId() + "")) {
                                        deleteDynamic();
                                    }
                                    break;
                                case 2:// 分享动态
                                    new ShareDiogView(DynamicDetailActivity.this,
                                            result, shareHandler, 2);
                                    break;
                            }
                            // Every item tap closes the popup and flips the flag, keeping
                            // isPopShow in step with the window.
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
                }
            };
            LinearLayoutManager lManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            LinearDivider linearDivider = new LinearDivider(mContext, 0, 0);
            RecyclerView recycler = (RecyclerView) contentView
                    .findViewById(R.id.recycler);
            recycler.setLayoutManager(lManager);
            recycler.addItemDecoration(linearDivider);
            recycler.setAdapter(popAdapter);
            // The popup fills the screen, so tapping its background view is how it gets dismissed
            // without choosing an item.
            contentView.findViewById(R.id.pop_bg).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
        }
        List<PopItem> items = new ArrayList<>();
        PopItem item = null;
        // The first row's label depends on collecId: 0 offers to collect, any other value offers
        // to remove the collection.
        if (collecId == 0) {
            item = new PopItem(R.drawable.collect, "收藏动态");
        } else {
            item = new PopItem(R.drawable.collect, "取消收藏");
        }
        PopItem item2;
        // Row 1 depends on ownership: the author sees delete, anyone else sees report.
        if (UserManager.getInstance().getUserId().equals(result.getUserId() + "")) {
            item2 = new PopItem(R.drawable.detail_del, "删除动态");
        } else {
            item2 = new PopItem(R.drawable.report, "举报动态");
        }
        PopItem item4 = new PopItem(R.drawable.dynamic_share, "分享动态");

        items.add(item);
        items.add(item2);
        items.add(item4);
        boolean isRefresh = true;
        boolean isLoadMore = false;
        // Passes the fresh list with the refresh flag set and load-more off.
        popAdapter.onLoadSuccess(items, isRefresh, isLoadMore);
        // Drops the popup below the title bar's right icon that opened it.
        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
    }

    //添加到收藏
    private void addCollection() {
        //        不存在收藏
        if (collecId == 0) {
            // Adding needs the loaded entry for its target id; removing needs only collecId.
            if (result == null) {
                return;
            }
            LoadManager.showLoad(this, "正在收藏...");
            Map<String, String> map = new HashMap<String, String>();
            map.put("collectionId", result.getTargetId() + "");
            map.put("type", "TALK_ABOUT");
            // The success body is the new collection id as text. It is parsed into collecId so
            // that the next menu offers removal and the next tap sends that id to the delete call.
            ContactModel.getInstance().addCollection(Sign.headerMap(map), map, new ApiCallBack<String>() {
                @Override
                public void onSucc(String from) {
                    LoadManager.dismissLoad();
                    collecId = Integer.parseInt(from);
                    ToastUtils.showShort(mContext, "收藏成功");

                }

                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "收藏失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, message);
                }
            });
        } else {
            // Removal sends the stored collection id under "ids". On success collecId returns to
            // 0, so the menu offers collecting again.
            LoadManager.showLoad(this, "正在取消收藏...");
            Map<String, String> map = new HashMap<String, String>();
            map.put("ids", collecId + "");
            new NoMvpModel().deleteMyCollectionList(map, new ApiCallBack<Object>() {
                @Override
                public void onSucc(Object o) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(DynamicDetailActivity.this, "取消收藏成功");
                    collecId = 0;
                }

                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(DynamicDetailActivity.this, "取消收藏失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(DynamicDetailActivity.this, message);
                }
            });
        }
    }

    /**
     * Pins the entry using its target id and type, so result must already be loaded. Success sets
     * isStick and drops the popup so that showPopWindow rebuilds it.
     */
    public void SetStick() {
        LoadManager.showLoad(this, "正在加入置顶列表...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("targetId", result.getTargetId() + "");
        map.put("targetType", result.getTargetType() + "");
        new ActiveDetailModel().SetFindStick(map, new ApiCallBack<String>() {

            @Override
            public void onSucc(String from) {

                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, "置顶成功");
                isStick = 1;
                popupWindow = null;
                isPopShow = false;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, "置顶失败");

            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, message);

            }
        });

    }


    /**
     * Runs when the share dialog posts a message. It closes the keyboard and emoji panel, then
     * appends a row for the current user to the share list so the count updates without a reload.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShort(mContext, "已成功分享到99路动态！");
            mInputManager.hideSoftInputFromWindow(cmEdt.getWindowToken(), 0);
            emotionLayout.setVisibility(View.GONE);
            ShareEntity item = new ShareEntity();
            UserLoginBean mBean = UserManager.getInstance().getUser();
            item.setAvatar(mBean.getHeading());
            item.setTrueName(mBean.getTruename());
            // setAuthStatus runs twice. The point is taken while the first value, from getStatus,
            // is set (3 gives the effect value, anything else 0), and the later call replaces it
            // with getAuthenticationStatus.
            item.setAuthStatus(mBean.getStatus());
            item.setCompany(mBean.getCompany());
            item.setPoint(item.getAuthStatus() == 3 ? mBean.getEffect() : 0);
            item.setUserId(mBean.getId());
            item.setAuthStatus(mBean.getAuthenticationStatus());
            // The share fragment's adapter can be null before its view exists; in that case
            // nothing is appended and the label is not updated.
            if (((ShareFragment) fragments.get(2)).getsAdapter() != null) {
                ((ShareFragment) fragments.get(2)).getsAdapter().add(item);
                tabShare.setText("转发"
                        + ((ShareFragment) fragments.get(2)).getsAdapter()
                        .getData().size());
                // The first row makes the list non-empty, so the fragment switches from its empty
                // page to the content page.
                if (((ShareFragment) fragments.get(2)).getsAdapter()
                        .getData().size() == 1) {
                    ((ShareFragment) fragments.get(2))
                            .showContentPage();
                }
            }
        }
    };

    /**
     * Mirror of SetStick: it clears the pin, resets isStick to 0 and forces the popup to be
     * rebuilt.
     */
    public void CanCleStick() {
        LoadManager.showLoad(this, "正在取消置顶...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("targetId", result.getTargetId() + "");
        map.put("targetType", result.getTargetType() + "");
        new ActiveDetailModel().SetFindCancelStick(map, new ApiCallBack<String>() {

            @Override
            public void onSucc(String from) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, "取消置顶成功");
                isStick = 0;
                popupWindow = null;
                isPopShow = false;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, "取消置顶失败");

            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DynamicDetailActivity.this, message);

            }
        });

    }

    /**
     * 点击文章中链接
     */
    private LinkClickSpan.OnTextClickListener atUserClicker = new LinkClickSpan.OnTextClickListener() {

        @Override
        public void onTextClick(String text, Parcelable data) {
            Bundle b = new Bundle();
            b.putString("userId", ((DynamicEntity) data).getUserId() + "");
            Util.startActivity(mContext,
                    UserPersonDetailActivity.class, b);
        }
    };

    /**
     * Opens a new detail screen for the forwarded entity's target id. Because no "type" extra is
     * added, that screen loads it as DYNAMIC.
     */
    private LinkClickSpan.OnTextClickListener normalClicker = new LinkClickSpan.OnTextClickListener() {

        @Override
        public void onTextClick(String text, Parcelable data) {
            Bundle b = new Bundle();
            b.putString("activeId", ((DynamicEntity) data).getTargetId() + "");
            Util.startActivity(mContext, DynamicDetailActivity.class, b);
        }
    };

    /**
     * Passes the tapped number text to the call, copy and add-contact chooser.
     */
    private LinkClickSpan.OnTextClickListener phoneClicker = new LinkClickSpan.OnTextClickListener() {

        @Override
        public void onTextClick(String text, Parcelable data) {
            showContactPerson(DynamicDetailActivity.this, text);
        }
    };

    private LinkClickSpan.OnTextClickListener urlClicker = new LinkClickSpan.OnTextClickListener() {

        @Override
        public void onTextClick(String text, Parcelable data) {

        }
    };

    /**
     * The dialog says comment or reply depending on whether the entity has a pname (the name of
     * the user replied to). Confirming deletes it at adapter position pos.
     */
    public void showDelCmDia(final CommentEntity entity, final int pos) {
        CusAlert builder = new CusAlert(mContext);
        builder.withTitle("温馨提示")
                .withMessage(
                        "确定删除该"
                                + (TextUtils.isEmpty(entity.getPname()) ? "评论"
                                : "回复") + "?")
                .withNegativeButton("取消",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        })
                .withPositiveButton("确定",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                                deleteComment(entity, pos);
                            }
                        });
        dialog2 = builder.show();
    }

    /**
     * Confirms deleting a nested reply. The wording follows the parent comment's pname, not the
     * child's.
     */
    public void showDelChildCmDia(final CommentEntity parent,
                                  final CommentEntity entity) {
        CusAlert builder = new CusAlert(mContext);
        builder.withTitle("温馨提示")
                .withMessage(
                        "确定删除该"
                                + (TextUtils.isEmpty(parent.getPname()) ? "评论"
                                : "回复") + "?")
                .withNegativeButton("取消",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        })
                .withPositiveButton("确定",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                                deleteCommentChild(parent, entity);
                            }
                        });
        dialog2 = builder.show();
    }

    /**
     * Deletes a comment and removes it from the comment list by position, so pos must be the
     * current adapter index of that entity. Type 4 or 5 is sent depending on whether pname is
     * empty.
     */
    public void deleteComment(final CommentEntity entity, final int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", entity.getCommentId());
        params.put("activeId", result.getTargetId());
        params.put("targetId", result.getTargetId());
        if (TextUtils.isEmpty(entity.getPname())) {
            params.put("type", 4);
        } else {
            params.put("type", 5);
        }
        params.put("targetType", result.getTargetType());
        ApiManager.deleteComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(
                            BaseEntity<String> responseEntity) {
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            ((CommentFragment) fragments.get(1))
                                    .getcAdapter().remove(pos);
                            tabComment.setText("评论"
                                    + ((CommentFragment) fragments.get(1))
                                    .getcAdapter().getData().size());
                            // An emptied list switches to the empty-icon layout.
                            if (((CommentFragment) fragments.get(1))
                                    .getcAdapter().getData().size() == 0) {
                                ((CommentFragment) fragments.get(1))
                                        .showExectionIcon(R.layout.lay_empty_icon);
                            }

                        } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                            // An invalid-token code sends the user to the login flow instead of
                            // showing a message.
                            AppManager.startLoninHome(responseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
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
     * Deletes a nested reply using the parent comment id and the child id. The whole detail is
     * reloaded afterwards rather than patched, so the nested lists redraw from server data.
     */
    public void deleteCommentChild(final CommentEntity parent,
                                   CommentEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", parent.getCommentId());
        params.put("targetId", entity.getCommentId());
        ApiManager.deleteCommentChild(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(
                            BaseEntity<String> responseEntity) {
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            loadDetail();
                        } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(responseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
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
     * Deletes the entry itself with flag "2" and closes this screen once the server confirms.
     */
    private void deleteDynamic() {
        if (result == null) {
            return;
        }
        // 数据参数
        Map<String, Object> params = null;

        LoadManager.showLoad(mContext, "正在提交");
        params = new HashMap<String, Object>();
        params.put("targetType", result.getTargetType());
        params.put("targetId", result.getTargetId());
        params.put("flag", "2");

        ApiManager.deleteDynamic(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> responseEntity) {
                        LoadManager.dismissLoad();
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            finish();
                        } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(responseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, "删除失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LoadManager.dismissLoad();
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });

    }

    /**
     * Stores the reply target for the next send and sets the hint to "回复" plus its user name.
     * Showing the keyboard then lets the global layout listener swap in the edit bar.
     */
    public void toogleEditLayout(boolean isShow, CommentEntity entity) {
        cmEdt.setHint("");
        cmEntity = entity;
        if (entity != null) {
            cmEdt.setHint("回复" + entity.getUserName());
        }
        // Showing focuses the bar and asks the input method to open for cmEdt. Hiding also closes
        // the emotion panel, so the layout listener can bring the tab bar back.
        if (isShow) {
            editLayout.requestFocus();
            sendBn.requestFocus();
            mInputManager.showSoftInput(cmEdt, 0);
        } else {
            mInputManager.hideSoftInputFromWindow(cmEdt.getWindowToken(), 0);
            emotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Variant for replying to a nested reply: the hint names the user at pos in
     * entity.getObjectList(), so that list must be non-null and pos in range. commentDy reads
     * localPos, so callers set it to the same index.
     */
    public void toogleEditLayout(boolean isShow, CommentEntity entity, int pos) {
        cmEdt.setHint("");
        cmEntity = entity;
        if (entity != null) {
            cmEdt.setHint("回复" + entity.getObjectList().get(pos).getUserName());
        }
        if (isShow) {
            editLayout.requestFocus();
            sendBn.requestFocus();
            mInputManager.showSoftInput(cmEdt, 0);
        } else {
            mInputManager.hideSoftInputFromWindow(cmEdt.getWindowToken(), 0);
            // 把表情布局隐藏掉
            emotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a reply under a comment. cmEntity must be non-null because its id is read at once; it
     * is sent as both targetId and activeId.
     */
    public void commentDy(FindActiveListResult result, CommentEntity cmEntity,
                          String content, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", cmEntity.getCommentId());
        params.put("activeId", cmEntity.getCommentId());
        CommentEntity pEntity = null;
        // With a nested list, the reply at pos supplies puserId and pname, so the new reply is
        // addressed to that user instead of the comment's author.
        if (cmEntity.getObjectList() != null) {
            pEntity = cmEntity.getObjectList().get(pos);
        }
        if (pEntity != null) {
            params.put("puserId", pEntity.getUserId());
            params.put("pname", pEntity.getUserName());
        }
        params.put("content", content);
        params.put("type", result.getTargetType());
        ApiManager.ADDCOMMENTCHILD(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<CommentEntity>>() {
            @Override
            public void call(BaseEntity<CommentEntity> responseEntity) {
                if (responseEntity.getCode() == Constant.SUCCESS) {
                    if (cmEntity == null) {
                        ToastUtils.showShort(mContext, "评论成功！");
                    } else {
                        ToastUtils.showShort(mContext, "回复成功！");
                    }
                    // On success the input closes, the returned reply is appended and counted, and
                    // loadDetail then refetches the whole page, including a new pager adapter.
                    toogleEditLayout(false, null);
                    CommentEntity item = responseEntity.getData();

                    ((CommentFragment) fragments.get(1)).getcAdapter().add(item);
                    tabComment.setText("评论"
                            + ((CommentFragment) fragments.get(1)).getcAdapter()
                            .getData().size());
                    if (((CommentFragment) fragments.get(1)).getcAdapter()
                            .getData().size() == 1) {
                        ((CommentFragment) fragments.get(1))
                                .showContentPage();
                    }
                    loadDetail();
                } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(responseEntity.getCode());
                } else {
                    ToastUtils.showShort(mContext, responseEntity.getMessage());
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
     * Posts on the entry itself, using its target id as both targetId and activeId. A non-null
     * cmEntity adds puserId and pname so the comment is addressed to that user.
     */
    public void commentD(FindActiveListResult result, CommentEntity cmEntity,
                         String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", result.getTargetId());
        params.put("activeId", result.getTargetId());
        if (cmEntity != null) {
            params.put("puserId", cmEntity.getUserId());
            params.put("pname", cmEntity.getUserName());
        }
        params.put("content", content);
        params.put("type", result.getTargetType());
        ApiManager.commentActive(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(BaseEntity<CommentEntity> responseEntity) {
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            if (cmEntity == null) {
                                ToastUtils.showShort(mContext, "评论成功！");
                            } else {
                                ToastUtils.showShort(mContext, "回复成功！");
                            }
                            // The returned comment is appended locally; a count of exactly 1 means
                            // the list just stopped being empty, so the content page is shown. The
                            // pager then jumps to the comment tab.
                            toogleEditLayout(false, null);
                            CommentEntity item = responseEntity.getData();

                            ((CommentFragment) fragments.get(1)).getcAdapter()
                                    .add(item);
                            tabComment.setText("评论"
                                    + ((CommentFragment) fragments.get(1))
                                    .getcAdapter().getData().size());
                            if (((CommentFragment) fragments.get(1))
                                    .getcAdapter().getData().size() == 1) {
                                ((CommentFragment) fragments.get(1))
                                        .showContentPage();
                            }
                            viewPager.setCurrentItem(1);
                        } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(responseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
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
     * Pops the view to 1.5 times its size on both axes and back to 1 over 450 ms; the overshoot
     * interpolator can briefly scale beyond those keyframes.
     */
    private void animatePraise(View view) {
        PropertyValuesHolder valuesHolder2 = PropertyValuesHolder.ofFloat(
                View.SCALE_X, 1, 1.5f, 1);
        PropertyValuesHolder valuesHolder3 = PropertyValuesHolder.ofFloat(
                View.SCALE_Y, 1, 1.5f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                valuesHolder2, valuesHolder3);
        animator.setDuration(450);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * Sends praise when isPraise is 1 and cancel for any other value, then updates the button,
     * count, list and listeners. praise_layout stays unclickable until a response or error
     * arrives, so only one request is in flight.
     */
    private void rqPraise(final View view, final FindActiveListResult entity,
                          final int isPraise) {
        praiseLayout.setClickable(false);
        String url = "trends/praise";
        if (isPraise != 1) {
            url = "trends/cancelPraise";
        }
        // 数据参数
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", entity.getTargetId());
        params.put("targetType", entity.getTargetType());

        ApiManager.praiseActive(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> responseEntity) {
                        // Clickability comes back before the code check, so error codes also
                        // unlock the button.
                        praiseLayout.setClickable(true);
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            // The button is flipped only after success, so a failed request leaves
                            // the old state.
                            view.setActivated(!view.isActivated());
                            animatePraise(view);
                            if (isPraise == 1) {

                                // The count is adjusted locally. For example, a goodCount of 5
                                // becomes 6 and the tab reads "点赞6", with no refetch.
                                result.setGoodCount(result.getGoodCount() + 1);
                                tabPraise.setText("点赞"
                                        + result.getGoodCount());

                                // Builds a praise row from the logged-in user. The second
                                // setAuthStatus replaces the value from getStatus with
                                // getAuthenticationStatus.
                                PraiseEntity item = new PraiseEntity();
                                UserLoginBean mBean = UserManager.getInstance().getUser();
                                item.setAvatar(mBean.getHeading());
                                item.setTrueName(mBean.getTruename());
                                item.setAuthStatus(mBean.getStatus());
                                item.setCompany(mBean.getCompany());
                                item.setPoint(mBean.getEffect());
                                item.setUserId(mBean.getId());
                                item.setAuthStatus(mBean.getAuthenticationStatus());

                                ((PraiseFragment) fragments.get(0))
                                        .getpAdapter().add(item);
                                if (((PraiseFragment) fragments.get(0))
                                        .getpAdapter().getData().size() == 1) {
                                    ((PraiseFragment) fragments.get(0))
                                            .showContentPage();
                                }

                                // Broadcasts the "refresh" action with the target id and direction
                                // so that other registered screens can update their copy of this
                                // entry.
                                Intent intent = new Intent("refresh");
                                Bundle bundle = new Bundle();
                                bundle.putString("targetId",
                                        entity.getTargetId() + "");
                                bundle.putInt("isPraise", isPraise);
                                intent.putExtras(bundle);
                                sendBroadcast(intent);

                            } else if (isPraise == -1) {
                                // Cancelling removes the current user's row by numeric user id, so
                                // the id text must parse as a long; an emptied list shows the
                                // empty icon.
                                result.setGoodCount(result.getGoodCount() - 1);
                                tabPraise.setText("点赞"
                                        + result.getGoodCount());
                                ((PraiseFragment) fragments.get(0))
                                        .getpAdapter().removeItem(
                                        Long.parseLong(UserManager.getInstance().getUserId()));
                                if (((PraiseFragment) fragments.get(0))
                                        .getpAdapter().getData().size() == 0) {
                                    ((PraiseFragment) fragments.get(0))
                                            .showExectionIcon(R.layout.lay_empty_icon);
                                }

                                Intent intent = new Intent("refresh");
                                Bundle bundle = new Bundle();
                                bundle.putString("targetId",
                                        entity.getTargetId() + "");
                                bundle.putInt("isPraise", isPraise);
                                intent.putExtras(bundle);
                                sendBroadcast(intent);
                            }
                        } else if (responseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(responseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        praiseLayout.setClickable(true);
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Serves the fragments list and titles array to the pager, so page positions follow their
     * fixed praise, comment, share order.
     */
    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Offers call, copy and add-to-contacts actions for a phone number found in the text.
     */
    public void showContactPerson(final Context context, final String cellphone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String[] items = new String[]{"呼叫", "复制", "添加到手机通讯录"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// phone call
                        Intent intent = new Intent();
                        // ACTION_CALL dials at once without the dialer's confirmation; Android
                        // requires the CALL_PHONE permission for it.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + cellphone));
                        context.startActivity(intent);
                        break;
                    case 1:// copy
                        ClipboardManager mClipboardManager = (ClipboardManager) context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // Uses the ClipboardManager from android.content, whose setText stores
                        // plain text.
                        mClipboardManager.setText(cellphone);
                        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        break;
                    case 2:// 添加到手机通讯录
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                context);
                        final String[] items = new String[]{"创建新的联系人", "添加到现有联系人"};
                        builder.setItems(items,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        switch (which) {
                                            case 0:
                                                // 创建新的联系人
                                                Uri insertUri = ContactsContract.Contacts.CONTENT_URI;
                                                // Opens the system contact editor to create a
                                                // contact with the number prefilled.
                                                Intent i = new Intent(
                                                        Intent.ACTION_INSERT,
                                                        insertUri);
                                                i.putExtra(
                                                        ContactsContract.Intents.Insert.PHONE,
                                                        cellphone);
                                                context.startActivity(i);
                                                break;
                                            case 1:
                                                // 添加到现有联系人
                                                Intent intent = new Intent(
                                                        Intent.ACTION_INSERT_OR_EDIT);
                                                // Each setType replaces the previous one, so only
                                                // the raw_contact MIME type remains on the intent.
                                                intent.setType("vnd.android.cursor.item/person");
                                                intent.setType("vnd.android.cursor.item/contact");
                                                intent.setType("vnd.android.cursor.item/raw_contact");
                                                intent.putExtra(
                                                        ContactsContract.Intents.Insert.PHONE,
                                                        cellphone);
                                                intent.putExtra(
                                                        ContactsContract.Intents.Insert.PHONE_TYPE,
                                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                                context.startActivity(intent);
                                                break;
                                        }
                                    }
                                });
                        builder.setCancelable(true);
                        builder.create().show();
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Attached to every exception page that loadDetail shows, so a retry tap reruns the full load.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {

        @Override
        public void onRetry() {
            loadDetail();
        }
    };

    /**
     * 加载动态详情
     */
    private void loadDetail() {
        // With no network it shows the no-network page with retry and sends no request.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            showExceptionPage(mOnRetryListener, LoadingState.STATE_NO_NET);
            return;
        }
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("targetId", activeId);
        params.put("targetType", type + "");

        ApiManager.FindDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindActiveListResult>>() {
                    @Override
                    public void call(BaseEntity<FindActiveListResult> responseEntity) {
                        if (responseEntity.getCode() == Constant.SUCCESS) {
                            // The response replaces result wholesale; the counters, collecId and
                            // isStick below are all re-derived from it.
                            result = responseEntity.getData();

                            if (result != null
                                    && result.getTargetType() == DYNAMIC
                                    && result.getUrl() != null) {
                                if (!result.getUrl().equals("")) {
                                    // For a DYNAMIC entry with a non-empty URL, String.replace
                                    // swaps every "bao" substring for "admin", for example
                                    // "a/bao/b" becomes "a/admin/b".
                                    result.setUrl(result.getUrl().replace("bao", "admin"));
                                }
                            }

                            view_count.setText(result.getViewCount() + "浏览");
                            collecId = result.getCollectId();
                            isStick = result.getIsTop();
                            FrecsoUtils.loadImage(result.getHeading(),
                                    userAvatar);
                            userName.setText(result.getTrueName());
                            // Line breaks are removed from the company so the tag stays on one
                            // line.
                            userTag.setText(result.getCompany().replace("\n",
                                    ""));
                            // The verification icon shows only for authStatus 3; INVISIBLE keeps
                            // its space in the header.
                            ver.setVisibility(result.getAuthStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                            // isPraise is a boxed value checked for null before comparing; null
                            // leaves the button's current activation as it is.
                            if (result.getIsPraise() != null) {
                                praiseBn.setActivated(result.getIsPraise() == 1);
                            }
                            // The link movement method is installed once so spans react to taps;
                            // later reloads keep the existing one.
                            if (contentTv.getMovementMethod() == null) {
                                contentTv
                                        .setMovementMethod(new LinkSpecMethod());
                            }
                            // This span carries null data, which is why only the phone and URL
                            // clickers, which ignore data, are registered on it.
                            LinkClickSpan span = new LinkClickSpan(null);
                            // Activity and demand entries show a fixed phrase instead of their
                            // content.
                            if (result.getTargetType() == ACTIVITY) {
                                expandableTextView.setText("发起了一个活动");
                            } else if (result.getTargetType() == DEMAND) {
                                expandableTextView.setText("发布了一个需求");
                            } else {
                                final String content = result.getContent();
                                // With no own text, a DYNAMIC entry without forwarded content
                                // shows empty text; otherwise the forwarded entity decides a
                                // summary phrase.
                                if (TextUtils.isEmpty(content)) {
                                    if (TextUtils.isEmpty(result
                                            .getForwardContent())) {
                                        if (result.getTargetType() == DYNAMIC) {
                                            expandableTextView.setText("");
                                        }
                                    } else {
                                        DynamicEntity sEntity = App.getGson().fromJson(result.getForwardContent(), DynamicEntity.class);
                                        // Article content is three "###" segments: title, URL,
                                        // heading image. For example "T###u###h" sets the share
                                        // title T, the url u and the heading h, and missing
                                        // segments leave those fields unset.
                                        if (sEntity.getType() == ARTICLE) {
                                            String[] contents = sEntity.getContent().split("###");
                                            if (contents != null) {
                                                if (contents.length > 0) {
                                                    sEntity.setShareTitle(contents[0]);
                                                }
                                                if (contents.length > 1) {
                                                    sEntity.setUrl(contents[1]);
                                                }
                                                if (contents.length > 2) {
                                                    sEntity.setHeading(contents[2]);
                                                }
                                            }
                                        }
                                        String action = null;
                                        // Flag 1 gives the verb "分享", any other flag "转发". The
                                        // noun follows the forwarded type, and unmatched types
                                        // leave the text unchanged.
                                        if (sEntity.getFlag() == 1) {
                                            action = "分享";
                                        } else {
                                            action = "转发";
                                        }
                                        if (sEntity.getType() == ACTIVITY) {
                                            expandableTextView.setText(action
                                                    + "了一个活动");
                                        } else if (sEntity.getType() == DEMAND) {
                                            expandableTextView.setText(action
                                                    + "了一个需求");
                                        } else if (sEntity.getType() == CARD) {
                                            expandableTextView.setText(action
                                                    + "了一张名片");
                                        } else if (sEntity.getType() == GROUPCHAT) {
                                            expandableTextView.setText(action
                                                    + "了一个群聊");
                                        } else if (sEntity.getType() == ONECITY) {
                                            expandableTextView.setText(action
                                                    + "了一个99路");
                                        } else if (sEntity.getType() == INVITECODE) {
                                            expandableTextView.setText(action
                                                    + "了一个邀请码");
                                        }else if (sEntity.getType() == COUPON) {
                                            expandableTextView.setText(action
                                                    + "了一张优惠券");
                                        }else if (sEntity.getType() == SHOP) {
                                            expandableTextView.setText(action
                                                    + "了一个门店");
                                        }else if (sEntity.getType() == ARTICLE) {
                                            expandableTextView.setText(action
                                                    + "了一篇文章");
                                        }
                                    }
                                } else {
                                    // Turns emotion codes into images, then marks URLs, phone
                                    // numbers, @ mentions and labels before attaching the phone
                                    // and URL handlers.
                                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv,
                                            content);
                                    span.dectectUrl(spannableString);
                                    span.dectectPhone(spannableString);
                                    span.detectAt(spannableString);
                                    span.detectLabel(spannableString);
                                    span.linkToSpan(spannableString);
                                    span.setTextClicker(phoneClicker,
                                            LinkClickSpan.TextType.PHONE);
                                    span.setTextClicker(urlClicker,
                                            LinkClickSpan.TextType.URL);
                                    expandableTextView.setText(spannableString);
                                    // Long press offers a single copy item that copies the raw
                                    // content string without spans. Returning false leaves the
                                    // long click unconsumed.
                                    contentTv.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(DynamicDetailActivity.this);
                                            String[] items = new String[]{"复制"};
                                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case 0:// copy
                                                            ClipboardManager mClipboardManager = (ClipboardManager) getApplicationContext()
                                                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                                                            mClipboardManager.setText(content);
                                                            Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG)
                                                                    .show();
                                                            break;
                                                    }
                                                }
                                            });
                                            builder.setCancelable(true);
                                            builder.create().show();
                                            return false;
                                        }
                                    });
                                }

                            }

                            // Without forwarded content the entry's own media is shown: pictures
                            // or video for DYNAMIC, and a link card for other types.
                            if (TextUtils.isEmpty(result.getForwardContent())) {
                                if (result.getTargetType() == DYNAMIC) {
                                    imgs.setVisibility(View.GONE);
                                    fl_msg_video.setVisibility(View.GONE);
                                    // minPicture and maxPicture are JSON maps keyed "pic0", "pic1"
                                    // and so on, holding thumbnails and full-size URLs.
                                    if (!TextUtils.isEmpty(result.getMinPicture())) {
                                        Map<String, String> subimgs = App.getGson().fromJson(
                                                result.getMinPicture(),
                                                new TypeToken<Map<String, String>>() {
                                                }.getType());
                                        Map<String, String> bigImgs = App.getGson().fromJson(
                                                result.getMaxPicture(),
                                                new TypeToken<Map<String, String>>() {
                                                }.getType());
                                        String imgUrl = subimgs.get("pic0");
                                        // A ".mp4" thumbnail marks a video. The big map's pic0 is
                                        // then the play URL and pic1 the preview image, both
                                        // handed to the player dialog.
                                        if (imgUrl.lastIndexOf(".mp4") != -1) {
                                            String playUrl = bigImgs.get("pic0");
                                            String previewUrl = bigImgs.get("pic1");
                                            fl_msg_video.setVisibility(View.VISIBLE);
                                            msg_video.setAspectRatio(1);
                                            FrecsoUtils.loadImage(previewUrl, msg_video);
                                            final List<String> params = new ArrayList<>();
                                            params.add(playUrl);
                                            params.add(previewUrl);
                                            video_play.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    new VideoPlayDialog(mContext, R.style.dialogstyle, params).show();
                                                }
                                            });

                                        } else {
                                            imgs.setVisibility(View.VISIBLE);
                                            List<ImageInfo> picArr = new ArrayList<>();
                                            // Assumes the keys run from pic0 without gaps. With
                                            // three keys, pic0 to pic2 are read; a gap would give
                                            // a null URL and leave a higher key unread.
                                            for (int i = 0; i < subimgs.keySet()
                                                    .size(); i++) {
                                                ImageInfo item = new ImageInfo();
                                                item.setThumbnailUrl(subimgs.get("pic" + i));
                                                item.setBigImageUrl(bigImgs.get("pic" + i));
                                                picArr.add(item);
                                            }
                                            imgs.setAdapter(
                                                    new NineGridViewClickAdapter(mContext, picArr));
                                        }

                                    }
                                } else {
                                    // A non-DYNAMIC entry appears as a link card with its image
                                    // and either the activity name or the title.
                                    link.setVisibility(View.VISIBLE);
                                    linkSubTitle.setVisibility(View.GONE);

                                    if (result.getTargetType() == ACTIVITY) {
                                        FrecsoUtils.loadImage(
                                                result.getImgUrl(), linkImg);
                                        linkTitle.setText(result.getActivityName());
                                    } else {
                                        FrecsoUtils.loadImage(
                                                result.getImgUrl(), linkImg);
                                        linkTitle.setText(result.getTitle());
                                    }

                                    // The tap opens the activity detail for type 2 or the demand
                                    // detail for type 3. The target id goes through its text form
                                    // and parseInt, so it must fit in an int.
                                    link.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (TextUtils.isEmpty(result.getForwardContent())) {
                                                if (result.getTargetType() == 2) {
                                                    Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                                                    intent.putExtra("ActiveId", Integer.parseInt(result.getTargetId() + ""));
                                                    mContext.startActivity(intent);
                                                } else if (result.getTargetType() == 3) {
                                                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                                                    intent.putExtra("TargetId", Integer.parseInt(result.getTargetId() + ""));
                                                    mContext.startActivity(intent);
                                                }
                                            }

                                        }
                                    });
                                }
                            } else {
                                // The forwarded item is stored as a JSON string and parsed into a
                                // DynamicEntity. Article content is split the same way as above.
                                DynamicEntity sEntity = App.getGson().fromJson(result.getForwardContent(), DynamicEntity.class);
                                if (sEntity.getType() == ARTICLE) {
                                    String[] contents = sEntity.getContent().split("###");
                                    if (contents != null) {
                                        if (contents.length > 0) {
                                            sEntity.setShareTitle(contents[0]);
                                        }
                                        if (contents.length > 1) {
                                            sEntity.setUrl(contents[1]);
                                        }
                                        if (contents.length > 2) {
                                            sEntity.setHeading(contents[2]);
                                        }
                                    }
                                }
                                // Types 4 to 10 with flag 1 are drawn in the entry's own link card
                                // instead of the nested forward layout.
                                if (sEntity.getType() > 3 && sEntity.getType() <= 10 && sEntity.getFlag() == 1) {

                                    link.setVisibility(View.VISIBLE);
                                    FrecsoUtils.loadImage(sEntity.getHeading(), linkImg);
                                    // Card, invite code, group chat and ONECITY items use the
                                    // content as the title. A coupon shows its ticket name with
                                    // the content as a red subtitle, and a shop shows its store
                                    // name.
                                    if (sEntity.getType() == CARD || sEntity.getType() == INVITECODE
                                            || sEntity.getType() == GROUPCHAT||sEntity.getType() == ONECITY) {
                                        linkTitle.setText(sEntity.getContent());
                                        linkSubTitle.setVisibility(View.GONE);
                                    } else if (sEntity.getType() == COUPON) {
                                        linkTitle.setText(sEntity.getTicketName());
                                        linkSubTitle.setText(sEntity.getContent());
                                        linkSubTitle.setTextColor(
                                                mContext.getResources().getColor(R.color.red6));
                                        linkSubTitle.setVisibility(View.VISIBLE);

                                    } else if (sEntity.getType() == SHOP) {
                                        linkTitle.setText(sEntity.getStoreName());
                                        linkSubTitle.setText(sEntity.getContent());
                                        linkSubTitle.setTextColor(
                                                mContext.getResources()
                                                        .getColor(R.color.home_user_job));
                                        linkSubTitle.setVisibility(View.VISIBLE);
                                    }else if (sEntity.getType() == ARTICLE) {
                                        linkTitle.setText(sEntity.getShareTitle());
                                        linkSubTitle.setTextColor(
                                                mContext.getResources()
                                                        .getColor(R.color.home_user_job));
                                        linkSubTitle.setVisibility(View.VISIBLE);
                                    }

                                    // The click reparses forwardContent at tap time and routes by
                                    // type. A card opens the author profile, a group chat the
                                    // group, an invite code the profile of its target id, and an
                                    // article its URL.
                                    link.setOnClickListener(
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (!TextUtils.isEmpty(result.getForwardContent())) {
                                                        DynamicEntity entity = App.getGson().fromJson(result.getForwardContent(), DynamicEntity.class);
                                                        if (entity.getType() == ARTICLE) {
                                                            String[] contents = entity.getContent().split("###");
                                                            if (contents != null) {
                                                                if (contents.length > 0) {
                                                                    entity.setShareTitle(contents[0]);
                                                                }
                                                                if (contents.length > 1) {
                                                                    entity.setUrl(contents[1]);
                                                                }
                                                                if (contents.length > 2) {
                                                                    entity.setHeading(contents[2]);
                                                                }
                                                            }
                                                        }
                                                        if (entity.getType() == CARD) {
                                                            Intent intent = new Intent(mContext,
                                                                    UserPersonDetailActivity.class);
                                                            intent.putExtra("userId",
                                                                    entity.getUserId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (entity.getType() == GROUPCHAT) {
                                                            Intent intent = new Intent(mContext,
                                                                    HerdDetailsActivity.class);
                                                            intent.putExtra("GroupId",
                                                                    entity.getTargetId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (entity.getType() == INVITECODE) {
                                                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                                                            intent.putExtra("userId", entity.getTargetId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (entity.getType() == COUPON || entity.getType() == SHOP) {
                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            // Coupon and shop taps open the entry's own URL with
                                                            // "&token=" and the user token appended, so that URL
                                                            // is expected to already carry a query string.
                                                            intent.putExtra("WqbUrl", result.getUrl() + "&token=" + UserManager.getInstance().getToken());
                                                            mContext.startActivity(intent);
                                                        }else if (entity.getType() == ARTICLE) {
                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            intent.putExtra("WqbUrl", entity.getUrl());
                                                            intent.putExtra("articleTitle","文章分享");
                                                            mContext.startActivity(intent);
                                                        }
                                                    }

                                                }
                                            });

                                } else {
                                    // Any other forward is shown as a nested block with the
                                    // original author's name and company.
                                    shareLayout.setVisibility(View.VISIBLE);
                                    shareUserName.setText(sEntity.getTrueName());
                                    shareUserTag.setText(sEntity.getCompany());

                                    if (sEntity.getType() == DYNAMIC) {
                                        if (TextUtils.isEmpty(sEntity.getContent())) {
                                            shareExpandableView.setText("");
                                        } else {
                                            // This span carries the forwarded entity as data, so
                                            // the @-user and normal clickers can read its user and
                                            // target ids. detectPerson processes the text before
                                            // emotion conversion.
                                            LinkClickSpan forwardSpan = new LinkClickSpan(sEntity);

                                            SpannableString ss = SpanStringUtils.getEmotionContent(1, mContext,
                                                    (TextView) shareExpandableView.findViewById(R.id.expandable_text),
                                                    forwardSpan.detectPerson(sEntity.getContent()));
                                            forwardSpan.dectectUrl(ss);
                                            forwardSpan.dectectPhone(ss);
                                            forwardSpan.detectAt(ss);
                                            forwardSpan.detectLabel(ss);
                                            forwardSpan.linkToSpan(ss);
                                            forwardSpan.setTextClicker(
                                                    atUserClicker, LinkClickSpan.TextType.ATUSER);
                                            forwardSpan.setTextClicker(
                                                    normalClicker, LinkClickSpan.TextType.NORMAL);
                                            forwardSpan
                                                    .setTextClicker(
                                                            urlClicker,
                                                            LinkClickSpan.TextType.URL);
                                            forwardSpan
                                                    .setTextClicker(
                                                            phoneClicker,
                                                            LinkClickSpan.TextType.PHONE);
                                            shareExpandableView.setText(ss);
                                            // Long press on the nested text copies the forwarded
                                            // entity's raw content.
                                            shareExpandableView.findViewById(R.id.expandable_text).setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(DynamicDetailActivity.this);
                                                    String[] items = new String[]{"复制"};
                                                    builder.setItems(items, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            switch (which) {
                                                                case 0:// copy
                                                                    ClipboardManager mClipboardManager = (ClipboardManager) getApplicationContext()
                                                                            .getSystemService(Context.CLIPBOARD_SERVICE);
                                                                    mClipboardManager.setText(sEntity.getContent());
                                                                    Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG)
                                                                            .show();
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                    builder.setCancelable(true);
                                                    builder.create().show();

                                                    return false;
                                                }
                                            });
                                        }
                                    } else if (sEntity.getType() == ACTIVITY) {
                                        shareExpandableView.setText("分享了一个活动");
                                    } else if (sEntity.getType() == DEMAND) {
                                        shareExpandableView.setText("分享了一个需求");
                                    } else if (sEntity.getType() == CARD) {
                                        shareExpandableView.setText("分享了一张名片");
                                    } else if (sEntity.getType() == GROUPCHAT) {
                                        shareExpandableView.setText("分享了一个群聊");
                                    } else if (sEntity.getType() == ONECITY) {
                                        shareExpandableView.setText("分享了一个99路");
                                    } else if (sEntity.getType() == INVITECODE) {
                                        shareExpandableView.setText("分享了一个邀请码");
                                    } else if (sEntity.getType() == ARTICLE) {
                                        shareExpandableView.setText("分享了一篇文章");
                                    }

                                    // A forwarded DYNAMIC shows media only when the outer entry is
                                    // DYNAMIC. The picture maps are read from the outer result,
                                    // not from the forwarded entity, and the keys follow the same
                                    // pic0/pic1 rules as above.
                                    if (sEntity.getType() == DYNAMIC) {
                                        if (result.getTargetType() == DYNAMIC) {
                                            shareImgs.setVisibility(View.GONE);
                                            share_fl_msg_video.setVisibility(View.GONE);
                                            if (!TextUtils.isEmpty(result
                                                    .getMinPicture())) {
                                                Map<String, String> subimgs = App.getGson().fromJson(
                                                        result.getMinPicture(),
                                                        new TypeToken<Map<String, String>>() {
                                                        }.getType());

                                                Map<String, String> bigImgs = App.getGson().fromJson(
                                                        result.getMaxPicture(),
                                                        new TypeToken<Map<String, String>>() {
                                                        }.getType());
                                                String imgUrl = subimgs.get("pic0");
                                                if (imgUrl.lastIndexOf(".mp4") != -1) {
                                                    String playUrl = bigImgs.get("pic0");
                                                    String previewUrl = bigImgs.get("pic1");
                                                    share_fl_msg_video.setVisibility(View.VISIBLE);
                                                    share_msg_video.setAspectRatio(1);
                                                    FrecsoUtils.loadImage(previewUrl, share_msg_video);
                                                    final List<String> params = new ArrayList<>();
                                                    params.add(playUrl);
                                                    params.add(previewUrl);
                                                    share_video_play.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            new VideoPlayDialog(mContext, R.style.dialogstyle, params).show();
                                                        }
                                                    });

                                                } else {
                                                    shareImgs.setVisibility(View.VISIBLE);
                                                    List<ImageInfo> picArr = new ArrayList<>();
                                                    for (int i = 0; i < subimgs
                                                            .keySet().size(); i++) {
                                                        ImageInfo item = new ImageInfo();
                                                        item.setThumbnailUrl(subimgs.get("pic" + i));
                                                        item.setBigImageUrl(bigImgs.get("pic" + i));
                                                        picArr.add(item);
                                                    }
                                                    shareImgs.setAdapter(
                                                            new NineGridViewClickAdapter(mContext, picArr));
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-dynamic forwards use the nested link card, whose
                                        // image is the forwarded entity's heading.
                                        shareLinkBg.setVisibility(View.VISIBLE);
                                        FrecsoUtils.loadImage(sEntity
                                                .getHeading(), shareLinkImg);

                                        if (sEntity.getType() == ACTIVITY) {
                                            shareLinkTitle.setText(sEntity.getContent());
                                            shareLinkSubTitle.setVisibility(View.GONE);

                                        } else if (sEntity.getType() == DEMAND) {
                                            shareLinkTitle.setText(sEntity.getContent());
                                            shareLinkSubTitle.setVisibility(View.GONE);

                                        } else if (sEntity.getType() == CARD
                                                || sEntity.getType() == INVITECODE
                                                || sEntity.getType() == GROUPCHAT||sEntity.getType() == ONECITY) {
                                            shareLinkTitle.setText(sEntity
                                                    .getContent());
                                            shareLinkSubTitle.setVisibility(View.GONE);
                                        } else if (sEntity.getType() == COUPON) {
                                            shareLinkTitle.setText(sEntity.getTicketName());
                                            shareLinkSubTitle.setText(sEntity.getContent());
                                            shareLinkSubTitle.setTextColor(
                                                    mContext.getResources().getColor(R.color.red6));
                                            shareLinkSubTitle.setVisibility(View.VISIBLE);

                                        } else if (sEntity.getType() == SHOP) {
                                            shareLinkTitle.setText(sEntity.getStoreName());
                                            shareLinkSubTitle.setText(sEntity.getContent());
                                            shareLinkSubTitle.setTextColor(
                                                    mContext.getResources()
                                                            .getColor(R.color.light_blue));
                                            shareLinkSubTitle.setVisibility(View.VISIBLE);
                                        }else if (sEntity.getType() == ARTICLE) {

                                            // Articles move to the outer link card: both titles
                                            // are set, the nested share layouts are hidden and
                                            // link is shown with the heading image.
                                            linkTitle.setText(sEntity.getShareTitle());
                                            shareLinkTitle.setText(sEntity.getShareTitle());
                                            linkSubTitle.setTextColor(
                                                    mContext.getResources()
                                                            .getColor(R.color.light_blue));
                                            linkSubTitle.setVisibility(View.VISIBLE);
                                            findViewById(R.id.share_ly).setVisibility(View.GONE);
                                            shareLayout.setVisibility(View.GONE);
                                            link.setVisibility(View.VISIBLE);

                                            FrecsoUtils.loadImage(sEntity
                                                    .getHeading(), linkImg);
                                        }else if (sEntity.getType() == 12) {
                                            // 内容为 "###" 分隔，第四段是订单 JSON
                                            shareLayout.setVisibility(View.GONE);
                                            // Type 12 needs exactly four "###" segments; any parse
                                            // error is swallowed, leaving the title and image
                                            // unchanged. The subtitle is always hidden.
                                            String[] contents = sEntity.getContent().split("###");
                                            if (contents.length==4){
                                                try{
                                                    BusinessOrder item = App.getGson().fromJson(contents[3], BusinessOrder.class);

                                                    linkTitle.setText(item.getMsgContent());
                                                    FrecsoUtils.loadImage(item.getSendUserHeading(), linkImg);
                                                }catch (Exception e ){

                                                }
                                            }
                                            linkSubTitle.setText("");
                                            linkSubTitle.setTextColor(
                                                    mContext.getResources()
                                                            .getColor(R.color.light_blue));
                                            linkSubTitle.setVisibility(View.GONE);
                                            findViewById(R.id.share_ly).setVisibility(View.GONE);
                                            link.setVisibility(View.VISIBLE);

                                        }
                                        else if (sEntity.getType() == 66) {
                                            // Type 66 shows the first segment as the title and the
                                            // outer entry's image URL, in the outer link card.
                                            String[] contents = sEntity.getContent().split("###");
                                            shareLayout.setVisibility(View.GONE);
                                            linkTitle.setText(contents[0]);
                                            linkTitle.setVisibility(View.VISIBLE);
                                            linkSubTitle.setVisibility(View.GONE);
                                            findViewById(R.id.share_ly).setVisibility(View.GONE);
                                            FrecsoUtils.loadImage(result.getImgUrl(), linkImg);
                                            link.setVisibility(View.VISIBLE);
                                        }

                                        // Both the nested card and the outer link get the same
                                        // routing, because depending on the type either one may be
                                        // the visible card.
                                        shareLinkBg
                                                .setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (sEntity.getType() == ACTIVITY) {
                                                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                                                            intent.putExtra("ActiveId", Integer.parseInt(sEntity.getTargetId() + ""));
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == DEMAND) {
                                                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                                                            intent.putExtra("TargetId", Integer.parseInt(sEntity.getTargetId() + ""));
                                                            mContext.startActivity(intent);

                                                        } else if (sEntity.getType() == CARD) {
                                                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                                                            intent.putExtra("userId", sEntity.getUserId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == GROUPCHAT) {
                                                            Intent intent = new Intent(mContext, HerdDetailsActivity.class);
                                                            intent.putExtra("GroupId", sEntity.getTargetId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP) {
                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            intent.putExtra("WqbUrl", result.getUrl() + "&token=" + UserManager.getInstance().getToken());
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == ARTICLE) {
                                                            // An article with exactly four segments opens the
                                                            // car screen when the fourth segment's JSON has a
                                                            // "carTradingId" key and the job screen otherwise;
                                                            // any failure is swallowed. Other segment counts
                                                            // open the URL taken from segment 1.
                                                            String[] contents = sEntity.getContent().split("###");
                                                            if (contents.length == 4) {
                                                                // 第四段为二手车或招聘信息 JSON
                                                                try {
                                                                    if (new JSONObject(contents[3]).has("carTradingId")) {
                                                                        Intent intent = new Intent(mContext, SecondCarShowActivity.class);
                                                                        intent.putExtra("item", (Parcelable) App.getGson().fromJson(contents[3], CarTradingEntity.class));
                                                                        mContext.startActivity(intent);
                                                                    } else {
                                                                        Intent intent = new Intent(mContext, JobShowActivity.class);
                                                                        intent.putExtra("item", (Parcelable) App.getGson().fromJson(contents[3], EmploymentEntity.class));
                                                                        mContext.startActivity(intent);
                                                                    }
                                                                } catch (Exception e) {

                                                                }
                                                            } else {
                                                                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                                intent.putExtra("WqbUrl", sEntity.getUrl());
                                                                intent.putExtra("articleTitle","文章分享");
                                                                mContext.startActivity(intent);
                                                            }
                                                        }
                                                        else if (sEntity.getType() == 12) {
                                                            String[] contents = sEntity.getContent().split("###");
                                                            if (contents.length == 4) {
                                                                try {
                                                                    // Building a JSONObject first rejects a fourth
                                                                    // segment that is not a JSON object before Gson
                                                                    // parses the order. Segment 1 is the page URL, and
                                                                    // the order goes along as the "item" extra.
                                                                    new JSONObject(contents[3]);
                                                                    BusinessOrder item = App.getGson().fromJson(contents[3], BusinessOrder.class);
                                                                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                                   intent.putExtra("flag", "订单详情");
                                                                    intent.putExtra("title", "分享");
                                                                    intent.putExtra("WqbUrl", contents[1]);
                                                                    intent.putExtra("item", item);
                                                                    mContext.startActivity(intent);
                                                                } catch (Exception e) {

                                                                }
                                                            }
                                                        }
                                                        else if (sEntity.getType()==66){
                                                            // Opens segment 1 as the page URL, so the content
                                                            // needs at least two segments.
                                                            String[] contents = sEntity.getContent().split("###");

                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            intent.putExtra("WqbUrl",contents[1] );
                                                            mContext.startActivity(intent);

                                                        }
                                                    }
                                                });

                                        // Same routing as the nested card listener, so a tap
                                        // behaves the same whichever card is showing.
                                        link.setOnClickListener(
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (sEntity.getType() == ACTIVITY) {
                                                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                                                            intent.putExtra("ActiveId", Integer.parseInt(sEntity.getTargetId() + ""));
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == DEMAND) {
                                                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                                                            intent.putExtra("TargetId", Integer.parseInt(sEntity.getTargetId() + ""));
                                                            mContext.startActivity(intent);

                                                        } else if (sEntity.getType() == CARD) {
                                                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                                                            intent.putExtra("userId", sEntity.getUserId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == GROUPCHAT) {
                                                            Intent intent = new Intent(mContext, HerdDetailsActivity.class);
                                                            intent.putExtra("GroupId", sEntity.getTargetId() + "");
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP) {
                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            intent.putExtra("WqbUrl", result.getUrl() + "&token=" + UserManager.getInstance().getToken());
                                                            mContext.startActivity(intent);
                                                        } else if (sEntity.getType() == ARTICLE) {
                                                            String[] contents = sEntity.getContent().split("###");
                                                            if (contents.length == 4) {
                                                                // 第四段为二手车或招聘信息 JSON
                                                                try {
                                                                    if (new JSONObject(contents[3]).has("carTradingId")) {
                                                                        Intent intent = new Intent(mContext, SecondCarShowActivity.class);
                                                                        intent.putExtra("item", (Parcelable) App.getGson().fromJson(contents[3], CarTradingEntity.class));
                                                                        mContext.startActivity(intent);
                                                                    } else {
                                                                        Intent intent = new Intent(mContext, JobShowActivity.class);
                                                                        intent.putExtra("item", (Parcelable) App.getGson().fromJson(contents[3], EmploymentEntity.class));
                                                                        mContext.startActivity(intent);
                                                                    }
                                                                } catch (Exception e) {

                                                                }
                                                            } else {
                                                                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                                intent.putExtra("WqbUrl", sEntity.getUrl());
                                                                intent.putExtra("articleTitle","文章分享");
                                                                mContext.startActivity(intent);
                                                            }
                                                        } else if (sEntity.getType() == 12) {
                                                            String[] contents = sEntity.getContent().split("###");
                                                            if (contents.length == 4) {
                                                                try {
                                                                    new JSONObject(contents[3]);
                                                                    BusinessOrder item = App.getGson().fromJson(contents[3], BusinessOrder.class);
                                                                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                                    intent.putExtra("flag", "订单详情");
                                                                    intent.putExtra("title", "分享");
                                                                    intent.putExtra("WqbUrl", contents[1]);
                                                                    intent.putExtra("item", item);
                                                                    mContext.startActivity(intent);
                                                                } catch (Exception e) {

                                                                }
                                                            }
                                                        }
                                                        else if (sEntity.getType()==66){
                                                            String[] contents = sEntity.getContent().split("###");

                                                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                                            intent.putExtra("WqbUrl",contents[1] );
                                                            mContext.startActivity(intent);

                                                        }
                                                    }
                                                });

                                    }
                                }
                            }

                            // Captions share fragment indexes. For example, a forwardCount of 3
                            // gives "转发 3" (with a space), while local updates elsewhere write the
                            // label without one.
                            titles[2] = "转发 " + result.getForwardCount();
                            titles[1] = "评论 " + result.getCommentCount();
                            titles[0] = "点赞 " + result.getGoodCount();
                            tabShare.setText(titles[2]);
                            tabComment.setText(titles[1]);
                            tabPraise.setText(titles[0]);

                            // Fragments are created once with the id and type; later reloads keep
                            // them, so their own lists are not rebuilt here.
                            if (fragments.isEmpty()) {
                                fragments.add(
                                        PraiseFragment.getInstance(activeId, type + ""));
                                fragments.add(
                                        CommentFragment.getInstance(activeId, type + ""));
                                fragments.add(
                                        ShareFragment.getInstance(activeId, type + ""));
                            }

                            // The creation time is narrowed to int before formatting.
                            tv_time.setText(TimeUtil.timeLogic(result.getCreatedAt().intValue()));

                            // Each successful load installs a new pager adapter, then highlights
                            // the comment tab and shows page 1.
                            viewPager.setAdapter(new ContentAdapter(
                                    getSupportFragmentManager()));

                            commentActived();
                            viewPager.setCurrentItem(1);

                            // Replaces the loading page with the filled content.
                            showContentPage();

                        } else {
                            // Any non-success code closes the screen and toasts the server
                            // message.
                            finish();
                            System.out.println(responseEntity.getMessage());
                            ToastUtils.showShort(mContext, responseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable);
                        // A transport or parsing error shows the error page with retry instead of
                        // closing.
                        showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                    }
                });
    }

    /**
     * 初始化表情界面
     */
    public void initEmotionDynamicFragment() {
        // 1.获取输入法管理类
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 2.创建Fragment
        EmotiomComplateFragment fragment = (EmotiomComplateFragment) FragmentFactory
                .getSingleFactoryInstance().getFragment(1);

        // 3.将Fragment添加到布局中
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Puts the emotion panel fragment from the factory into emotionview_layout, and binds the
        // panel, content view, input field and emoji button together. It also sets mInputManager,
        // which the toggle and share paths need, so it must run after initViews has found cmEdt.
        transaction.replace(R.id.emotionview_layout, fragment);
        transaction.commit();

        // 4.隐藏控件的实现
        EmotionKeyboard.with(this)
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout)) // 绑定表情面板
                .bindToContent(cl_view) // 绑定内容view
                .bindToEditText(cmEdt) // 绑定输入框
                .bindToEmotionButton(
                        mRootView.findViewById(R.id.expression)) // 绑定表情按钮
                .build();

        // 设置全局的表情点击监听
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils
                .getInstance(this);
        // Routes emoji taps from the shared item click manager into the comment field.
        globalOnItemClickManager.attachToEditText(cmEdt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.ly_dynamic_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; network work runs directly in this activity.
        return null;
    }
}
