/*
 * Logs the wallet in on behalf of the host app. The host supplies its user id, token and login
 * screen through an SPIAppAuthCallback, which is reached only through a null-safe proxy.
 * exchangeTokenIfNecessaryWithListener trades that id and token for a wallet Member by the
 * thirdLogin request, keeps the member in memory and broadcasts ACTION_LOGIN_SUCCEED. A login
 * serial drops late answers after a cancel, a logout or a newer exchange. Clearing the stored
 * wallet callback lets a screen stop hearing results.
 */
package com.velvilor.wallet.auth.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

/**
 * The wallet's login: the host app's user id and token are exchanged at the wallet server
 * (thirdLogin) for a member and its wallet token, kept in memory until logout.
 */
public class SPAuthManager implements SPIAuthService {
    /**
     * Sent locally after every successful exchange, whether or not the requesting callback is
     * still attached.
     */
    public static final String ACTION_LOGIN_SUCCEED = "BROADCAST_WALLET_LOGIN_SUCCEED";
    private static final String CODE_NO_APP_AUTH = "-10";

    private SPWalletInterface.SPIAppAuthCallback mAppCallback;
    /**
     * Callers get this fixed proxy, never the host callback itself, so the host may set or clear
     * its callback at any time. Each call reads mAppCallback at that moment and falls back to
     * null, or to a failed login, when none is set.
     */
    private final SPWalletInterface.SPIAppAuthCallback mAppCallbackProxy = new SPWalletInterface.SPIAppAuthCallback() {
        @Override
        public String getAppUserId() {
            return mAppCallback == null ? null : mAppCallback.getAppUserId();
        }

        @Override
        public String getAppUserToken() {
            return mAppCallback == null ? null : mAppCallback.getAppUserToken();
        }

        @Override
        public void doAppLogin(@NonNull Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
            if (mAppCallback != null) {
                mAppCallback.doAppLogin(activity, notify);
            } else if (notify != null) {
                notify.loginFailed("no host login");
            }
        }

        @Override
        public Object getAppExtraProperty(@NonNull String name) {
            return mAppCallback == null ? null : mAppCallback.getAppExtraProperty(name);
        }
    };
    private Member mUser;
    /** The callback of the last login; cleared when its screen goes, so it hears nothing more. */
    private SPIAuthCallback mWalletAuthCallback;
    /** Bumped on every new login and on cancel, so a late answer of an older login is dropped. */
    private int mLoginSerial;
    /**
     * True from sending a thirdLogin until its current answer arrives or it is cancelled; a stale
     * answer leaves it as it is.
     */
    private boolean mInThirdLogin;

    @Override
    public void setAppLoginCallback(SPWalletInterface.SPIAppAuthCallback callback) {
        mAppCallback = callback;
    }

    @Override
    public SPWalletInterface.SPIAppAuthCallback getAppLoginCallback() {
        return mAppCallbackProxy;
    }

    @Override
    public void clearAppAuthCallback() {
        mAppCallback = null;
    }

    @Override
    public boolean isLogin() {
        return mUser != null;
    }

    @Override
    public SPIUser getUserInfo() {
        return mUser;
    }

    @Override
    public boolean isAppContainValidAuthInfo() {
        // Both id and token must be non-empty, and the host is asked through the proxy each time,
        // so the answer follows the host's current state.
        return !TextUtils.isEmpty(mAppCallbackProxy.getAppUserId()) && !TextUtils.isEmpty(mAppCallbackProxy.getAppUserToken());
    }

    @Override
    public void preCheckWalletEntryAuthInfo(String appUserId, String appUserToken) {
        // This acts only while logged in. If either the id or the token differs from the ones the
        // member came back with, the wallet user is dropped, so the next exchange logs in afresh.
        if (mUser != null && (!TextUtils.equals(appUserId, mUser.uhid) || !TextUtils.equals(appUserToken, mUser.outToken))) {
            SPLog.d("AUTH", "host user changed, wallet logs out");
            logout();
        }
    }

