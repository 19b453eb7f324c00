/*
 * Network access for the personal-account area: each public method starts an ApiManager request,
 * runs it on RxJava's io scheduler and delivers the outcome on the Android main thread through an
 * ApiCallBack. The handling is the same shape in every method: a response whose code equals
 * Constant.SUCCESS hands its data to onSucc, any other code goes to onMessage, and a null response
 * or a stream error goes to onFail. The class holds no request state, so calls are independent and
 * can be made in any order. Callers reach it through getInstance or by constructing it directly.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.bean.OrderDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.PlayYeanMoneyBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * mvp 中model层实现类
 */

public class PlayModel {

    /**
     * Shared instance handed out by getInstance; it stays null until the first getInstance call.
     */
    private static PlayModel model;
    public PlayModel(){

    }

    /**
     * Creates an instance on the first call that finds the field null and returns the stored one
     * after that. The lock is taken on UserManager.class, not on this class. Because the
     * constructor is public, code that uses new gets its own separate instance.
     */
    public static PlayModel getInstance() {
        if (model == null) {
            synchronized (UserManager.class) {
                model = new PlayModel();
            }
        }
        return model;
    }

    //获取用户游币梦想值
    public void getYeanPlayRequest(final ApiCallBack<PlayYeanMoneyBean> callBack) {
        // The map is left empty, so this request carries no parameters from the caller.
        HashMap<String, String> mapParams = new HashMap<>();
        // subscribeOn moves the network call onto the io scheduler, and observeOn brings both
        // actions back to the main thread, so callers can update views directly inside their
        // callbacks.
        ApiManager.getYeanPlayRequest(mapParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<PlayYeanMoneyBean>>() {
                    @Override
                    public void call(BaseEntity<PlayYeanMoneyBean> entity) {
                        // A null response counts as failure. It calls Util.requestFail with no
                        // arguments and then onFail, so callers never receive a null entity.
                        if (entity != null) {
                            // Only an exact match with Constant.SUCCESS counts as success. The
                            // data is passed through unchecked and may itself be null.
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                // For a non-success code, Util.requestFail receives the server
                                // code and message before the caller's onMessage receives the same
                                // pair.
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error raised by the request stream ends here and is reported the
                        // same way as a null response, so the throwable's details are not passed
                        // on.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }



    //支付宝充值请求接口
    public void playAlipayRequest(Map<String, String> userNameMap,final ApiCallBack<String> callBack) {


        // The caller's map is passed to ApiManager unchanged. The success payload is a String, and
        // it reaches onSucc as it arrives.
        ApiManager.playAlipayRequest(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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


    //支付宝创建订单
    public void createRechargeOrder(Map<String, String> userNameMap, final ApiCallBack<PlayYeanMoneyBean> callBack) {
        // Same three-way handling as above, but the success payload is a PlayYeanMoneyBean built
        // from the caller's map of request fields.
        ApiManager.createRechargeOrder(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<PlayYeanMoneyBean>>() {
                    @Override
                    public void call(BaseEntity<PlayYeanMoneyBean> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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


    //验证密码  是否正确  接口

    public void secretPwdRequest(Map<String, String> userNameMap, final ApiCallBack<UserLoginBean> callBack) {
        // Differs from the other methods in one place: a non-success code goes only to onMessage,
        // without calling Util.requestFail. The caller alone decides how to report a rejected
        // password. Null responses and errors still pass through Util.requestFail and onFail.
        ApiManager.secretPwdRequest(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                // Only this callback is notified here. Util.requestFail is not
                                // called for this case.
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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
    //账户明细  接口
    public void retrieveAccountDetailById(Map<String, String> userNameMap, final ApiCallBack<OrderDetailVO> callBack) {
        // Fetches account details for the parameters in the caller's map and delivers an
        // OrderDetailVO on success. The failure paths are the same as in getYeanPlayRequest.
        ApiManager.retrieveAccountDetailById(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderDetailVO>>() {
                    @Override
                    public void call(BaseEntity<OrderDetailVO> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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

    //明细详情  接口
    public void reddtail(Map<String, String> userNameMap, final ApiCallBack<OrderDetailVO> callBack) {
        // Uses the same OrderDetailVO result type and the same success, message and failure paths
        // as retrieveAccountDetailById. Only the ApiManager call differs.
        ApiManager.reddtail(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderDetailVO>>() {
                    @Override
                    public void call(BaseEntity<OrderDetailVO> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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


    //创建充值订单
    public void rechargeCreate(Map<String, String> userNameMap, final ApiCallBack<String> callBack) {
        // Returns a String payload on success, like playAlipayRequest, but goes through
        // ApiManager.rechargeCreate.
        ApiManager.rechargeCreate(userNameMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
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
