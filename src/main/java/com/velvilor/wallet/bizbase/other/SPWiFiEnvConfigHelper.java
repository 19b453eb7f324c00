/*
 * Reads the bundled config asset and maps its sdp_server value to an integer environment code,
 * ignoring letter case.
 */
package com.velvilor.wallet.bizbase.other;

import android.text.TextUtils;

import com.velvilor.core.util.SPFileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SPWiFiEnvConfigHelper {

    /**
     * 获取WIFI钱包的环境设置
     */
    public static int getWiFiEnvConfig() {
        // -1 means undetermined: the asset is absent, empty or unparsable, lacks sdp_server, or
        // holds an unrecognized value.
        int env = -1;
        if (SPFileUtil.isAssetFileExist("", "config.dat"))
            try {
                String jsonString = SPFileUtil.loadAssetAsString("config.dat");
                if (!TextUtils.isEmpty(jsonString)) {
                    String envText = new JSONObject(jsonString).optString("sdp_server");
                    if (!TextUtils.isEmpty(envText)) {
                        // Lowercasing makes "PRE" and "pre" both give 2; "dev" gives 1 and
                        // "product" gives 0.
                        switch (envText.toLowerCase()) {
                            case "pre":
                                env = 2;
                                break;
                            case "dev":
                                env = 1;
                                break;
                            case "product":
                                env = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return env;
    }



}
