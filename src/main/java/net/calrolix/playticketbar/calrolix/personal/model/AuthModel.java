/*
 * Fetches an AuthImg, uploads form data with extra request headers, and loads an AdvertisementBean
 * through ApiManager, turning each server reply into ApiCallBack events. Every method runs its
 * request on the RxJava IO scheduler and delivers the result on the Android main thread. A reply
 * whose code equals Constant.SUCCESS yields onSucc with the unwrapped data. Another code yields
 * onMessage, and a null reply or a stream error yields onFail. No fields are kept, so calls are
 * independent and may come in any order.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.advertisement.bean.AdvertisementBean;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.AuthImg;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthModel {

    public void getAuthImgWithUserInfoRequest(final ApiCallBack<AuthImg> callBack)
    {
        // subscribeOn puts the network call on the IO pool, and observeOn hands the result back to
        // the main thread. Dropping either would block the UI thread or run the callbacks on a
        // background thread.
        ApiManager.getAuthImgWithUserInfoRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<AuthImg>>() {
            @Override
            public void call(BaseEntity<AuthImg> baseEntity) {
                if(baseEntity != null)
                {
                    // Success is an exact match on Constant.SUCCESS. For any other code,
                    // Util.requestFail first receives the same code and message, and then the
                    // caller gets onMessage.
                    if(baseEntity.getCode() == Constant.SUCCESS)
                    {
                        callBack.onSucc(baseEntity.getData());
                    }else {
                        Util.requestFail(baseEntity.getCode(),baseEntity.getMessage());
                        callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                    }
                }else {
                    // A null envelope has no code or message, so it is reported like a transport
                    // failure through the no-argument requestFail and onFail.
                    Util.requestFail();
                    callBack.onFail();
                }
            }
        }, new Action1<Throwable>() {
            // Without this error action, RxJava 1 would raise OnErrorNotImplementedException on a
            // network or parsing failure; here that failure becomes onFail.
            @Override
            public void call(Throwable throwable) {
                Util.requestFail();
                callBack.onFail();
            }
        });
    }

    /**
     * headMap and map go to ApiManager.uploadAuthImgRequest unchanged. On success the reply's data
     * is delivered as a JSONObject.
     */
    public void uploadAuthImgRequest(Map<String,String> headMap, Map<String,Object> map, final ApiCallBack<JSONObject> callBack)
    {
        ApiManager.uploadAuthImgRequest(headMap,map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<JSONObject>>() {
            @Override
            public void call(BaseEntity<JSONObject> baseEntity) {
                if(baseEntity != null)
                {
                    if(baseEntity.getCode() == Constant.SUCCESS)
                    {
                        callBack.onSucc(baseEntity.getData());
                    }else {
                        Util.requestFail(baseEntity.getCode(),baseEntity.getMessage());
                        callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                    }
                }else {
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
        });

    }

    //广告
    public void queryhomeAdvertise(final ApiCallBack<AdvertisementBean> callBack)
    {
        // Unlike the two methods above, this request never calls Util.requestFail, so a rejected
        // or failed advertisement load reaches only the callback.
        ApiManager.queryhomeAdvertise().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<AdvertisementBean>>() {
            @Override
            public void call(BaseEntity<AdvertisementBean> baseEntity) {
                if(baseEntity != null)
                {
                    if(baseEntity.getCode() == Constant.SUCCESS)
                    {
                        callBack.onSucc(baseEntity.getData());
                    }else {
                        callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                    }
                }else {
                    callBack.onFail();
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
