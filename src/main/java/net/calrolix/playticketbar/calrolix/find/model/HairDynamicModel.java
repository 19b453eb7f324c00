/*
 * Posts a new dynamic with the given parameters via ApiManager.hairActiveRequest, running the
 * request on the io scheduler and reporting the server's answer to the callback on the main
 * thread.
 */
package net.calrolix.playticketbar.calrolix.find.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发送动态的Model层
 */
public class HairDynamicModel {
    /**
     * 发送一个动态
     * @param params 请求参数
     * @param callback 回调
     */
    public void hairDynamicRequest(Map<String, String> params, final ApiCallBack<String> callback) {
        ApiManager.hairActiveRequest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // Three outcomes: SUCCESS passes the server message (not getData) to
                        // onSucc; INVOIDTOKEN goes to AppManager.startLoninHome with no callback;
                        // other codes go to onMessage.
                        if (entity.getCode() == Constant.SUCCESS) {
                            callback.onSucc(entity.getMessage());
                        }  else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            //token失效
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callback.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any thrown error, such as a failed connection, becomes onFail without
                        // the Throwable.
                        callback.onFail();
                    }
                });
    }
}
