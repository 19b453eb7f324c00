/*
 * Answers the wallet's device-info and host-service questions through one shared instance,
 * delegating to whatever provider and service the host registered. Device-info getters ask the
 * host's provider when one is set, else a built-in default, and when the answer is empty they
 * substitute a random identifier created once and kept in the global store under a per-field key,
 * so the same fallback value comes back across calls. Host-service calls go straight to the
 * current service object, which starts as a stub returning false, null or doing nothing. Setters
 * ignore null, so a registered implementation can be replaced but never cleared.
 */
package com.velvilor.wallet.bizbase.other;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;

import java.util.UUID;

/**
 * Implements both interfaces itself so callers can use the singleton as either one.
 */
public class SPHostAppServiceProxy implements SPWalletInterface.SPIAppInfoProvider, SPWalletInterface.SPIZenmenAppService {
    /**
     * Store keys for the generated fallback ids; each device field has its own key so their values
     * never overwrite each other.
     */
    private static String KEY_DEVICE_INFO_IMEI = "DEVICE_INFO_IMEI";
    private static String KEY_DEVICE_INFO_IMSI = "DEVICE_INFO_IMSI";
    private static String KEY_DEVICE_INFO_DHID = "DEVICE_INFO_DHID";
    private static String KEY_DEVICE_INFO_ANDROID_ID = "DEVICE_INFO_ANDROID_ID";
    private static String KEY_DEVICE_INFO_ONEID = "DEVICE_INFO_ONEID";
    /**
     * Returned as the MAC address whenever no non-empty one is available; it is never written to
     * the store.
     */
    private static String KEY_MAC_ADDRESS_DEFAULT = "02:00:00:00:00:00";

    private static SPHostAppServiceProxy INSTANCE = new SPHostAppServiceProxy();

    public static SPHostAppServiceProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Host-supplied provider; stays null until setAppInfoProvider receives a non-null argument.
     */
    private SPWalletInterface.SPIAppInfoProvider mOuterAppInfoProvider;
    /**
     * Fallback used while no host provider is set; identifier getters create or reuse stored
     * random ids, while channel, latitude and longitude have no fallback and are null.
     */
    private SPWalletInterface.SPIAppInfoProvider DefaultHostAppInfoProvider = new SPWalletInterface.SPIAppInfoProvider() {
        @Override
        public String getIMEI() {
            return generateOrExistInfo(KEY_DEVICE_INFO_IMEI, "imei");
        }

        @Override
        public String getIMSI() {
            return generateOrExistInfo(KEY_DEVICE_INFO_IMSI, "imsi");
        }

        @Override
        public String getDhid() {
            return generateOrExistInfo(KEY_DEVICE_INFO_DHID, "dhid");
        }

        @Override
        public String getAndroidId() {
            return generateOrExistInfo(KEY_DEVICE_INFO_ANDROID_ID, "androidId");
        }

        @Override
        public String getMacAddress() {
            return KEY_MAC_ADDRESS_DEFAULT;
        }

        @Override
        public String getOneId() {
            return generateOrExistInfo(KEY_DEVICE_INFO_ONEID, "oneId");
        }

        @Override
        public String getChannelId() {
            return null;
        }

        @Override
        public String getLatitude() {
            return null;
        }

        @Override
        public String getLongitude() {
            return null;
        }
    };

    private SPHostAppServiceProxy(){}

    public void setAppInfoProvider(SPWalletInterface.SPIAppInfoProvider appInfoProvider) {
        // Null is ignored so a previously registered provider is kept.
        if (appInfoProvider != null)
            mOuterAppInfoProvider = appInfoProvider;
    }

    /**
     * Stub used until the host registers a service; every method reports the feature as off or
     * absent.
     */
    private SPWalletInterface.SPIZenmenAppService mZenmenAppService = new SPWalletInterface.SPIZenmenAppService() {
        @Override
        public boolean startBrowser(Context mContext, String url) {
            return false;
        }

        @Override
        public boolean isChildModeEnable() {
            return false;
        }

        @Override
        public Object getZenmenExtraProperty(String key) {
            return null;
        }

        @Override
        public String getMapProvider() {
            return null;
        }

        @Override
        public void dispatchWebMessage(Message msg) {

        }

        @Override
        public boolean isTaiChiEnable(String key) {
            return false;
        }

        @Override
        public boolean isUserAgreementEnable() {
            return false;
        }
    };

