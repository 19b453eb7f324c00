/*
 * Runs the activity search for its screen. After a connectivity check it calls
 * IActivityActivityModel and passes results, failures or server messages to the attached view. A
 * server message with code 1011 sends the user to TrueNameAuthentication and closes the current
 * screen; any other code shows the error state and the message.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.ActivityActivityModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IActivityActivityModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IAcitivityActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.TrueNameAuthentication;

public class ActivityActivityPresent extends BasePresenter<IAcitivityActivityView> {
    /**
     * Held as an Activity rather than a Context because the 1011 branch calls finish on it.
     */
    private Activity mContext;
    private IActivityActivityModel activityModel = new ActivityActivityModel();

    public ActivityActivityPresent(Activity context) {
        this.mContext = context;
    }

    public void FindSearchActive(Map<String, String> map){
        // When offline it toasts and dismisses the dialog but carries on to the request.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        activityModel.FindSearchAcitve(map, new ApiCallBack<FindActiveListResult[]>() {
            @Override
            public void onSucc(FindActiveListResult[] data) {
                // Results go straight to the view; no loading state is set before the request.
                mView.FindSearchActive(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                if (code == 1011){
                    // The intent is built from App.context but started from mContext, and the
                    // finish call that follows removes this screen from the back stack.
                    mContext.startActivity(new Intent(App.context, TrueNameAuthentication.class));
                    mContext.finish();
                }else {
                    // Every other code puts the view into the error state and shows the
                    // server message.
                    mView.onException(LoadingState.STATE_ERROR);
                    ToastUtils.showShort(mContext,message);
                }
            }
        });
    }
}
