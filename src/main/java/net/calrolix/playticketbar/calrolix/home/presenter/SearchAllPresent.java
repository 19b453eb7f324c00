/*
 * Runs the combined search through SearchAllActivityModel behind a loading dialog and reports to
 * the ISearchAllActivityView in mView. Every callback dismisses the dialog before acting. A
 * non-null SearchAllResutl goes to SearchAll, null becomes STATE_EMPTY, and a failure becomes
 * STATE_ERROR. A server code equal to Constant.ISAUTHENTICATION shows a notice, opens the
 * real-name authentication activity and finishes this one. Any other server code gives STATE_ERROR
 * and a toast of the message.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;
import net.calrolix.playticketbar.calrolix.home.model.SearchAllActivityModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.ISearchActivityModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.ISearchAllActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.TrueNameAuthentication;

public class SearchAllPresent extends BasePresenter<ISearchAllActivityView> {


    /**
     * Must be an Activity because the authentication branch finishes it.
     */
    private Activity mContext;
    private ISearchActivityModel iSearchActivityModel = new SearchAllActivityModel();
    public SearchAllPresent(Activity context){
        this.mContext = context;
    }

    public void SearchAll(Map<String, String> params){
        // Offline only toasts and dismisses. Without a return, showLoad and the request below
        // still run, so a dialog is opened again right after.
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            ToastUtils.showShort(mContext,mContext.getResources().
                    getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        LoadManager.showLoad(mContext, "加载中.......");
        iSearchActivityModel.SearchAll(params, new ApiCallBack<SearchAllResutl>() {
            @Override
            public void onSucc(SearchAllResutl data) {
                // Only null counts as empty; an empty but non-null SearchAllResutl still goes to
                // SearchAll.
                if(data != null){
                    LoadManager.dismissLoad();
                    mView.SearchAll(data);
                }else{
                    LoadManager.dismissLoad();
                    mView.onException(LoadingState.STATE_EMPTY);
                }

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                // Dismissing before branching closes the dialog on both paths, including the one
                // that finishes the activity.
                LoadManager.dismissLoad();
                // 1020: the user has not completed real-name authentication
                if(code==Constant.ISAUTHENTICATION){
                    ToastUtils.showShort(mContext,"您还未实名认证");
                    mContext.startActivity(new Intent(App.context, TrueNameAuthentication.class));
                    mContext.finish();
                }else{
                    mView.onException(LoadingState.STATE_ERROR);
                    ToastUtils.showShort(mContext,message);
                }
            }
        });

    }
}
