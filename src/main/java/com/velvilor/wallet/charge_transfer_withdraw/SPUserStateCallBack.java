package com.velvilor.wallet.charge_transfer_withdraw;

/**
 * Where SPDispenseHelper.verifyUserState sends the user: real-named with a password, not
 * real-named, or real-named without a pay password.
 */
public interface SPUserStateCallBack {
    void onRealName();

    void onNoRealName();

    void onNoPassword();
}
