/*
 * Sends the user's followed-industry requests through ApiManager and reports each outcome to an
 * ApiCallBack on the main thread. Both methods build the same Rx chain: the request runs on the io
 * scheduler, the result is observed on the Android main thread, and the response code chooses
 * which callback method fires. An invalid-token code is handed to AppManager.startLoninHome
 * instead of notifying the callback.
 */
package net.calrolix.playticketbar.calrolix.find.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户关注行业的model层
 */
public class FollowIndustryModel {
    /**
     * 查询用户关注的行业
     * @param callBack
     */
    public void queryFollowIndustry(final ApiCallBack<List<IndustryEntity>> callBack){
                // subscribeOn moves the network call off the main thread; observeOn brings the
                // result back so callers may update views inside their callbacks.
                ApiManager.queryFollowIndustry()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Action1<BaseEntity<List<IndustryEntity>>>() {
                              @Override
                              public void call(BaseEntity<List<IndustryEntity>> entity) {
                                         // Code SUCCESS delivers the list from getData;
                                         // INVOIDTOKEN passes the code to
                                         // AppManager.startLoninHome and leaves the callback
                                         // uncalled; any other code forwards the code and server
                                         // message to onMessage.
                                         if(entity.getCode()==Constant.SUCCESS){
                                                callBack.onSucc(entity.getData());
                                         }
                                         else if (entity.getCode() == Constant.INVOIDTOKEN) {
                                             //token失效
                                             AppManager.startLoninHome(entity.getCode());
                                         } else {
                                             callBack.onMessage(entity.getCode(), entity.getMessage());
                                         }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                    // Transport or parsing errors end here; the Throwable is
                                    // dropped, so onFail carries no detail.
                                    callBack.onFail();
                              }
                          });
    }
    /**
     * 取消关注行业
     * @param params
     * @param callBack
     */
    public void cancelFollowIndustry(Map<String, String> params, final ApiCallBack<String> callBack){
                ApiManager.cancelFollowIndustry(params)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Action1<BaseEntity<String>>() {
                              @Override
                              public void call(BaseEntity<String> entity) {
                                        if(entity.getCode()==Constant.SUCCESS){
                                             // Success reports a fixed text rather than the
                                             // entity's data, so callers get the same string on
                                             // every success.
                                             callBack.onSucc("取消成功");
                                        }
                                        else if (entity.getCode() == Constant.INVOIDTOKEN) {
                                            //token失效
                                            AppManager.startLoninHome(entity.getCode());
                                        } else {
                                            callBack.onMessage(entity.getCode(), entity.getMessage());
                                        }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                     // Same error path as the query: any Throwable maps to onFail.
                                     callBack.onFail();
                              }
                          });
    }
}
