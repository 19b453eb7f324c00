package com.velvilor.wallet.bizbase.moduleservices.auth;

import android.app.Activity;

import com.velvilor.wallet.api.SPWalletInterface;

/**
 * Wallet login: the host app's user (id and token from its auth callback) is exchanged for a
 * wallet member.
 */
public interface SPIAuthService {
    void setAppLoginCallback(SPWalletInterface.SPIAppAuthCallback callback);

    /** Never null: without a host callback every answer is null. */
    SPWalletInterface.SPIAppAuthCallback getAppLoginCallback();

    void clearAppAuthCallback();

    boolean isLogin();

    SPIUser getUserInfo();

    /** True when the host app gives a user id and a token. */
    boolean isAppContainValidAuthInfo();

    /** Logs the wallet out when the host app's user is no longer the one the wallet logged in with. */
    void preCheckWalletEntryAuthInfo(String appUserId, String appUserToken);

    /** Logs in with the host's user unless already logged in with it; the callback hears the outcome. */
    void exchangeTokenIfNecessaryWithListener(SPIAuthCallback callback, String appUserToken, String appUserId);

    boolean isInThirdLoginProgress();

    void cancelThirdLogin();

    /** Asks the host app to log its user in, then logs the wallet in with that user. */
    void doAppLogin(Activity activity, SPIAuthCallback callback);

    void clearWalletAuthCallback();

    void logout();
}