    public void setZenmenAppService(SPWalletInterface.SPIZenmenAppService zenmenAppService) {
        if (zenmenAppService != null)
            mZenmenAppService = zenmenAppService;
    }
    @Override
    public String getLongitude() {
        // The instanceof test is true only for a non-null provider, so it acts as the null check
        // choosing host or default. Location and channel pass through without a fallback and may
        // be null.
        return mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getLongitude() : DefaultHostAppInfoProvider.getLongitude();
    }

    @Override
    public String getLatitude() {
        return mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getLatitude() : DefaultHostAppInfoProvider.getLatitude();
    }

    @Override
    public String getChannelId() {
        return mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getChannelId() : DefaultHostAppInfoProvider.getChannelId();
    }

    @Override
    public String getIMEI() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getIMEI() : DefaultHostAppInfoProvider.getIMEI();
        // Covers a host provider that returns null or empty: e.g. with nothing stored yet the
        // result is "imei-" followed by a new random UUID, and later calls read that same stored
        // string back.
        return TextUtils.isEmpty(value) ? generateOrExistInfo(KEY_DEVICE_INFO_IMEI, "imei") : value;
    }

    @Override
    public String getIMSI() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getIMSI() : DefaultHostAppInfoProvider.getIMSI();
        return TextUtils.isEmpty(value) ? generateOrExistInfo(KEY_DEVICE_INFO_IMSI, "imsi") : value;
    }

    @Override
    public String getDhid() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getDhid() : DefaultHostAppInfoProvider.getDhid();
        return TextUtils.isEmpty(value) ? generateOrExistInfo(KEY_DEVICE_INFO_DHID, "dhid") : value;
    }

    @Override
    public String getAndroidId() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getAndroidId() : DefaultHostAppInfoProvider.getAndroidId();
        return TextUtils.isEmpty(value) ? generateOrExistInfo(KEY_DEVICE_INFO_ANDROID_ID, "androidId") : value;
    }

    @Override
    public String getMacAddress() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getMacAddress() : DefaultHostAppInfoProvider.getMacAddress();
        // An empty MAC answer falls back to the fixed default rather than to a generated id.
        return TextUtils.isEmpty(value) ? KEY_MAC_ADDRESS_DEFAULT : value;
    }

    @Override
    public String getOneId() {
        String value = mOuterAppInfoProvider instanceof SPWalletInterface.SPIAppInfoProvider ? mOuterAppInfoProvider.getOneId() : DefaultHostAppInfoProvider.getOneId();
        return TextUtils.isEmpty(value) ? generateOrExistInfo(KEY_DEVICE_INFO_ONEID, "oneId") : value;
    }

    @Override
    public String getMapProvider() {
        // Pure delegation; results depend entirely on the registered service or the stub.
        return mZenmenAppService.getMapProvider();
    }

    @Override
    public void dispatchWebMessage(Message msg) {
        mZenmenAppService.dispatchWebMessage(msg);
    }

    @Override
    public boolean isTaiChiEnable(String key) {
        return mZenmenAppService.isTaiChiEnable(key);
    }

    @Override
    public boolean isUserAgreementEnable() {
        return mZenmenAppService.isUserAgreementEnable();
    }

    @Override
    public boolean startBrowser(Context mContext, String url) {
        return mZenmenAppService.startBrowser(mContext, url);
    }

    @Override
    public boolean isChildModeEnable() {
        return mZenmenAppService.isChildModeEnable();
    }

    @Override
    public Object getZenmenExtraProperty(String key) {
        return mZenmenAppService.getZenmenExtraProperty(key);
    }

    /**
     * Reads the key from the global store and, only if the value is empty, formats prefix plus a
     * random UUID, saves it and returns it; a stored value is returned unchanged on every later
     * call.
     */
    private static String generateOrExistInfo(String key, String prefix) {
        String cache = SPStoreFactory.globalStore().get(key);
        if (TextUtils.isEmpty(cache)) {
            cache = String.format("%s-%s", prefix, UUID.randomUUID().toString());
            SPStoreFactory.globalStore().set(key, cache);
        }
        return cache;
    }

}
