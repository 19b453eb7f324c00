/*
 * Runs a people search through FindPeopleModel with the caller's query map and reports to the
 * IFindPeopelActivityView in mView. Results go straight to GetSearchUser without a null check.
 * Network loss, failure and server messages each become a LoadingState value passed to
 * onException, and the server message is also shown as a toast.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.model.FindPeopleModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindPeopleModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindPeopelActivityView;

public class FindPeoplePresent extends BasePresenter<IFindPeopelActivityView>{

    private Activity mContext;
    private IFindPeopleModel iFindPeopleModel = new FindPeopleModel();

    public FindPeoplePresent(Activity context){
        this.mContext = context;
    }
    public void getSearchUser(Map<String, String> params){
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            // The offline case returns early with STATE_NO_NET, so no request is sent while
            // disconnected.
            mView.onException(LoadingState.STATE_NO_NET);
            return;
        }

        iFindPeopleModel.getSearchpeopleList(params, new ApiCallBack<FindSearchPeopleResult>() {
            @Override
            public void onSucc(FindSearchPeopleResult data) {
                mView.GetSearchUser(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                // The code is not inspected, so every server message is treated as an error state.
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext,message);
            }
        });

    }


}
