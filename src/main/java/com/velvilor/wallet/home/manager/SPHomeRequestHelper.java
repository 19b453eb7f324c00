/*
 * Wraps each home-page network call, and every method follows the same pattern. It builds one
 * request object, tags it with one of the constants below, sends it asynchronously, and forwards
 * success to callBack.onSuccess or failure to callBack.onError with the request context. Each
 * onFail returns true after forwarding. Head and grid requests add the user's outToken when an
 * auth service and a user both exist, while the advert request adds memberId instead.
 * SPHomeCommonHelper also passes HOME_HEAD, HOME_GRID and HOME_ACTIVITY as the context of its
 * cached results, so one callback can tell the data kinds apart.
 */
package com.velvilor.wallet.home.manager;

import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.request.SPHomeGridReq;
import com.velvilor.wallet.home.request.SPHomeHeadReq;
import com.velvilor.wallet.home.request.SPQueryModuleListReq;
import com.velvilor.wallet.home.request.SPRedPointConfigReq;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.response.SPHomeInfoResp;
import com.velvilor.wallet.home.response.SPModuleAdvertsBean;
import com.velvilor.wallet.home.response.SPRedPointConfigResp;

public class SPHomeRequestHelper {
    /**
     * Request tags, set by req.setTag on the matching request.
     */
    public static final String SP_REDPOINT_CONFIG = "SP_REDPOINT_CONFIG";
    public static final String HOME_HEAD = "HOME_HEAD";
    public static final String HOME_GRID = "HOME_GRID";
    public static final String HOME_ACTIVITY = "HOME_ACTIVITY";
    public static final String HOME_CONFIG = "HOME_CONFIG";
    public static final String QUERY_INFO = "QUERY_INFO";

    /**
     * Queries the home configuration with a single "v" parameter and returns an SPHomeConfigResp.
     */
    public static void requestMaintain(String v, final SPRequestCallBack callBack) {
        SPQueryConfigReq req = new SPQueryConfigReq();
        req.addParam("v", v);
        req.setTag(HOME_CONFIG);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeConfigResp result, Object uctx) {
              callBack.onSuccess(result, uctx);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object uctx) {
                callBack.onError(error, uctx);
                return true;
            }
        });
    }
    /**
     * 首页头部请求
     */
    public static void requestHomeHeadData(String keyTimestamp, final String keyAppVersion, final int keyServiceInstance, final SPRequestCallBack callBack) {
        // keyTimestamp is an empty string when SPHomeCommonHelper has no usable cache, and
        // otherwise the cached resultObject.timestamp; youthModel carries keyServiceInstance.
        SPHomeHeadReq req = new SPHomeHeadReq();
        req.addParam("timestamp", keyTimestamp);
        req.addParam("appVersion", keyAppVersion);
        req.addParam("youthModel", keyServiceInstance);
        // outToken is sent only when both the auth service and its user info are non-null;
        // otherwise the request goes out without it.
        if (SPModuleServiceManager.getInstance().getAuthService() != null) {
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                req.addParam("outToken", user.getOutToken());
            }
        }
        req.setTag(HOME_HEAD);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPApplicationResp>() {
            @Override
            public void onSuccess(@NonNull SPApplicationResp result, Object uctx) {
               callBack.onSuccess(result, uctx);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object uctx) {
                callBack.onError(error, uctx);
                return true;
            }
        });
    }

    /**
     * Same parameters as the head request plus categoryType; timestamp is the cached grid
     * timestamp as a string, or empty after a cache failure.
     */
    public static void requestHomeInfo(String keyTimestamp, String keyAppVersion, String keyCategoryType, int keyServiceInstance,final SPRequestCallBack callBack) {
        SPHomeGridReq req = new SPHomeGridReq();
        req.addParam("categoryType", keyCategoryType);
        req.addParam("timestamp", keyTimestamp);
        req.addParam("appVersion", keyAppVersion);
        req.addParam("youthModel", keyServiceInstance);
        if (SPModuleServiceManager.getInstance().getAuthService() != null) {
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                req.addParam("outToken", user.getOutToken());
            }
        }
        req.setTag(HOME_GRID);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeInfoResp result, Object uctx) {
              callBack.onSuccess(result, uctx);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object uctx) {
                callBack.onError(error, uctx);
                return true;
            }
        });
    }
    /**
     * 首页活动广告
     */
    public static void requestHomeActivity(final SPRequestCallBack callBack) {
        // Sends no timestamp or version, only memberId when a user is available, so freshness for
        // adverts is decided entirely by the cache checks in SPHomeCommonHelper.
        SPQueryModuleListReq req = new SPQueryModuleListReq();
        if (SPModuleServiceManager.getInstance().getAuthService() != null) {
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                req.addParam("memberId", user.getMemberId());
            }
        }
        req.setTag(HOME_ACTIVITY);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPModuleAdvertsBean>() {
            @Override
            public void onSuccess(@NonNull SPModuleAdvertsBean result, Object uctx) {
               callBack.onSuccess(result, uctx);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object uctx) {
                callBack.onError(error, uctx);
                return true;
            }
        });
    }

    /**
     * 红点配置
     */
    public static void getRedPointConfig(final SPRequestCallBack callBack) {
        // Sends no parameters beyond those the request class itself adds.
        SPRedPointConfigReq req = new SPRedPointConfigReq();
        req.setTag(SP_REDPOINT_CONFIG);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPRedPointConfigResp>() {
            @Override
            public void onSuccess(@NonNull SPRedPointConfigResp resp, Object uctx) {
               callBack.onSuccess(resp, uctx);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object uctx) {
              callBack.onError(error, uctx);
                return true;
            }
        });
    }
}
