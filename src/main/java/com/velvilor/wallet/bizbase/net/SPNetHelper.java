/*
 * Supplies what every wallet server request shares: the list of network-failure codes and the
 * common headers. SPBaseNetRequest.buildNetCall starts from these headers and then lays the
 * request's own headers over them, so a request can override any of these keys.
 */
package com.velvilor.wallet.bizbase.net;

import com.velvilor.core.net.SPNetCall;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SPNetHelper {
    private static final List<String> GENERAL_NET_ERROR_CODES = Arrays.asList(SPNetCall.CODE_NET_ERROR, SPNetCall.CODE_PARSE_ERROR);

    /** Codes of failures of the network itself, which the default handling reports. */
    public static List<String> getGeneralNetErrorCodeList() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove codes.
        return GENERAL_NET_ERROR_CODES;
    }

    /** Who is asking: host app, device and, once logged in, the wallet member's token. */
    static Map<String, String> getCommonHeaders() {
        // A fresh map on each call keeps one request's added headers out of the next.
        // LinkedHashMap keeps the insertion order.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("appId", SPHostAppInfoHelper.getAppId());
        headers.put("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
        headers.put("osType", SPWalletConfig.CONFIG_OS_TYPE);
        headers.put("sdkVersion", SPWalletConfig.CONFIG_VERSION_NO);
        headers.put("dhid", SPHostAppServiceProxy.getInstance().getDhid());
        SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        // The memberToken header is present only while a user is logged in, and carries the
        // wallet's own token.
        if (user != null) {
            headers.put("memberToken", user.getThirdToken());
        }
        return headers;
    }
}
