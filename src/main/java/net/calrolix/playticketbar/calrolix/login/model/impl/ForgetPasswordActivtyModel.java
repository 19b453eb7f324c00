/*
 * Sends the two requests of the forgotten-password flow, fetching a verification code and
 * submitting the password change, and turns each server reply into one call on the caller's
 * ApiCallBack. Both methods share one pattern. The ApiManager observable is subscribed on the io
 * scheduler, so the request runs off the main thread, and results are delivered on the Android
 * main thread. Each reply is then sorted into success, a server-reported failure or no reply. No
 * state is kept between calls.
 */
package net.calrolix.playticketbar.calrolix.login.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.model.IForgetPasswordActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivtyModel implements IForgetPasswordActivityModel {
    @Override
    public  void authCodeRequest(Map<String,String> header, Map<String, String> parameter, final ApiCallBack<String> callBack) {
        // header and parameter go straight to ApiManager; this method adds nothing to them, so
        // building and signing them is the caller's job.
        ApiManager.authCodeRequest(header,parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                               @Override
                               public void call(BaseEntity<String> stringBaseEntity) {
                                   // A null entity is handled like a transport failure rather than
                                   // an empty success, so the caller gets onFail instead of
                                   // onSucc(null).
                                   if (stringBaseEntity != null) {
                                       // Only a code equal to Constant.SUCCESS counts as success;
                                       // any other code goes to the message branch, even when the
                                       // entity also carries data.
                                       if (stringBaseEntity.getCode()== Constant.SUCCESS) {
                                           callBack.onSucc(stringBaseEntity.getData());
                                       } else
                                       {
                                           // Util.requestFail runs before the caller is told, so
                                           // its effect happens ahead of the caller's onMessage
                                           // handler.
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

                                   // Errors raised by the observable land here. The throwable is
                                   // not passed on, so the caller cannot tell a thrown error from
                                   // a null reply.
                                   Util.requestFail();
                                   callBack.onFail();

                               }
                           }

                );
    }
    @Override
    public void forgetPasswordRequest(Map<String,String> header, Map<String, String> parameter, final ApiCallBack<String> callBack) {
        // Same pipeline as authCodeRequest, with only the ApiManager endpoint different, so a
        // change to the result handling belongs in both methods.
        ApiManager.forgetPasswordRequest(header,parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                               @Override
                               public void call(BaseEntity<String> stringBaseEntity) {
                                   if (stringBaseEntity != null) {
                                       if (stringBaseEntity.getCode()== Constant.SUCCESS) {
                                           callBack.onSucc(stringBaseEntity.getData());
                                       } else
                                       {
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
}
