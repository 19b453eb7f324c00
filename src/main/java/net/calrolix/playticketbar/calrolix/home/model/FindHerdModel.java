/*
 * Loads a list of HerdTypeBeban entries: getHerdTypeList takes no parameters, runs
 * ApiManager.findHerdrid on the io scheduler and answers on the main thread. A null envelope and a
 * thrown error both reach onFail. A non-success code reaches onMessage with its code and message,
 * and a success passes the list to onSucc.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindHerdModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindHerdModel implements IFindHerdModel {
    /**
     * 获取类型列表
     */
    @Override
    public void getHerdTypeList(final ApiCallBack<List<HerdTypeBeban>> callBack) {
        ApiManager.findHerdrid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<HerdTypeBeban>>>() {
                    @Override
                    public void call(BaseEntity<List<HerdTypeBeban>> baseEntity) {
                        // The null check routes an absent envelope to onFail before any getter is
                        // called on it.
                        if (baseEntity != null) {
                            if (baseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(baseEntity.getData());
                            } else {
                                callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                            }
                        } else {
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No Util.requestFail call is made on either failure path here, so only
                        // the caller reacts to the failure.
                        callBack.onFail();
                    }
                });
    }
}
