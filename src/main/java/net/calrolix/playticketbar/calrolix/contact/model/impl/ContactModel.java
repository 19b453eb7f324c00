/*
 * Wraps the ApiManager requests used for contacts, customers, groups, cards, coupons, payment and
 * home-tab loading in callback-style methods, so callers never handle the RxJava chain themselves.
 * Each public request method subscribes to its ApiManager observable on the IO scheduler, moves
 * delivery to the Android main thread and unwraps the BaseEntity envelope. A code equal to
 * Constant.SUCCESS hands getData() to ApiCallBack.onSucc, any other code goes through
 * Util.requestFail and then onMessage, and a null envelope or a stream error is logged and ends in
 * onFail. The class holds no state besides its eagerly created singleton, so requests do not
 * depend on each other or on call order.
 */
package net.calrolix.playticketbar.calrolix.contact.model.impl;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.bean.CreateGroupEntity;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.FestivalBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupMemberBean;
import net.calrolix.playticketbar.calrolix.contact.bean.HandAddCmDetailsBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ImportContactBean;
import net.calrolix.playticketbar.calrolix.contact.bean.LocalBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MainRecordBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.bean.NewFriendBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ShieldBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.HomeTabBean;
import net.calrolix.playticketbar.calrolix.message.bean.ConfigBean;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.tongcheng.bean.PerssionBean;
import net.calrolix.playticketbar.utils.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：通讯录调用接口类层
 */

public class ContactModel {
    /**
     * Created during class initialisation, so getInstance needs no locking and callers share this
     * one object; it holds no mutable data, which is why concurrent requests through it cannot
     * interfere.
     */
    private static ContactModel contactModel = new ContactModel();

    /**
     * Private so that the static field above stays the only instance; code outside the class has
     * to go through getInstance.
     */
    private ContactModel() {
    }

    public static ContactModel getInstance() {

        // Returns the same object on every call; it is non-null because the field is assigned when
        // the class loads and no shown code reassigns it.
        return contactModel;
    }

