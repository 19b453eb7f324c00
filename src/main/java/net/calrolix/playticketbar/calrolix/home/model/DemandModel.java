/*
 * Runs the demand search: FindSearchDemand sends its parameter map through
 * ApiManager.FindSearchDemand on the io scheduler and reports back on the main thread. A code
 * equal to Constant.SUCCESS delivers the FindActiveListResult array to onSucc. Any other code goes
 * to Util.requestFail and then onMessage, and an error from the request goes to Util.requestFail()
 * and then onFail.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IDemandModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DemandModel implements IDemandModel {
    @Override
    public void FindSearchDemand(Map<String, String> map, final ApiCallBack<FindActiveListResult[]> callBack) {
        ApiManager.FindSearchDemand(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindActiveListResult[]>>() {
                    @Override
                    public void call(BaseEntity<FindActiveListResult[]> baseEntity) {
                        // The array goes to onSucc exactly as getData() returns it, with no
                        // conversion to a List here.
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
}
