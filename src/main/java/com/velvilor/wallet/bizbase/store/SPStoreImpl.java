/*
 * Key-value store over one SPSettings file opened with the application context. get and set store
 * strings as given, while the secure pair passes values through native JNICrypto routines on write
 * and on read. Failures go to SPAssert instead of being thrown, and a failed secure read returns
 * null.
 */
package com.velvilor.wallet.bizbase.store;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPSettings;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.store.SPIStore;
import com.zaltedex.crypto.JNICrypto;

/**
 * 自动存储，默认不加密，仅Secure相关方法加密
 */
public class SPStoreImpl implements SPIStore {

    private SPSettings mSettings;

    /**
     * Unused by callers; every usable instance needs a file name.
     */
    private SPStoreImpl() {

    }

    public SPStoreImpl(@NonNull String fileName) {
        mSettings = new SPSettings(SPContextProvider.getInstance().getApplication(), fileName);
    }

    @Override
    public String get(@NonNull String key) {
        return mSettings.get(key);
    }

    /**
     * Reads the stored text and passes it through sdpEnc9 (setSecurely writes with sdpEnc8). A
     * missing or empty entry, or an exception, yields null.
     */
    @Override
    public String getSecurely(@NonNull String key) {
        try {
            String target = mSettings.get(key);
            if (!TextUtils.isEmpty(target)) {
                return JNICrypto.sdpEnc9(null, target);
            }
        } catch (Exception e) {
            SPAssert.assertTrue(String.format("SPStoreImpl get failed, key is %s, %s", key, e.getLocalizedMessage()), false);
        }

        return null;
    }

    @Override
    public void set(@NonNull String key, String value) {
        // Null or empty values are ignored, so set cannot blank a key; remove does that.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        try {
            mSettings.set(key, value);
        } catch (Exception e) {
            SPAssert.assertTrue(String.format("SPStoreImpl set failed, (key,value) is (%s,%s), %s", key, value, e.getLocalizedMessage()), false);
        }
    }

    @Override
    public void setSecurely(@NonNull String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        try {
            // Only the sdpEnc8 output is written, never the plain value.
            String encValue = JNICrypto.sdpEnc8(null, value);
            mSettings.set(key, encValue);

            // Runs after the write, so an empty encryption result is stored first and only then
            // reported.
            SPAssert.assertTrue("Encrypted value should not be null.", !TextUtils.isEmpty(encValue));
        } catch (Exception e) {
            // the plain value is secret, keep it out of the message
            SPAssert.assertTrue(String.format("SPStoreImpl set failed, (key,value) is (%s,%s), %s", key, "***", e.getLocalizedMessage()), false);
        }
    }

    @Override
    public void remove(@NonNull String key) {
        mSettings.remove(key);
    }

    @Override
    public void clear() {
        mSettings.clear();
    }
}
