/*
 * Runs the herd search: getSearchHerdList sends its parameter map through ApiManager.SearchHerd on
 * the io scheduler and delivers on the main thread. It combines FindHerdModel's null check with
 * the Util.requestFail reporting of the search models. A null envelope goes straight to onFail, a
 * non-success code goes to Util.requestFail and then onMessage, and an error goes to
 * Util.requestFail() and then onFail.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IHerdListModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类名 列表搜索
 */
public class HerdListModel implements IHerdListModel{
    @Override
    public void getSearchHerdList(Map<String, String> map, final ApiCallBack<FindSearchHerdResult> callBack) {
        ApiManager.SearchHerd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindSearchHerdResult>>() {
                    @Override
                    public void call(BaseEntity<FindSearchHerdResult> result) {
                        // A null envelope skips Util.requestFail and reaches onFail directly, so
                        // it is reported differently from a thrown error.
                        if (result != null) {
                            if (result.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(result.getData());
                            } else {
                                Util.requestFail(result.getCode(), result.getMessage());
                                callBack.onMessage(result.getCode(), result.getMessage());
                            }
                        } else {
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Called before onFail, so the shared failure handling runs before the
                        // caller's.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }
}
