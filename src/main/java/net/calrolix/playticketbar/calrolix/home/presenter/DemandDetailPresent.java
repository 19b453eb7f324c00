/*
 * Loads and closes a demand for the detail screen through IDemandDetailModel and reports to the
 * view held by BasePresenter. Both methods check connectivity, set the view's loading state and
 * then issue the request; a failure switches the view to the error state. They differ on server
 * messages: loading the detail closes the screen, while closing the demand keeps it open and shows
 * the error state.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.DemandDetailModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IDemandDetailModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IDemandDetailActivityView;

public class DemandDetailPresent extends BasePresenter<IDemandDetailActivityView> {
    /**
     * Must be an Activity, because a server message on the detail fetch casts it to one to call
     * finish.
     */
    private Context mContext;
    private IDemandDetailModel detailModel = new DemandDetailModel();

    public DemandDetailPresent(Context context){
        this.mContext = context;
    }

    public void FindActiveDetail(Map<String, String> map){
        // The offline branch does not return, so the request still follows.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        mView.onException(LoadingState.STATE_LOADING);
        detailModel.FindDemandDetail(map, new ApiCallBack<FindActiveListResult>() {
            @Override
            public void onSucc(FindActiveListResult data) {
                mView.FindDemandDetail(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            // Finishes the screen before the toast, which still uses the same context.
            @Override
            public void onMessage(int code, String message) {
                ((Activity)mContext).finish();
                ToastUtils.showShort(mContext,message);
            }
        });
    }

    public void CloseDemand(Map<String, Object> map){
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        mView.onException(LoadingState.STATE_LOADING);
        detailModel.CloseDemand(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // The close result, a string, goes to the view's FindDemandDetail, the same method
                // name the detail fetch calls with a FindActiveListResult.
                mView.FindDemandDetail(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext,message);
            }
        });
    }
}
