/*
 * Loads user-visible strings for the wallet from the bundled string asset once, keeping only the
 * section matching the wallet flavor: out for cloud wallets, lx for the LX host, wifi otherwise.
 * getString then looks keys up in that section.
 */
package com.velvilor.wallet.bizbase.other;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.util.SPFileUtil;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class SPStringManager {
    /**
     * Keys passed to getString; their values live in the asset's per-flavor sections.
     */
    public static final String WALLET_NAME = "wifipay_wallet_name";
    public static final String WALLET_USER = "wifipay_wallet_user";
    public static final String WALLET_PROTOCOL_USER = "wifipay_protocol_user_title";
    public static final String WALLET_PAY_NAME = "wifipay_bill_detail_pay";
    public static final String WALLET_PAY_DETAIL = "wifipay_bill_detail_pay_bill_detail";
    public static final String WALLET_PAY_PROMPT = "wifipay_pay_prompt";


    private static volatile SPStringManager sINSTANCE;
    /**
     * Starts empty so lookups still work, returning empty strings, if the asset cannot be parsed.
     */
    private JSONObject mStringJsonObj = new JSONObject();

    private SPStringManager() {
    }

    public static SPStringManager getInstance() {
        if (sINSTANCE == null) {
            synchronized (SPStringManager.class) {
                if (sINSTANCE == null) {
                    // The instance is filled in a local variable before being published to the
                    // volatile field, so other threads never see it half loaded.
                    SPStringManager instance = new SPStringManager();
                    final String assetsDir = "wallet";
                    String jsonName = "string.json";
                    try {
                        String configJsonPath = assetsDir + File.separator + jsonName;
                        String configText = SPFileUtil.loadAssetAsString(configJsonPath);
                        String currentTag = SPWalletConfig.isCloudWallet() ? "out" : SPHostAppHelper.isLX() ? "lx" : "wifi";
                        // A missing flavor section throws JSONException, caught below, leaving the
                        // empty object in place.
                        JSONObject currentObj = new JSONObject(configText).getJSONObject(currentTag);
                        instance.mStringJsonObj = currentObj;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sINSTANCE = instance;
                }
            }
        }
        return sINSTANCE;
    }

    public String getString(String key) {
        // optString yields an empty string for a missing key rather than null, so callers always
        // get a non-null result.
        String result = mStringJsonObj.optString(key);
        SPAssert.assertTrue("check your string config!", !TextUtils.isEmpty(result));
        return result;
    }

}
