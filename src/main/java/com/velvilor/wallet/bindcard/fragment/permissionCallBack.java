package com.velvilor.wallet.bindcard.fragment;

/**
 * Outcome of a runtime permission request made through SPBaseFragment.getPermission.
 */
public interface permissionCallBack {
    void success();

    void failed();
}