    @Override
    public void exchangeTokenIfNecessaryWithListener(final SPIAuthCallback callback, String appUserToken, String appUserId) {
        // The callback becomes the current one even on the fast paths below. An exchange still
        // pending for an earlier callback then no longer reports to that callback.
        mWalletAuthCallback = callback;
        // Fast path: the host user and token match the stored member, so no request is sent and
        // success is reported synchronously.
        if (mUser != null && TextUtils.equals(appUserId, mUser.uhid) && TextUtils.equals(appUserToken, mUser.outToken)) {
            callback.onAuthSucceed(mUser);
            return;
        }
        // A missing id or token also fails synchronously, with code "-10" and no request.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appUserToken)) {
            callback.onAuthFail(new SPError(CODE_NO_APP_AUTH, "请先登录"));
            return;
        }
        // The serial is captured for this request. Any later exchange, cancel or logout increments
        // mLoginSerial and makes this request's answer stale.
        final int serial = ++mLoginSerial;
        mInThirdLogin = true;
        ThirdLoginReq req = new ThirdLoginReq();
        req.addParam("uhid", appUserId);
        req.addParam("outToken", appUserToken);
        req.addParam("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<ThirdLoginResp>() {
            @Override
            public void onBefore(Object tag) {
                // onAuthStart is called without the serial or current-callback checks.
                callback.onAuthStart();
            }

            @Override
            public void onSuccess(@NonNull ThirdLoginResp response, Object tag) {
                // A stale answer changes nothing, not even mInThirdLogin, which now belongs to the
                // newer state.
                if (serial != mLoginSerial) {
                    return;
                }
                mInThirdLogin = false;
                // The member is stored and the broadcast sent even when the callback has been
                // cleared, so the login still takes effect after its screen has gone.
                mUser = response.resultObject;
                LocalBroadcastManager.getInstance(SPContextProvider.getInstance().getApplication())
                        .sendBroadcast(new Intent(ACTION_LOGIN_SUCCEED));
                if (mWalletAuthCallback == callback) {
                    callback.onAuthSucceed(mUser);
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                if (serial != mLoginSerial) {
                    return true;
                }
                mInThirdLogin = false;
                if (mWalletAuthCallback == callback) {
                    callback.onAuthFail(error);
                }
                return true;
            }
        });
    }

    @Override
    public boolean isInThirdLoginProgress() {
        return mInThirdLogin;
    }

    @Override
    public void cancelThirdLogin() {
        // The serial is bumped only while an exchange is pending, so calling this when idle
        // changes nothing.
        if (mInThirdLogin) {
            mLoginSerial++;
            mInThirdLogin = false;
        }
    }

    @Override
    public void doAppLogin(final Activity activity, final SPIAuthCallback callback) {
        mAppCallbackProxy.doAppLogin(activity, new SPWalletInterface.SPIAppLoginResultNotify() {
            @Override
            public void loginSucceed() {
                // The id and token are read again because the host login has just set them. The
                // arguments follow the method's token-then-id order.
                exchangeTokenIfNecessaryWithListener(callback, mAppCallbackProxy.getAppUserToken(), mAppCallbackProxy.getAppUserId());
            }

            @Override
            public void loginFailed(String errorMsg) {
                // A host login failure maps to the same "-10" code as missing credentials.
                callback.onAuthFail(new SPError(CODE_NO_APP_AUTH, errorMsg));
            }
        });
    }

    @Override
    public void clearWalletAuthCallback() {
        mWalletAuthCallback = null;
    }

    @Override
    public void logout() {
        // Cancelling first keeps a pending exchange from storing a member after logout.
        cancelThirdLogin();
        mUser = null;
    }

    /** The member the server answers thirdLogin with. */
    static class Member implements SPIUser {
        /**
         * uhid and outToken are compared with the host's current id and token to decide whether
         * this member still belongs to the host user.
         */
        String uhid;
        String memberId;
        String thirdToken;
        String outToken;
        String loginName;

        @Override
        public String getUhid() {
            return uhid;
        }

        @Override
        public String getMemberId() {
            return memberId;
        }

        @Override
        public String getThirdToken() {
            return thirdToken;
        }

        @Override
        public String getOutToken() {
            return outToken;
        }

        @Override
        public String getLoginName() {
            return loginName;
        }
    }

    static class ThirdLoginReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/auth/v3/thirdLogin.htm";
        }
    }

    static class ThirdLoginResp extends SPBaseNetResponse {
        /**
         * The member from the server answer, which onSuccess stores as mUser as it is.
         */
        Member resultObject;
    }
}
