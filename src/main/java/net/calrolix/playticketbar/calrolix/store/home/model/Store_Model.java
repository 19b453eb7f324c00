/*
 * Wraps the store-side HTTP calls from ApiManager so that screens get their results through
 * ApiCallBack instead of Rx streams. Every method follows the same path: the request observable is
 * subscribed on the Rx io scheduler and observed on the Android main thread, and then the
 * BaseEntity envelope is split three ways. A code equal to Constant.SUCCESS gives onSucc with the
 * payload, any other code gives onMessage with the code and message, and a null envelope or a
 * thrown error gives onFail. Before onMessage, most methods pass the code to
 * AppManager.startLoninHome, while the edit, withdraw and order methods pass code and message to
 * Util.requestFail instead. No state is kept between calls apart from the singleton itself.
 */
package net.calrolix.playticketbar.calrolix.store.home.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.AddUserWithdrawBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.AuthenticationStoreDetailBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.CategoryBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.MyincomeBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.SmsListBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.StoreHomeBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.Store_Detail;
import net.calrolix.playticketbar.calrolix.store.home.bean.UserCouponBean;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.search.bean.StoreBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Store_Model {
    /**
     * Holds the single instance that getInstance hands out; it is assigned only there and never
     * cleared.
     */
    private static Store_Model model;

    /**
     * Creates the object on the first call that finds the field null and returns the stored one
     * after that; the class has no instance state, so every caller sees the same behaviour.
     */
    public static Store_Model getInstance() {
        if (null == model) {
            synchronized (Store_Model.class) {
                model = new Store_Model();
            }
        }
        return model;
    }

    /**
     * Sends params unchanged to ApiManager.getStore_Detail and reports the Store_Detail payload;
     * nothing here checks or adds keys, so any key the request needs must already be in the map.
     */
    public void getStore_Detail(Map<String, String> params, final ApiCallBack<Store_Detail> callBack) {
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(mainThread) brings both actions back onto it, so the ApiCallBack methods run
        // on the UI thread. The Subscription returned by subscribe is not stored, so nothing in
        // this class can cancel the request once it has started.
        ApiManager.getStore_Detail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Store_Detail>>() {
                    @Override
                    public void call(BaseEntity<Store_Detail> baseEntity) {
                        // A null envelope carries no code or message, so it is reported as a plain
                        // failure.
                        if (baseEntity != null) {
                            // Success is an exact match with Constant.SUCCESS; getData is passed
                            // on without any null or content check.
                            if (baseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(baseEntity.getData());
                            } else {
                                // The code goes to AppManager.startLoninHome before onMessage
                                // runs, so whatever that call does for this code happens before
                                // the caller handles the error.
                                AppManager.startLoninHome(baseEntity.getCode());
                                callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                            }
                        } else {
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error raised in the stream ends up here; the Throwable is dropped,
                        // so the caller cannot tell a thrown error from a null envelope.
                        callBack.onFail();
                    }
                });
    }

    /**
     * Uses the same scheduling as getStore_Detail, but its failure paths call Util.requestFail
     * instead of AppManager.startLoninHome, and all three failure routes do so.
     */
    public void editStore_Detail(Map<String, String> params, final ApiCallBack<String> callBack) {
        ApiManager.editStore_Detail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            if (baseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(baseEntity.getData());
                            } else {
                                // Util.requestFail receives the same code and message that
                                // onMessage gets next, so both run for a single failed response.
                                Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                                callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } else {
                            // The no-argument requestFail covers a null envelope, which has no
                            // code or message to pass on.
                            Util.requestFail();
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error takes the same route as a null envelope: the no-argument
                        // requestFail, then onFail.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

    /**
     * Takes no parameters, because ApiManager.getStore_Home_Detail builds the request itself;
     * results are split exactly as in getStore_Detail.
     */
    public void getStore_Home_Detail(final ApiCallBack<StoreHomeBean> callBack) {
        ApiManager.getStore_Home_Detail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<StoreHomeBean>>() {
                    @Override
                    public void call(BaseEntity<StoreHomeBean> baseEntity) {
                        if (baseEntity != null) {
                            if (baseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(baseEntity.getData());
                            } else {
                                AppManager.startLoninHome(baseEntity.getCode());
                                callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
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

    /**
     * Forwards params to ApiManager.getUsercouponList. A non-success code goes through
     * startLoninHome and then onMessage, and a null envelope or an error reaches onFail with no
     * other call.
     */
    public void getUsercouponList(Map<String, String> params, final ApiCallBack<UserCouponBean> callBack) {
        ApiManager.getUsercouponList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserCouponBean>>() {
                    @Override
                    public void call(BaseEntity<UserCouponBean> userCouponBeanBaseEntity) {
                        if (userCouponBeanBaseEntity != null) {
                            if (userCouponBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(userCouponBeanBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(userCouponBeanBaseEntity.getCode());
                                callBack.onMessage(userCouponBeanBaseEntity.getCode(),userCouponBeanBaseEntity.getMessage());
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

    /**
     * Forwards params to ApiManager.getMyincome and reports a MyincomeBean; its error handling is
     * the startLoninHome pattern used by getStore_Detail.
     */
    public void getMyincome(Map<String, String> params, final ApiCallBack<MyincomeBean> callBack) {
        ApiManager.getMyincome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<MyincomeBean>>() {
                    @Override
                    public void call(BaseEntity<MyincomeBean> myincomeBeanBaseEntity) {
                        if (myincomeBeanBaseEntity != null) {
                            if (myincomeBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(myincomeBeanBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(myincomeBeanBaseEntity.getCode());
                                callBack.onMessage(myincomeBeanBaseEntity.getCode(),myincomeBeanBaseEntity.getMessage());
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

    /**
     * Needs no input and delivers the ArrayList held by the envelope; there is no emptiness check,
     * so a successful empty list still reaches onSucc.
     */
    public void getCategory(final ApiCallBack<ArrayList<CategoryBean>> callBack) {
        ApiManager.getCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ArrayList<CategoryBean>>>() {
                    @Override
                    public void call(BaseEntity<ArrayList<CategoryBean>> arrayListBaseEntity) {
                        if (arrayListBaseEntity != null) {
                            if (arrayListBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(arrayListBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(arrayListBaseEntity.getCode());
                                callBack.onMessage(arrayListBaseEntity.getCode(),arrayListBaseEntity.getMessage());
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

    /**
     * Takes no parameters, reports a BankListSelectBean, and uses Util.requestFail rather than
     * startLoninHome for a non-success code.
     */
    public void initAddStoreWithdraw(final ApiCallBack<BankListSelectBean> callBack) {
        ApiManager.initAddStoreWithdraw()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<BankListSelectBean>>() {
                    @Override
                    public void call(BaseEntity<BankListSelectBean> bankListSelectBeanBaseEntity) {
                        if (bankListSelectBeanBaseEntity != null) {
                            if (bankListSelectBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(bankListSelectBeanBaseEntity.getData());
                            } else {
                                Util.requestFail(bankListSelectBeanBaseEntity.getCode(), bankListSelectBeanBaseEntity.getMessage());
                                callBack.onMessage(bankListSelectBeanBaseEntity.getCode(), bankListSelectBeanBaseEntity.getMessage());
                            }
                        } else {
                            // A null envelope triggers the no-argument requestFail here, but the
                            // error action below calls onFail alone, so a thrown error gets no
                            // requestFail call in this method.
                            Util.requestFail();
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

    /**
     * Forwards params to ApiManager.drawcash and reports an AddUserWithdrawBean.
     */
    public void drawcash(Map<String, String> params, final ApiCallBack<AddUserWithdrawBean> callBack) {
        ApiManager.drawcash(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<AddUserWithdrawBean>>() {
                    @Override
                    public void call(BaseEntity<AddUserWithdrawBean> addUserWithdrawBeanBaseEntity) {
                        if (addUserWithdrawBeanBaseEntity != null) {
                            if (addUserWithdrawBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(addUserWithdrawBeanBaseEntity.getData());
                            } else {
                                // This is the only place where drawcash calls Util.requestFail; a
                                // null envelope or a thrown error reaches onFail with no Util
                                // call, which leaves any notice for those cases to the caller.
                                Util.requestFail(addUserWithdrawBeanBaseEntity.getCode(), addUserWithdrawBeanBaseEntity.getMessage());
                                callBack.onMessage(addUserWithdrawBeanBaseEntity.getCode(),addUserWithdrawBeanBaseEntity.getMessage());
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

    /**
     * Takes no parameters and reports an AuthenticationStoreDetailBean; a non-success code passes
     * through startLoninHome before onMessage, as in getStore_Detail.
     */
    public void getAuthImgWithCompayInfoRequest(final ApiCallBack<AuthenticationStoreDetailBean> callBack) {
        ApiManager.getAuthImgWithCompayInfoRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<AuthenticationStoreDetailBean>>() {
                    @Override
                    public void call(BaseEntity<AuthenticationStoreDetailBean> authenticationStoreDetailBeanBaseEntity) {
                        if (authenticationStoreDetailBeanBaseEntity != null) {
                            if (authenticationStoreDetailBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(authenticationStoreDetailBeanBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(authenticationStoreDetailBeanBaseEntity.getCode());
                                callBack.onMessage(authenticationStoreDetailBeanBaseEntity.getCode(),authenticationStoreDetailBeanBaseEntity.getMessage());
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

    /**
     * Takes no parameters and reports an SmsListBean, splitting results the same way as
     * getStore_Detail.
     */
    public void getSmSList(final ApiCallBack<SmsListBean> callBack) {
        ApiManager.getSmSList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SmsListBean>>() {
                    @Override
                    public void call(BaseEntity<SmsListBean> smsListBeanBaseEntity) {
                        if (smsListBeanBaseEntity != null) {
                            if (smsListBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(smsListBeanBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(smsListBeanBaseEntity.getCode());
                                callBack.onMessage(smsListBeanBaseEntity.getCode(),smsListBeanBaseEntity.getMessage());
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

    /**
     * Forwards params to ApiManager.getStoreList; here the payload is typed List<StoreBean>, while
     * getCategory delivers an ArrayList.
     */
    public void getStoreList(Map<String, String> params, final ApiCallBack<List<StoreBean>> callBack) {
        ApiManager.getStoreList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<StoreBean>>>() {
                    @Override
                    public void call(BaseEntity<List<StoreBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                AppManager.startLoninHome(listBaseEntity.getCode());
                                callBack.onMessage(listBaseEntity.getCode(),listBaseEntity.getMessage());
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

    /**
     * Forwards params to ApiManager.addOrder and reports a PayListBean; its failure handling
     * mirrors editStore_Detail.
     */
    public void addOrder(Map<String, String> params, final ApiCallBack<PayListBean> callBack) {
        ApiManager.addOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<PayListBean>>() {
                    @Override
                    public void call(BaseEntity<PayListBean> payListBeanBaseEntity) {
                        if (payListBeanBaseEntity != null) {
                            if (payListBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(payListBeanBaseEntity.getData());
                            } else {
                                Util.requestFail(payListBeanBaseEntity.getCode(), payListBeanBaseEntity.getMessage());
                                callBack.onMessage(payListBeanBaseEntity.getCode(),payListBeanBaseEntity.getMessage());
                            }
                        } else {
                            // As in editStore_Detail, both a null envelope and a thrown error call
                            // the no-argument requestFail before onFail.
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
