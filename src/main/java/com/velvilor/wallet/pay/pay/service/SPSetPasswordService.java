package com.velvilor.wallet.pay.pay.service;

import android.app.Activity;
import android.content.Intent;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.user.activity.SPResetPPActivity;

/**
 * Has the member set a pay password (with the request number the server gave for it) and reports
 * the outcome; the password stays available, encrypted, for the request that follows.
 */
public class SPSetPasswordService {
    public static final String SERVICE_KEY = "SERVICE_KEY_SET_PASSWORD_SERVICE";
    private String mRequestNo;
    private String mPassWord;
    private SPISetPassWordResultCallback mCallback;

    public void setRequestNo(String requestNo) {
        mRequestNo = requestNo;
    }

    public String getRequestNo() {
        return mRequestNo;
    }

    public String getPassWord() {
        return mPassWord;
    }

    /** Opens the password screen; the callback hears the outcome. */
    public void startSetPassWordInner(Activity activity, SPISetPassWordResultCallback callback) {
        mCallback = callback;
        SPServiceHelper.putServiceInstance(SERVICE_KEY, hashCode(), this);
        Intent intent = new Intent(activity, SPResetPPActivity.class);
        intent.putExtra("KEY_SERVICE_INSTANCE", hashCode());
        activity.startActivity(intent);
    }

    /** The password screen is done: the password was set (success) or not. */
    public void onFinished(String password, SPError error) {
        SPServiceHelper.removeServiceInstance(SERVICE_KEY, hashCode());
        if (mCallback == null) {
            return;
        }
        if (error == null) {
            mPassWord = password;
            mCallback.onSuccess(password);
        } else {
            mCallback.onError(error);
        }
    }

    public interface SPISetPassWordResultCallback {
        void onSuccess(Object result);

        void onError(SPError error);
    }
}
