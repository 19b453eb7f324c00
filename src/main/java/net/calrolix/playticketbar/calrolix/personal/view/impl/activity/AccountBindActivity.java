/*
 * Shows the list of third-party account platforms with their bind state, and lets the user bind an
 * unbound WeChat account. bindView sets the title, registers with EventBus, shows the loading page
 * and calls bindThirdList. That method fetches the list on an IO thread and fills the shared list
 * field on the main thread. Tapping an unbound WECHAT row starts the WeChat login, and the
 * resulting WXUserInfo event arrives in onMessageEvent. That handler posts the info to the bind
 * endpoint and, on success, marks that row bound in list and refreshes the adapter. The EventBus
 * registration made in bindView is removed in onDestroy.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.ThirdBindBean;
import net.calrolix.playticketbar.wxapi.WXEntryActivity;
import net.calrolix.playticketbar.wxapi.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 账号绑定
 */
public class AccountBindActivity extends BaseActivity{

    @Bind(R.id.rcl)
    RecyclerView rcl;
    /**
     * Created by setadapter on the first non-empty result and reused afterwards; it stays null
     * while no data has loaded.
     */
    private RecyclerAdapter<ThirdBindBean> adapter;
    /**
     * Backing list shared by the adapter, the load result and the bind callback; the adapter reads
     * this same instance, so edits to it show after notifyDataSetChanged.
     */
    private List<ThirdBindBean> list=new ArrayList<>();
    /**
     * Retry action for the empty and error pages: retrying returns to the loading state and
     * requests the list again.
     */
    OnRetryListener onRetryListener=new OnRetryListener() {
        @Override
        public void onRetry() {
            // Inside this anonymous class, this is the listener itself, so the loading page keeps
            // the same retry action.
            showExceptionPage(this, LoadingState.STATE_LOADING);
            bindThirdList();
        }
    };
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"账号绑定");
        EventBus.getDefault().register(this);
        // The loading page is shown before the request starts and stays until a callback replaces
        // it with the content, empty or error page.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        bindThirdList();
    }

    private void bindThirdList() {
        // The list request sends no parameters; the map stays empty.
        Map<String,String> params=new HashMap<>();
        // The network call runs on the IO scheduler and both callbacks run on the Android main
        // thread, which they need because they touch views and the adapter.
        ApiManager.thirdBindList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ThirdBindBean>>>() {
                    @Override
                    public void call(BaseEntity<List<ThirdBindBean>> data) {
                        // Only a code equal to Constant.SUCCESS counts as success; any other code
                        // shows the error page and the server message as a toast.
                        if (data.getCode()==Constant.SUCCESS){
                            // A null list and an empty list both lead to the empty page, which
                            // still offers retry.
                            if (data.getData()==null||data.getData().size()==0){
                                showExceptionPage(onRetryListener, LoadingState.STATE_EMPTY);
                            }else {
                                // Items are appended to the existing list, then the adapter is
                                // created or refreshed before the content page replaces the
                                // loading page.
                                list.addAll(data.getData());
                                setadapter();
                                showContentPage();
                            }
                        }else {
                            showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                            ToastUtils.showShort(mContext,data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request or parsing failure is logged and the error page is shown.
                        showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                        LogUtil.e("获取第三方账号绑定列表报错:"+throwable.toString());
                    }
                });
    }

    private void setadapter() {
        // The first call sets a vertical LinearLayoutManager and attaches a new adapter; later
        // calls only notify, since the adapter already wraps list.
        if (adapter==null){
            rcl.setLayoutManager(new LinearLayoutManager(mContext));
            initAdapter(list);
            rcl.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter(List<ThirdBindBean> list) {
        // Each row binds the icon URL and platform name; bindStatus 1 means bound and 2 unbound,
        // and any other value leaves the status text and color untouched.
        adapter=new RecyclerAdapter<ThirdBindBean>(mContext,R.layout.item_bindaccount,list){
            @Override
            protected void convert(BaseViewHolder holder, final ThirdBindBean item) {
                holder.setImageUrl(R.id.fresco_pic,item.getImageUrl());
                holder.setText(R.id.tv_name,item.getPlatformName());
                if (item.getBindStatus()==1){//已绑定
                    holder.setText(R.id.tv_bind,"已绑定");
                    holder.setTextColorRes(R.id.tv_bind,R.color.toptitle);
                }else if (item.getBindStatus()==2){//未绑定
                    holder.setText(R.id.tv_bind,"未绑定");
                    holder.setTextColorRes(R.id.tv_bind,R.color.gray5);
                }
                // Clicking a bound row does nothing; an unbound row starts a login only when
                // platformType is WECHAT, and other types pass through the switch with no action.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBindStatus()==1){//已绑定

                        }else if (item.getBindStatus()==2){//未绑定
                            String platformType = item.getPlatformType();
                            switch (platformType){
                                case "WECHAT"://微信
                                    WXEntryActivity.loginWeixin();
                                    break;
                            }
                        }
                    }
                });
            }
        };
    }
    /*接收微信第三方授权登录的用户信息*/
    @Subscribe
    public void onMessageEvent(WXUserInfo event){
        // A null event is ignored. Otherwise a loading dialog shows while the user info,
        // serialized to JSON with Gson, is sent as thirdLoginData with thirdLoginType WECHAT.
        if (event!=null){
            LoadManager.showLoad(this,"正在绑定...");
            Gson gson = new GsonBuilder().create();
            String s = gson.toJson(event);
            LogUtil.e("第三方账号用户信息回调成功："+s);
            Map<String,String> params=new HashMap<>();
            params.put("thirdLoginType", "WECHAT");
            params.put("thirdLoginData", s);
            ApiManager.thirdBind(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseEntity<String>>() {
                        @Override
                        public void call(BaseEntity<String> data) {
                            // The loading dialog is dismissed first in both callbacks, so it
                            // closes whether the bind succeeds, is rejected or fails.
                            LoadManager.dismissLoad();
                            if (data.getCode()==Constant.SUCCESS){
                                // On success the returned data string is the toast text. Only the
                                // first WECHAT entry in list is set to 1 (bound) before the list
                                // is redrawn, and the return ends the loop after that match.
                                ToastUtils.showShort(mContext,data.getData());
                                for (ThirdBindBean ber : list) {
                                    if ("WECHAT".equals(ber.getPlatformType())){
                                        ber.setBindStatus(1);
                                        adapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }else {
                                ToastUtils.showShort(mContext,data.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LoadManager.dismissLoad();
                            // A failure shows a generic toast and logs the throwable; the list and
                            // its bind states are left unchanged.
                            ToastUtils.showShort(mContext,"发生异常");
                            LogUtil.e("第三方账号绑定报错:"+throwable.toString());
                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in bindView, so EventBus stops delivering
        // WXUserInfo events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
