/*
 * Bridges the activity detail screen's network calls to ApiCallBack listeners. Seven methods each
 * hand their parameter map to one ApiManager request, run it on the RxJava io scheduler and
 * deliver the outcome on the Android main thread. Every method splits the BaseEntity envelope the
 * same three ways. A code equal to Constant.SUCCESS passes getData() to onSucc. Any other code
 * goes to Util.requestFail and then to onMessage with the code and message. An error from the
 * Observable goes to Util.requestFail() and then to onFail. The class holds no state, so calls may
 * be made in any order and may overlap.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IActiveDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ActiveDetailModel implements IActiveDetailModel {
    /**
     * Fetches one activity's detail through ApiManager.FindDetail, the same request
     * DemandDetailModel.FindDemandDetail uses, and passes the unwrapped FindActiveListResult to
     * onSucc.
     */
    @Override
    public void FindActiveDetail(Map<String, String> map, final ApiCallBack<FindActiveListResult> callBack) {
        // subscribeOn moves the request off the caller's thread onto the io scheduler; observeOn
        // then switches back, so both Action1 handlers run on the main thread, where the callback
        // may touch views.
        ApiManager.FindDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<FindActiveListResult>>() {
                    @Override
                    public void call(BaseEntity<FindActiveListResult> baseEntity) {
                        // Only an exact code match counts as success: an envelope with any other
                        // code takes the else branch even if it carries data, and that data is not
                        // delivered.
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            // Util.requestFail runs before onMessage, so its handling of the
                            // failed code happens before the caller reacts to the same code and
                            // message.
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from the Observable carries no server code, so the no-argument
                        // requestFail is used and onFail gets no details; the Throwable itself is
                        // not passed on.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

    /**
     * Submits an application through ApiManager.addEventApply; on success the String payload from
     * the envelope is passed on unchanged.
     */
    @Override
    public void FindActiveApply(Map<String,String> map,final ApiCallBack<String> callBack) {
        ApiManager.addEventApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
     * Loads the praise list for an event; unlike the detail and apply calls, its parameters are a
     * Map<String, Object>, so non-string values can be handed to
     * ApiManager.queryEventPraiseListRequst.
     */
    @Override
    public void getEventPariseList(Map<String, Object> params, final ApiCallBack<List<PraiseEntity>> callBack) {
        ApiManager.queryEventPraiseListRequst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<PraiseEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<PraiseEntity>> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            // The list from getData() goes to onSucc as is, with no wrapping or
                            // copying here.
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
     * Loads the event's comment list with the same Object-valued parameter map and the same
     * success, message and fail routing as getEventPariseList.
     */
    @Override
    public void getEventCommentList(Map<String, Object> params, final ApiCallBack<List<CommentEntity>> callBack) {
        ApiManager.queryEventCommentListRequst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CommentEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<CommentEntity>> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
     * Loads the event's share list; apart from the ApiManager request and the ShareEntity element
     * type, it matches the praise and comment loaders.
     */
    @Override
    public void getEventShareList(Map<String, Object> params, final ApiCallBack<List<ShareEntity>> callBack) {
        ApiManager.queryEventShareListRequst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ShareEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<ShareEntity>> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
     * Sends the request built by ApiManager.FindDetailStick and returns the envelope's String data
     * on success.
     */
    @Override
    public void SetFindStick(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.FindDetailStick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
     * Counterpart request through ApiManager.FindDetailCancelStick; its outcomes are routed
     * exactly like SetFindStick's, so a caller cannot tell the two apart from the callback alone.
     */
    @Override
    public void SetFindCancelStick(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.FindDetailCancelStick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else {
                            Util.requestFail(baseEntity.getCode(), baseEntity.getMessage());
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
