/*
 * Submits the filled-in profile information and reports the outcome through an ApiCallBack typed
 * to UserLoginBean. It uses the same io-thread request and main-thread result handling as the
 * login and register models. There is one extra step: a server-reported failure code is first
 * handed to AppManager.startLoninHome before the usual failure handling runs.
 */
package net.calrolix.playticketbar.calrolix.login.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.IPerfectionDatumActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PerfectionDatumActivityModel implements IPerfectionDatumActivityModel {

    @Override
    public void InformationCommitRequest(Map<String, String> header, Map<String, String> parameter, final ApiCallBack<UserLoginBean> callBack) {
        ApiManager.InformationCommitRequest(header, parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                               @Override
                               public void call(BaseEntity<UserLoginBean> user) {
                                   if (user != null) {
                                       if (user.getCode()== Constant.SUCCESS) {
                                           callBack.onSucc(user.getData());
                                       } else
                                       {
                                           // Runs for every non-success code and receives only the
                                           // code, so any decision based on the code is made
                                           // inside that call. It comes before Util.requestFail
                                           // and onMessage, and both of those still run after it
                                           // returns.
                                           AppManager.startLoninHome(user.getCode());
                                           Util.requestFail(user.getCode(), user.getMessage());
                                           callBack.onMessage(user.getCode(), user.getMessage());
                                       }
                                   } else {
                                       // A null reply skips AppManager.startLoninHome, since there
                                       // is no code to pass to it.
                                       Util.requestFail();
                                       callBack.onFail();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                                   // A thrown error also bypasses AppManager.startLoninHome; the
                                   // caller just gets onFail.
                                   Util.requestFail();
                                   callBack.onFail();

                               }
                           }

                );
    }
}
