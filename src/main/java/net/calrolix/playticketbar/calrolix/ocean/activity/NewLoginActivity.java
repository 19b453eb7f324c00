/*
 * Hosts the login and registration pages in a two-page ViewPager with a tab for each. Index 0 is
 * LoginFragment and index 1 is RegisterFragment. Tapping a tab, swiping or calling setCurrentItem
 * changes the page, and each path shows the current tab's indicator and hides the other. WeChat
 * user info arriving as an EventBus event is handed to ThirdLoginModel for a third-party login.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.model.impl.ThirdLoginModel;
import net.calrolix.playticketbar.calrolix.ocean.fragment.LoginFragment;
import net.calrolix.playticketbar.calrolix.ocean.fragment.RegisterFragment;
import net.calrolix.playticketbar.wxapi.bean.WXUserInfo;

import org.greenrobot.eventbus.Subscribe;

import net.calrolix.playticketbar.R;

/**
 * 登录界面
 */
public class NewLoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    @Bind(R.id.vp_login)
    ViewPager vp_login;
    @Bind(R.id.rl_login)
    RelativeLayout rl_login;
    @Bind(R.id.rl_register)
    RelativeLayout rl_register;
    @Bind(R.id.iv_login)
    ImageView iv_login;
    @Bind(R.id.iv_register)
    ImageView iv_register;
    /**
     * Fragment instances created once in initView. Their order fixes the page indexes that the
     * tabs and setCurrentItem use.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.activity_new_login;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        vp_login.setOnPageChangeListener(this);
        rl_login.setOnClickListener(this);
        rl_register.setOnClickListener(this);
        LoginFragment loginFragment = new LoginFragment();
        RegisterFragment registerFragment = new RegisterFragment();
        fragments.add(loginFragment);
        fragments.add(registerFragment);
        // getItem returns the prepared instances instead of creating new fragments, so the pager
        // shows exactly the two fragments added above.
        vp_login.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The pager starts on page 0, so the login indicator is shown first.
        iv_login.setVisibility(View.VISIBLE);
        iv_register.setVisibility(View.GONE);
    }



    @Subscribe
    public void onMessageEvent(WXUserInfo userInfo){
        // A null event is ignored. Otherwise the info is serialized to JSON with Gson and logged.
        // It is then passed to thirdLogin with its openid, the JSON and the "WECHAT" type.
        if(null!=userInfo){
            Gson gson=new GsonBuilder().create();
            String json=gson.toJson(userInfo);
            LogUtil.e("微信用户信息回调成功："+json);
            new ThirdLoginModel().thirdLogin(this,userInfo.getOpenid(),json,"WECHAT",userInfo.toString());
        }
    }

    /**
     * When this changes the page, the pager calls onPageSelected, which updates the indicators.
     */
    public void setCurrentItem(int i){
        vp_login.setCurrentItem(i);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 is treated as the registration page.
        if (position==0){
            vp_login.setCurrentItem(0);
            iv_login.setVisibility(View.VISIBLE);
            iv_register.setVisibility(View.GONE);
        }else {
            vp_login.setCurrentItem(1);
            iv_register.setVisibility(View.VISIBLE);
            iv_login.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // A tap on either tab makes the same page and indicator change as a swipe. Clicks from
        // other views fall through untouched.
        switch (v.getId()){
            case R.id.rl_login:
                vp_login.setCurrentItem(0);
                iv_login.setVisibility(View.VISIBLE);
                iv_register.setVisibility(View.GONE);
                break;
            case R.id.rl_register:
                vp_login.setCurrentItem(1);
                iv_register.setVisibility(View.VISIBLE);
                iv_login.setVisibility(View.GONE);
                break;
        }
    }

}
