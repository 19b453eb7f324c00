/*
 * Wraps five search and publish requests for the activity screen. Each turns a parameter map into
 * an ApiManager call run on the io scheduler and delivers the result on the main thread through an
 * ApiCallBack. Success is a code equal to Constant.SUCCESS. Other codes go to Util.requestFail and
 * then onMessage, and errors from the Observable go to Util.requestFail() and then onFail. Three
 * methods differ from plain pass-through. The publish call returns the message rather than the
 * data and sends an invalid-token code to AppManager. The car and job searches unwrap a wrapper
 * object and deliver only its item list. No state is kept between calls.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingList;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.ListEmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.model.impl.IActivityActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ActivityActivityModel implements IActivityActivityModel {
    /**
     * 功能描述：发布活动，code 1004 时跳转登录
     */
    @Override
    public void hairDynamicRequest(Map<String, String> map, final ApiCallBack<String> callBack) {
        // On success the server message, not getData(), is delivered, so the callback's String is
        // the envelope's message text rather than a payload.
        ApiManager.hairActiveRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getMessage());
                        } else if(baseEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else{
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }
    /**
     * Searches activities; the result arrives as an array of FindActiveListResult rather than a
     * List, the same shape DemandModel.FindSearchDemand returns.
     */
    @Override
    public void FindSearchAcitve(Map<String, String> map, final ApiCallBack<FindActiveListResult[]> callBack) {
        ApiManager.FindSearchActive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindActiveListResult[]>>() {
                    @Override
                    public void call(BaseEntity<FindActiveListResult[]> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

    /**
     * Searches articles through ApiManager.FindSearchArticle and passes the FindBean array through
     * unchanged.
     */
    @Override
    public void FindSearchArtiArticle(Map<String, String> map, final ApiCallBack<FindBean[]> callBack) {
        ApiManager.FindSearchArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindBean[]>>() {
                    @Override
                    public void call(BaseEntity<FindBean[]> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }
    /**
     * The callback type is List<CarTradingEntity>, but the request yields
     * BaseEntity<CarTradingList>, so the subscriber's type argument differs from the callback's
     * and the list is unwrapped below.
     */
    @Override
    public void FindSearchSecondCar(Map<String, String> map, final ApiCallBack<List<CarTradingEntity>> callBack) {
        ApiManager.SEARCHSEARCHCARTRADING(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CarTradingList>>() {
                    @Override
                    public void call(BaseEntity<CarTradingList> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            // Only getItems() of the wrapper reaches the caller; any other fields
                            // of CarTradingList are dropped here.
                            callBack.onSucc(baseEntity.getData().getItems());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

    /**
     * Job search uses the same unwrap pattern: ListEmploymentEntity arrives from
     * ApiManager.SEARCHSEARCHEMPLOYMENT, and only its item list goes to onSucc.
     */
    @Override
    public void FindJob(Map<String, String> map, final ApiCallBack<List<EmploymentEntity>> callBack) {
        ApiManager.SEARCHSEARCHEMPLOYMENT(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ListEmploymentEntity>>() {
                    @Override
                    public void call(BaseEntity<ListEmploymentEntity> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData().getItems());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });

    }
}
