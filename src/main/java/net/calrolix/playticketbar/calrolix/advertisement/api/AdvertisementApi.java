/*
 * Fetches, caches and checks the home advertisement. getAdvertisement asks the server for the ad.
 * When the request succeeds with position 1, it stores an "Advertisement" flag set to true and the
 * ad as JSON in shared preferences. Every other outcome sets the flag to false and stores null for
 * the JSON. whetherAdvertisement later reads that cache and returns the ad only when the flag is
 * true, the JSON parses and the current time lies between the ad's start and end dates.
 * getInstance creates one shared instance lazily.
 */
package net.calrolix.playticketbar.calrolix.advertisement.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.advertisement.bean.AdvertisementBean;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.personal.model.AuthModel;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class AdvertisementApi {
    private static AdvertisementApi advertisementApi;

    public static AdvertisementApi getInstance() {
        if (advertisementApi == null) {
            synchronized (NoMvpModel.class) {
                advertisementApi = new AdvertisementApi();
            }
        }

        return advertisementApi;
    }

    /**
     * 获取广告
     */
    public  void  getAdvertisement(final Context mContext) {
        AuthModel authModel = new AuthModel();
        authModel.queryhomeAdvertise(new ApiCallBack<AdvertisementBean>() {
            @Override
            public void onSucc(AdvertisementBean bean) {
                if (bean != null) {
                    // Only position 1 is cached; a bean with any other position is handled the
                    // same as no ad.
                    if (bean.getPosition() == 1) {
                        cacheAdvertising(mContext,bean);
                        LogUtil.i("广告:"+ bean.toString());
                    } else {
                        SharedPreferencesUtils.setBoolean(App.context, "Advertisement",false);
                        SharedPreferencesUtils.saveString(App.context, "advertiseBean",null);
                    }
                } else {
                    SharedPreferencesUtils.setBoolean(App.context, "Advertisement",false);
                    SharedPreferencesUtils.saveString(App.context, "advertiseBean",null);
                }

            }

            @Override
            public void onFail() {
                SharedPreferencesUtils.setBoolean(App.context, "Advertisement",false);
                SharedPreferencesUtils.saveString(App.context, "advertiseBean",null);
            }

            @Override
            public void onMessage(int code, String msg) {
                SharedPreferencesUtils.setBoolean(App.context, "Advertisement",false);
                SharedPreferencesUtils.saveString(App.context, "advertiseBean",null);
            }
        });
    }

    /**
     * 是否显示广告
     */
    public AdvertisementBean whetherAdvertisement(Context mContext) {
      // The flag defaults to false, so this returns null until a successful fetch has been stored.
      boolean whetherAdvertisement =   SharedPreferencesUtils.getBoolean(mContext, "Advertisement",false);
        if(whetherAdvertisement)
        {
           AdvertisementBean advertisementBean =  getAdvertising(mContext);
           //判断时间广告显示
            if(advertisementBean!=null){
                if (whetherDetermineAdvertisement(mContext)) {
                    return advertisementBean;
                }
            }

        }else{
            return null;
        }
        return null;
    }

    //缓存，首页啊图片广告
    private void cacheAdvertising(Context mContext,AdvertisementBean bean) {
        SharedPreferencesUtils.setBoolean(mContext,"Advertisement",true);
        // The ad is kept as Gson JSON so that getAdvertising can rebuild the same bean type later.
        String advertisementData = new Gson().toJson(bean);
        SharedPreferencesUtils.saveString(mContext, "advertiseBean",advertisementData);
    }

    /**
     * 获取本地缓存的广告
     */
    private AdvertisementBean getAdvertising(Context mContext){
        String advertisementData = SharedPreferencesUtils.getString(mContext, "advertiseBean", "");
        // An empty or missing string yields null instead of a parse attempt.
        if(!TextUtils.isEmpty(advertisementData)){
            Gson gson = new Gson();
            return gson.fromJson(advertisementData, AdvertisementBean.class);
        }


        return null;
    }
    /**
     * 将时间转换为时间戳
     */
    private long dateToStamp(String s){
        long time = 0;
        try {
            // Parses in the device's default time zone; any failure, including a null or badly
            // formatted string, leaves the result at 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(s);
            time = date.getTime();
        } catch (Exception e) {
        }
        return time;
    }

    //判段广告是否在时间内
    private boolean  whetherDetermineAdvertisement(Context mContext){
        AdvertisementBean advertisementBean;
                if(getAdvertising(mContext)!=null){
                    advertisementBean = getAdvertising(mContext);
                    Timestamp time=new Timestamp(System.currentTimeMillis()); // 当前系统时间戳
                    LogUtil.i("当前系统时间戳：" + time.getTime());//当前系统时间戳
                    // An end date that fails to parse becomes 0, which is never later than now, so
                    // the ad is not shown.
                    long end = dateToStamp(advertisementBean.getEndDate());//广告结束时间戳
                    LogUtil.i("广告结束时间：" + advertisementBean.getEndDate());
                    LogUtil.i("广告结束时间戳：" + end);
                    // The ad shows when start <= now < end; for example, with start 2000, end 5000
                    // and now 1000 in milliseconds, the end check passes but the start check
                    // fails, so the result is false.
                    if(end>time.getTime()){
                        // A start date that fails to parse becomes 0 and so never blocks the ad.
                        long start = dateToStamp(advertisementBean.getStartDate());//开始时间戳
                        if(time.getTime()>=start)
                        return true;;
                    }

                }
        return false;
    }

}
