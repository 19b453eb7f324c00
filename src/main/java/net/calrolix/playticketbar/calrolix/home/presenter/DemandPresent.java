/*
 * Sends a demand search through DemandModel and passes the outcome to the IDemandActivityView held
 * in mView from BasePresenter. A non-null array goes to the view's FindSearchDemand and null
 * becomes STATE_EMPTY. A failure becomes STATE_ERROR. A server message whose code equals
 * Constant.ISAUTHENTICATION replaces the screen with the real-name authentication activity.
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
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.DemandModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IDemandModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IDemandActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.TrueNameAuthentication;

public class DemandPresent extends BasePresenter<IDemandActivityView>{

    /**
     * Typed as Activity, not a plain Context, because the authentication branch calls finish() on
     * it.
     */
    private Activity mContext;
    private IDemandModel iDemandModel = new DemandModel();


    public DemandPresent(Activity context){
        this.mContext = context;
    }

    /**
     * The offline branch only shows a toast and dismisses the loader. It does not return, so the
     * model request below is still issued.
     */
    public void FindSearchDemand( Map<String, String> params){
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            ToastUtils.showShort(mContext,mContext.getResources().
                    getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        iDemandModel.FindSearchDemand(params, new ApiCallBack<FindActiveListResult[]>() {
            @Override
            public void onSucc(FindActiveListResult[] data) {
                // Only null counts as empty, so a zero-length array is still handed to the view as
                // a result.
                if(data != null){
                    mView.FindSearchDemand(data);
                }else{
                    mView.onException(LoadingState.STATE_EMPTY);
                }

            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                // 1020: the user has not completed real-name authentication
                if(code==Constant.ISAUTHENTICATION){
                    // The Intent uses App.context only to name the target class. The launch itself
                    // goes through mContext, and finish() then closes this screen, so Back does
                    // not lead here again.
                    mContext.startActivity(new Intent(App.context, TrueNameAuthentication.class));
                    mContext.finish();
                }else{
                    // Any other code becomes an error state, and the server's text is shown as a
                    // toast.
                    mView.onException(LoadingState.STATE_ERROR);
                    ToastUtils.showShort(mContext,message);
                }
            }
        });
    }

}
