/*
 * Shows the signed-in user's profile: avatar, name, company and job, two figures, an
 * authentication badge or prompt, and entries that open other screens. On creation, bindView draws
 * the JSON cached for this user id if there is any; otherwise it requests the data behind a
 * loading page. Each onResume repeats the request silently. Every successful response is cached,
 * its authentication status is copied as a number into the stored login user, and it is drawn
 * through initData only while the views are bound. Views are bound in onCreateView and unbound in
 * onDestroyView, so network callbacks can outlive the fields they update.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jrmf360.rylib.JrmfClient;

import java.util.ArrayList;
import java.util.HashMap;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.simplecache.ACache;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Authentication_Activity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyHairDynamicActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyCollection_Activity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.System_StupActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.WalletActivity;
import net.calrolix.playticketbar.calrolix.personal.view.wtilak.drop.CoverManager;

public class UserFrament extends BaseFragment {

    /**
     * These fields are filled by the view binder in onCreateView and set back to null in
     * onDestroyView, so they are null outside that window.
     */
    @Bind(R.id.image_indicator)
    SimpleDraweeView      imageIndicator;
    @Bind(R.id.name)
    TextView              name;
    @Bind(R.id.profession)
    EditText              profession;
    @Bind(R.id.vip)
    ImageView             vip;
    @Bind(R.id.yingxiangli)
    TextView              yingxiangli;
    @Bind(R.id.gaoyu)
    TextView              gaoyu;
    @Bind(R.id.personalData)
    RelativeLayout        personalData;
    @Bind(R.id.authentication)
    TextView              authentication;
    @Bind(R.id.myDynamicCondition)
    LinearLayout          myDynamicCondition;
    @Bind(R.id.myWallet)
    LinearLayout          myWallet;
    @Bind(R.id.myCollect)
    LinearLayout          myCollect;
    @Bind(R.id.mySet)
    LinearLayout          mySet;
    @Bind(R.id.renzhengOk)
    RelativeLayout        renzhengOk;
    @Bind(R.id.myWallet2)
    LinearLayout          myWallet2;
    private   NoMvpModel mModel;
    /**
     * The profile last drawn or received, set from the cache or from a successful response.
     */
    private   UserHomeBean userHome;

    /**
     * Attached to each exception page shown through showExceptionPage(LoadingState); a retry goes
     * back to the loading state and repeats the full first-load request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            userHomeRequestFist();
        }
    };

    //数据展示
    private void initData(UserHomeBean userHome) {
        // A null bean leaves every view as it is.
        if (userHome != null) {
            FrecsoUtils.loadImage(userHome.getHeading(), imageIndicator);
            imageIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The heading URL is passed as both the thumbnail and the large image, so the
                    // preview shows the one picture.
                    purviewImg(v, userHome.getHeading(), userHome.getHeading());
                }
            });
            name.setText(userHome.getName());
            // Company and job are joined by two spaces: "X" and "Y" give "X  Y".
            profession.setText(userHome.getCompany() + "  " + userHome.getJob());
            yingxiangli.setText(userHome.getInfluence() + "");
            // delta is shown with a percent sign, so 12 becomes "12%".
            gaoyu.setText(userHome.getDelta() + "%");

            // Each of the four known statuses sets both the badge and the prompt row. A non-null
            // status that matches none of them leaves both untouched. A null status hides the
            // badge but keeps the prompt's current text.
            if (userHome.getAuthentication_status() != null) {
                //根据认证状态显示
                if (userHome.getAuthentication_status().equals("AUTHORIZATION_SUCCESS")) {
                    // Authenticated: the vip badge shows and the prompt row is hidden.
                    vip.setVisibility(View.VISIBLE);
                    renzhengOk.setVisibility(View.GONE);
                } else if (userHome.getAuthentication_status().equals("UNAUTHORIED")) {
                    authentication.setText("立即认证");
                    authentication.setEnabled(true);
                    vip.setVisibility(View.GONE);
                    renzhengOk.setVisibility(View.VISIBLE);
                } else if (userHome.getAuthentication_status().equals("AUTHORIZATION")) {
                    // Under review: the button is disabled, so it cannot be tapped until a later
                    // response changes the status.
                    authentication.setText("正在审核中...");
                    authentication.setEnabled(false);
                    vip.setVisibility(View.GONE);
                    renzhengOk.setVisibility(View.VISIBLE);
                } else if (userHome.getAuthentication_status().equals("AUTHORIZATION_FAILED")) {
                    authentication.setText("重新认证");
                    authentication.setEnabled(true);
                    vip.setVisibility(View.GONE);
                    renzhengOk.setVisibility(View.VISIBLE);
                }
            } else {
                vip.setVisibility(View.GONE);
                renzhengOk.setVisibility(View.VISIBLE);
            }
            // Written on every render, cached or fresh, so the saved balance text follows
            // whichever data was drawn last.
            SharedPreferencesUtils.saveString(getActivity(), "wanquanbi", userHome.getWq_money() + "");
        }
    }

    @Override
    public int getContentId() {
        return R.layout.userfragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }

    /**
     * Per-user response cache. The key is the user id followed by "mine/mineMainPage", e.g. id 42
     * gives "42mine/mineMainPage".
     */
    private ACache mCache;

    @Override
    public void bindView(Bundle savedInstanceState) {
        ((TextView) mRootView.findViewById(R.id.txt_title)).setText("我的");
        // img_right gets the err icon but is hidden, so its click binding has nothing visible to
        // tap.
        ImageView imageView = (ImageView) mRootView.findViewById(R.id.img_right);
        imageView.setImageResource(R.drawable.err);
        imageView.setVisibility(View.GONE);
        mCache = ACache.get(getActivity());
        mModel = new NoMvpModel();
        CoverManager.getInstance().init(getActivity());
        CoverManager.getInstance().setMaxDragDistance(150);
        CoverManager.getInstance().setExplosionTime(150);
        // Runs last because getCache, and the request it may start, need mCache and mModel to
        // exist.
        getCache();
    }


    //页面跳转
    @OnClick({R.id.authentication, R.id.myDynamicCondition, R.id.myWallet, R.id.myCollect, R.id.mySet, R.id.personalData, R.id.myWallet2, R.id.img_right})
    public void onClick(View v) {
        // personalData passes the current user id as "userId". authentication passes "intoCome" as
        // "0". myWallet2 hands off to JrmfClient. An id with no case, such as img_right, does
        // nothing.
        switch (v.getId()) {
            case R.id.personalData://  个人信息
                Intent intent = new Intent(getActivity(), UserPersonDetailActivity.class);
                intent.putExtra("userId", UserManager.getInstance().getUserId());
                startActivity(intent);
                break;
            case R.id.authentication://  认证
                Intent i = new Intent(getActivity(), Authentication_Activity.class);
                i.putExtra("intoCome", "0");
                startActivity(i);
                break;
            case R.id.myDynamicCondition://  我的动态
                startActivity(new Intent(getActivity(), MyHairDynamicActivity.class));

                break;
            case R.id.myWallet://  我的玩全币
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.myCollect://  我的收藏
                startActivity(new Intent(getActivity(), MyCollection_Activity.class));

                break;
            case R.id.mySet://  设置
                startActivity(new Intent(getActivity(), System_StupActivity.class));
                break;
            case R.id.myWallet2://  我的钱包
                JrmfClient.intentWallet(getActivity());
                break;
        }
    }

    //第一次进入，显示加载页并请求数据
    private void userHomeRequestFist() {
        // The loading page goes up first. When there is no network, the toast and the no-net page
        // replace it and no request is sent.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            //无网络
            ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }

        // Headers come from Sign.headerMap given an empty map. The callback may arrive after the
        // view is destroyed.
        mModel.userHomeRequest(Sign.headerMap(new HashMap<>()), new ApiCallBack<UserHomeBean>() {
            @Override
            public void onSucc(UserHomeBean bean) {
                if (bean != null) {
                    // The bean is stored as JSON so that getCache can rebuild it with the same
                    // Gson mapping on the next creation.
                    String s = new Gson().toJson(bean);
                    mCache.put(UserManager.getInstance().getUserId() + "mine/mineMainPage", s);
                    //  修改本地存储的用户认证状态
                    UserLoginBean userLoginBean = UserManager.getInstance().getUser();
                    // Status strings map to stored codes: AUTHORIZATION_SUCCESS 3, AUTHORIZATION
                    // 1, UNAUTHORIED 0, AUTHORIZATION_FAILED 2. Because equals is called on the
                    // constant, a null status simply matches nothing and leaves the stored user
                    // unchanged.
                    if ("AUTHORIZATION_SUCCESS".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(3);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("AUTHORIZATION".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(1);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("UNAUTHORIED".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(0);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("AUTHORIZATION_FAILED".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(2);
                        UserManager.getInstance().saveUser(userLoginBean);
                    }
                    userHome = bean;
                    // unbind in onDestroyView sets imageIndicator to null, so this check skips
                    // drawing when the response outlives the views; userHome is still updated.
                    if (imageIndicator != null) {
                        initData(bean);
                    }
                    showContentPage();
                } else {
                    // A null bean counts as an empty result, not as a failure.
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                // A transport failure and a server message both end on the error page, which
                // carries mOnRetryListener.
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    //进入页面时刷新数据
    private void userHomeRequest() {
        // The refresh used on resume handles success like the first load but shows no loading,
        // empty or error page, so the current content stays on screen. Failures and server
        // messages are ignored.
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            //无网络
            ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.networkNo));
            // When offline, only the toast appears and the current page remains.
            return;
        }

        mModel.userHomeRequest(Sign.headerMap(new HashMap<>()), new ApiCallBack<UserHomeBean>() {
            @Override
            public void onSucc(UserHomeBean bean) {
                if (bean != null) {
                    String s = new Gson().toJson(bean);
                    mCache.put(UserManager.getInstance().getUserId() + "mine/mineMainPage", s);
                    //  修改本地存储的用户认证状态
                    UserLoginBean userLoginBean = UserManager.getInstance().getUser();
                    if ("AUTHORIZATION_SUCCESS".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(3);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("AUTHORIZATION".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(1);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("UNAUTHORIED".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(0);
                        UserManager.getInstance().saveUser(userLoginBean);
                    } else if ("AUTHORIZATION_FAILED".equals(bean.getAuthentication_status())) {
                        userLoginBean.setAuthenticationStatus(2);
                        UserManager.getInstance().saveUser(userLoginBean);
                    }
                    userHome = bean;
                    if (imageIndicator != null) {
                        initData(bean);
                    }
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code, String message) {
            }
        });
    }

    public void showExceptionPage(LoadingState state) {
        // Every call through this overload attaches mOnRetryListener to the page.
        showExceptionPage(mOnRetryListener, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a launched screen picks up changes such as a
        // new authentication status.
        userHomeRequest();
    }

    /**
     * 有缓存则显示缓存，否则请求数据
     */
    private void getCache() {
        // The key includes the user id, so one account's cached page is not drawn for another. A
        // hit is drawn at once without any network call; a miss falls back to the first-load
        // request with its loading page.
        String cache = mCache.getAsString(UserManager.getInstance().getUserId() + "mine/mineMainPage");
        if (cache != null) {
            // Parsed into the same bean class that the requests serialize.
            userHome = new Gson().fromJson(cache, UserHomeBean.class);//得到缓存的数据
            initData(userHome);
        } else {
            userHomeRequestFist();
        }

    }

    /**
     * 图片放大查看
     */
    private void purviewImg(View view, String images, String originalImage) {
        // Builds a one-item list for ImagePreviewActivity that records the avatar's size and
        // on-screen position, so the preview can start from where the avatar sits.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        final ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(images);
        info.setBigImageUrl(originalImage);
        info.imageViewWidth = view.getWidth();
        info.imageViewHeight = view.getHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        info.imageViewX = location[0];
        // The window y includes the status bar, and subtracting it measures from below the bar: a
        // window y of 300 with a 72-pixel bar gives 228.
        info.imageViewY = location[1] - Util.getStatusHeight(getActivity());
        imageInfo.add(info);

        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("IMAGE_INFO", imageInfo);
        // The list holds a single image, so the starting index is 0.
        bundle1.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle1);
        getActivity().startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        getActivity().overridePendingTransition(0, 0);
    }


    @Override
    public BasePresenter getPresenter() {
        // The fragment calls NoMvpModel directly, so it supplies no presenter.
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the view, so every bound id can be found in
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields, which is why the request callbacks check
        // imageIndicator before drawing.
        ButterKnife.unbind(this);
    }
}
