/*
 * Receives the start of a wallet login and then its outcome: the user or an error.
 */
package com.velvilor.wallet.bizbase.moduleservices.auth;

import com.velvilor.core.appertizers.SPError;

public interface SPIAuthCallback {
    void onAuthStart();

    void onAuthSucceed(SPIUser user);

    void onAuthFail(SPError error);
}
