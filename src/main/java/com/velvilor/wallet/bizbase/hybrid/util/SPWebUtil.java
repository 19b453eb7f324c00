package com.velvilor.wallet.bizbase.hybrid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velvilor.wallet.api.SPBrowserParam;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Opening web pages, and which pages may talk to the wallet.
 */
public final class SPWebUtil {
    /** Hosts whose pages get the wallet's JS bridge. */
    private static final String[] TRUSTED_HOST_SUFFIXES = {".service.example", "wallet.example"};

    /**
     * True for the wallet's own routes and actions (no web page) and for pages of the trusted
     * hosts.
     */
    public static boolean checkDomain(String url) throws URISyntaxException {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        URI uri = new URI(url);
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return true;
        }
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        for (String suffix : TRUSTED_HOST_SUFFIXES) {
            if (suffix.startsWith(".") ? host.endsWith(suffix)
                    : (host.equals(suffix) || host.endsWith("." + suffix))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the page in the host app's browser when it offers one, else in the wallet's. */
    public static void startBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!SPHostAppServiceProxy.getInstance().startBrowser(context, url)) {
            startLocalBrowser(context, url);
        }
    }

    /** Opens the page in the wallet's own browser. */
    public static void startLocalBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SPBrowserParam param = new SPBrowserParam();
        param.setUrl(url);
        if (context instanceof Activity) {
            SPUniqueBizServiceHelper.startWalletBrowserInner((Activity) context, param, 0);
            return;
        }
        SPOpenWalletBrowserService service = new SPOpenWalletBrowserService(param, 0);
        SPServiceHelper.putServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_OPEN_BROWSER_SERVICE, service.hashCode(), service);
        Intent intent = new Intent(context, SPHybridActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SPUniqueBizServiceHelper.SERVICE_KEY_OPEN_BROWSER_SERVICE);
        intent.putExtra("KEY_SERVICE_INSTANCE", service.hashCode());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
