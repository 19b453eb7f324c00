/*
 * Holds the host's wallet parameter and an app-assigned id in static fields and answers lookups
 * from them, most by checking which parameter subclass was set and returning that subclass's field
 * or null. The theme is built lazily by getAppTheme and cached until setWalletParam replaces the
 * parameter. Theme sources are tried in order: the cloud parameter's custom JSON, then the named
 * entry of the bundled wallet theme asset, then an empty SPTheme, so the getter never returns
 * null.
 */
package com.velvilor.wallet.bizbase.other;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.util.SPFileUtil;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.api.SPWalletParamCloud;
import com.velvilor.wallet.api.SPWalletParamLX;
import com.velvilor.wallet.api.SPZenmenWalletParam;
import com.velvilor.wallet.bizbase.bean.SPTheme;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宿主相关信息管理类，仅内部使用，外部请不要调用
 */
public class SPHostAppInfoHelper {
    /**
     * Cached theme; null means it must be rebuilt on the next getAppTheme call.
     */
    private static SPTheme sTheme;
    /**
     * Current host parameter; its runtime subclass decides which getters return values, and null
     * makes them all return null.
     */
    private static SPBaseWalletParam sWalletParam;

    /**
     * 设置钱包类型
     */
    public static void setWalletParam(SPBaseWalletParam walletType) {
        sWalletParam = walletType;
        // Clearing the cache is needed because the theme depends on the parameter; without it a
        // theme built for the old parameter would keep being returned.
        sTheme = null;
    }

    /**
     * 钱包主题色信息
     */
    @NonNull
    public static SPTheme getAppTheme() {
        if (sTheme == null) {
            if (sWalletParam instanceof SPWalletParamCloud && !TextUtils.isEmpty(((SPWalletParamCloud) sWalletParam).customThemeJson)) {
                try {
                    // A parse failure is caught and leaves sTheme null, so the asset lookup below
                    // still runs.
                    sTheme = SPJsonUtil.fromJson(((SPWalletParamCloud) sWalletParam).customThemeJson, SPTheme.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            if (sTheme == null) {
                if (SPFileUtil.isAssetFileExist("wallet", "theme.json")) {
                    //加载配色信息
                    final String assetsDir = "wallet";
                    String jsonName = "theme.json";
                    // With no parameter set the lookup uses the name blue; otherwise it uses the
                    // parameter's theme name.
                    String themeName = sWalletParam == null ? "blue" : sWalletParam.theme;
                    try {
                        String configJsonPath = assetsDir + File.separator + jsonName;
                        String configText = SPFileUtil.loadAssetAsString(configJsonPath);
                        JSONObject totalObj = new JSONObject(configText);
                        // A name absent from the asset falls back to blue, e.g. theme "red" in an
                        // asset with only a "blue" entry loads the blue colors.
                        if (!totalObj.has(themeName) && sTheme == null) {
                            themeName = "blue";
                        }
                        // The entry's value is read as a string and parsed again into SPTheme.
                        if (totalObj.has(themeName)) {
                            sTheme = SPJsonUtil.fromJson(totalObj.getString(themeName), SPTheme.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SPAssert.assertTrue("Why the theme is null after loading from res?", sTheme != null);
                // Last fallback so the @NonNull contract holds even when the asset is missing or
                // lacks the entry.
                if (sTheme == null) {
                    sTheme = new SPTheme();
                }
            }

        }
        return sTheme;
    }
    public static String getTokenAppId() {
        if (sWalletParam instanceof SPZenmenWalletParam) {
            return ((SPZenmenWalletParam) sWalletParam).tokenAppId;
        }
        return null;
    }

    public static String getAppId() {
        return sWalletParam != null ? sWalletParam.appId : null;
    }

    public static String getAppletId() {
        if (sWalletParam instanceof SPWalletParamCloud) {
            // Cloud wallets derive the id from appId, e.g. appId "abc" gives "abc_android"; the
            // other parameter type stores it directly.
            return ((SPWalletParamCloud) sWalletParam).appId + "_android";
        }
        if (sWalletParam instanceof SPZenmenWalletParam) {
            return ((SPZenmenWalletParam) sWalletParam).appletId;
        }
        return null;
    }
    public static String getLXEnv() {
        if (sWalletParam instanceof SPWalletParamLX) {
            return ((SPWalletParamLX) sWalletParam).lxEnv;
        }
        return null;
    }

    public static String getLXDuDeviceId() {
        if (sWalletParam instanceof SPWalletParamLX) {
            return ((SPWalletParamLX) sWalletParam).duDeviceId;
        }
        return null;
    }
    /**
     * Set from outside via setAppUhid, independent of the wallet parameter and not cleared by
     * setWalletParam.
     */
    private static String sAppUhid;

    public static String getAppUhid() {
        return sAppUhid;
    }

    public static void setAppUhid(String appUhid) {
        sAppUhid = appUhid;
    }

    public static String getHomeTitle() {
        return sWalletParam instanceof SPWalletParamCloud ? ((SPWalletParamCloud) sWalletParam).homeTitle : null;
    }

    public static String getLoadingText() {
        return sWalletParam instanceof SPWalletParamCloud ? ((SPWalletParamCloud) sWalletParam).loadingText : null;
    }

    public static boolean isCloudWallet() {
        return sWalletParam instanceof SPWalletParamCloud;
    }
}