    /**
     * 导入手机联系人
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void importContact(Map<String, String> map0, Map<String, String> map, final ApiCallBack<List<ImportContactBean>> callBack) {
        // Both maps are passed to ApiManager unchanged and in this order, so swapping the
        // arguments changes what the request receives. subscribeOn(Schedulers.io()) runs the
        // request on an IO pool thread, and observeOn(AndroidSchedulers.mainThread()) delivers the
        // result on the Android main thread, so the callback may touch views; without observeOn
        // the callback would run on the IO thread.
        ApiManager.importContact(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ImportContactBean>>>() {
                    @Override
                    public void call(BaseEntity<List<ImportContactBean>> listBaseEntity) {
                        // A null envelope is treated as failure, not success: there is no code or
                        // message to forward, so the caller only gets onFail after the log line.
                        if (listBaseEntity != null) {
                            // Only an exact match with Constant.SUCCESS counts as success;
                            // getData() is forwarded without a null check, so onSucc may receive
                            // null or an empty list if the server sent one.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Shared failure handling sees the server code and message first,
                                // and then the same pair reaches the caller through onMessage, so
                                // the caller can branch on particular codes.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("导入手机联系人listBaseEntity为空--------");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached for transport or parsing errors. With RxJava 1's
                        // subscribe(Action1, Action1), an exception thrown inside the success
                        // action is also routed to this error action, so a callback that throws in
                        // onSucc can be followed by onFail.
                        LogUtil.d("导入手机联系人throwable:-------" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 获取新朋友
     *
     * @param map
     * @param callBack
     */
    public void getNewFriend(Map<String, String> map, final ApiCallBack<List<NewFriendBean>> callBack) {
        // Single-map variant: the map is the whole request input. The request runs on the IO
        // scheduler and the list of NewFriendBean arrives on the main thread.
        ApiManager.getNewFriend(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<NewFriendBean>>>() {
                    @Override
                    public void call(BaseEntity<List<NewFriendBean>> listBaseEntity) {
                        // A null response object skips both code checks and goes straight to the
                        // log and onFail, so callers cannot tell it apart from a thrown error.
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                // The list is passed through as received, with no sorting or
                                // filtering here; an empty list is still a success.
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Util.requestFail runs before the caller is told, so any shared
                                // reaction to the code happens before the caller's own onMessage
                                // handling.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("新朋友BaseEntity为空:");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is only logged through its string form and is not passed
                        // to the caller; onFail carries no detail.
                        LogUtil.d("新朋友throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 获取好友通讯录
     *
     * @param map
     * @param callBack
     */
    public void getFriends(Map<String, String> map, final ApiCallBack<List<SortContactBean>> callBack) {
        // Fetches the friend list as SortContactBean items using one map; threading and envelope
        // handling match the other request methods.
        ApiManager.getFriends(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<SortContactBean>>>() {
                    @Override
                    public void call(BaseEntity<List<SortContactBean>> listBaseEntity) {
                        // Three outcomes are possible per response: onSucc, onMessage or onFail,
                        // and exactly one of them fires for a given emitted envelope.
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                // Success hands the raw list to the caller; any ordering the name
                                // suggests has to come from the server or the caller, since
                                // nothing here sorts.
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("通讯录BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the stream, including a failure to reach the server, ends
                        // here with a log line and onFail.
                        LogUtil.d("通讯录throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 删除好友
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void deleteFriend(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Takes the usual pair of maps and reports back with a String payload on the main thread
        // once the IO-thread request completes.
        ApiManager.deleteFriend(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // The String returned in data is forwarded as is and may be null;
                            // callers that only need the outcome can ignore it.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // This method is one of three here, with deleteAppply and
                                // createGChat, that first passes a non-success code to
                                // AppManager.startLoninHome, then to Util.requestFail, then to the
                                // caller; keep that order if the branch changes.
                                AppManager.startLoninHome(stringBaseEntity.getCode());
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("删除好友BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and turned into onFail; no retry is attempted, so the
                        // caller decides whether to repeat the request.
                        LogUtil.d("删除好友throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 邀请好友们
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void inviteFriends(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Same two-map, String-result shape as the other write requests; the callback runs on the
        // main thread.
        ApiManager.inviteFriends(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        // A null envelope cannot carry a code, so it falls through to the log and
                        // onFail instead of onMessage.
                        if (stringBaseEntity != null) {
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Non-success responses are not passed to AppManager here, only to
                                // Util.requestFail and then the caller.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("邀请好友注册BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable's toString goes to the debug log only; the caller receives
                        // onFail without it.
                        LogUtil.d("添加好友throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加好友的接口
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void addFriends(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Sends the two maps unchanged; the callback's type parameter must be String to match the
        // BaseEntity<String> this subscription expects.
        ApiManager.addFriends(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Success is decided only by the numeric code; the message field is
                            // ignored on success.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The code and message are passed in the same order to both
                                // Util.requestFail and onMessage.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加好友BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached for errors raised anywhere in the chain after subscription,
                        // including on the IO thread, and delivered on the main thread because of
                        // observeOn.
                        LogUtil.d("添加好友throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 处理好友申请
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void dealFriends(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Same request shape as addFriends: two maps in, a String payload out, with the result
        // delivered on the main thread.
        ApiManager.dealFriends(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // On success the caller gets the data string and no message; callers
                            // that need the server text on success will not find it here.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // On a non-success code the caller is notified after the shared
                                // failure handling, not instead of it.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加好友BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error becomes onFail; the caller cannot tell a network error from a
                        // parse error.
                        LogUtil.d("添加好友throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 删除好友申请
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void deleteAppply(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map request with a String result; like deleteFriend, it also involves AppManager on
        // a non-success code.
        ApiManager.deleteAppply(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Only Constant.SUCCESS leads to onSucc; every other code, including
                            // ones that might look like partial success, goes to the failure
                            // branch.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Runs before Util.requestFail and onMessage, so whatever
                                // AppManager.startLoninHome does with the code happens before the
                                // caller's handler.
                                AppManager.startLoninHome(stringBaseEntity.getCode());
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("删除好友申请BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logged and reported as onFail, with nothing else done on error.
                        LogUtil.d("删除好友申请throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 发起群聊
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void createGChat(Map<String, String> map0, Map<String, String> map, final ApiCallBack<CreateGroupEntity> callBack) {
        // Unlike the other write requests, the payload is a CreateGroupEntity, so the caller
        // receives a structured object rather than a String.
        ApiManager.createGChat(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CreateGroupEntity>>() {
                    @Override
                    public void call(BaseEntity<CreateGroupEntity> createGroupEntityBaseEntity) {
                        if (createGroupEntityBaseEntity != null) {
                            // The CreateGroupEntity is forwarded without checking it for null, so
                            // callers should guard before reading its fields.
                            if (createGroupEntityBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(createGroupEntityBaseEntity.getData());
                            } else {
                                // The code is passed to AppManager.startLoninHome first, as in
                                // deleteFriend and deleteAppply, and only then to the shared
                                // failure handling and the caller.
                                AppManager.startLoninHome(createGroupEntityBaseEntity.getCode());
                                Util.requestFail(createGroupEntityBaseEntity.getCode(), createGroupEntityBaseEntity.getMessage());
                                callBack.onMessage(createGroupEntityBaseEntity.getCode(), createGroupEntityBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("发起群聊BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors end in onFail; the log line includes the Throwable's string form.
                        LogUtil.d("发起群聊throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 客户列表
     *
     * @param map
     * @param callBack
     */
    public void customerList(Map<String, String> map, final ApiCallBack<List<CustomerBean>> callBack) {
        // One-map request returning CustomerBean items; getBirthdayCm returns the same item type
        // through a separate endpoint.
        ApiManager.customerList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CustomerBean>>>() {
                    @Override
                    public void call(BaseEntity<List<CustomerBean>> listBaseEntity) {
                        // A missing envelope is logged and reported as onFail, not as an empty
                        // success.
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                // The list is forwarded as received; paging or filtering, if any,
                                // is decided by the map the caller sends.
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("客户列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure callback gets no argument, so the log line is the only place
                        // the error text appears.
                        LogUtil.d("客户列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 我的群列表
     *
     * @param map
     * @param callBack
     */
    public void getGroups(Map<String, String> map, final ApiCallBack<List<GroupBean>> callBack) {
        // Fetches GroupBean items with one map; the callback runs on the main thread after the IO
        // work.
        ApiManager.getGroups(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<GroupBean>>>() {
                    @Override
                    public void call(BaseEntity<List<GroupBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // A successful code with null data still reaches onSucc, so the caller
                            // must handle a null list.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // The shared handler and onMessage both receive the server's code
                                // and message unchanged.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("我的群列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any Throwable is turned into onFail; the chain has no retry or fallback
                        // value.
                        LogUtil.d("我的群列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 导入客户
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void importCustomer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String; the maps are not read or changed here.
        ApiManager.importCustomer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Success is reported with the data string, which can be null or
                            // empty.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Failure codes are handled centrally by Util.requestFail before
                                // the caller sees them in onMessage.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("导入客户BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the IO request or response parsing land here and are
                        // reported as onFail.
                        LogUtil.d("导入客户throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 删除客户
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void deleteCustomer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Same two-map, String-result shape; removing observeOn would make the callback run off
        // the main thread.
        ApiManager.deleteCustomer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // A matching code gives onSucc; anything else is a server-side refusal
                            // reported with its message.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Both calls in this branch use the same code and message, so the
                                // central handling and the caller see the same values.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("删除客户BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logged and turned into onFail; no other state is changed because this
                        // class holds none.
                        LogUtil.d("删除客户throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 手动添加客户
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void handAddCustomer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Write request built from two maps, with a String result delivered on the main thread.
        ApiManager.handAddCustomer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Only the numeric code decides the branch; the data string is
                            // forwarded without inspection.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Failure handling follows the usual order: Util.requestFail
                                // first, then the caller's onMessage.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("手动添加客户BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path logs the Throwable and calls onFail, the same outcome as
                        // a null envelope.
                        LogUtil.d("手动添加客户throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 获取手动添加客户详情
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getHandAddCmDetalis(Map<String, String> map0, Map<String, String> map, final ApiCallBack<HandAddCmDetailsBean> callBack) {
        // Returns a single HandAddCmDetailsBean rather than a list, so onSucc receives one object
        // or null.
        ApiManager.getHandAddCmDetalis(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<HandAddCmDetailsBean>>() {
                    @Override
                    public void call(BaseEntity<HandAddCmDetailsBean> handAddCmDetailsBeanBaseEntity) {
                        if (handAddCmDetailsBeanBaseEntity != null) {
                            // The detail object is handed over only on an exact SUCCESS code.
                            if (handAddCmDetailsBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(handAddCmDetailsBeanBaseEntity.getData());
                            } else {
                                // A non-success response still carries a code and message, and
                                // both reach the caller through onMessage after the shared
                                // handling.
                                Util.requestFail(handAddCmDetailsBeanBaseEntity.getCode(), handAddCmDetailsBeanBaseEntity.getMessage());
                                callBack.onMessage(handAddCmDetailsBeanBaseEntity.getCode(), handAddCmDetailsBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("手动添加客户详情BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are reported through onFail without the Throwable, which appears
                        // only in the debug log.
                        LogUtil.d("手动添加客户详情throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 修改手动添加客户
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void updateHandAddCustomer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Write request using two maps and returning a String; results arrive on the main thread.
        ApiManager.updateHandAddCustomer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // The caller gets the data string on success; nothing here checks that
                            // it is non-empty.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The server's code and message are passed along in this order,
                                // after the shared handling.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("修改手动添加客户BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // All stream errors produce onFail after the log line.
                        LogUtil.d("修改手动添加客户throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 举报/屏蔽/拉黑(获取状态)
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getShield(Map<String, String> map0, Map<String, String> map, final ApiCallBack<ShieldBean> callBack) {
        // Fetches a single ShieldBean from two maps; setShield is the matching write request with
        // a String result.
        ApiManager.getShield(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ShieldBean>>() {
                    @Override
                    public void call(BaseEntity<ShieldBean> shieldBeanBaseEntity) {
                        if (shieldBeanBaseEntity != null) {
                            // The ShieldBean is forwarded as is, and a null data field reaches
                            // onSucc unchanged.
                            if (shieldBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(shieldBeanBaseEntity.getData());
                            } else {
                                // A non-success code is handled centrally and then reported to the
                                // caller with its message.
                                Util.requestFail(shieldBeanBaseEntity.getCode(), shieldBeanBaseEntity.getMessage());
                                callBack.onMessage(shieldBeanBaseEntity.getCode(), shieldBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("举报/屏蔽/拉黑(获取状态)BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and end in onFail; the caller gets no ShieldBean.
                        LogUtil.d("举报/屏蔽/拉黑(获取状态):" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 举报/屏蔽/拉黑(设置状态)
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void setShield(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String, delivered on the main thread after the IO
        // request.
        ApiManager.setShield(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Success is decided only by the code; the caller can ignore the data
                            // string if it needs only the outcome.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The failure branch forwards the code and message after
                                // Util.requestFail.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("举报/屏蔽/拉黑(设置状态)BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error ends in onFail; the Throwable is logged only.
                        LogUtil.d("举报/屏蔽/拉黑(设置状态):" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加关注/取消关注（取关）
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void setFans(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result; whatever the request toggles is decided by
        // the map contents, since this method sends the maps as given.
        ApiManager.setFans(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // On SUCCESS the data string goes to onSucc unchecked.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Server-side refusals reach the caller through onMessage with the
                                // code, after the shared handling.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加关注/取消关注BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("添加关注/取消关注:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加收藏
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void addCollection(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String on the main thread.
        ApiManager.addCollection(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Only an exact SUCCESS code gives onSucc; other codes go to the
                            // failure branch.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The same code and message go to Util.requestFail and then to
                                // onMessage.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加收藏BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is logged and the caller receives onFail.
                        LogUtil.d("添加添加收藏:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 获取近两周即将过生日的客户列表
     *
     * @param map
     * @param callBack
     */
    public void getBirthdayCm(Map<String, String> map, final ApiCallBack<List<CustomerBean>> callBack) {
        // One-map request returning CustomerBean items, the same type customerList returns; the
        // time window in the description is set by the server or the map, not computed here.
        ApiManager.getBirthdayCm(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CustomerBean>>>() {
                    @Override
                    public void call(BaseEntity<List<CustomerBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The list is forwarded as received; an empty list means success with
                            // no matches.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A failure code goes through Util.requestFail and then onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("获取近2周即将过生日的客户BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors end in onFail after logging.
                        LogUtil.d("获取近2周即将过生日的客户:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 获取近两年的节日
     *
     * @param map
     * @param callBack
     */
    public void getFes(Map<String, String> map, final ApiCallBack<List<FestivalBean>> callBack) {
        // One-map request returning FestivalBean items; no date range is computed on the client
        // here.
        ApiManager.getFes(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<FestivalBean>>>() {
                    @Override
                    public void call(BaseEntity<List<FestivalBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // On SUCCESS the festival list is passed on without filtering.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Non-success codes are handled centrally, then reported to the
                                // caller.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("获取近两年的节日BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any stream error becomes onFail.
                        LogUtil.d("获取近两年的节日:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加客户关怀
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void addCmCare(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result delivered on the main thread.
        ApiManager.addCmCare(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // A successful code forwards the data string, which may be null.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The caller sees the server's code and message after the shared
                                // failure handling.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加客户关怀BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported as onFail.
                        LogUtil.d("添加客户关怀:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 维护记录
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getMainRecord(Map<String, Object> map0, Map<String, Object> map, final ApiCallBack<List<MainRecordBean>> callBack) {
        // The only method here whose maps are typed Map<String, Object>, so non-String values can
        // be sent; they are still passed to ApiManager unchanged and in order.
        ApiManager.getMainRecord(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<MainRecordBean>>>() {
                    @Override
                    public void call(BaseEntity<List<MainRecordBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The MainRecordBean list is forwarded on success without inspection.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A failure code is handled centrally and then given to the caller
                                // with its message.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("维护记录BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error is logged and ends in onFail.
                        LogUtil.d("维护记录:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 删除维护记录
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void deleteRecord(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String; unlike getMainRecord, its maps take String
        // values only.
        ApiManager.deleteRecord(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Success forwards the data string unchanged.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Failure codes reach both the shared handler and the caller, in
                                // that order.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("删除维护记录BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and turned into onFail.
                        LogUtil.d("删除维护记录:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 查看用户拥有的名片
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getCardRList(Map<String, String> map0, Map<String, String> map, final ApiCallBack<List<MyCardBean>> callBack) {
        // Two-map request returning MyCardBean items on the main thread.
        ApiManager.getCardRList(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<MyCardBean>>>() {
                    @Override
                    public void call(BaseEntity<List<MyCardBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The card list is passed through as received; an empty list is still
                            // a success.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A non-success code is handled centrally before the caller's
                                // onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("查看用户拥有的名片BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors end in onFail with the Throwable logged only.
                        LogUtil.d("查看用户拥有的名片:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 删除名片
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void deleteCard(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result.
        ApiManager.deleteCard(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Only an exact SUCCESS code triggers onSucc.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // The server's code and message are passed to both handlers in
                                // this order.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("删除名片BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors are logged and reported through onFail.
                        LogUtil.d("删除名片:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加名片
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void addCard(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result; modifyCard below has the same shape.
        ApiManager.addCard(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // The data string is forwarded without checks on success.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // A failure code goes through the shared handler and then to the
                                // caller.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加名片BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and become onFail.
                        LogUtil.d("添加名片:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 修改名片
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void modifyCard(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String on the main thread.
        ApiManager.modifyCard(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity != null) {
                            // Success is decided by the code alone.
                            if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(stringBaseEntity.getData());
                            } else {
                                // Non-success responses are reported to the caller after
                                // Util.requestFail.
                                Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("修改名片BaseEntity为空");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any Throwable ends in onFail after logging.
                        LogUtil.d("修改名片:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 添加群成员初始化页面
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getGroupMember(Map<String, String> map0, Map<String, String> map, final ApiCallBack<GroupMemberBean> callBack) {
        // Returns a single GroupMemberBean from two maps; onSucc receives one object, not a list.
        ApiManager.getGroupMember(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupMemberBean>>() {
                    @Override
                    public void call(BaseEntity<GroupMemberBean> groupMemberBeanBaseEntity) {
                        if (groupMemberBeanBaseEntity != null) {
                            // The member object is forwarded as received and can be null even on
                            // success.
                            if (groupMemberBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(groupMemberBeanBaseEntity.getData());
                            } else {
                                // The failure branch passes the code and message to the shared
                                // handler, then to the caller.
                                Util.requestFail(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                                callBack.onMessage(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("添加群成员初始化页面BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("添加群成员初始化页面throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 精准发券用优惠券列表
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getCouponList(Map<String, String> map0, Map<String, String> map, final ApiCallBack<List<CouponBean>> callBack) {
        // Two-map request returning CouponBean items; getBusinessCoupon below returns the same
        // type from a different ApiManager call.
        ApiManager.getCouponList(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CouponBean>>>() {
                    @Override
                    public void call(BaseEntity<List<CouponBean>> groupMemberBeanBaseEntity) {
                        if (groupMemberBeanBaseEntity != null) {
                            // The coupon list is forwarded unchanged on SUCCESS.
                            if (groupMemberBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(groupMemberBeanBaseEntity.getData());
                            } else {
                                // Non-success codes reach the caller through onMessage after the
                                // shared handling.
                                Util.requestFail(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                                callBack.onMessage(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("精准发券可用优惠券列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors end in onFail; the caller cannot retrieve the Throwable.
                        LogUtil.d("精准发券可用优惠券列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 玩券宝门店优惠券列表
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getBusinessCoupon(Map<String, String> map0, Map<String, String> map, final ApiCallBack<List<CouponBean>> callBack) {
        // Same shape as getCouponList, with CouponBean items from ApiManager.getBusinessCoupon;
        // callers can share list-handling code between the two.
        ApiManager.getBusinessCoupon(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CouponBean>>>() {
                    @Override
                    public void call(BaseEntity<List<CouponBean>> groupMemberBeanBaseEntity) {
                        if (groupMemberBeanBaseEntity != null) {
                            // The list is passed on without filtering; an empty list still means
                            // success.
                            if (groupMemberBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(groupMemberBeanBaseEntity.getData());
                            } else {
                                // Failure codes are handled centrally, then given to the caller
                                // with the message.
                                Util.requestFail(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                                callBack.onMessage(groupMemberBeanBaseEntity.getCode(), groupMemberBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("玩券宝门店优惠券列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error is logged and reported as onFail.
                        LogUtil.d("玩券宝门店优惠券列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 我的会员列表
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getMemberList(Map<String, String> map0, Map<String, String> map,
                              final ApiCallBack<List<SortContactBean>> callBack) {
        // Two-map request returning SortContactBean items, the same item type getFriends returns,
        // so one adapter can display both.
        ApiManager.getMemberList(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<SortContactBean>>>() {
                    @Override
                    public void call(BaseEntity<List<SortContactBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // Success forwards the list as received.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A non-success code goes through Util.requestFail and then
                                // onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("我的会员列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors end in onFail after the log line.
                        LogUtil.d("我的会员列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 检测用户是否认证开启门店
     *
     * @param map0
     * @param callBack
     */
    public void getIsStore(Map<String, String> map0, final ApiCallBack<String> callBack) {
        // Takes a single map, named map0 here, and returns a String; the meaning of that string is
        // decided by the server, not checked here.
        ApiManager.getIsStore(map0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The data string goes to onSucc unchanged whenever the code is
                            // SUCCESS, even if it is null.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // The failure branch reports the code and message after the shared
                                // handling.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("检测用户是否认证开启门店BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("检测用户是否认证开启门店throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 99路列表
     *
     * @param map0
     * @param callBack
     */
    public void getLocal(Map<String, String> map0, final ApiCallBack<List<LocalBean>> callBack) {
        // Single-map request returning LocalBean items on the main thread.
        ApiManager.getLocal(map0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<LocalBean>>>() {
                    @Override
                    public void call(BaseEntity<List<LocalBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The list is forwarded as received on success.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Non-success codes reach both the shared handler and the caller.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("已订阅的99路列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any stream error ends in onFail.
                        LogUtil.d("已订阅的99路列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 99路检测用户是否被禁言及是否是客服
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void checkuserpermission(Map<String, String> map0, Map<String, String> map, final ApiCallBack<PerssionBean> callBack) {
        // Two-map request returning a single PerssionBean, not a list; onSucc receives that object
        // or null.
        ApiManager.checkuserpermission(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<PerssionBean>>() {
                    @Override
                    public void call(BaseEntity<PerssionBean> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The permission object is forwarded unchanged on SUCCESS; callers
                            // read its fields themselves.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A failure code is handled centrally and then passed to
                                // onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("99路检测用户是否被禁言及是否是客服BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("99路检测用户是否被禁言及是否是客服throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 禁言
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void forbidden(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result; release below has the same shape.
        ApiManager.forbidden(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // Success is decided only by the code; the data string is forwarded as
                            // is.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Failure codes go to Util.requestFail and then to the caller.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("禁言BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any Throwable is logged and ends in onFail.
                        LogUtil.d("禁言throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 解除禁言
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void release(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String on the main thread.
        ApiManager.release(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // On SUCCESS the data string goes to onSucc unchecked.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // The server's code and message are passed to both handlers in
                                // this order.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("解除禁言BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and become onFail.
                        LogUtil.d("解除禁言throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 设置客服
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void setServicer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request with a String result; cancleServicer below has the same shape.
        ApiManager.setServicer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // Only an exact SUCCESS code leads to onSucc.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Non-success responses go through the shared handler before the
                                // caller's onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("设置客服BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors end in onFail after logging.
                        LogUtil.d("设置客服throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 取消客服
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void cancleServicer(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String on the main thread.
        ApiManager.cancleServicer(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The data string is forwarded unchanged on success.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A failure code is handled centrally and then reported with its
                                // message.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("取消客服BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("取消客服throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 订阅和取消订阅
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void subscribe(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // This instance method only shares its name with RxJava's subscribe; it issues a request
        // through ApiManager.subscribe and, inside, calls the observable's subscribe to start it.
        // Whether the request subscribes or unsubscribes is decided by the maps sent.
        ApiManager.subscribe(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // Success forwards the data string as is.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Failure codes reach the shared handler and then the caller.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("订阅和取消订阅BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and end in onFail.
                        LogUtil.d("订阅和取消订阅throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 99路优惠发放
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void grantcoupon(Map<String, String> map0, Map<String, String> map, final ApiCallBack<String> callBack) {
        // Two-map write request returning a String on the main thread.
        ApiManager.grantcoupon(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // Only an exact SUCCESS code triggers onSucc.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // The server's code and message go to Util.requestFail and then to
                                // onMessage.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("99路优惠发放BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error becomes onFail after logging.
                        LogUtil.d("99路优惠发放throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 支付创建订单接口
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void pay(Map<String, String> map0, Map<String, String> map, final ApiCallBack<PayListBean> callBack) {
        // Two-map request returning a single PayListBean; onSucc receives that object, which the
        // caller uses to continue the payment flow.
        ApiManager.pay(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<PayListBean>>() {
                    @Override
                    public void call(BaseEntity<PayListBean> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The PayListBean is forwarded without a null check, so callers should
                            // guard before reading order fields.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // A non-success code is reported to the caller after the shared
                                // handling, so a failed order creation still gives the caller a
                                // message.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("支付创建订单接口BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and end in onFail; no order object is delivered.
                        LogUtil.d("支付创建订单接口throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 主页的tab
     */
    public void getHomeTab(Context context, final ApiCallBack<List<HomeTabBean>> callBack) {
        /* 版本号*/
        String clientVersion = CommonUtils.getClientVersionName(context);
        /* 渠道*/
        String channel = CommonUtils.getChannel(context);
        // The client version name and channel are read from the Context on the calling thread
        // before the chain starts and are passed as plain arguments; the Context itself is not
        // captured by the callbacks below, so the chain holds no reference to it.
        ApiManager.getHomeTab(clientVersion, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<HomeTabBean>>>() {
                    @Override
                    public void call(BaseEntity<List<HomeTabBean>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            // The HomeTabBean list goes to onSucc as received whenever the code is
                            // SUCCESS.
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                // Failure codes go through the shared handler and then to the
                                // caller.
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("主页Tab");
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail.
                        LogUtil.d("主页Tab:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 发现模块的列表
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getFindList(Map<String, String> map0, Map<String, String> map,
                            final ApiCallBack<List<FindBean>> callBack) {
        // Two-map request returning FindBean items on the main thread.
        ApiManager.getFindList(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<FindBean>>>() {
                    @Override
                    public void call(BaseEntity<List<FindBean>> findBeanBaseEntity) {
                        if (findBeanBaseEntity != null) {
                            // Success forwards the list unchanged; an empty list still counts as
                            // success.
                            if (findBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(findBeanBaseEntity.getData());
                            } else {
                                // A non-success code is handled centrally, then passed to
                                // onMessage.
                                Util.requestFail(findBeanBaseEntity.getCode(), findBeanBaseEntity.getMessage());
                                callBack.onMessage(findBeanBaseEntity.getCode(), findBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("发现模块的列表BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error is logged and ends in onFail.
                        LogUtil.d("发现模块的列表throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * 99路城市列表
     *
     * @param map0
     * @param map
     * @param callBack
     */
    public void getCityList(Map<String, String> map0, Map<String, String> map, final ApiCallBack<List<ConfigBean>> callBack) {
        // Two-map request returning ConfigBean items; the item type comes from the message
        // package, so changes to ConfigBean affect this callback too.
        ApiManager.getCityList(map0, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ConfigBean>>>() {
                    @Override
                    public void call(BaseEntity<List<ConfigBean>> configBeanBaseEntity) {
                        if (configBeanBaseEntity != null) {
                            // The ConfigBean list is forwarded as received on SUCCESS.
                            if (configBeanBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(configBeanBaseEntity.getData());
                            } else {
                                // Failure codes go to Util.requestFail and then to onMessage, as
                                // in the other methods.
                                Util.requestFail(configBeanBaseEntity.getCode(), configBeanBaseEntity.getMessage());
                                callBack.onMessage(configBeanBaseEntity.getCode(), configBeanBaseEntity.getMessage());
                            }
                        } else {
                            LogUtil.d("99路设置权限BaseEntity为空");
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported through onFail, the last of the shared
                        // error paths in this class.
                        LogUtil.d("99路设置权限throwable:" + throwable);
                        callBack.onFail();
                    }
                });
    }
}
