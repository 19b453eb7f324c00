/*
 * Fetches search results through ApiManager on RxJava and hands them back through an ApiCallBack.
 * Both methods build the same pipeline: the request runs on the IO scheduler and its result
 * arrives on the Android main thread. The response code then picks onSucc or onMessage, and a
 * thrown error becomes onFail. Only the dynamic search also calls Util.requestFail before it
 * notifies the callback.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;
import net.calrolix.playticketbar.calrolix.home.model.impl.ISearchActivityModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchAllActivityModel implements ISearchActivityModel {
    @Override
    public void SearchAll(Map<String, String> map, final ApiCallBack<SearchAllResutl> callBack) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings both
        // callbacks back to the main thread, so the caller may update views from them.
        ApiManager.SearchAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SearchAllResutl>>() {
                    @Override
                    public void call(BaseEntity<SearchAllResutl> entity) {
                        // Only a code equal to Constant.SUCCESS yields data; any other code passes
                        // its code and message on unchanged.
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    @Override
    public void SearchMoreDynamic(Map<String, String> map, final ApiCallBack<DynamicEntity[]> callBack) {
        ApiManager.FindSearchDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<DynamicEntity[]>>() {
                    @Override
                    public void call(BaseEntity<DynamicEntity[]> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData());
                        } else {
                            // Util.requestFail gets the code and message first, and the callback
                            // still receives them afterwards.
                            Util.requestFail(entity.getCode(), entity.getMessage());
                            callBack.onMessage(entity.getCode(), entity.getMessage());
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
