/*
 * Builds wallet query requests from a numeric type and runs them once the user is authorized.
 * getRequestByType maps each QUERYSERVICE_* constant to a request object with its fixed
 * parameters, and the caller then passes that request to queryServiceAsync. queryServiceAsync
 * first asks the auth service to exchange tokens. Only on success does it send the request and
 * parse the JSON reply into the callback's own response type. Start, success and failure of both
 * stages are reported through the one query callback.
 */
package com.velvilor.wallet.bizbase.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.net.SPStringNetCallback;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.request.SPQueryInfoReq;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryTransferTimeReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransUserInfoReq;
import com.velvilor.wallet.user.request.SPQueryHpsCardReq;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

public final class SPQueryServiceHelper {
    /**
     * 查询信息 - 查询是否开户，是否设置支付密码
     *
     * @see com.velvilor.wallet.bizbase.request.SPQueryInfoReq
     */
    public static final int QUERYSERVICE_QUERY_INFO = 1;

    /**
     * 查询信息 - 查询是否绑卡，支付密码key等
     *
     * @see com.velvilor.wallet.user.request.SPQueryHpsCardReq
     */
    public static final int QUERYSERVICE_QUERY_BINDCARD = 2;

    /**
     * 查询信息 - 查询是否实名，是否设置支付密码
     *
     * @see com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req
     */
    public static final int QUERYSERVICE_QUERY_REALNAME_PWD = 3;

    /**
     * 查询信息 - 查询转账时效信息
     *
     * @see com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryTransferTimeReq
     */
    public static final int QUERYSERVICE_QUERY_TRANSFER_TIME = 4;

    /**
     * 查询信息 - 查询转账收款人是否实名信息
     *
     * @see com.velvilor.wallet.charge_transfer_withdraw.request.SPTransUserInfoReq
     */
    public static final int QUERYSERVICE_QUERY_TRANSFER_REALNAME = 5;

    /**
     * 查询信息
     *
     * @param type      type
     * @param queryData queryData
     * @return SPINetRequest
     */
    public static SPINetRequest getRequestByType(int type, Map<String, String> queryData) {
        // The request stays null for any type outside 1 to 5, so callers must check it before
        // passing it on.
        SPINetRequest req = null;
        switch (type) {
            case QUERYSERVICE_QUERY_INFO:
                req = new SPQueryInfoReq();
                // Types 1 and 2 stamp the request with the current epoch time in milliseconds, as
                // a decimal string.
                req.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
                break;
            case QUERYSERVICE_QUERY_BINDCARD:
                req = new SPQueryHpsCardReq();
                req.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
                break;
            case QUERYSERVICE_QUERY_REALNAME_PWD:
                req = new SPQueryInfoV3Req();
                // Type 3 sends fixed parameters: no payment tool list, and merchant number 10000.
                req.addParam("isNeedPaymentTool", "N");
                req.addParam("merchantNo", "10000");
                break;
            case QUERYSERVICE_QUERY_TRANSFER_TIME:
                req = new SPQueryTransferTimeReq();
                break;
            case QUERYSERVICE_QUERY_TRANSFER_REALNAME:
                req = new SPTransUserInfoReq();
                // Only this type reads queryData. A null map is fine for every other type but
                // throws NullPointerException here.
                req.addParam("payeeLoginName", queryData.get("payeeLoginName"));
                break;
        }
        return req;
    }


    /**
     * 异步查询业务信息，包括是否开户
     *
     * @param authId   第三方id
     * @param authKey  第三方key
     * @param request  查询请求
     * @param callback 回调处理
     */
    public static <T extends SPINetResponse> void queryServiceAsync(@NonNull String authId,
                                                     @NonNull String authKey,
                                                     @NonNull final SPINetRequest request,
                                                     @NonNull final SPWalletInterface.SPIQueryServiceCallback<T> callback) {
        // Empty auth info only logs a warning and returns. The callback gets neither a start nor a
        // failure, so the caller receives nothing.
        if (TextUtils.isEmpty(authId) || TextUtils.isEmpty(authKey)) {
            SPLog.w("NET", "Invalid auth info from queryServiceAsync!");
            return;
        }
        SPIAuthCallback authCallback = new SPIAuthCallback() {

            @Override
            public void onAuthStart() {
                if (callback != null) {
                    callback.onQueryStart();
                }
            }

            @Override
            public void onAuthSucceed(SPIUser user) {

                // The SPIUser passed in is not read, and the request is sent exactly as built.
                request.buildNetCall().sendAsync(new SPStringNetCallback() {
                    @Override
                    public void onSuccess(@NonNull String respStr, Object tag) {
                        if (callback != null) {
                            // The response class comes from the callback object's first declared
                            // generic interface. The callback must therefore be a class that
                            // directly implements SPIQueryServiceCallback with a concrete type
                            // argument as its first interface. For an anonymous new
                            // SPIQueryServiceCallback<X>() {...}, getGenericInterfaces()[0] is
                            // SPIQueryServiceCallback<X>, so t becomes X. A lambda, a raw
                            // implementation or a type-variable argument fails the cast.
                            ParameterizedType type = (ParameterizedType) callback.getClass().getGenericInterfaces()[0];
                            Class<T> t = (Class<T>) type.getActualTypeArguments()[0];
                            T resp = SPJsonUtil.fromJson(respStr, t);
                            callback.onQuerySuccess(resp);
                        }
                    }

                    @Override
                    public boolean onFail(@NonNull SPError error, Object tag) {
                        if (callback != null) {
                            callback.onQueryFail(error);
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onAuthFail(SPError error) {
                // An auth failure is reported through the same onQueryFail as a network failure,
                // so callers see one failure path for both stages.
                if (callback != null) {
                    callback.onQueryFail(error);
                }
            }

        };

        //授权，用于获取userId，userToken等关键参数
        SPModuleServiceManager.getInstance().getAuthService()
                .exchangeTokenIfNecessaryWithListener(authCallback, authKey, authId);
    }
}
