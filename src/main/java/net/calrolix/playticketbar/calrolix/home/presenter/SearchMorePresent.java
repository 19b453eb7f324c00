/*
 * Presenter for the "search more" screens: each public method runs one paged search through a
 * model and passes the result to the attached view. All seven methods share one pattern. A network
 * check first shows a toast and dismisses the global loading indicator. A fresh model then runs
 * the request. The ApiCallBack either hands the typed result to a matching view method, or reports
 * LoadingState.STATE_ERROR to the view. The only shared state is the Activity given to the
 * constructor and the view held by BasePresenter.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.model.ActivityActivityModel;
import net.calrolix.playticketbar.calrolix.home.model.FindPeopleModel;
import net.calrolix.playticketbar.calrolix.home.model.HerdListModel;
import net.calrolix.playticketbar.calrolix.home.model.SearchAllActivityModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.ISearchMoreActivityView;

public class SearchMorePresent extends BasePresenter<ISearchMoreActivityView> {

    /**
     * Used as the Context for the connectivity check, for resolving the networkNo string and for
     * every toast. It is held for the whole life of the presenter.
     */
    private Activity mContext;

    public SearchMorePresent(Activity context) {
        this.mContext = context;
    }


    /**
     * Searches people through FindPeopleModel and delivers a FindSearchPeopleResult to the view's
     * SearchMorePeople. The params map is passed to the model as given.
     */
    public void getSearchMorePeople(Map<String, String> params) {
        // When offline, the user gets the networkNo toast and any loading dialog opened by
        // LoadManager is closed, so the screen does not keep spinning.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();

        }
        // A new model instance is created on every call, so the model keeps no state between
        // searches.
        new FindPeopleModel().getSearchpeopleList(params, new ApiCallBack<FindSearchPeopleResult>() {
            @Override
            public void onSucc(FindSearchPeopleResult data) {
                mView.SearchMorePeople(data);
            }

            @Override
            public void onFail() {
                // onFail covers request failures with no server reply. The view only switches to
                // the error state, and no toast is shown.
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                // onMessage carries a server-side non-success code. The view enters the error
                // state first, then the server's own message is toasted; the code itself is
                // ignored.
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Group search: HerdListModel's result is passed as one FindSearchHerdResult to
     * SearchMoreGroup. The error handling is the same as for the people search.
     */
    public void getSearchMoreGroup(Map<String, String> params) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new HerdListModel().getSearchHerdList(params, new ApiCallBack<FindSearchHerdResult>() {
            @Override
            public void onSucc(FindSearchHerdResult data) {
                mView.SearchMoreGroup(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Dynamic-post search through SearchAllActivityModel. Unlike the people and group searches,
     * the result arrives as a DynamicEntity array and is forwarded unchanged.
     */
    public void getSearchMoreDynamic(Map<String, String> params) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new SearchAllActivityModel().SearchMoreDynamic(params, new ApiCallBack<DynamicEntity[]>() {
            @Override
            public void onSucc(DynamicEntity[] data) {
                mView.SearchMoreDynamic(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Event search: ActivityActivityModel returns a FindActiveListResult array, which goes to
     * SearchMoreEvent.
     */
    public void getSearchMoreEvent(Map<String, String> params) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new ActivityActivityModel().FindSearchAcitve(params, new ApiCallBack<FindActiveListResult[]>() {
            @Override
            public void onSucc(FindActiveListResult[] data) {
                mView.SearchMoreEvent(data);
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Article search through ActivityActivityModel, delivering FindBean[] to SearchMoreArticle.
     * This callback and the two below also log each path.
     */
    public void getSearchMoreArticle(Map<String, String> params) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new ActivityActivityModel().FindSearchArtiArticle(params, new ApiCallBack<FindBean[]>() {
            @Override
            public void onSucc(FindBean[] data) {
                // Error-level log under a fixed tag that marks which callback path ran. No
                // response data is logged.
                Log.e("2018.5.3","onSucc");
                mView.SearchMoreArticle(data);
            }

            @Override
            public void onFail() {
                Log.e("2018.5.3","onFail");
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                Log.e("2018.5.3","onMessage");
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Second-hand car search: the result is a List rather than an array, and is passed to
     * SearchMoreSecondCar.
     */
    public void getSearchSecondCar(Map<String, String> params){
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new ActivityActivityModel().FindSearchSecondCar(params, new ApiCallBack<List<CarTradingEntity>>() {
            @Override
            public void onSucc(List<CarTradingEntity> data) {
                Log.e("2018.5.3","onSucc");
                mView.SearchMoreSecondCar(data);
            }

            @Override
            public void onFail() {
                Log.e("2018.5.3","onFail");
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                Log.e("2018.5.3","onMessage");
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }

    /**
     * Job search through ActivityActivityModel.FindJob. A List<EmploymentEntity> is delivered to
     * SearchMoreJob, with the same logging and error handling as the article search.
     */
    public void getSearchJob(Map<String, String> params){
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        new ActivityActivityModel().FindJob(params, new ApiCallBack<List<EmploymentEntity>>() {
            @Override
            public void onSucc(List<EmploymentEntity> data) {
                Log.e("2018.5.3","onSucc");
                mView.SearchMoreJob(data);
            }

            @Override
            public void onFail() {
                Log.e("2018.5.3","onFail");
                mView.onException(LoadingState.STATE_ERROR);
            }


            @Override
            public void onMessage(int code, String Message) {
                Log.e("2018.5.3","onMessage");
                mView.onException(LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext, Message);
            }
        });
    }
}
