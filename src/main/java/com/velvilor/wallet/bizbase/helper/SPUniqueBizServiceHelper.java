/*
 * Starts the wallet's business flows so that at most one flow of each kind runs at a time. Each
 * flow builds its service object and registers it with SPServiceHelper under that flow's key, with
 * its hashCode as the id. It then opens the flow's activity with an intent carrying that same
 * hashCode. Before starting, each flow except the browser page checks SPServiceHelper for an
 * instance under its key and backs off if one exists. Payment is the exception: startUniqueCashier
 * replaces an existing payment flow when the new request comes from a different task. The home
 * page can always be opened.
 */
package com.velvilor.wallet.bizbase.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPBrowserParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bindcard.service.SPBindCardService;
import com.velvilor.wallet.bindcard.service.SPIdentityCheckOuterService;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPActivityHelper;
import com.velvilor.wallet.bizbase.ui.SPBlankActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.face.service.SPLiveIdentityService;
import com.velvilor.wallet.face.ui.SPFaceLivenessEntryActivity;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.home.bankcard.activity.SPIdentityCheckActivity;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 拉起唯一的业务流程 -- 同类服务已存在时不重复拉起<br>
 * 首页拉起自由开放
 */
public final class SPUniqueBizServiceHelper {

    /**
     * 跳转到首页
     */
    public static void startWalletHome(@NonNull Activity activity, int reqCode) {
        // The home activity is brought to the top with clear-top, and this reason string goes with
        // it so the home screen can tell an in-wallet jump from other ways of reaching it.
        Bundle bundle = new Bundle();
        bundle.putString("HOME_CLEARTOP_REASON", "inner_jump");
        SPActivityHelper.startActivityClearTop(activity, SPHomeActivity.class, bundle, reqCode);
    }

    //-------------------------------------- 支付服务 ------------------------------------------------//

    /**
     * 支付服务注册的唯一name
     */
    public static final String SERVICE_KEY_PAYMENT_SERVICE = "SERVICE_KEY_PAYMENT_SERVICE";

    /**
     * 调用支付，将订单信息传递给钱包进行支付，简化接入方式
     */
    public static boolean startPayOuter(@NonNull Activity hostActivity, @NonNull String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean immediatlyShowCashier) {
        // The assert runs only when orderInfo is null and is always given false. What happens then
        // depends on SPAssert, which SPWalletInitHelper.initWallet enables only outside
        // production.
        if (orderInfo == null) {
            SPAssert.assertTrue("You must pass the param 'orderInfo'!", orderInfo != null);
        }

        // 获取服务实例
        SPPayService payService = getPayService(orderInfo, callback, immediatlyShowCashier);

        // 启动服务
        return startUniqueCashier(hostActivity, payService);
    }
    /**
     * 调用支付，将订单信息传递给钱包进行支付，简化接入方式
     */
    public static boolean startPayOuter(@NonNull Activity hostActivity, @NonNull PreOrderRespone orderInfo, SPWalletInterface.SPIGenericResultCallback callback) {
        // Same null guard as the String overload. The uniqueness decision is also left to
        // startUniqueCashier, so both overloads return its true/false result.
        if (orderInfo == null) {
            SPAssert.assertTrue("You must pass the param 'orderInfo'!", orderInfo != null);
        }

        // 获取服务实例
        SPPayService payService = getPayService(orderInfo, callback);

        // 启动服务
        return startUniqueCashier(hostActivity, payService);
    }

    //-------------------------------------- 开通快捷支付 -------------------------------------------------//

    /**
     * 绑卡
     * 服务注册的唯一name
     */
    public static final String SERVICE_KEY_BINDCARD_SERVICE = "SERVICE_KEY_BINDCARD_SERVICE";

