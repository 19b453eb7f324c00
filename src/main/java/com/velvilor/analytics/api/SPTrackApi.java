/*
 * Static entry point that stores setup state in the SPTrackInfoManager singleton and forwards page
 * properties and configuration strings to helper classes. initTrack must run first: it records the
 * application context and the option and sets the initialized flag, and triggerTrackDataUpload
 * does nothing until that flag is set. Every page-property overload reduces a Fragment or Activity
 * to its host activity plus a screen name before calling the same helper.
 */
package com.velvilor.analytics.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.analytics.helper.SPDataCollectHelper;
import com.velvilor.analytics.helper.SPTrackConfigHelper;
import com.velvilor.analytics.manager.SPTrackDataApi;
import com.velvilor.analytics.manager.SPTrackInfoManager;

/**
 * 埋点接口
 */
public final class SPTrackApi {
    /**
     * 初始化埋点配置
     */
    public static void initTrack(@NonNull Context context, @NonNull SPTrackOption spTrackOption) {
        SPTrackInfoManager.getInstance().setTrackInitialized(true);
        // Only the application context is stored, so the singleton does not hold on to an Activity
        // or other short-lived context passed in.
        SPTrackInfoManager.getInstance().setApplicationContext(context.getApplicationContext());
        SPTrackInfoManager.getInstance().setTrackOption(spTrackOption);
    }


    /**
     * 增加当前fragment的biz扩展字段
     * 功能描述：增加自定义业务扩展字段
     *
     * @param bizProperty key
     */
    public static void addBizProperty(@NonNull Fragment fragment, @NonNull String bizProperty, String value) {
        // getActivity() returns null while the fragment is detached, and that null reaches the
        // helper unchanged.
        SPDataCollectHelper.addPageBizProperty(fragment.getActivity(),
                SPDataCollectHelper.getFragmentScreenName(fragment), bizProperty, value);
    }

    /**
     * 增加当前fragment的biz扩展字段
     * 功能描述：增加自定义业务扩展字段
     *
     * @param bizProperty key
     */
    public static void addBizProperty(@NonNull android.support.v4.app.Fragment fragment, @NonNull String bizProperty, String value) {
        // Same path as the framework Fragment overload, for the support-library Fragment type.
        SPDataCollectHelper.addPageBizProperty(fragment.getActivity(),
                SPDataCollectHelper.getFragmentScreenName(fragment), bizProperty, value);
    }

    /**
     * 增加当前activity的biz扩展字段
     * 功能描述：增加自定义业务扩展字段
     *
     * @param bizProperty key
     */
    public static void addBizProperty(@NonNull Activity activity, @NonNull String bizProperty, String value) {
        // The screen name is the simple class name, so activities with the same name in different
        // packages share one key.
        SPDataCollectHelper.addPageBizProperty(activity, activity.getClass().getSimpleName(), bizProperty, value);
    }


    /**
     * 注入sessionId
     */
    public static void setTrackSessionId(String sessionId) {
        // Replaces any earlier session id; null is stored as given.
        SPTrackInfoManager.getInstance().setGlobalSessionId(sessionId);
    }


    /**
     * 参数提供
     */
    public static void injectTrackInfoProvider(@NonNull SPTrackInfoProvider infoProvider) {
        SPTrackInfoManager.getInstance().setTrackInfoProvider(infoProvider);
    }

    /**
     * 设置埋点范围配置数据
     */
    public static void setTrackRangeJson(String json) {
        // Null or empty input is ignored, leaving the previous range config in place, whereas
        // setTrackStrategyJson below forwards any value, null and empty included.
        if (!TextUtils.isEmpty(json)) {
            SPTrackConfigHelper.setTrackRangeJson(json);
        }
    }

    /**
     * 设置埋点策略配置数据
     */
    public static void setTrackStrategyJson(String json) {
        SPTrackConfigHelper.setTrackStrategyJson(json);
    }


    /**
     * 主动触发数据入库上报
     */
    public static void triggerTrackDataUpload() {
        // Before initTrack the flag is false and the call does nothing, since no application
        // context has been stored yet.
        if (SPTrackInfoManager.getInstance().isTrackInitialized()) {
            // 依次触发事件类型1到4
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(1);
            // sharedInstance is looked up again for each event with the same stored application
            // context, and the events are added in ascending order.
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(2);
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(3);
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(4);
        }
    }


    /**
     * Supplies device, location and user values, all as strings, latitude and longitude included;
     * one implementation is registered through injectTrackInfoProvider and kept by
     * SPTrackInfoManager.
     */
    public interface SPTrackInfoProvider {
        /**
         * AndroidId
         */
        String getAndroidId();

        /**
         * IMEI
         */
        String getIMEI();

        /**
         * IMSI
         */
        String getIMSI();

        /**
         * mac
         */
        String getMacAddress();

        /**
         * getUhid
         */
        String getUhid();

        /**
         * getDhid
         */
        String getDhid();

        /**
         * oneid
         */
        String getOneId();

        /**
         * 获取用户位置信息接口
         * 获取纬度坐标
         */
        String getLatitude();

        /**
         * 获取用户位置信息接口
         * 获取经度坐标
         */
        String getLongitude();

        /**
         * 渠道号
         */
        String getChannel();

        /**
         * 用户编号
         */
        String getMemberId();
    }

}
