/*
 * Drives the activity detail screen. Each public method checks connectivity, calls
 * IActiveDetailModel and routes success, failure or a server message to the attached view, a
 * loading dialog and toasts. The view is the mView held by BasePresenter, so one must be attached
 * before any method runs. The detail fetch puts the view into a loading state and hands over its
 * data after a delay. Signing up and the like list use LoadManager's dialog instead and dismiss it
 * in every callback branch.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.ActiveDetailModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IActiveDetailModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IActiveDetailActivityView;

public class ActiveDetailPresent extends BasePresenter<IActiveDetailActivityView> {

    private IActiveDetailModel detailModel = new ActiveDetailModel();
    /**
     * Used for toasts and resources, and cast to Activity when the detail fetch gets a server
     * message, so it must be an Activity.
     */
    private Context mContext;

    public ActiveDetailPresent(Context context) {
        this.mContext = context;
    }


    public void FindActiveDetail(Map<String, String> map) {
        // When offline this toasts and dismisses any dialog but does not return, so the request
        // below is still issued.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        mView.onException(LoadingState.STATE_LOADING);
        detailModel.FindActiveDetail(map, new ApiCallBack<FindActiveListResult>() {
            @Override
            public void onSucc(final FindActiveListResult data) {
                // new Handler() binds to the current thread's looper, so this callback must arrive
                // on a looper thread; the view gets the detail 500 ms after the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.FindEventDetail(data);
                    }
                }, 500);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            // Any non-success code closes the screen and then toasts the server message through
            // the same context.
            @Override
            public void onMessage(int code, String message) {
                ((Activity) mContext).finish();
                ToastUtils.showShort(mContext, message);
            }
        });
    }


    public void FindActiveApply(Map<String, String> map) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        // Whichever of the three callbacks fires closes the dialog shown here.
        LoadManager.showLoad(mContext, "正在为您报名该活动");
        detailModel.FindActiveApply(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // The success toast shows before the view gets the returned string and before the
                // dialog closes.
                ToastUtils.showShort(mContext, "活动报名成功");
                mView.FindActiveApply(data);
                LoadManager.dismissLoad();

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取详情页点赞列表
     *
     * @param map
     */
    public void getEventDetailPariseList(Map<String, Object> map) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        // No dialog is shown and no loading state is set here, yet every branch still calls
        // LoadManager.dismissLoad.
        detailModel.getEventPariseList(map, new ApiCallBack<List<PraiseEntity>>() {
            @Override
            public void onSucc(List<PraiseEntity> data) {
                mView.getEventDetailPariseList(data);
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
