/*
 * Polls a highway-condition endpoint from a started IntentService. Each intent that reaches
 * onHandleIntent posts the Runnable r1 on mHandler3 with a 30-second delay. r1 asks
 * getHighwayconditon for entries with status "1", and each callback method it supplies (success,
 * failure and server message) posts r1 again, so requests repeat every 30 seconds until onDestroy
 * removes the pending posts. getHighwayconditon and uploadLocation follow one pattern: the
 * ApiManager request runs on the Rx io scheduler, the result comes back on the main thread, and
 * the response code picks the callback method.
 */
package net.calrolix.playticketbar.calrolix.home.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SharedPreferencedUtils;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.message.bean.HighwayConditionEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyService extends IntentService {
    private boolean isfirst3 = true, isfirst4 = true, isfirst5 = true;
    private int firstHighwayConditonId,firstHighwayConditonId4,firstHighwayConditonId5;
    private double longitude = 0;
    private double latitude = 0;

    public MyService() {
        super("MyService");
    }

    /**
     * Counts successful poll responses for the log line below; it keeps growing for as long as
     * this service object lives.
     */
    int i = 0;
    /**
     * Built with the no-argument constructor, so its posts run on the looper of the thread that
     * constructs the service; r1 and all its reposts go through this one handler.
     */
    Handler mHandler3 = new Handler();
    // Polls the highway condition groups every 30 seconds
    Runnable r1 = new Runnable() {


        @Override
        public void run() {

            // A fresh request map is built on each run, asking only for entries whose status is
            // "1".
            Map<String, String> map = new HashMap<>();
            map.put("status", "1");
            // These callback methods run on the main thread because getHighwayconditon observes on
            // AndroidSchedulers.mainThread().
            getHighwayconditon(map, new ApiCallBack<List<HighwayConditionEntity.serviceHighwayCondition>>() {
                @Override
                public void onSucc(List<HighwayConditionEntity.serviceHighwayCondition> serviceHighwayConditions) {
                    // Reads the first three entries; a null or shorter list skips them and r1 is
                    // posted again. Group ids 3, 4
                    // and 5 map to preference keys made of the user id followed by the group name.
                    if (serviceHighwayConditions == null || serviceHighwayConditions.size() < 3) {
                        Log.e("MyService", "highway condition data incomplete");
                        mHandler3.postDelayed(r1, 30000);
                        return;
                    }
                    // Only group ids 3, 4 and 5 have a case; any other id leaves the switch
                    // without reading a preference.
                    switch (serviceHighwayConditions.get(0).getGroupId()) {
                        case 3:
                            boolean f = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
                            break;
                        case 4:
                            boolean f2 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
                            break;
                        case 5:
                            boolean f1 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);

                            break;
                    }


                    switch (serviceHighwayConditions.get(1).getGroupId()) {
                        case 3:
                            boolean f = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
                            break;
                        case 4:
                            boolean f2 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
                            break;
                        case 5:
                            boolean f1 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);

                            break;
                    }

                    switch (serviceHighwayConditions.get(2).getGroupId()) {
                        case 3:
                            boolean f = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
                            break;
                        case 4:
                            boolean f2 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
                            break;
                        case 5:
                            boolean f1 = SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);

                            break;
                    }


                    // Post-increment logs the count before adding one, so the first successful
                    // poll logs 0.
                    Log.e("2018.9.14---", i++ + "");
                    // onFail and onMessage also post r1 again, so a failed or non-1000
                    // response does not end the polling.
                    mHandler3.postDelayed(r1, 30000);

                }

                @Override
                public void onFail() {
                    Log.e("MyService", "highway condition request failed");
                    mHandler3.postDelayed(r1, 30000);
                }

                @Override
                public void onMessage(int status, String message) {
                    Log.e("MyService", "highway condition status " + status + ": " + message);
                    mHandler3.postDelayed(r1, 30000);
                }
            });

        }
    };


    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("text");
        StringBuilder stringBuilder = new StringBuilder();
        String text = intent.getStringExtra("update");
        // Each postDelayed call queues another run of r1, so every intent handled here starts its
        // own 30-second chain rather than resetting an existing one.
        mHandler3.postDelayed(r1, 30000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks drops every queued post of r1 on this handler.
        mHandler3.removeCallbacks(r1);
    }

    /**
     * Routes the response by code: SUCCESS passes the data list to onSucc, INVOIDTOKEN goes to
     * AppManager.startLoninHome and calls no callback method, and any other code goes to onMessage
     * with the server message.
     */
    public void getHighwayconditon(Map<String, String> map, final ApiCallBack<List<HighwayConditionEntity.serviceHighwayCondition>> callBack) {
        ApiManager.getHighwayconditon1(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>>>() {
            @Override
            public void call(BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>> baseEntity) {
                if (baseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(baseEntity.getData());
                } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                    // No callback method runs in this branch, so when the request came from r1, r1
                    // is not posted again from this response.
                    AppManager.startLoninHome(baseEntity.getCode());
                } else {
                    callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                }
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The Throwable itself is not passed on; the caller only learns that the request
                // failed.
                callBack.onFail();
            }
        });
    }


    /**
     * 上传位置信息
     *
     * @param map
     * @param callBack
     */
    public void uploadLocation(Map<String, String> map, final ApiCallBack<String> callBack) {
        // Same routing as getHighwayconditon, with the response data passed to onSucc as a String.
        ApiManager.LOCCATIONUPLOAD(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getCode() == Constant.SUCCESS)
                    callBack.onSucc(stringBaseEntity.getData());
                else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(stringBaseEntity.getCode());
                } else {
                    callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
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
