/*
 * Wraps the bank-card and withdrawal endpoints of ApiManager: listing bank types, changing,
 * saving, binding and deleting cards, preparing and submitting a withdrawal, and the
 * password-reset request. Each method forwards its optional parameter map to ApiManager, runs the
 * request on the RxJava IO scheduler and observes it on the Android main thread. Each reply
 * envelope then leads to one callback: onSucc with getData() when the code equals
 * Constant.SUCCESS, onMessage with the code and message otherwise, and onFail for a null envelope
 * or a stream error. The methods differ only in their payload type and in which paths also call
 * Util.requestFail.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.AddUserWithdrawBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.BankFistBind;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BankModel {


    /**
     * Takes no parameters. The list of BankTypeBean in a successful reply is passed to onSucc as
     * received, with no filtering in this method.
     */
    public void bankListRequest(final ApiCallBack<List<BankTypeBean>> callBack)
    {
        ApiManager.bankListRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<List<BankTypeBean>>>() {
            @Override
            public void call(BaseEntity<List<BankTypeBean>> baseEntity) {
                // The null check guards the getCode call below, so a null envelope goes to the
                // else branch instead of throwing inside the subscriber.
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

    /**
     * The caller's map is passed to ApiManager.modifiyCardNo as is; this model adds no keys and
     * does no validation.
     */
    public void modifiyCardNo(Map<String, String> map, final ApiCallBack<CardNo> callBack) {
        // Because the work is scheduled with subscribeOn, this method returns at once and the
        // result arrives later on the main thread. Callers must not expect data when modifiyCardNo
        // returns.
        ApiManager.modifiyCardNo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<CardNo>>() {
            @Override
            public void call(BaseEntity<CardNo> baseEntity) {
                if(baseEntity != null)
                {
                    if(baseEntity.getCode() == Constant.SUCCESS)
                    {
                        callBack.onSucc(baseEntity.getData());
                    }else {
                        // For a rejected change, Util.requestFail runs with the server's code and
                        // message before onMessage, so both see the same values.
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


    /**
     * Follows the same flow as the other requests, except that a non-success code goes straight to
     * onMessage. Here Util.requestFail is called only for a null envelope or a stream error.
     */
    public void saveBankCard(Map<String, String> map, final ApiCallBack<BankCard> callBack) {
        ApiManager.saveBankCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<BankCard>>() {
            @Override
            public void call(BaseEntity<BankCard> baseEntity) {
                if(baseEntity != null)
                {
                    if(baseEntity.getCode() == Constant.SUCCESS)
                    {
                        callBack.onSucc(baseEntity.getData());
                    }else {
                        // The caller alone decides how to present the server's message when the
                        // code is not Constant.SUCCESS.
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

    /**
     * Forwards map to ApiManager.bindingBankCard and, on success, hands the BankFistBind data to
     * onSucc. Failures follow the shared pattern of requestFail first and then the callback.
     */
    public void bindingBankCard(Map<String, String> map, final ApiCallBack<BankFistBind> callBack) {
        ApiManager.bindingBankCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<BankFistBind>>() {
            @Override
            public void call(BaseEntity<BankFistBind> baseEntity) {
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

    /**
     * The payload is a plain String: on success, the value from getData is passed straight to
     * onSucc.
     */
    public void delteRequest(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.delteRequest(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> baseEntity) {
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


    /**
     * Takes no input and fetches a BankListSelectBean. All three failure paths call
     * Util.requestFail before the callback.
     */
    public void initAddUserWithdraw(final ApiCallBack<BankListSelectBean> callBack) {
        ApiManager.initAddUserWithdraw().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<BankListSelectBean>>() {
            @Override
            public void call(BaseEntity<BankListSelectBean> baseEntity) {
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


    /**
     * Differs from the other methods on failure: Util.requestFail is called only for a non-success
     * code, while a null envelope or a stream error goes to onFail alone.
     */
    public void addUserWithdraw(Map<String, String> map, final ApiCallBack<AddUserWithdrawBean> callBack) {
        ApiManager.addUserWithdraw(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<AddUserWithdrawBean>>() {
            @Override
            public void call(BaseEntity<AddUserWithdrawBean> baseEntity) {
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
                    // There is no requestFail call here, so the caller's onFail is the only
                    // reaction to an empty envelope.
                    callBack.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Likewise, an IO or parsing error reaches only callBack.onFail.
                callBack.onFail();
            }
        });

    }

    /**
     * Sends map to ApiManager.payToResetThePassword and expects String data. Success, rejection
     * and failure map to onSucc, onMessage and onFail in the usual way.
     */
    public void payToResetThePassword(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.payToResetThePassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> baseEntity) {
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
                // Handling the error here keeps RxJava 1 from throwing
                // OnErrorNotImplementedException when the request fails.
                Util.requestFail();
                callBack.onFail();
            }
        });
    }
}
