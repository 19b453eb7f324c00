/*
 * Wraps the invitation, guest-list, bank-card query and invitation-code endpoints of ApiManager
 * behind ApiCallBack. Every method follows one path: it obtains the observable, runs it on the
 * RxJava IO scheduler, observes on the Android main thread, and then maps the BaseEntity reply. A
 * code equal to Constant.SUCCESS gives onSucc with the data. Any other code calls Util.requestFail
 * with the code and message and then onMessage. A null reply or a stream error calls the
 * no-argument Util.requestFail and then onFail. No state is shared between calls.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.CallerBean;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationRecords;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationVO;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FriendModel {

    /**
     * Needs no parameters; the InvitationRecords from a successful reply are delivered to onSucc
     * unchanged.
     */
    public void inviteFriendReportRequest(final ApiCallBack<InvitationRecords> callBack)
    {
        // The method returns before the request completes, and results arrive asynchronously on
        // the main thread through callBack.
        ApiManager.inviteFriendReportRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<InvitationRecords>>() {
            @Override
            public void call(BaseEntity<InvitationRecords> baseEntity) {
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
     * The map is forwarded to ApiManager unchanged, so every request parameter must already be in
     * it.
     */
    public void retrieveGuestListReportRequest(Map<String,String> map,final ApiCallBack<CallerBean> callBack)
    {
        ApiManager.retrieveGuestListReportRequest(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<CallerBean>>() {
            @Override
            public void call(BaseEntity<CallerBean> baseEntity) {
                if(baseEntity != null)
                {
                    // Only an exact Constant.SUCCESS code counts as success. For any other code,
                    // the reply's message is passed on instead of data.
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
     * Follows the same pattern with InvitationVO as the payload; the caller's map goes unchanged
     * to retrieveMyInvitationListRequest.
     */
    public void retrieveMyInvitationListRequest(Map<String, String> map, final ApiCallBack<InvitationVO> callBack)
    {
        ApiManager.retrieveMyInvitationListRequest(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<InvitationVO>>() {
            @Override
            public void call(BaseEntity<InvitationVO> baseEntity) {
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
                    // The no-argument Util.requestFail is used because a null reply carries no
                    // code or message to report.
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
     * Returns the bank cards as a List of BankCard on success. Unlike the map-based requests
     * above, this takes no parameters.
     */
    public void queryBankCardRequest(final ApiCallBack<List<BankCard>> callBack)
    {
        ApiManager.queryBankCardRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<List<BankCard>>>() {
            @Override
            public void call(BaseEntity<List<BankCard>> baseEntity) {
                if(baseEntity != null)
                {
                    // A successful reply with an empty list still goes to onSucc, because only the
                    // code is checked, so the caller must handle the case with no cards.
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
     *添加邀请码
     */
    public void addInvitationCode(Map<String, String> map, final ApiCallBack<String> callBack)
    {
        // Sends the map to ApiManager.addInvitationCode and passes the String data to onSucc. A
        // rejected code reaches the caller through onMessage with the server's message.
        ApiManager.addInvitationCode(map).subscribeOn(Schedulers.io())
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
            // Catching errors here stops RxJava 1 from raising OnErrorNotImplementedException; a
            // network or parsing failure becomes onFail.
            @Override
            public void call(Throwable throwable) {
                Util.requestFail();
                callBack.onFail();
            }
        });
    }

}
