/*
 * Sends the two requests of the registration flow: asking for a verification code, and submitting
 * the registration itself, which returns a UserLoginBean. Each method subscribes to its ApiManager
 * observable on the io scheduler and observes on the Android main thread, so the callback methods
 * run on the UI thread. Each outcome ends in one callback call. Constant.SUCCESS gives onSucc, any
 * other server code gives onMessage, and a null reply or an error gives onFail.
 */
package net.calrolix.playticketbar.calrolix.login.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.IRegisterActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * authCodeRequest here has the same body as ForgetPasswordActivtyModel.authCodeRequest and calls
 * the same ApiManager.authCodeRequest, so a change to its handling should be mirrored there.
 */
public class RegisterActivtyModel implements IRegisterActivityModel {
    @Override
    public  void authCodeRequest(Map<String,String> header, Map<String, String> parameter, final ApiCallBack<String> callBack) {
        ApiManager.authCodeRequest(header,parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                               @Override
                               public void call(BaseEntity<String> stringBaseEntity) {
                                   // The code is read only after the null check, so getCode is
                                   // never called on a missing reply.
                                   if (stringBaseEntity != null) {
                                       if (stringBaseEntity.getCode()== Constant.SUCCESS) {
                                           callBack.onSucc(stringBaseEntity.getData());
                                       } else
                                       {
                                           // A failure code is reported twice, once through
                                           // Util.requestFail and once to the caller's onMessage,
                                           // in that order.
                                           Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                           callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                       }
                                   } else {
                                       Util.requestFail();
                                       callBack.onFail();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                                   Util.requestFail();
                                   callBack.onFail();

                               }
                           }

                );
    }
    @Override
    public void registerRequest(Map<String,String> header, Map<String, String> parameter, final ApiCallBack<UserLoginBean> callBack) {
        // The registered user comes back as a UserLoginBean. Nothing is stored here, so anything
        // done with that user is left to whoever handles onSucc.
        ApiManager.registerRequest(header,parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                               @Override
                               public void call(BaseEntity<UserLoginBean> user) {
                                   if (user != null) {
                                       if (user.getCode()== Constant.SUCCESS) {
                                           // getData is not checked, so a success reply without
                                           // data reaches onSucc as null.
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

                                   // The throwable is dropped, so a failed request and a null
                                   // reply look the same to the caller.
                                   Util.requestFail();
                                   callBack.onFail();

                               }
                           }

                );
    }
}
