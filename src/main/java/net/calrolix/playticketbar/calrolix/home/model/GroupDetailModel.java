/*
 * Loads a group's information: getGroupDetail sends its map through ApiManager.FindGroupDetail on
 * the io scheduler and answers on the main thread with a GroupInfoBean. A null envelope or a
 * thrown error reaches onFail, and a non-success code reaches onMessage. A code equal to
 * Constant.SUCCESS passes getData() to onSucc. No Util.requestFail call is made on any path, so
 * failure handling is left wholly to the caller.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;
import net.calrolix.playticketbar.calrolix.home.model.impl.IGroupDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类名 群组信息
 */
public class GroupDetailModel implements IGroupDetailModel {
    @Override
    public void getGroupDetail(Map<String, String> map, final ApiCallBack<GroupInfoBean> callBack) {
        ApiManager.FindGroupDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupInfoBean>>() {
                    @Override
                    public void call(BaseEntity<GroupInfoBean> bean) {
                        // Checking for null first keeps the getCode call below from running on an
                        // absent envelope.
                        if (bean != null) {
                            if (bean.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(bean.getData());
                            } else {
                                callBack.onMessage(bean.getCode(),bean.getMessage());
                            }
                        } else {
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
