/*
 * Turns ApiManager requests for the user's profile, work and education entries, collections,
 * privacy, message settings, reports and uploads into callback or Handler events. Nearly every
 * instance method follows one path: ApiManager returns an rx Observable of BaseEntity, the request
 * runs on the io scheduler, and the reply is routed on the Android main thread by its code. Data
 * goes to onSucc when the code equals Constant.SUCCESS; otherwise code and message go to
 * Util.requestFail and onMessage; a null entity or a stream error ends in onFail. The static
 * UpLoadFilesCompress instead builds a multipart body and reports through a Handler with the
 * SUCCESS, MESSAGE and ERROR what-codes. No request state is kept between calls.
 */
package net.calrolix.playticketbar.calrolix.personal.model;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.PhotoScale;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.SingleUser;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.bean.GetMesReceiveBean;
import net.calrolix.playticketbar.calrolix.personal.bean.MyCollectionBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Apart from the static instance field, no fields exist, so one object serves every caller and the
 * request methods can be called in any order or at the same time; each call has its own
 * subscription and callback.
 */
public class NoMvpModel {
    /**
     * Message.what values used only by UpLoadFilesCompress; they tell the receiving Handler how to
     * read message.obj and are separate from the server result codes in Constant.
     */
    public static final int SUCCESS = 0x11;
    /**
     * Sent when the server answered with a body whose code is not Constant.SUCCESS; obj then holds
     * the whole BaseEntity, so the Handler can read its code and message.
     */
    public static final int MESSAGE = 0x22;
    /**
     * Sent from onFailure, where obj holds the throwable's toString text instead of a BaseEntity,
     * so a Handler must check what before casting obj.
     */
    public static final int ERROR = 0x33;
    /**
     * Shared instance created lazily by getInstance; it stays null until the first getInstance
     * call.
     */
    private static NoMvpModel model;

    /**
     * Returns the stored instance, building it the first time the field is found null; later calls
     * get the same object back as long as the field stays set.
     */
    public static NoMvpModel getInstance() {
        // The null check runs before the lock, so once the instance exists the lock is never taken
        // again.
        if (model == null) {
            synchronized (NoMvpModel.class) {
                // Built inside the class lock, holding the monitor on NoMvpModel.class while the
                // assignment happens.
                model = new NoMvpModel();
            }
        }
        return model;
    }