    /**
     * 启动绑卡业务流程
     */
    public static void startBindCardProcess(@NonNull Activity hostActivity,
                                            @NonNull SPBindCardParam bindCardParam,
                                            SPWalletInterface.SPIGenericResultCallback callback,
                                            boolean needSetIntent) {
        // 已存在绑卡服务时不重复启动
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_BINDCARD_SERVICE)) {
            // The service is created only after the key check. A second call while a bind-card
            // flow is registered never creates or registers anything.
            SPBindCardService bindCardService = new SPBindCardService(bindCardParam, callback);

            // 注册绑卡服务实例
            SPServiceHelper.putServiceInstance(SERVICE_KEY_BINDCARD_SERVICE, bindCardService.hashCode(), bindCardService);

            // 启动绑卡流程
            Intent intent = SPBindCardActivity.getActivityIntent(bindCardService.hashCode());

            // needSetIntent picks how the intent is started: through SPAuthBridgeHelper, or
            // directly on the host activity.
            if (needSetIntent) {
                SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, intent);
            } else {
                hostActivity.startActivity(intent);
            }

        } else {
            // A duplicate request is only logged. The caller gets no return value and its callback
            // is never stored, so it hears nothing about this attempt.
            SPLog.w("Start bindCard again, ignored!!");
        }
    }

    //-------------------------------------- 人脸识别 -------------------------------------------------//

    /**
     * 人脸服务注册的唯一name
     */
    public static final String SERVICE_KEY_LIVE_IDENTITY_SERVICE = "SERVICE_KEY_LIVE_IDENTITY_SERVICE";


    /**
     * 启动人脸验证，对应单纯的人脸识别流程
     */
    public static void startLiveIdentity(@NonNull Activity hostActivity, String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean needSetIntent) {
        // All three face-liveness entry points share SERVICE_KEY_LIVE_IDENTITY_SERVICE, so any one
        // running blocks the others. A blocked request is dropped without a log.
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_LIVE_IDENTITY_SERVICE)) {
            SPLiveIdentityService liveness = new SPLiveIdentityService(orderInfo, callback);

            // 注册人脸识别服务实例
            SPServiceHelper.putServiceInstance(SERVICE_KEY_LIVE_IDENTITY_SERVICE, liveness.hashCode(), liveness);
            // 类型0：仅人脸识别
            liveness.setType(0);
            // setType runs after registration but before the intent is built. The registered
            // object is the same instance, so the activity finds the type already set.
            Intent intent = SPFaceLivenessEntryActivity.getActivityIntent(liveness.hashCode());

            if (needSetIntent) {
                SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, intent);
            } else {
                hostActivity.startActivity(intent);
            }
        }
    }

    /**
     * 启动人脸识别流程，对应人脸识别+下发实名证书的流程
     */
    public static void startLiveIdentityAndAuth(@NonNull Activity hostActivity, String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean needSetIntent) {
        // Same as startLiveIdentity except for type 1. The shared key means a running type-0 flow
        // also blocks this one.
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_LIVE_IDENTITY_SERVICE)) {
            SPLiveIdentityService liveness = new SPLiveIdentityService(orderInfo, callback);
            // 注册人脸识别服务实例
            SPServiceHelper.putServiceInstance(SERVICE_KEY_LIVE_IDENTITY_SERVICE, liveness.hashCode(), liveness);
            // 类型1：人脸识别+实名认证
            liveness.setType(1);
            Intent intent = SPFaceLivenessEntryActivity.getActivityIntent(liveness.hashCode());

            if (needSetIntent) {
                SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, intent);
            } else {
                hostActivity.startActivity(intent);
            }
        }
    }

    /**
     * Variant for callers inside the wallet. It marks the service with setWalletInner(true),
     * always uses type 1, and starts the entry activity for a result with request code 0 instead
     * of going through the auth bridge.
     */
    public static void startLiveIdentityAndAuthForInner(@NonNull Activity hostActivity, String orderInfo, SPWalletInterface.SPIGenericResultCallback callback){
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_LIVE_IDENTITY_SERVICE)){
            SPLiveIdentityService liveness = new SPLiveIdentityService(orderInfo, callback);
            liveness.setWalletInner(true);
            // 注册人脸识别服务实例
            SPServiceHelper.putServiceInstance(SERVICE_KEY_LIVE_IDENTITY_SERVICE, liveness.hashCode(), liveness);
            // 类型1：人脸识别+实名认证
            liveness.setType(1);
            SPFaceLivenessEntryActivity.startActivityForResult(hostActivity, liveness.hashCode(), 0);
        }
    }
    //-------------------------------------- 实名引导页 ------------------------------------------------//

    /**
     * 认证服务注册的唯一name
     */
    public static final String SERVICE_KEY_IDENTITY_CHECK_SERVICE = "SERVICE_KEY_IDENTITY_CHECK_SERVICE";

    /**
     * 启动实名验证流程
     */
    public static void startIdentityCheckOuter(@NonNull Activity hostActivity, @NonNull String identityParam, SPWalletInterface.SPIGenericResultCallback callback) {
        // A duplicate identity-check request is ignored without logging. A new one is always
        // launched through the auth bridge.
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_IDENTITY_CHECK_SERVICE)) {
            SPIdentityCheckOuterService identityCheckOuterService = new SPIdentityCheckOuterService(identityParam, callback);

            // 注册认证服务实例
            SPServiceHelper.putServiceInstance(SERVICE_KEY_IDENTITY_CHECK_SERVICE, identityCheckOuterService.hashCode(), identityCheckOuterService);

            //启动实名认证流程
            SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, SPIdentityCheckActivity.getActivityIntent(identityCheckOuterService.hashCode()));
        }
    }

    //-------------------------------------- 入口 ------------------------------------------------//

    /**
     * 支付流程公共函数
     */
    private static boolean startUniqueCashier(@NonNull Activity hostActivity, SPPayService walletService) {
        // With no payment service registered, the new one is registered and the cashier is opened
        // through the auth bridge, returning true.
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_PAYMENT_SERVICE)) {
            SPLog.d("支付服务正常拉起");
            // 保存支付服务相关信息
            SPServiceHelper.putServiceInstance(SERVICE_KEY_PAYMENT_SERVICE, walletService.hashCode(), walletService);

            // 启动收银台
            SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, SPPayEntryActivity.getActivityIntent(walletService.hashCode()));
            return true;
        } else {
            // Only the first stored payment instance is compared against. The result hinges on
            // whether the new request's activity lives in the same task as that earlier flow.
            SPPayService previousService = (SPPayService) SPServiceHelper.getServiceInstanceArray(SERVICE_KEY_PAYMENT_SERVICE).valueAt(0);

            // 从当前back stack启动跳转的请求，不允许
            if (hostActivity.getTaskId() != previousService.getHostTaskId()) {
                // Different task, e.g. previous hostTaskId 12 and current taskId 15: the old flow
                // is cancelled and the new one takes over.
                SPLog.d(String.format(Locale.CHINA, "已存在支付，拉起新的支付(current taskId:%d, previous taskId:%d)", hostActivity.getTaskId(), previousService.getHostTaskId()));
                // 关闭之前的支付流程
                Activity previousTaskActivity = SPWalletTaskManager.getInstance().getRelevantActivityByTaskId(previousService.getHostTaskId());
                // If SPWalletTaskManager holds no activity for the old task, the cancellation
                // callback is skipped. The new service is still registered and started.
                if (previousTaskActivity != null) {
                    // A blank activity is shown on top of the old task's activity so the
                    // pay-result callback has an activity to report through.
                    SPBlankActivity.show(previousTaskActivity, new SPBlankActivity.SPBlankActivityProvider() {
                        @Override
                        public void onActivityGot(SPBlankActivity activity) {
                            String mFunctionInvoke = "0021";
                            Map<String, String> mInfos = new HashMap<>();
                            mInfos.put("callback_number", mFunctionInvoke);
                            // The old caller receives code -3, the message "用户取消" and a map
                            // holding callback_number "0021".
                            SPSDKPayResultCallBack.payCallBack(activity, -3, "用户取消", mInfos);
                        }
                    });
                }
                // 保存新的支付服务相关信息
                SPServiceHelper.putServiceInstance(SERVICE_KEY_PAYMENT_SERVICE, walletService.hashCode(), walletService);

                // 启动收银台
                SPAuthBridgeHelper.startActivityViaAuthBridge(hostActivity, SPPayEntryActivity.getActivityIntent(walletService.hashCode()));
                // After replacement the method reports success just as a fresh start would.
                return true;
            } else {
                // Same task, e.g. both 12: nothing is registered or launched. The new service
                // object built by startPayOuter is simply not used.
                SPLog.d("已存在支付，无需创建新的服务");
                SPLog.w("Start cashier from the same Back Stack, ignored!!");
                // false tells startPayOuter's caller that its cashier was not opened.
                return false;
            }
        }
    }

    /**
     * Builds a payment service from an order string. immediatlyShowCashier is passed through
     * untouched.
     */
    private static SPPayService getPayService(@NonNull String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean immediatlyShowCashier) {
        return new SPPayService(orderInfo, callback, immediatlyShowCashier);
    }

    private static SPPayService getPayService(@NonNull PreOrderRespone orderInfo, SPWalletInterface.SPIGenericResultCallback callback) {
        return new SPPayService(orderInfo, callback);
    }

    /**
     * 打开钱包浏览器页面
     */
    public static void startWalletBrowserInner(@NonNull Activity activity, @NonNull final SPBrowserParam param, int requestCode) {
        // Unlike the other flows there is no existence check. Every call creates and registers
        // another browser service under the same key.
        SPOpenWalletBrowserService service = new SPOpenWalletBrowserService(param, requestCode);
        SPServiceHelper.putServiceInstance(SERVICE_KEY_OPEN_BROWSER_SERVICE, service.hashCode(), service);

        // requestCode goes both into the service and into startActivityForResult, so the result
        // arrives on the host activity under that code.
        SPHybridActivity.startActivityForResult(activity, service.hashCode(), requestCode);
    }

    /**
     * A compile-time constant, so declaring it below its first use in startWalletBrowserInner is
     * fine.
     */
    public static final String SERVICE_KEY_OPEN_BROWSER_SERVICE = "SERVICE_KEY_OPEN_BROWSER_SERVICE";
}
