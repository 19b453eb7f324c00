/*
 * Shows the signed-in user's personal page: a profile header, a verification badge and entry rows
 * that open editing, verification, QR scanning, wallet, collections, posts and settings. Loading
 * runs once, guarded by loadData, from whichever of bindView or setUserVisibleHint first finds the
 * page visible. That load prepares the cache and model, shows cached profile JSON if there is any
 * or else fetches the profile behind a loading page, and fetches the verification images. After
 * that, onResume refreshes both without page states. Replies can arrive after ButterKnife.unbind
 * has nulled the views, so the callbacks check a bound view first.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.PayUtil;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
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
import net.calrolix.playticketbar.calrolix.base.zxing.qr_codescan.MipcaActivityCapture;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Authentication_Activity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyHairDynamicActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyCollection_Activity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.System_StupActivity;
import net.calrolix.playticketbar.calrolix.personal.view.wtilak.drop.CoverManager;
import net.calrolix.playticketbar.ui.dialog.PermissionHintDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 个人主界面Fragment
 */
public class UserDetailFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.fre_contact_icon) SimpleDraweeView imageIndicator;
    @Bind(R.id.iv_contact_vip)ImageView vip;
    @Bind(R.id.user_name)TextView name;
    @Bind(R.id.user_job)LinearLayout profession;
    @Bind(R.id.user_credit) TextView yingxiangli;
    @Bind(R.id.authentication)TextView authentication;
    @Bind(R.id.rl_authentication) RelativeLayout rl_authentication;
    @Bind(R.id.user_company)TextView user_company;
    @Bind(R.id.user_position)TextView user_position;
    @Bind(R.id.Qrscan)LinearLayout Qrscan;
    @Bind(R.id.myDynamicCondition)LinearLayout myDynamicCondition;
    @Bind(R.id.myWallet)LinearLayout myWallet;
    @Bind(R.id.myCollections)LinearLayout myCollections;
    @Bind(R.id.setting)LinearLayout setting;
    @Bind(R.id.authentication1)TextView authentication1;
    @Bind(R.id.renzhengOk)RelativeLayout renzhengOk;
    /**
     * Verification data from the last getAuthenticationInfo reply that arrived while the views
     * were bound; null until then.
     */
    UploadUserInfo uploadUserInfo;
    private ACache mCache;
    /**
     * Profile last shown or fetched, set from the cache, the first request or a refresh.
     */
    private UserHomeBean u;
    private NoMvpModel model;
    /**
     * Set once the one-time setup in bindView or setUserVisibleHint has run. It stops that setup
     * from repeating and lets onResume start refreshing.
     */
    private boolean loadData;
    /**
     * Retry action for the error and no-network pages. It shows the loading page and reruns the
     * full first request, so a new failure is again reported on the page.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            userHomeRequestFist();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fre_contact_icon:
                getActivity().startActivity(new Intent(getActivity(), EditPerfectionDatumActivityView.class));
                break;
            case R.id.img_right://编辑
                getActivity().startActivity(new Intent(getActivity(), EditPerfectionDatumActivityView.class));
                break;
            case R.id.user_job://编辑
                getActivity().startActivity(new Intent(getActivity(), EditPerfectionDatumActivityView.class));
                break;
            case R.id.authentication:
                Intent intent=new Intent(getActivity(), Authentication_Activity.class);
                intent.putExtra("intoCome","0");
                startActivity(intent);
                break;
            case R.id.Qrscan://扫一扫
                String[] permissions = {Manifest.permission.CAMERA};
                // If camera permission is already granted, the scanner opens at once. Otherwise
                // the branch below chooses between a hint dialog and a toast.
                if (PermissionCheckUtil.checkPermissions(requireContext(), permissions)) {
                    startActivity(new Intent(mContext, MipcaActivityCapture.class));
                } else {
                    // shouldShowRequestPermissionRationale returns false both before any request
                    // and after the user chose not to be asked again, and in that case the
                    // PermissionHintDialog is shown. True means an earlier plain denial and gives
                    // only a toast.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])) {
                        new PermissionHintDialog(requireContext(), 6).show();
                    }else {
                        ToastUtils.showLong(requireContext(),"没有访问相机的权限");
                    }
                }
                break;
            case R.id.myCollections://我的收藏
                startActivity(new Intent(getActivity(), MyCollection_Activity.class));
                break;
            case R.id.setting://设置
                startActivity(new Intent(getActivity(), System_StupActivity.class));
                break;
            case R.id.myDynamicCondition://我的动态
                startActivity(new Intent(getActivity(), MyHairDynamicActivity.class));
                break;
            case R.id.myWallet:
                PayUtil.getInstance(requireContext()).startWalletHomeForResult(requireActivity(),0);
                break;
        }
    }

    /**
     * Fills the header from a profile. A null profile leaves the views and u unchanged. The views
     * must be bound, which the network callbacks ensure by checking name first.
     */
    private void initData(UserHomeBean u) {
        if (u != null) {
            FrecsoUtils.loadImage(u.getHeading(), imageIndicator);
            // Replaces the listener that bindView set on the avatar; both listeners open the
            // profile editor.
            imageIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    getActivity().startActivity(new Intent(getActivity(), EditPerfectionDatumActivityView.class));
                }
            });
            name.setText(u.getName());
            user_company.setText(u.getCompany());
            // The job is placed after a separator so it reads after the company, e.g. a job of
            // "Engineer" is shown as " | Engineer".
            user_position.setText(" | "+u.getJob());
            // Appending an empty string turns the value into text. This selects
            // setText(CharSequence), whereas an int passed to setText would be treated as a string
            // resource id.
            yingxiangli.setText(u.getInfluence()+"");
            rl_authentication.setVisibility(View.GONE);
            // Each time a profile is shown, its wq_money is saved as a string in shared
            // preferences under wanquanbi.
            SharedPreferencesUtils.saveString(getActivity(),"wanquanbi",u.getWq_money()+"");
            this.u=u;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode ==200){
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                startActivity(new Intent(mContext, MipcaActivityCapture.class));
            }else {
              ToastUtils.showLong(requireContext(),"没有访问相机的权限");
            }
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        ImageView imge_right = (ImageView) mTitleView.findViewById(R.id.img_right);
        imge_right.setImageDrawable(getResources().getDrawable(R.drawable.user_edit));
        imge_right.setOnClickListener(this);
        imageIndicator.setOnClickListener(this);
        setting.setOnClickListener(this);
        myCollections.setOnClickListener(this);
        Qrscan.setOnClickListener(this);
        myDynamicCondition.setOnClickListener(this);
        myWallet.setOnClickListener(this);
        authentication.setOnClickListener(this);
        profession.setOnClickListener(this);
        authentication1.setOnClickListener(this);
        if (getUserVisibleHint()) {
            if (!loadData) {
                // mCache and model must be set before getCache runs, because getCache reads mCache
                // and may call userHomeRequestFist, which uses model.
                mCache = ACache.get(getActivity());

                model=new NoMvpModel();
                CoverManager.getInstance().init(getActivity());
                CoverManager.getInstance().setMaxDragDistance(150);
                CoverManager.getInstance().setExplosionTime(150);
                getCache();
                // The verification images are fetched on every first load, whether or not the
                // profile came from the cache.
                getAuthenticationInfo();
                loadData = true;
            }
        }
        // isHide defaults to false when unset. It is read on every bindView call, even when the
        // load is skipped.
        if (SharedPreferencesUtils.getBoolean(getActivity(),"isHide",false)){
            myWallet.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!loadData) {
                mCache = ACache.get(getActivity());
                model=new NoMvpModel();
                CoverManager.getInstance().init(getActivity());
                CoverManager.getInstance().setMaxDragDistance(150);
                CoverManager.getInstance().setExplosionTime(150);
                getCache();
                getAuthenticationInfo();
                loadData = true;
            }
        }
    }

    /**
     * 预览图片
     *
     * @param v              点击预览的ImageView或者带有ImageView父布局
     * @param thumbnailUrl   缩略图地址
     * @param bigImageUrl    大图地址
     */
    private void purviewImg(View v, String thumbnailUrl, String bigImageUrl) {
        /*用于展示ImagePreviewActivity的ImageView信息*/
        List<ImageInfo> infos = new ArrayList<>();
        ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(thumbnailUrl);
        info.setBigImageUrl(bigImageUrl);
        info.imageViewWidth = v.getWidth();
        info.imageViewHeight = v.getHeight();
        // Size and window coordinates are read from v at call time, so v must already be laid out,
        // since an unmeasured view gives 0 for width and height. getLocationInWindow fills points
        // with x then y. For example, a window y of 300 with a status bar of 60 stores an
        // imageViewY of 240.
        int[] points = new int[2];
        v.getLocationInWindow(points);
        info.imageViewX = points[0];
        info.imageViewY = points[1] - Util.getStatusHeight(getActivity());//Y值减去状态栏的高度
        infos.add(info);
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The list is an ArrayList, which is Serializable, so the cast holds. CURRENT_ITEM 0
        // selects its only entry.
        bundle.putSerializable("IMAGE_INFO", (Serializable) infos);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Full first fetch with page states. It shows the loading page first. When offline it shows a
     * toast and the no-network page. Otherwise it shows the content, empty or error page depending
     * on the reply. The error pages carry mOnRetryListener, which calls back into this method.
     */
    private void userHomeRequestFist() {
        showExceptionPage(LoadingState.STATE_LOADING);
      if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
          ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.networkNo));
          showExceptionPage(LoadingState.STATE_NO_NET);
           return;
       }
        model.userHomeRequest(Sign.headerMap(new HashMap<>()), new ApiCallBack<UserHomeBean>() {
            @Override
            public void onSucc(UserHomeBean userHomeBean) {
                if (userHomeBean!=null) {
                    // The JSON is cached under the user id followed by mine/mineMainPage, the same
                    // key getCache reads, so a later load can show it without the network.
                    mCache.put(UserManager.getInstance().getUserId()+"mine/mineMainPage", new Gson().toJson(userHomeBean));
                    UserLoginBean user=  UserManager.getInstance().getUser();
                    // Server status strings map to stored numbers: AUTHORIZATION_SUCCESS becomes
                    // 3, AUTHORIZATION 1, UNAUTHORIED 0 and AUTHORIZATION_FAILED 2. Any other
                    // string leaves the stored user unchanged and unsaved.
                    if (userHomeBean.getAuthentication_status().equals("AUTHORIZATION_SUCCESS")){
                        user.setAuthenticationStatus(3);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("AUTHORIZATION")){
                        user.setAuthenticationStatus(1);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("UNAUTHORIED")){
                        user.setAuthenticationStatus(0);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("AUTHORIZATION_FAILED")){
                        user.setAuthenticationStatus(2);
                        UserManager.getInstance().saveUser(user);
                    }
                    u = userHomeBean;
                    // name is null after onDestroyView unbinds the views, so the header is filled
                    // only while the views are bound. The cache and u are updated either way.
                    if (name != null) {
                        initData(userHomeBean);
                    }
                    showContentPage();
                }else {
                    // A null body counts as an empty result, not an error.
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Refresh used by onResume. It does the same caching and status mapping as userHomeRequestFist
     * but shows no page states. Offline it only shows a toast, and failures and server messages
     * are ignored, so the current content stays on screen.
     */
    private void userHomeRequest() {
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.networkNo));
            return;
        }
        model.userHomeRequest(Sign.headerMap(new HashMap<>()), new ApiCallBack<UserHomeBean>() {
            @Override
            public void onSucc(UserHomeBean userHomeBean) {
                if (userHomeBean!=null) {
                    mCache.put(UserManager.getInstance().getUserId()+"mine/mineMainPage", new Gson().toJson(userHomeBean));
                    UserLoginBean user=  UserManager.getInstance().getUser();
                    // Maps the server status to the stored user's status, as the first load does.
                    if (userHomeBean.getAuthentication_status().equals("AUTHORIZATION_SUCCESS")){
                        user.setAuthenticationStatus(3);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("AUTHORIZATION")){
                        user.setAuthenticationStatus(1);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("UNAUTHORIED")){
                        user.setAuthenticationStatus(0);
                        UserManager.getInstance().saveUser(user);
                    }else if(userHomeBean.getAuthentication_status().equals("AUTHORIZATION_FAILED")){
                        user.setAuthenticationStatus(2);
                        UserManager.getInstance().saveUser(user);
                    }
                    u = userHomeBean;
                    if (name != null) {
                        initData(userHomeBean);
                    }
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code, String msg) {

            }
        });
    }

    /**
     * Fetches the user's verification images by user id and sets the badge from how many of the
     * three image fields are filled. Failures and server messages change nothing.
     */
    private void getAuthenticationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", UserManager.getInstance().getUserId());
         model.getUserInfo(map, new ApiCallBack<BaseEntity<UploadUserInfo>>() {
             @Override
             public void onSucc(BaseEntity<UploadUserInfo> uploadUserInfoBaseEntity) {
                 // vip is null once the views are unbound. A late reply is then dropped and
                 // uploadUserInfo is not updated either.
                 if (vip == null) {
                     return;
                 }
                 // A field counts as filled when it does not equal the empty string, so a null
                 // field also counts as filled. When all three are filled, both verification
                 // prompts are hidden and the red badge is shown.
                 if (!"".equals(uploadUserInfoBaseEntity.getData().getImage_card())
                         && !"".equals(uploadUserInfoBaseEntity.getData().getImage_driving())
                         && !"".equals(uploadUserInfoBaseEntity.getData().getImage_lu())) {
                     renzhengOk.setVisibility(View.GONE);
                     authentication1.setVisibility(View.GONE);
                     vip.setVisibility(View.VISIBLE);
                     vip.setBackground(getResources().getDrawable(R.drawable.max_vip_red));
                 } else if ("".equals(uploadUserInfoBaseEntity.getData().getImage_card())
                         && "".equals(uploadUserInfoBaseEntity.getData().getImage_driving())
                         && "".equals(uploadUserInfoBaseEntity.getData().getImage_lu())) {

                     // When none are filled, the prompt text is set and the badge is made visible
                     // without changing its background.
                     if ("".equals(uploadUserInfoBaseEntity.getData().getImage_card())
                             && "".equals(uploadUserInfoBaseEntity.getData().getImage_driving())
                             && "".equals(uploadUserInfoBaseEntity.getData().getImage_lu())) {
                         authentication1.setText("立即认证");
                         vip.setVisibility(View.VISIBLE);
                     }
                 } else {
                     // When some but not all are filled, the badge starts yellow and turns orange
                     // if getImage_driving or getImage_lu is filled. For example, only the card
                     // filled stays yellow, while card and lu filled turns orange. With the card
                     // empty this branch always turns orange, since at least one other field must
                     // be filled.
                     authentication1.setText("完善认证");
                     vip.setBackground(getResources().getDrawable(R.drawable.max_vip_yellow));
                     vip.setVisibility(View.VISIBLE);
                     if (!"".equals(uploadUserInfoBaseEntity.getData().getImage_card())) {
                         if (!"".equals(uploadUserInfoBaseEntity.getData().getImage_driving())
                                 || !"".equals(uploadUserInfoBaseEntity.getData().getImage_lu())) {
                             vip.setVisibility(View.VISIBLE);
                             vip.setBackground(getResources().getDrawable(R.drawable.max_vip_orange));
                         }
                     } else {
                         if (!"".equals(uploadUserInfoBaseEntity.getData().getImage_driving())
                                 || !"".equals(uploadUserInfoBaseEntity.getData().getImage_lu())) {
                             vip.setVisibility(View.VISIBLE);
                             vip.setBackground(getResources().getDrawable(R.drawable.max_vip_orange));
                         }
                     }
                 }
                 uploadUserInfo= uploadUserInfoBaseEntity.getData();
             }

             @Override
             public void onFail() {

             }

             @Override
             public void onMessage(int code, String msg) {

             }
         });

    }

    /**
     * Attaches mOnRetryListener to every exception page this fragment shows.
     */
    public void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadData) {
            userHomeRequest();
            getAuthenticationInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the current user's cached profile, if there is one, without a network call. Only a
     * cache miss starts userHomeRequestFist with its loading page. The cached JSON is parsed back
     * into a UserHomeBean with Gson.
     */
    private void getCache() {
        String s = mCache.getAsString(UserManager.getInstance().getUserId()+"mine/mineMainPage");
        if (s != null) {
            UserHomeBean u = new Gson().fromJson(s, UserHomeBean.class);
            this.u = u;
            initData(u);
        } else {
            userHomeRequestFist();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled from the view returned by the superclass, and they stay null
        // until this runs.
        View view=super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which is why the network callbacks test name and vip
        // before touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_userdetail;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go straight through model.
        return null;
    }

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }
}