    /**
     * Both maps go to ApiManager.authCodeRequest unchanged and the String data of a successful
     * reply reaches onSucc; this method adds no keys and checks neither map.
     */
    public void authCodeRequest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<String> apiCallBack) {
        // subscribeOn moves the request to the io scheduler and observeOn moves both actions to
        // the main thread, so every ApiCallBack method here can touch views directly; dropping
        // observeOn would run callbacks on a background thread.
        ApiManager.authCodeRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                               @Override
                               public void call(BaseEntity<String> baseData) {
                                   // A null entity means the stream emitted nothing usable, so it
                                   // counts as a failure rather than a server message.
                                   if (baseData != null) {
                                       // Only an exact match with Constant.SUCCESS is success; any
                                       // other code, including other 2xx-style values, takes the
                                       // message branch.
                                       if (baseData.getCode() == Constant.SUCCESS) {
                                           apiCallBack.onSucc(baseData.getData());

                                       } else {
                                           // Util.requestFail gets the code and message first,
                                           // then the caller's onMessage gets the same pair, so
                                           // both run for one reply in that order.
                                           Util.requestFail(baseData.getCode(), baseData.getMessage());
                                           apiCallBack.onMessage(baseData.getCode(), baseData.getMessage());
                                       }

                                   } else {
                                       // Unlike the error action below, this null branch calls
                                       // onFail without Util.requestFail.
                                       apiCallBack.onFail();
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors thrown anywhere in the stream, such as a network failure
                                // or a parsing error, arrive here instead of in the entity action,
                                // and the throwable itself is not passed on.
                                Util.requestFail();
                                apiCallBack.onFail();
                            }
                        });

    }

    /**
     * Fetches a List of IndustryBean; the list reaches onSucc as the server sent it, so it may be
     * null or empty on success and callers must handle both.
     */
    public void IndustryRequest(Map<String, String> map, final ApiCallBack<List<IndustryBean>> apiCallBack) {
        ApiManager.IndustryRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<List<IndustryBean>>>() {
            @Override
            public void call(BaseEntity<List<IndustryBean>> listBaseDatas) {
                if (listBaseDatas != null) {


                    // A successful code with an empty list still counts as success; no size check
                    // is made.
                    if (listBaseDatas.getCode() == Constant.SUCCESS) {
                        apiCallBack.onSucc(listBaseDatas.getData());
                    } else {
                        Util.requestFail(listBaseDatas.getCode(), listBaseDatas.getMessage());
                        apiCallBack.onMessage(listBaseDatas.getCode(), listBaseDatas.getMessage());
                    }
                } else {
                    // Here both a null entity and a thrown error call Util.requestFail before
                    // onFail, so the two failure paths behave the same.
                    Util.requestFail();
                    apiCallBack.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Util.requestFail();
                apiCallBack.onFail();
            }
        });

    }

    /**
     * Sends both maps through ApiManager.followRequest and hands the String data to onSucc; a
     * server refusal comes back through onMessage with the server's code and text.
     */
    public void followRequest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<String> apiCallBack) {
        ApiManager.followRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                // The refusal is reported to Util.requestFail and onMessage with
                                // identical arguments, so the caller does not need to repeat what
                                // requestFail does with them.
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());

                            }
                        } else {
                            Util.requestFail();
                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallBack.onFail();
                        // Only this method's error path also writes the throwable through
                        // LogUtil.d, after the callbacks have run; the log line has no effect on
                        // routing.
                        LogUtil.d("data错误：throwable:" + throwable);

                    }
                });
    }

    /**
     * Submits the two maps to ApiManager.editPhoneRequest and, on success, returns a
     * UserLoginBean, so the caller gets back an updated user object rather than a plain
     * acknowledgement.
     */
    public void editPhoneReuest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<UserLoginBean> apiCallBack) {
        ApiManager.editPhoneRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // For example, a reply with code equal to Constant.SUCCESS and a
                            // UserLoginBean in data calls onSucc with that bean; the same bean
                            // with any other code is ignored and only code and message travel on.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());

                            }
                        } else {
                            Util.requestFail();
                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallBack.onFail();

                    }
                });
    }

    /**
     * Loads a UserDetailBean for the parameters in map; unlike most methods here, neither the null
     * branch nor the error branch calls Util.requestFail, so only the caller's onFail reacts to
     * those failures.
     */
    public void userDetailsDataRequest(Map<String, String> map, final ApiCallBack<UserDetailBean> apiCallBack) {
        ApiManager.userDetailsDataRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserDetailBean>>() {
                    @Override
                    public void call(BaseEntity<UserDetailBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                // Server-side refusals still pass through Util.requestFail here,
                                // so only the null and error paths skip it.
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable is dropped; onFail takes no argument, so callers cannot
                        // tell a timeout from a parse error.
                        apiCallBack.onFail();

                    }
                });
    }

    /**
     * Sends the edited fields in map to ApiManager.editInformationRequest and returns the
     * resulting UserLoginBean through onSucc.
     */
    public void editInformationRequest(Map<String, String> map, final ApiCallBack<UserLoginBean> apiCallBack) {
        ApiManager.editInformationRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // A non-success code leaves the caller with only onMessage; no partial
                            // UserLoginBean is delivered.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());

                            }
                        } else {
                            Util.requestFail();
                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallBack.onFail();

                    }
                });
    }


    /**
     * Requests the UserHomeBean for map and routes it with the shared three-way rule: onSucc,
     * onMessage after Util.requestFail, or onFail after Util.requestFail.
     */
    public void userHomeRequest(Map<String, String> map, final ApiCallBack<UserHomeBean> apiCallBack) {
        ApiManager.userHomeRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserHomeBean>>() {
                    @Override
                    public void call(BaseEntity<UserHomeBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                // Util.requestFail always runs before the caller's onMessage, so
                                // anything it shows appears before the caller reacts.
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());

                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();

                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallBack.onFail();

                    }
                });
    }


    /**
     * Unlike the other methods, onSucc receives the whole BaseEntity rather than its data, so the
     * caller reads code, message and data itself.
     */
    public void getUserInfo(Map<String, String> map, final ApiCallBack<BaseEntity<UploadUserInfo>> apiCallback) {
        // The request is built by ApiManager.QUERYAUTHENTICATIONBYUID with map as its only input.
        ApiManager.QUERYAUTHENTICATIONBYUID(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UploadUserInfo>>() {
                    @Override
                    public void call(BaseEntity<UploadUserInfo> uploadUserInfoBaseData) {

                        // The entity's text is logged at error level before any check, on the main
                        // thread.
                        Log.e("2019.4.1", uploadUserInfoBaseData.toString());

                        // Only a code equal to Constant.SUCCESS leads to a callback; any exception
                        // raised while checking the code or inside onSucc is caught and ignored
                        // here.
                        try {
                            if (Constant.SUCCESS == uploadUserInfoBaseData.getCode()) {
                                apiCallback.onSucc(uploadUserInfoBaseData);
                            }
                        } catch (Exception e) {
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable's text is logged, then onFail runs; this error path does
                        // not call Util.requestFail.
                        Log.e("2019.4.1", throwable.toString());

                        apiCallback.onFail();
                    }
                });
    }

    /**
     * Takes no parameters; ApiManager.loginOutRequest builds the whole request, and the String
     * data of a successful reply goes to onSucc.
     */
    public void loginOutRequest(final ApiCallBack<String> apiCallBack) {
        ApiManager.loginOutRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // Success is judged only by the code; the caller decides what to clear
                            // or where to navigate after onSucc, since this method changes no
                            // local state.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallBack.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallBack.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();

                        apiCallBack.onFail();
                    }
                });
    }

    /**
     * Adds a work entry by sending both maps to ApiManager.jobAddRequest; on success the
     * WorkExperience returned by the server reaches onSucc, letting the caller show the stored
     * entry.
     */
    public void jobAddRequest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<WorkExperience> apiCallback) {
        ApiManager.jobAddRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<WorkExperience>>() {
                    @Override
                    public void call(BaseEntity<WorkExperience> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // Any code other than Constant.SUCCESS means the entry was not
                            // reported as added, and only code and message are passed on.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Adds an education entry from both maps and returns the server's EducationExperience through
     * onSucc, in the same way jobAddRequest handles work entries.
     */
    public void edutionAddRequest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<EducationExperience> apiCallback) {
        ApiManager.edutionAddRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<EducationExperience>>() {
                    @Override
                    public void call(BaseEntity<EducationExperience> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // The data is forwarded without a null check, so a success reply with
                            // empty data calls onSucc with null.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Updates a work entry through ApiManager.jobEditRequest with both maps and returns the
     * WorkExperience the server sends back.
     */
    public void jobEditRequest(Map<String, String> map, Map<String, String> map2, final ApiCallBack<WorkExperience> apiCallback) {
        ApiManager.jobEditRequest(map, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<WorkExperience>>() {
                    @Override
                    public void call(BaseEntity<WorkExperience> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // Same three-way routing as jobAddRequest, so a caller can share its
                            // reply handling between adding and editing.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Updates an education entry; unlike jobEditRequest it takes a single map, passed unchanged to
     * ApiManager.edutionEditRequest.
     */
    public void edutionEditRequest(Map<String, String> map, final ApiCallBack<EducationExperience> apiCallback) {
        ApiManager.edutionEditRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<EducationExperience>>() {
                    @Override
                    public void call(BaseEntity<EducationExperience> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // A success code hands the returned EducationExperience to onSucc;
                            // other codes go to Util.requestFail and onMessage.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Deletes a work entry identified by map; the reply data is a String, forwarded as is on
     * success.
     */
    public void jobDeleteRequest(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.jobDeleteRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // The deletion only counts as done when the code equals
                            // Constant.SUCCESS; no local list is changed, so the caller removes
                            // the entry itself.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Deletes an education entry identified by map and reports through the same three callbacks as
     * jobDeleteRequest.
     */
    public void edutionDeleteRequest(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.edutionDeleteRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // A null entity and a thrown error both call Util.requestFail and then
                            // onFail, so the caller sees one failure path for both.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Sends the text fields in map to ApiManager.editMyIntroduceRequest and returns the updated
     * UserLoginBean on success.
     */
    public void editMyIntroduceRequest(Map<String, String> map, final ApiCallBack<UserLoginBean> apiCallback) {
        ApiManager.editMyIntroduceRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // The caller receives a full UserLoginBean and not only the changed
                            // field.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Takes no parameters and loads the current user's UserLoginBean through
     * ApiManager.getInformationRequest.
     */
    public void getInformationRequest(final ApiCallBack<UserLoginBean> apiCallback) {
        ApiManager.getInformationRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // On a success code the bean goes straight to onSucc; nothing is
                            // cached, so each call makes a new request.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Sends feedback from map; the reply data is a raw Gson JsonObject, so reading its fields is
     * left to the caller.
     */
    public void feedBackRequest(Map<String, String> map, final ApiCallBack<JsonObject> apiCallback) {
        ApiManager.feedBackRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<JsonObject>>() {
                    @Override
                    public void call(BaseEntity<JsonObject> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // The JsonObject is forwarded untouched on success; no field is read
                            // here, so a change in the reply's shape only affects callers.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Loads the report list with no parameters, returning a raw JsonObject that the caller parses.
     */
    public void reportListRequest(final ApiCallBack<JsonObject> apiCallback) {
        ApiManager.reportListRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<JsonObject>>() {
                    @Override
                    public void call(BaseEntity<JsonObject> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // As in feedBackRequest, only the code is checked; the JsonObject's
                            // contents are not validated.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Submits a report built from map and forwards the String data on success.
     */
    public void subitmReportRequest(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.subitmReportRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            // Extra console output on the null path, written after
                            // Util.requestFail and before onFail.
                            System.out.println("举报：" + baseListBaseDatas);
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        // The throwable is printed to standard output before onFail, in addition
                        // to Util.requestFail.
                        System.out.println("举报：" + throwable);
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * 获取我的名片
     */
    public void retrieveBusinessCardRequest(Map<String, String> map, final ApiCallBack<BusinessCard> apiCallback) {
        // Fetches the BusinessCard for map and delivers it through onSucc when the code equals
        // Constant.SUCCESS.
        ApiManager.retrieveBusinessCardRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<BusinessCard>>() {
                    @Override
                    public void call(BaseEntity<BusinessCard> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // The card is passed on without a null check, so callers must cope
                            // with a success reply that carries no data.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * 获取我的收藏列表
     */
    public void retrieveMyCollectionList(Map<String, String> map, final ApiCallBack<List<MyCollectionBean>> apiCallback) {
        // Fetches a page or set of MyCollectionBean items chosen by map; the list may be empty on
        // success.
        ApiManager.retrieveMyCollectionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<MyCollectionBean>>>() {
                    @Override
                    public void call(BaseEntity<List<MyCollectionBean>> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // For example, a success reply carrying an empty list calls onSucc
                            // with that empty list, not onFail, so an empty screen is a success
                            // case.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }
    /**
     * Deletes collection items named in map; the reply data is typed as Object because only the
     * code matters to the caller.
     */
    public void deleteMyCollectionList(Map<String, String> map, final ApiCallBack<Object> apiCallback) {
        ApiManager.deleteMyCollectionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // On success, whatever data the server sent, possibly null, is handed
                            // to onSucc.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            // Like userDetailsDataRequest, the null and error paths here call
                            // onFail without Util.requestFail.
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        apiCallback.onFail();

                    }
                });
    }


    /**
     * Static upload that posts text fields and optional image files to url and reports through
     * uiHandler instead of an ApiCallBack; map must not be null and none of its values may be
     * null, because each value is turned into text with toString.
     */
    public static void UpLoadFilesCompress(final String url, final Map<String, Object> map, List<String> relativeFileRouteList, final Handler uiHandler) {

        // Declared final so the background task can read the list; it stays empty when no file
        // paths are given, and the request is then sent with text fields only.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        // A null path list skips the file step, so the upload still goes out with the text fields
        // alone.
        if (relativeFileRouteList != null) {

            // The given paths are passed to PhotoScale.Scale and only the paths it returns are
            // uploaded, so the originals are never attached directly.
            List<String> strurls = PhotoScale.Scale(relativeFileRouteList);

            for (String path : strurls) {
                File uploadFile = new File(path);
                // A null media type means the file part is sent without its own content type
                // header.
                RequestBody fileBody = RequestBody.create(null, uploadFile);

                // Every file uses the same form field name upLoadFile with its own file name, so
                // three images become three parts under one name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("upLoadFile", uploadFile.getName(), fileBody);
                parts.add(part);
            }
        }

        // Each text field becomes its own RequestBody keyed by the map key, the shape a part map
        // needs for a multipart request.
        final Map<String, RequestBody> requestBodyMap = new HashMap<>();

        for (Map.Entry<String, Object> entry : map.entrySet()) {

            // For example, an entry with an Integer value of 25 is sent as the text 25, because
            // toString is applied to every value.
            RequestBody requestBody = RequestBody.create(null, entry.getValue().toString());

            requestBodyMap.put(entry.getKey(), requestBody);
        }


        // The request is queued from an AsyncTask background method; the actual network call runs
        // through Retrofit's enqueue, and all results reach the caller only through uiHandler.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {


                // The same map is also given to UpFilesUtil.headMap, whose result goes to
                // ApiManager alongside the text parts and the file parts.
                ApiManager.uploadFileeditInformationRequest(url, UpFilesUtil.headMap(map), requestBodyMap, parts).enqueue(new Callback<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<UserLoginBean>> call, Response<BaseEntity<UserLoginBean>> response) {

                        // A reply without a parsable body, such as an HTTP error status, is turned
                        // into a failure so the Handler only ever receives a BaseEntity under
                        // SUCCESS or MESSAGE.
                        if (response.body() == null) {
                            // For example, a 500 reply with no body reaches onFailure with the
                            // text java.io.IOException: HTTP 500, which becomes the ERROR
                            // message's obj.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());


                        // A fresh Message is built for each reply; obj holds the full BaseEntity
                        // of UserLoginBean so the Handler can read code, message and data.
                        Message message = new Message();
                        message.obj = response.body();

                        // The same body is sent under SUCCESS or MESSAGE depending only on its
                        // code; the Handler decides what to show for each.
                        if (response.body().getCode() == Constant.SUCCESS) {
                            message.what = SUCCESS;
                        } else {
                            message.what = MESSAGE;
                        }
                        // An uptime of 0 is already past, so the message is handled without delay,
                        // placed ahead of messages queued for later times.
                        uiHandler.sendMessageAtTime(message, 0);
                    }


                    @Override
                    public void onFailure(Call<BaseEntity<UserLoginBean>> call, Throwable throwable) {
                        System.out.println(" 【服务器错误】onFailure" + throwable);
                        Message message = new Message();
                        // Only the throwable's text is sent, not the throwable, so the Handler
                        // must treat obj as a String for ERROR.
                        message.obj = throwable.toString();
                        message.what = ERROR;

                        uiHandler.sendMessageAtTime(message, 0);
                    }
                });
                return null;
            }
        }.execute();

    }


    /**
     * Queries privacy settings as a list of SortContactBean for map and forwards the list on
     * success.
     */
    public void queryPrivacy(Map<String, String> map, final ApiCallBack<List<SortContactBean>> apiCallback) {
        ApiManager.queryPrivacy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<SortContactBean>>>() {
                    @Override
                    public void call(BaseEntity<List<SortContactBean>> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // A success code with an empty list is still success, so a caller
                            // should show an empty list, not an error.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Saves privacy settings from map; the String data of a success reply reaches onSucc.
     */
    public void updatePrivacy(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.updatePrivacy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {


                            // Nothing is stored locally, so after a success the caller must
                            // refresh any list it built from queryPrivacy.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }


    /**
     * Loads the message-receiving settings as a GetMesReceiveBean with no parameters.
     */
    public void getMesReceive(final ApiCallBack<GetMesReceiveBean> apiCallback) {
        ApiManager.getMesReceive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GetMesReceiveBean>>() {
                    @Override
                    public void call(BaseEntity<GetMesReceiveBean> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // The bean goes to onSucc without a null check, so callers must handle
                            // a success reply with empty data.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Saves message-receiving settings from map and returns the String data on success.
     */
    public void updateMesReceive(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.updateMesReceive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // Non-success codes pass through Util.requestFail and onMessage,
                            // leaving the caller's previous settings unchanged.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();

                    }
                });
    }

    /**
     * Fetches version text for map and returns it as the String data of the reply.
     */
    public void versionIntro(Map<String, String> map, final ApiCallBack<String> apiCallback) {
        ApiManager.versionIntro(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {

                            // The text is forwarded as sent, with no trimming or formatting here.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                Util.requestFail(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        apiCallback.onFail();
                    }
                });
    }

    /**
     * Loads a SingleUser by the id in map; unlike the other methods, a non-success code never
     * reaches Util.requestFail, and an invalid-token code gets its own handling.
     */
    public void getUserInfoById(Map<String, String> map, ApiCallBack<SingleUser> apiCallback) {
        ApiManager.getUserInfoById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SingleUser>>() {
                    @Override
                    public void call(BaseEntity<SingleUser> baseListBaseDatas) {
                        if (baseListBaseDatas != null) {
                            // Only a code equal to Constant.SUCCESS delivers the SingleUser to
                            // onSucc.
                            if (baseListBaseDatas.getCode() == Constant.SUCCESS) {
                                apiCallback.onSucc(baseListBaseDatas.getData());
                            } else {
                                // A code equal to Constant.INVOIDTOKEN is taken out of the normal
                                // message path before onMessage can see it.
                                if (baseListBaseDatas.getCode() == Constant.INVOIDTOKEN) {
                                    // The code is passed to AppManager.startLoninHome, which takes
                                    // over the reaction to this code.
                                    AppManager.startLoninHome(baseListBaseDatas.getCode());
                                  // Returning here means the caller gets no callback at all for
                                  // this reply, so a waiting screen must not depend on one.
                                  return;
                                } else {
                                    // Every other non-success code goes only to onMessage, with no
                                    // Util.requestFail call before it.
                                    apiCallback.onMessage(baseListBaseDatas.getCode(), baseListBaseDatas.getMessage());
                                }
                            }
                        } else {
                            Util.requestFail();
                            apiCallback.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors thrown by the stream still call Util.requestFail and then onFail,
                        // as in most methods here.
                        Util.requestFail();
                        apiCallback.onFail();
                    }
                });
    }
}
