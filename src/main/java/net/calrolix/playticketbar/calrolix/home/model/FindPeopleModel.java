/*
 * Runs the people search: getSearchpeopleList sends its parameter map through
 * ApiManager.SearchPeople on the io scheduler and reports on the main thread. A code equal to
 * Constant.SUCCESS passes the FindSearchPeopleResult to onSucc. Any other code goes to
 * Util.requestFail with the code and message and then to onMessage. An error from the request goes
 * to Util.requestFail() and then onFail.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindPeopleModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类名：人列表搜索
 */
public class FindPeopleModel implements IFindPeopleModel {
    /**
     * 以下功能描述：人---搜索
     *
     * @param map 参数
     */
    @Override
    public void getSearchpeopleList(Map<String, String> map, final ApiCallBack<FindSearchPeopleResult> callBack) {
        ApiManager.SearchPeople(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindSearchPeopleResult>>() {
                    @Override
                    public void call(BaseEntity<FindSearchPeopleResult> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            // Util.requestFail sees the failure first, then the caller gets the
                            // same code and message, so both may react to one failure.
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is not passed on, so onFail carries no detail about the
                        // error.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

}
