/*
 * Requests account-detail records through ApiManager.retrieveAccountDetailsRequest, running the
 * call on the RxJava IO scheduler and delivering the result on the Android main thread. The reply
 * is mapped to onSucc, onMessage or onFail in the same way as the other models in this package,
 * with Util.requestFail called before each failure callback.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoneyModel {

    /**
     * The caller's map is forwarded unchanged. An AccountDetailVO reaches onSucc only when the
     * reply code equals Constant.SUCCESS.
     */
    public void retrieveAccountDetailsRequest(Map<String, String> map, final ApiCallBack<AccountDetailVO> callBack)
    {
        ApiManager.retrieveAccountDetailsRequest(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<AccountDetailVO>>() {
            @Override
            public void call(BaseEntity<AccountDetailVO> baseEntity) {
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
                    // A null reply has no code or message, so the no-argument requestFail and
                    // onFail report it.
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
}
