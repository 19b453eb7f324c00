/*
 * Supplies the certificate serial number and public key, preferring a certificate saved as JSON in
 * the global store and otherwise using values returned by the native crypto library. The singleton
 * caches whatever it loads or saves, so the store is read only until a non-null certificate is
 * held.
 */
package com.velvilor.wallet.bizbase.other;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.zaltedex.crypto.JNICrypto;

/**
 * 证书管理器（全局单例）
 */

public class SPRSACertManager {
    private static final String STORE_KEY_CERT_INFO = "STORE_KEY_CERT_INFO";

    private static SPRSACertManager INSTANCE = new SPRSACertManager();

    public static SPRSACertManager getInstance() {
        return INSTANCE;
    }

    /**
     * Cached certificate; once set it is returned without rereading the store.
     */
    private SPCertInfo mCertInfo;

    /**
     * 拿到当前证书信息
     */
    @NonNull
    public SPCertInfo getCertInfo() {
        if (mCertInfo == null) {
            String certInfo = SPStoreFactory.globalStore().get(STORE_KEY_CERT_INFO);
            if (!TextUtils.isEmpty(certInfo)) {
                //解析json存储
                mCertInfo = SPJsonUtil.fromJson(certInfo, SPCertInfo.class);
            }
            if (mCertInfo == null) {
                // Used when nothing was stored or the stored JSON parsed to null; the first native
                // value becomes the serial number and the second the public key, following the
                // constructor's argument order.
                mCertInfo = new SPCertInfo(JNICrypto.sdpEnc7(), JNICrypto.sdpEncX509Cert());
            }
        }
        return mCertInfo;
    }

    /**
     * 保存证书
     */
    public void saveCert(SPCertInfo certInfo) {
        // Incomplete certificates are dropped silently, leaving both the store and the cache
        // unchanged.
        if (certInfo == null || TextUtils.isEmpty(certInfo.getCertSerialNo()) || TextUtils.isEmpty(certInfo.getCertPublicKey())) {
            return;
        }
        // Persisted before caching so a later process start reads the same certificate from the
        // store.
        SPStoreFactory.globalStore().set(STORE_KEY_CERT_INFO, SPJsonUtil.toJson(certInfo));
        mCertInfo = certInfo;
    }

    /**
     * Only checks the store; the native fallback used by getCertInfo does not count as an existing
     * certificate.
     */
    public static boolean isCertExist() {
        // 判断Store中是否存在证书缓存
        return !TextUtils.isEmpty(SPStoreFactory.globalStore().get(STORE_KEY_CERT_INFO));
    }

    @Keep
    public static class SPCertInfo {
        private String mCertPublicKey;
        private String mCertSerialNo;

        public SPCertInfo(String certSerialNo, String certPublicKey) {
            mCertSerialNo = certSerialNo;
            mCertPublicKey = certPublicKey;
        }

        public String getCertSerialNo() {
            return mCertSerialNo;
        }

        public String getCertPublicKey() {
            return mCertPublicKey;
        }
    }
}
