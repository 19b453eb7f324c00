/*
 * Groups the callback and provider interfaces that the host and SPWalletApi pass between each
 * other. The host supplies device and identity data, login handling and extra host services. The
 * wallet reports flow results, query outcomes and sign outcomes back through the callback types.
 */
package com.velvilor.wallet.api;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPINetResponse;

import java.util.Map;

/**
 * SPWallet 接口类
 */
public class SPWalletInterface {


    /**
     * Installed through SPWalletApi.injectAppInfoProvider; every getter returns a plain String.
     */
    public interface SPIAppInfoProvider {

        String getOneId();

        String getIMEI();

        String getIMSI();

        String getDhid();

        String getMacAddress();

        String getAndroidId();

        String getLongitude();

        String getLatitude();

        String getChannelId();
    }


    /**
     * Registered in SPWalletApi.initWallet; createWifiKeyAppAuthCallback is one ready-made
     * implementation.
     */
    public interface SPIAppAuthCallback {

        /**
         * 获取宿主App登录用户原始一级身份Id( fUserId )
         *
         * @return
         */
        String getAppUserId();

        /**
         * 获取宿主App登录用户的令牌信息( authToken )
         */
        String getAppUserToken();

        /**
         * 调起宿主的登录接口，点对点的登录服务。如参数中的activity为SPAuthBridgeActivity，可作特殊处理
         *
         * @param SPAuthBridgeActivity
         * @param appLoginResultNotify
         */
        void doAppLogin(@NonNull Activity SPAuthBridgeActivity, final SPIAppLoginResultNotify appLoginResultNotify);

        /**
         * 获取SDK所需的其它信息
         *
         * @param extraPropName
         * @return
         */
        Object getAppExtraProperty(@NonNull String extraPropName);
    }

    /**
     * Installed through SPWalletApi.injectZenmenAppService.
     */
    public interface SPIZenmenAppService {
        boolean isChildModeEnable();
        boolean isTaiChiEnable(String cmd);
        Object getZenmenExtraProperty(String extraPropName);
        boolean isUserAgreementEnable();
        boolean startBrowser(Context context, String url);
        void dispatchWebMessage(Message message);
        String getMapProvider();
    }


    /**
     * Handed to doAppLogin; in the ready-made callback it is stored on SPAuthBridgeActivity before
     * the login page opens.
     */
    public interface SPIAppLoginResultNotify {

        void loginSucceed();

        void loginFailed(String errorMsg);
    }


    /**
     * Shared by startPay, startIdentityCheck, liveIdentify, liveIdentifyAndAuth and startBindCard.
     */
    public interface SPIGenericResultCallback {

        /**
         * @param tag           返回码
         * @param msg           返回信息描述
         * @param extResultInfo 扩展信息
         */
        void onResponse(int tag, String msg, Map<String, Object> extResultInfo);
    }

    /**
     * SPWalletApi.queryServiceAsync passes this to SPQueryServiceHelper; T fixes the response type
     * given to onQuerySuccess.
     */
    public interface SPIQueryServiceCallback<T extends SPINetResponse> {

        void onQueryStart();

        void onQuerySuccess(@NonNull T spNetResponse);

        void onQueryFail(@NonNull SPError spError);
    }

    /**
     * SPWalletApi.walletSign attaches this to the browser param.
     */
    public interface SPIWalletSignCallback {

        /**
         * @param tag           返回码
         * @param msg           返回信息描述
         */
        void onSuccess(String tag, String msg);

        void onFail(String tag, String msg);
    }

}
