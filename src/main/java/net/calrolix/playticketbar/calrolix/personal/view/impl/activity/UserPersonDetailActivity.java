/*
 * Shows the profile of the user whose id comes in the "userId" intent extra: a header, a panel
 * chosen by the relation to that user, and a two-page pager (home details, activity feed).
 * bindView starts two independent requests, the user detail (requestGetData, then addGetData) and
 * an authentication query (getUserInfo), and either may finish first. addGetData fills the header,
 * resolves region codes into names, and pushes rows into the home fragment homeDit. The top-right
 * menu builds its items from friendState; a successful remark, follow, collect or unfriend action
 * updates friendState locally and drops popupWindow so the next menu reflects it. EventBus is
 * registered in bindView and unregistered in onDestroy.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.HttpUrls;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogEditOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ShieldBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.find.view.PersonDetailDynamicFragment;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.ChatOtherUser;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.bean.Friend;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户详情
 */
public class UserPersonDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.user_avator)
    SimpleDraweeView userAvator;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_tag)
    TextView userTag;
    @Bind(R.id.vip)
    ImageView vip;
    @Bind(R.id.person_tag)
    EditText personTag;
    /**
     * addGetData makes one of oneself, lookFriend and stranger visible and hides the other two,
     * based on user type 1, 2 or 3.
     */
    @Bind(R.id.oneself)
    LinearLayout oneself;//自己的
    @Bind(R.id.lookFriend)
    LinearLayout lookFriend;//好友
    @Bind(R.id.stranger)
    LinearLayout stranger;//陌生人
    @Bind(R.id.addFriend)
    Button addFriend;//加好友
    @Bind(R.id.remarks)
    TextView remarks;//备注
    @Bind(R.id.influenceNumber)
    TextView influenceNumber;//影响力
    @Bind(R.id.tab_left)
    TextView tabLeft;
    @Bind(R.id.tab_right)
    TextView tabRight;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.editOneself)
    LinearLayout editOneself;
    @Bind(R.id.rapidContact)
    Button rapidContact;//快速联系
    @Bind(R.id.privacy)
    Button privacy;
    /**
     * Read from the intent in bindView; it is the key sent with the detail, follow, collect,
     * remark, unfriend and friend requests.
     */
    private String userId;
    /**
     * Set by each addGetData call; it is null until the first detail response, which is why the
     * menu button checks it before opening the popup.
     */
    private UserDetailVO user;//用户详情
    private TextView rightText;
    /**
     * Edit-mode toggle for the title's right text: false shows "编辑", true shows "完成". Each change
     * is passed to homeDit.updateAdapter.
     */
    private boolean type = false;
    private UserDetailHomeFragment homeDit;
    /**
     * Sent as "resource" with the friend request. bindView overwrites this value with the intent
     * extra and falls back to "2" when that extra is empty.
     */
    private String resource = "2";
    /**
     * The last detail bean received. The authentication callback uses it to reapply the data, and
     * addRemark reads the user's real name from it.
     */
    private UserDetailBean userDetailBean;
    /**
     * Taken from the detail response in addGetData. The rapidContact handler acts only on 0 and 2,
     * and the stranger panel hides that button when the value is 1.
     */
    private int mesType = 0;   //0为正常用户  ---   1为禁止快速联系    --- --2需要认证才可快速联系
    /**
     * These three flags are set only by the authentication query in bindView. addGetData passes
     * their current values to addAuth, and the query reapplies the loaded detail when it arrives later.
     */
    private boolean isCard = false;
    private boolean isJob = false;
    private boolean isNine = false;
    /**
     * Relation data from the detail response, set only when getFriend() is non-null. The menu
     * reads its follow and collect status, and each successful action updates it without
     * reloading.
     */
    private Friend friendState;
    /**
     * Rebuilt on each showPopWindow call; the popup's click handling depends only on list
     * position, not on these fields.
     */
    private PopItem mItem1, mItem2, mItem3, mItem4, mItem5;
    private RecyclerAdapter<PopItem> adapter;//PopWindow


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click handlers through the generated binder; the
        // layout must already be set for the required views to be found.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        return R.layout.ly_userperson_detail;
    }

    /**
     * Sets up the screen and starts both loads. The title and the visibility of privacy depend on
     * whether userId matches the logged-in user. Page 0 is created before requestGetData so
     * addGetData can write into homeDit's views. The authentication query runs at the same time as
     * the detail request.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        resource = getIntent().getStringExtra("resource");
        // Example: when the extra is absent, getStringExtra returns null, isEmpty is true, and
        // resource becomes "2".
        if (TextUtils.isEmpty(resource)) {
            resource = "2";
        }
        rightText = ((TextView) findViewById(R.id.txt_right));

        if (!TextUtils.isEmpty(userId)) {
            // Own profile: the title shows "编辑" but the right text starts hidden until addGetData
            // confirms ownership, and the privacy button is hidden.
            if (userId.equals(UserManager.getInstance().getUserId())) {
                TitleManager.showDefaultTitleRight(this, "我的详情", "编辑");
                rightText.setVisibility(View.GONE);
                privacy.setVisibility(View.GONE);
            } else {
                TitleManager.showDefaultTitleRightImg(this, "用户详情", R.drawable.ic_find_more);
                // isPopShow flips on each tap. When it is already true, the open window is
                // dismissed and showPopWindow is called again, so taps alternate between a fresh
                // show and a dismiss-then-show.
                findViewById(R.id.img_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != user) {
                            if (isPopShow) {
                                popupWindow.dismiss();
                            }
                            showPopWindow(user.getType(), friendState.getFollowStatus(), friendState.getCollectStatus());
                            isPopShow = !isPopShow;
                        }
                    }
                });
            }
        } else {
            TitleManager.showDefaultTitleRightImg(this, "用户详情", R.drawable.ic_find_more);
        }
        // Entering edit mode also opens the profile editor. Leaving it only restores the label and
        // tells homeDit the new mode.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!type) {//编辑
                    type = true;
                    rightText.setText("完成");
                    homeDit.updateAdapter(type);
                    startActivity(new Intent(mContext, EditPerfectionDatumActivityView.class));
                } else {//完成
                    type = false;
                    rightText.setText("编辑");
                    homeDit.updateAdapter(type);
                }
            }
        });
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        // onPageSelected keeps the tab highlight and the right text in step with swipes as well as
        // tab taps.
        viewPager.setOnPageChangeListener(this);
        // getItem(0) returns homeDit. Page 0 is added now (or, after a recreate, the restored one is
        // taken), so its views exist before the detail arrives, not only once the pager lays out.
        homeDit = new UserDetailHomeFragment();
        myAdapter.startUpdate(viewPager);
        homeDit = (UserDetailHomeFragment) myAdapter.instantiateItem(viewPager, 0);
        myAdapter.finishUpdate(viewPager);
        tabLeft.setActivated(true);
        viewPager.setCurrentItem(0);
        requestGetData();//获取数据

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userID", userId);
        getUserInfo(stringStringMap, new ApiCallBack<BaseEntity<UploadUserInfo>>() {
            @Override
            public void onSucc(BaseEntity<UploadUserInfo> data) {
                // A flag turns true when its image field is anything other than the empty string;
                // a null field also counts, since "".equals(null) is false. Nothing here sets a
                // flag back to false.
                if (!"".equals(data.getData().getImage_card())) {
                    isCard = true;
                }
                if (!"".equals(data.getData().getImage_driving())) {
                    isJob = true;
                }
                if (!"".equals(data.getData().getImage_lu())) {
                    isNine = true;
                }
                // Reruns all of addGetData with the stored bean, so the header and every homeDit
                // section are filled again with the new flags.
                if (userDetailBean != null) {
                    addGetData(userDetailBean);
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code, String error) {
            }
        });


    }

    /**
     * One handler for all nine bound ids, selected by view id. The edit, share, rapidContact and
     * sendMessage branches read user, which is set by addGetData.
     */
    @OnClick({R.id.share, R.id.sendMessage, R.id.edit, R.id.addFriend, R.id.privacy, R.id.rapidContact, R.id.tab_left, R.id.tab_right, R.id.editOneself})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFriend:  //申请好友
                // The button is disabled before the request so repeated taps send no duplicate
                // applications; addFriends enables it again only on failure.
                addFriend.setEnabled(false);//禁用按钮
                addFriends();
                break;
            case R.id.edit: //编辑
                // getUserId()+"" turns the numeric id into a string for comparison with the
                // logged-in id. Your own profile opens the editor; any other profile opens the QR
                // code screen for that id.
                if (UserManager.getInstance().getUserId().equals(user.getUserId() + "")) {//我移自己
                    startActivity(new Intent(this, EditPerfectionDatumActivityView.class));
                } else {
                    Intent intent = new Intent(this, UserQrCodeActivity.class);
                    intent.putExtra("userId", user.getUserId() + "");
                    startActivity(intent);
                }
                break;
            case R.id.editOneself:   //编辑
                startActivity(new Intent(this, EditPerfectionDatumActivityView.class));
                break;
            case R.id.share: //分享
                // String.replace swaps every occurrence of "bao" in the profile URL, not just the
                // first one. The changed URL is used as the share link, while the card itself
                // keeps the original URL.
                String url = user.getUrl().replace("bao", "admin");
                Log.e("2018.5.14", "url" + url);
                BusinessCard businessCard = new BusinessCard((new Long(user.getUserId()).intValue()), user.getName(),
                        user.getHeading(), user.getCompany(), user.getJob(), 0, 0, user.getAuthStatus(),
                        user.getUrl(), user.getTitle(), user.getContent());
                new ShareDiogView(this, new ShareBean(user.getTitle(), user.getContent(), HttpUrls.shareThumbnailImg(user.getHeading()), url, 4, userId, businessCard.getName() + "的名片", businessCard, ""));
                break;
            case R.id.rapidContact:
                // Only 0 and 2 are handled. Mode 1 does nothing here, and the stranger panel
                // already hides this button in that case.
                if (mesType == 0) {
                    Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                            .appendQueryParameter("targetId", user.getUserId() + "").appendQueryParameter("title", user.getName()).build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra("userId", user.getUserId() + "");
                    intent.putExtra("userUri", user.getHeading());
                    intent.putExtra("userName", user.getName());
                    startActivity(intent);
                    finish();
                } else if (mesType == 2) {
                    CustomDialog.showCustomMessageTile1(this, "温馨提示", "该用户设置了仅可被认证用户快速联系，请认证后再来联系该用户", "取消", "去认证", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            startActivity(new Intent(UserPersonDetailActivity.this, TrueNameAuthentication.class));
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
            case R.id.sendMessage: //   私信  陌生人===1
                ChatOtherUser chatOtherUser = new ChatOtherUser(user.getAuthStatus(), userId, user.getName(), user.getHeading(),
                        user.getCompany(), 2);
                Bundle bundle = new Bundle();
                bundle.putParcelable("otherUser", chatOtherUser);
                // Opens the chat with the id taken again from the intent extra and then closes
                // this screen. The Bundle built above is not passed to this call.
                RongIM.getInstance().startPrivateChat(this, getIntent().getStringExtra("userId"), user.getName());
                finish();
                break;
            // Tab taps set the highlight directly; the page change then triggers onPageSelected,
            // which sets the same state again.
            case R.id.tab_left: //主页
                tabRight.setActivated(false);
                tabLeft.setActivated(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_right:  //动态
                tabLeft.setActivated(false);
                tabRight.setActivated(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.privacy:     // 隐私
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page 0 shows the title's right text and page 1 hides it. This visibility follows the page
     * only and does not check whose profile is shown.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            rightText.setVisibility(View.VISIBLE);
            tabRight.setActivated(false);
            tabLeft.setActivated(true);
            LogUtil.i("主页");
        } else {
            rightText.setVisibility(View.GONE);
            tabLeft.setActivated(false);
            tabRight.setActivated(true);
            LogUtil.i("动态");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Two fixed pages. FragmentPagerAdapter asks getItem only when no fragment for a position is
     * in the FragmentManager, so page 1 is created lazily with userId. Any position besides 0 and
     * 1 would return null, but getCount limits positions to those two.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = homeDit;
                    break;
                case 1:
                    fragment = PersonDetailDynamicFragment.getInstance(userId);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Titles match the two tabs. A position outside 0–1 yields an empty string.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String number = "";
            switch (position) {
                case 0:
                    number = "主页";
                    break;
                case 1:
                    number = "动态";
                    break;
            }
            return number;
        }
    }

    /**
     * Without a network this shows a toast and the no-network page and sends nothing. Otherwise it
     * posts userId, and on success fills the screen, switches to content, and refreshes RongIM's
     * user cache.
     */
    public void requestGetData() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", userId);
        NoMvpModel.getInstance().userDetailsDataRequest(stringStringMap, new ApiCallBack<UserDetailBean>() {
            @Override
            public void onSucc(UserDetailBean data) {
                addGetData(data);
                showContentPage();
                // Example: name "A" with remark "B" is cached as "A(B)". With no remark, only "A"
                // is cached.
                if (!TextUtils.isEmpty(data.getFriend().getRemark())) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(data.getUser().getUserId()), data.getUser().getName() + "(" + data.getFriend().getRemark() + ")", Uri.parse(data.getUser().getHeading())));
                } else {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(data.getUser().getUserId()), data.getUser().getName(), Uri.parse(data.getUser().getHeading())));
                }

            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String error) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Attached to every exception page by showExceptionPage below, so a retry shows the loading
     * state and repeats the detail request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            requestGetData();
        }
    };

    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    /**
     * Opens a one-image preview and passes the tapped view's size and position so the preview can
     * start from it. The window y is reduced by the status bar height, and
     * overridePendingTransition(0, 0) turns off the default activity animation.
     */
    private void purviewImg(View view, String url, String url2) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        ImageInfo image = new ImageInfo();
        image.setThumbnailUrl(url);
        image.setBigImageUrl(url2);
        image.imageViewWidth = view.getWidth();
        image.imageViewHeight = view.getHeight();
        int[] points = new int[2];
        view.getLocationInWindow(points);
        image.imageViewX = points[0];
        image.imageViewY = points[1] - Util.getStatusHeight(this);
        imageInfo.add(image);
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", imageInfo);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Applies one detail response to the whole screen. It is called by the detail request and
     * again by the authentication callback, so every step must give the same result when repeated
     * with the same bean.
     */
    private void addGetData(final UserDetailBean data) {
        user = data.getUser();
        // Lets the subtitle scroll sideways inside its fixed width without a scrollbar instead of
        // wrapping long company or job text.
        userTag.setMovementMethod(ScrollingMovementMethod.getInstance());
        userTag.setHorizontallyScrolling(true);
        userTag.setHorizontalScrollBarEnabled(false);
        this.userDetailBean = data;
        if (!TextUtils.isEmpty(userId) && userId.equals(UserManager.getInstance().getUserId())) {
            rightText.setVisibility(View.VISIBLE);
        }
        /***陌生人  好友     个人******/
        if (data != null) {
            mesType = data.getMesType();

            if (data.getFriend() != null) {
                friendState = data.getFriend();

                // With a remark, the remark becomes the main name and the real name moves to the
                // subtitle. Without one, the subtitle is "company | job"; for example, company "X"
                // and job "Y" give "X | Y".
                if (!TextUtils.isEmpty(data.getFriend().getRemark())) {
                    userTag.setText(user.getName());
                    userName.setText(data.getFriend().getRemark());
                } else {
                    userTag.setText(user.getCompany() + " | " + user.getJob());
                    userName.setText(user.getName());
                }

            }

            if (user != null) {
                FrecsoUtils.loadImage(user.getHeading(), userAvator);
                userAvator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        purviewImg(v, user.getHeading(), user.getHeading());
                    }
                });
                // Only authStatus 3 shows the badge; any other value hides it.
                if (user.getAuthStatus() == 3) {//权限
                    vip.setVisibility(View.VISIBLE);
                } else {
                    vip.setVisibility(View.GONE);
                }
                //用户类型
                editOneself.setEnabled(false);//禁用按钮
                if (user.getType() == 1) {//自己
                    editOneself.setEnabled(true);//启用按钮
                    oneself.setVisibility(View.VISIBLE);
                    lookFriend.setVisibility(View.GONE);
                    stranger.setVisibility(View.GONE);
                    personTag.setText(user.getIndustryName() + ",信用分:");
                    influenceNumber.setText(user.getEffect() + "");
                } else if (user.getType() == 2) {//好友
                    oneself.setVisibility(View.GONE);
                    lookFriend.setVisibility(View.VISIBLE);
                    stranger.setVisibility(View.GONE);
                    String tag = "<font color='" + getResources().getColor(R.color.black1) + "'>" + user.getIndustryName() + ", 信用分：</font>" +
                            "<font color='" + getResources().getColor(R.color.red1) + "'>" + user.getEffect() + "</font>";
                    personTag.setText(user.getIndustryName() + " , 信用分：");
                    influenceNumber.setText(user.getEffect() + "");
                } else if (user.getType() == 3) {//陌生人
                    // Strangers lose the quick-contact button only when mesType is 1. addFriend is
                    // re-enabled on each load, which undoes the disable from an earlier tap.
                    if (mesType == 1) {//禁用
                        rapidContact.setVisibility(View.GONE);
                    } else {
                        rapidContact.setVisibility(View.VISIBLE);
                    }
                    oneself.setVisibility(View.GONE);
                    lookFriend.setVisibility(View.GONE);
                    stranger.setVisibility(View.VISIBLE);
                    addFriend.setEnabled(true);//启用按钮
                    personTag.setText(user.getIndustryName() + " , 信用分：");
                    influenceNumber.setText(user.getEffect() + "");
                }

                homeDit.introductionText.setText(user.getIntroduce());

                List<JobBean> mList = new ArrayList<>();
                //公司地址解析
                List<City> city = new DataJson().jsonCity(this);
                StringBuffer sbAddress = new StringBuffer();
                for (City city_ : city) {
                    if (!TextUtils.isEmpty(user.getProvinceCode()) && city_.getCode().equals(user.getProvinceCode())) {//解析省
                        sbAddress.append(city_.getName() + " ");
                    }
                    for (City city1 : city_.getChild()) {
                        if (!TextUtils.isEmpty(user.getCityCode()) && city1.getCode().equals(user.getCityCode())) {//解析市
                            sbAddress.append(city1.getName() + " ");
                        }
                        for (City city2 : city1.getChild()) {//解析区
                            if (!TextUtils.isEmpty(user.getAreaCode()) && city2.getCode().equals(user.getAreaCode())) {
                                sbAddress.append(city2.getName());
                            }
                        }
                    }
                }
                //家乡
                StringBuffer sbAddress2 = new StringBuffer();
                for (City city_ : city) {
                    if (!TextUtils.isEmpty(user.getHometownProvinceCode()) && city_.getCode().equals(user.getHometownProvinceCode())) {//解析省
                        sbAddress2.append(city_.getName() + " ");
                    }
                    for (City city1 : city_.getChild()) {
                        if (!TextUtils.isEmpty(user.getHometownCityCode()) && city1.getCode().equals(user.getHometownCityCode())) {//解析市
                            sbAddress2.append(city1.getName() + " ");
                        }
                        for (City city2 : city1.getChild()) {//解析区
                            if (!TextUtils.isEmpty(user.getHometownAreaCode()) && city2.getCode().equals(user.getHometownAreaCode())) {
                                sbAddress2.append(city2.getName());
                            }
                        }
                    }
                }

                // A sex of 1 maps to 男 and 0 maps to 女; any other value leaves the row empty.
                String sex_ = "";
                if (!TextUtils.isEmpty(user.getSex() + "") && user.getSex() == 1) {
                    sex_ = "男";
                } else if (!TextUtils.isEmpty(user.getSex() + "") && user.getSex() == 0) {
                    sex_ = "女";
                }


                // Rows appear in this order: sex, birthday, industry, company, plate, job, region,
                // hometown. The extra rows below are then appended for friends or for your own
                // profile.
                mList.add(new JobBean(0L, "", "性别", sex_, null, null, null, null, null, null, 0));
                mList.add(new JobBean(0L, "", "生日", user.getBirthday(), null, null, null, null, null, null, 0));
                mList.add(new JobBean(0L, "", "行业", user.getIndustryName(), null, null, null, null, null, null, 0));
                mList.add(new JobBean(0L, "", "公司", user.getCompany(), null, null, null, null, null, null, 0));
                // A null or empty plate number is shown as an empty string rather than passed
                // through.
                mList.add(new JobBean(0L, "", "车牌", TextUtils.isEmpty(user.getCarNumber()) ? "" : user.getCarNumber(), null, null, null, null, null, null, 0));
                mList.add(new JobBean(0L, "", "职位", user.getJob(), null, null, null, null, null, null, 0));
                mList.add(new JobBean(0L, "", "地区", sbAddress.toString(), null, null, null, null, null, null, 0));
                mList.add(new JobBean(-3L, "", "家乡", sbAddress2.toString(), null, null, null, null, null, null, 0));

                //朋友
                if (!TextUtils.isEmpty(user.getType() + "") && user.getType() == 2) {//好友
                    mList.add(new JobBean(0L, "", "手机号码", user.getMobile(), null, null, null, null, null, null, 0));
                }
                //查看自己
                if (!TextUtils.isEmpty(user.getType() + "") && user.getType() == 1) {//自己
                    mList.add(new JobBean(-2L, "", " ", user.getMobile(), null, null, null, null, null, null, 0));//信息
                    mList.add(new JobBean(0L, "", "手机号码", user.getMobile(), null, null, null, null, null, null, 0));
                    mList.add(new JobBean(0L, "", "邮箱", user.getEmail(), null, null, null, null, null, null, 0));
                }
                List<EducationExperience> educationExperienceList = data.getEduExp();
                List<WorkExperience> workExperienceList = data.getWorkExp();
                // All four homeDit sections come from this one bean. addAuth receives the same row
                // list plus the three authentication flags as they stand at this moment.
                homeDit.addJob(workExperienceList);//添加工作信息
                homeDit.addcation(educationExperienceList);//添加教育信息
                homeDit.addMore(mList);//添加基本信息
                homeDit.addAuth(mList, isCard, isJob, isNine);//认证信息
            }
        }
    }


    /**
     * Created on the first showPopWindow call and reused afterwards. A reused window keeps the
     * content view it was created with, so successful actions set this to null to make the next
     * call build one around the new list.
     */
    PopupWindow popupWindow = null;
    /**
     * Flipped by the menu button, a background tap and each item tap; the menu button uses it to
     * decide whether to dismiss first.
     */
    private boolean isPopShow = false;

    /**
     * more
     */
    public void showPopWindow(int friendType, final int isCare, int isCollect) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ly_popwindow, null);
        view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopShow = !isPopShow;
            }
        });
        List<PopItem> mList = new ArrayList<>();
        if (null == popupWindow) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // For values other than 0 or 1, mItem2 keeps the item from an earlier call, or stays null
        // on the first call.
        if (isCollect == 0) {
            mItem2 = new PopItem(R.drawable.collectcard, "收藏人脉名片");
        } else if (isCollect == 1) {
            mItem2 = new PopItem(R.drawable.canclecollect, "取消收藏");
        }
        mItem3 = new PopItem(R.drawable.sharecard, "分享99路名片");
        mItem4 = new PopItem(R.drawable.shield, "举报");
        if (friendType == 2) {//好友
            mItem1 = new PopItem(R.drawable.setremark, "设置备注信息");
            mItem5 = new PopItem(R.drawable.defriend, "解除好友关系");
            mList.add(mItem1);
            mList.add(mItem2);
            mList.add(mItem3);
            mList.add(mItem4);
            mList.add(mItem5);
        } else if (friendType == 3) {
            if (isCare == 0) {//0代表未关注
                mItem1 = new PopItem(R.drawable.care, "加入关注列表");
            } else if (isCare == 1) {
                mItem1 = new PopItem(R.drawable.canclecare, "取消关注");
            }
            mList.add(mItem1);
            mList.add(mItem2);
            mList.add(mItem3);
            mList.add(mItem4);
        }

        adapter = new RecyclerAdapter<PopItem>(mContext, R.layout.ly_popitem_view, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem popItem) {
                helper.setText(R.id.pop_title, popItem.getTitle());
                helper.setImageResource(R.id.pop_img, popItem.getImg());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 means remark or follow depending on friendType, and position
                        // 1 means add or cancel collect depending on isCollect. Position 4 exists
                        // only in the friend list.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                if (friendType == 2) {//设置备注信息
                                    setReamrk();
                                } else if (friendType == 3) {//加入关注列表
                                    setFans(isCare);
                                }
                                break;
                            case 1:
                                if (isCollect == 0) {
                                    addCollection();
                                } else if (isCollect == 1) {
                                    cancleCollection();
                                }
                                break;
                            case 2:   //分享
                                BusinessCard businessCard = new BusinessCard((new Long(user.getUserId()).intValue()), user.getName(),
                                        user.getHeading(), user.getCompany(), user.getJob(), 0, 0, user.getAuthStatus(),
                                        user.getUrl(), user.getTitle(), user.getContent());
                                String url = user.getUrl().replace("bao", "admin");
                                new ShareDiogView(UserPersonDetailActivity.this, new ShareBean(user.getTitle(), user.getContent(), HttpUrls.shareThumbnailImg(user.getHeading()), url, 4, userId, businessCard.getName() + "的名片", businessCard, ""));
                                break;
                            case 3:   // 举报
                                CustomDialog.showEditCustomMessageTile1(UserPersonDetailActivity.this, "举报", "", new DialogEditOnclick() {
                                    @Override
                                    public void confirm(String content) {
                                        // Only non-empty text shows the success toast; empty text
                                        // closes the dialog without one.
                                        if (!TextUtils.isEmpty(content)) {
                                            ToastUtils.showLong(UserPersonDetailActivity.this, "举报成功");
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                                break;
                            case 4:  //解除好友关系
                                deleteFriends();
                                break;
                        }
                        // Every item tap closes the menu right away, even when the chosen action
                        // finishes later in a callback.
                        popupWindow.dismiss();
                        isPopShow = !isPopShow;
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        LinearDivider decoration = new LinearDivider(mContext, 0, 0);
        RecyclerView recycler = ((RecyclerView) view.findViewById(R.id.recycler));
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(decoration);
        recycler.setAdapter(adapter);
        // Anchored below the title's right image in the activity's root view.
        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
    }

    /**
     * 取消收藏
     */
    private void cancleCollection() {
        Map<String, String> stringStringMap = new HashMap<>();
        Integer collectionId = friendState.getCollectionId();
        if (collectionId == -1) {
            return;
        }
        LoadManager.showLoad(this, "正在取消收藏...");
        stringStringMap.put("ids", collectionId + "");
        new NoMvpModel().deleteMyCollectionList(stringStringMap, new ApiCallBack<Object>() {
            @Override
            public void onSucc(Object data) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "取消收藏成功");
                friendState.setCollectStatus(0);
                friendState.setCollectionId(-1);
                popupWindow = null;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "取消收藏失败");
            }

            @Override
            public void onMessage(int code, String error) {
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        LoadManager.showLoad(this, "正在加入收藏...");
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("collectionId", userId);
        stringStringMap.put("type", "USER_PROFILE");
        // Signature headers are derived from the same parameter map, so all parameters must be put
        // in before this call.
        ContactModel.getInstance().addCollection(Sign.headerMap(stringStringMap), stringStringMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                if (data != null) {
                    friendState.setCollectionId(Integer.parseInt(data));
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(UserPersonDetailActivity.this, "收藏成功");
                    friendState.setCollectStatus(1);
                    popupWindow = null;
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "收藏失败");
            }

            @Override
            public void onMessage(int code, String error) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, error);
            }
        });
    }

    /**
     * 修改备注信息
     */
    private void setReamrk() {
        System.out.println("设置备注信息:" + friendState.getRemark());
        CustomDialog.showEditCustomMessageTile1(this, "设置备注信息", friendState.getRemark(), new DialogEditOnclick() {
            @Override
            public void confirm(String content) {
                addRemark(content);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 修改备注信息
     */
    private void addRemark(final String msg) {
        LoadManager.showLoad(this, "正在设置备注...");
        Map<String, String> stringStringMap = new HashMap<>();
        final ShieldBean shieldBean = new ShieldBean();
        shieldBean.setRemark(msg);
        shieldBean.setRelationId(userId);
        stringStringMap.put("data", new Gson().toJson(shieldBean));
        ContactModel.getInstance().setShield(Sign.headerMap(stringStringMap), stringStringMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "设置成功");
                friendState.setRemark(msg);
                if (!TextUtils.isEmpty(msg)) {
                    userTag.setText(userDetailBean.getUser().getName());
                    userName.setText(msg);
                } else {
                    userTag.setText(user.getCompany() + " | " + user.getJob());
                    userName.setText(user.getName());
                }

                if (!TextUtils.isEmpty(msg)) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userDetailBean.getUser().getUserId()), userDetailBean.getUser().getName() + "(" + msg + ")", Uri.parse(userDetailBean.getUser().getHeading())));
                }

                //更改群的人员信息
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<GroupBean> groupBeanList = GroupDbUtils.getInstance().queryAll();
                        for (GroupBean groupBean : groupBeanList) {
                            sendRqGetGroupUser(groupBean.getId() + "", UserManager.getInstance().getUserId(), userId);
                        }
                    }
                }).start();

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "设置失败");
            }

            @Override
            public void onMessage(int code, String error) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, error);
            }
        });
    }

    /**
     * 更改群内人员信息
     */
    private void sendRqGetGroupUser(String groupId, String userId, String friendId) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userId);
        map.put("friendId", friendId);
        getGroupUser(map, new ApiCallBack<GroupUserItem>() {
            @Override
            public void onSucc(GroupUserItem data) {
                GroupUserInfo userInfo = null;
                if (!"".equals(data.getFriendNickName()) && data.getFriendNickName() != null) {
                    userInfo = new GroupUserInfo(data.getGroupId() + "", data.getUserId() + "",
                            data.getUserNickname() + "(" + data.getFriendNickName() + ")" + "  " + data.getCompany());
                } else {
                    userInfo = new GroupUserInfo(data.getGroupId() + "", data.getUserId() + "",
                            data.getUserNickname() + "  " + data.getCompany());
                }
                RongIM.getInstance().refreshGroupUserInfoCache(userInfo);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code, String error) {

            }
        });
    }

    /**
     * 获取群内所有成员信息
     */
    void getGroupUser(Map<String, String> map, final ApiCallBack<GroupUserItem> callBack) {
        ApiManager.getGroupUser(map)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Action1<BaseEntity<GroupUserItem>>() {
                               @Override
                               public void call(BaseEntity<GroupUserItem> baseEntity) {
                                   if (baseEntity.getCode() == Constant.SUCCESS) {
                                       callBack.onSucc(baseEntity.getData());
                                   } else {
                                       if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                                           AppManager.startLoninHome(baseEntity.getCode());
                                           return;
                                       }
                                       callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                                   }
                               }
                           }//
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                System.out.println(e);
                                callBack.onFail();
                            }
                        });
    }

    /**
     * 加入关注列表
     */
    private void setFans(final int what) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("relationId", userId);
        stringStringMap.put("type", "0");
        if (what == 0) {
            stringStringMap.put("status", "1");
            LoadManager.showLoad(UserPersonDetailActivity.this, "正在加入关注列表...");
        } else if (what == 1) {
            stringStringMap.put("status", "0");
            LoadManager.showLoad(UserPersonDetailActivity.this, "正在取消关注...");
        }
        ContactModel.getInstance().setFans(Sign.headerMap(stringStringMap), stringStringMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                LoadManager.dismissLoad();
                if (what == 0) {
                    ToastUtils.showShort(UserPersonDetailActivity.this, "关注成功");
                    friendState.setFollowStatus(1);
                    popupWindow = null;
                } else if (what == 1) {
                    ToastUtils.showShort(UserPersonDetailActivity.this, "取消关注成功");
                    friendState.setFollowStatus(0);
                    popupWindow = null;
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "操作失败");
            }

            @Override
            public void onMessage(int code, String error) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, error);
            }
        });
    }

    /**
     * 删除好友
     */
    private void deleteFriends() {
        CustomDialog.showCustomMessageTile1(UserPersonDetailActivity.this, "提示", "确定要解除好友关系吗?解除后也将清除本次访问记录", new DialogOnclick() {
            @Override
            public void confirm() {
                LoadManager.showLoad(UserPersonDetailActivity.this, "正在解除好友关系...");
                deleteFriend();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * On success the panel and user.type switch to stranger, so the next menu shows the stranger
     * items. It also removes the private conversation and resets the cached name to the contact's
     * real name from the local database. Finally it posts a conversation removal event and deletes
     * the matching group row by this id.
     */
    private void deleteFriend() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("relationId", userId);
        ContactModel.getInstance().deleteFriend(Sign.headerMap(stringStringMap), stringStringMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                LoadManager.dismissLoad();
                oneself.setVisibility(View.GONE);
                lookFriend.setVisibility(View.GONE);
                stranger.setVisibility(View.VISIBLE);
                user.setType(3);
                ToastUtils.showShort(UserPersonDetailActivity.this, "解除成功");
                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                ContactEntity contactEntity = ContactDbUtils.getInstance().queryByUserId(userId);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(contactEntity.getUserId() + "", contactEntity.getTrueName(), Uri.parse(contactEntity.getHeading())));
                RongContext.getInstance().getEventBus().post(new Event.ConversationRemoveEvent(Conversation.ConversationType.PRIVATE, userId));
                popupWindow = null;
                //清除群信息，
                GroupDbUtils.getInstance().deleteById(Long.valueOf(userId));

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, "删除失败");
            }

            @Override
            public void onMessage(int code, String error) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(UserPersonDetailActivity.this, error);
            }
        });
    }

    /**
     * 申请好友
     */
    private void addFriends() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("fid", userId);
        stringStringMap.put("resource", resource);
        ContactModel.getInstance().addFriends(Sign.headerMap(stringStringMap), stringStringMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                ToastUtils.showShort(UserPersonDetailActivity.this, "好友申请发送成功");
                addFriend.setEnabled(false);//禁用按钮
                addFriend.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                addFriend.setTextColor(getResources().getColor(R.color.black1));
            }

            @Override
            public void onFail() {
                addFriend.setEnabled(true);//启用按钮
                ToastUtils.showShort(UserPersonDetailActivity.this, "好友申请发送失败");
            }

            @Override
            public void onMessage(int code, String error) {
                addFriend.setEnabled(true);//启用按钮
            }
        });
    }

    //订阅方法，当接收到事件的时候，会调用该方法

    @Subscribe
    public void onMessageEvent(EventMsg eventMsg) {
        if (eventMsg.getCode() == 1111987) {
            requestGetData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Authentication query, run on io and delivered on the main thread. Only a SUCCESS code
     * reaches onSucc; other codes produce no callback, and a thrown error calls onFail.
     */
    public void getUserInfo(Map<String, String> map, final ApiCallBack<BaseEntity<UploadUserInfo>> callBack) {
        ApiManager.QUERYAUTHENTICATIONBYUID(map)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Action1<BaseEntity<UploadUserInfo>>() {
                               @Override
                               public void call(BaseEntity<UploadUserInfo> baseEntity) {
                                   try {
                                       if (Constant.SUCCESS == baseEntity.getCode()) {
                                           callBack.onSucc(baseEntity);
                                       }
                                   } catch (Exception e) {

                                   }


                               }
                           }//
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                callBack.onFail();
                            }
                        });
    }


    /**
     * No presenter is used; this screen calls the models directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
