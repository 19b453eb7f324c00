/*
 * Performs the account login request and reports the outcome through an ApiCallBack typed to
 * UserLoginBean. The request runs on the io scheduler and its result is handled on the Android
 * main thread. There the reply is split three ways. Success hands the data to onSucc. A server
 * code other than Constant.SUCCESS goes to onMessage with its code and message. A null reply or a
 * thrown error goes to onFail.
 */
package net.calrolix.playticketbar.calrolix.login.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.ILoginActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivtyModel implements ILoginActivityModel {

    @Override
    public  void loginRequest(Map<String,String> header, Map<String, String> parameter, final ApiCallBack<UserLoginBean> callBack) {
        ApiManager.loginRequest(header,parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                               @Override
                               public void call(BaseEntity<UserLoginBean> user) {
                                   if (user != null) {
                                       if (user.getCode()== Constant.SUCCESS) {
                                           // getData is not checked here, so a success reply
                                           // without data reaches onSucc as null and handlers must
                                           // allow for that.
                                           callBack.onSucc(user.getData());
                                       } else
                                       {
                                           Util.requestFail(user.getCode(), user.getMessage());
                                           callBack.onMessage(user.getCode(), user.getMessage());
                                       }
                                   } else {
                                       Util.requestFail();
                                       callBack.onFail();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                                   // The throwable is dropped, and the no-argument
                                   // Util.requestFail is the same call used for a null reply.
                                   Util.requestFail();
                                   callBack.onFail();

                               }
                           }

                );
    }
}
