/*
 * Builds HTTP header maps that carry uid, token, a timestamp in seconds and a signature over the
 * request parameters plus those headers. Every public variant goes through baseHeader, which fills
 * the three fields first and then calls createSign. The signature therefore covers them, but not
 * Content-Type, which headerMap adds afterwards. headerMap1 and headerMap2 only adapt the map
 * types.
 */
package net.calrolix.playticketbar.calrolix.base.sign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;

/**
 * 请求头签名：uid、token、timestamp(秒)，再加上 sign ——
 * 把请求参数与这些头字段按 key 排序拼成 "k=v&k=v"（末尾参与的还有 key），MD5 后转大写。
 * 与 UpFilesUtil.headMap 同一规则。
 */
public class Sign {

    private static final String KEY = "YOUR_SIGN_KEY";
    private static final String FORM_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

    /**
     * 表单/查询请求的请求头（带 Content-Type）
     */
    public static Map<String, String> headerMap(Map params) {
        Map<String, String> header = baseHeader(params);
        header.put("Content-Type", FORM_TYPE);
        return header;
    }

    /**
     * 参数值为 Object 的请求，请求头也按 Map<String, Object> 返回
     */
    public static Map<String, Object> headerMap1(Map<String, Object> params) {
        return new HashMap<String, Object>(headerMap(params));
    }

    /**
     * 参数值为 Object 的请求，请求头为 Map<String, String>
     */
    public static Map<String, String> headerMap2(Map<String, Object> params) {
        return headerMap(params);
    }

    /**
     * 不带 Content-Type 的请求头，用于 JSON 请求体的接口
     */
    public static Map<String, String> headerMapNoType(Map params) {
        return baseHeader(params);
    }

    private static Map<String, String> baseHeader(Map params) {
        Map<String, String> header = new HashMap<>();
        header.put("uid", ApiManager.getUid());
        UserManager userManager = UserManager.getInstance();
        // A logged-out user, or a null token, is sent and signed as an empty string.
        String token = userManager.isLogin() ? userManager.getToken() : "";
        header.put("token", token == null ? "" : token);
        header.put("timestamp", System.currentTimeMillis() / 1000 + "");
        header.put("sign", createSign(header, params));
        return header;
    }

    /**
     * 不改动调用方的参数 map
     */
    static String createSign(Map<String, String> header, Map params) {
        // Copies params into a new map with String keys, so the caller's map is untouched. Header
        // entries override params with the same name, and key is added last, overriding both.
        Map<String, Object> all = new HashMap<>();
        if (params != null) {
            for (Object k : params.keySet()) {
                all.put(String.valueOf(k), params.get(k));
            }
        }
        all.putAll(header);
        all.put("key", KEY);
        List<String> keys = new ArrayList<>(all.keySet());
        // Keys are sorted in natural String order, so params {b=2, a=1} give
        // a=1&b=2&key=…&timestamp=…&token=…&uid=….
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is appended as the text null rather than skipped.
            sb.append(k).append('=').append(all.get(k));
        }
        // The signature is the MD5 hex in upper case.
        return MD5Util.EncodingMD5(sb.toString()).toUpperCase();
    }
}
