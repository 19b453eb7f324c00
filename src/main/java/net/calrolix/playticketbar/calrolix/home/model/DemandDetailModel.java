/*
 * Serves the demand detail screen with two requests. FindDemandDetail loads a demand through
 * ApiManager.FindDetail, the same request ActiveDetailModel uses for activities. CloseDemand sends
 * a change through ApiManager.UpdateDemand. Both run on the io scheduler and answer on the main
 * thread, but only FindDemandDetail also reports failures to Util.requestFail.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IDemandDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DemandDetailModel implements IDemandDetailModel {

    /**
     * Success passes the FindActiveListResult to onSucc. Other codes go to Util.requestFail and
     * then onMessage, and errors go to Util.requestFail() and then onFail.
     */
    @Override
    public void FindDemandDetail(Map<String, String> map, final ApiCallBack<FindActiveListResult> callBack) {
        ApiManager.FindDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindActiveListResult>>() {
                    @Override
                    public void call(BaseEntity<FindActiveListResult> baseEntity) {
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
     * 关闭需求
     */
    @Override
    public void CloseDemand(Map<String, Object> map, final ApiCallBack<String> callBack) {

        // The map takes Object values, unlike FindDemandDetail's String map. No Util.requestFail
        // call is made on either failure path, so failure codes and errors reach the caller only
        // through onMessage and onFail.
        ApiManager.UpdateDemand(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        }else{
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });

    }

}
