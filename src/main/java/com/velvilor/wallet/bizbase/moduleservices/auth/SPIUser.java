package com.velvilor.wallet.bizbase.moduleservices.auth;

/**
 * The logged-in wallet member.
 */
public interface SPIUser {
    /** The host app's user id. */
    String getUhid();

    String getMemberId();

    /** The wallet's own token for this member. */
    String getThirdToken();

    /** The host app's token the wallet login was exchanged for. */
    String getOutToken();

    String getLoginName();
}
