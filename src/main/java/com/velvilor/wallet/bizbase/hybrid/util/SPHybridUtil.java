package com.velvilor.wallet.bizbase.hybrid.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SPHybridUtil {

    /**
     * The extras for a screen opened from a page: the URL's query parameters, then the fields of
     * the JSON object data; null when there are none.
     */
    public static Bundle getBundle(String url, String data) {
        Bundle bundle = new Bundle();
        int query = url == null ? -1 : url.indexOf('?');
        if (query >= 0) {
            Uri uri = Uri.parse("x://x" + url.substring(query));
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    bundle.putString(key, json.optString(key));
                }
            } catch (JSONException e) {
                // not an object: nothing to add
            }
        }
        return bundle.isEmpty() ? null : bundle;
    }
}
