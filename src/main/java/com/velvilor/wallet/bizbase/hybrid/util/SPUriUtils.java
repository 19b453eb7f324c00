/*
 * Turns the fields of a JSON object into query parameters on a URL.
 */
package com.velvilor.wallet.bizbase.hybrid.util;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SPUriUtils {

    /** The URL with the fields of the JSON object params added as query parameters. */
    public static String makeHttpUri(String url, String params) {
        // Empty params return the URL untouched.
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        try {
            JSONObject json = new JSONObject(params);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                builder.appendQueryParameter(key, json.optString(key));
            }
        } catch (JSONException e) {
            // Text that is not a JSON object gives back the original URL, with nothing added.
            return url;
        }
        return builder.build().toString();
    }
}
