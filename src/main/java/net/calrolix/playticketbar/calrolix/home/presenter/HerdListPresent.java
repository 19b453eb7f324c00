/*
 * Searches groups through HerdListModel with the caller's parameter map and forwards the
 * FindSearchHerdResult to the IHerdListActivityView in mView. Each callback first dismisses the
 * loading dialog. It then either passes the result to getSearchHerdList or reports STATE_ERROR
 * through onException. Server messages also appear as a toast. This class never opens a dialog; it
 * only dismisses one.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.model.HerdListModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IHerdListModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IHerdListActivityView;

public class HerdListPresent extends BasePresenter<IHerdListActivityView>{


    private Activity mContext;
    private List<FindSearchHerdResult> HerdTypeList = new ArrayList<>();
    private IHerdListModel herdListModel = new HerdListModel();

    public HerdListPresent(Activity context){
        this.mContext = context;
    }

    public void getSearchHerdList(Map<String, String> params){

        // No return follows the offline toast, so the search request is still sent.
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            ToastUtils.showShort(mContext,mContext.getResources().
                    getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }

        herdListModel.getSearchHerdList(params, new ApiCallBack<FindSearchHerdResult>() {
            @Override
            public void onSucc(FindSearchHerdResult data) {
                LoadManager.dismissLoad();
                // The result is forwarded without a null check, so handling of a null or empty
                // result lies with the view.
                mView.getSearchHerdList(data);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                // The server's code is not inspected, so any message leads to STATE_ERROR plus a
                // toast of its text.
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext,message);
            }
        });

    }

}
