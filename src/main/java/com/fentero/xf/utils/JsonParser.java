package com.fentero.xf.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the speech SDK's JSON results and builds the JSON messages sent to the script:
 * {"code": event code, "data": text, ...}.
 */
public class JsonParser {

    /**
     * Text of one dictation result: the best candidate word ("cw"[0]."w") of each "ws" entry.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public static String toJson(int code) {
        return message(code).toString();
    }

    public static String toJson(int code, String data) {
        JSONObject jo = message(code);
        put(jo, "data", data);
        return jo.toString();
    }

    /** Evaluation result: data is the summary, xml the SDK's raw result. */
    public static String toJson(int code, String data, String xml) {
        JSONObject jo = message(code);
        put(jo, "data", data);
        put(jo, "xml", xml);
        return jo.toString();
    }

    /** Dictation result: the text so far and whether it is the last chunk. */
    public static String toJson(int code, String data, boolean isLast) {
        JSONObject jo = message(code);
        put(jo, "data", data);
        put(jo, "isLast", isLast);
        return jo.toString();
    }

    private static JSONObject message(int code) {
        JSONObject jo = new JSONObject();
        put(jo, "code", code);
        return jo;
    }

    private static void put(JSONObject jo, String key, Object value) {
        try {
            jo.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
