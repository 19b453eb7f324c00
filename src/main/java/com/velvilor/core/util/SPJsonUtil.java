/*
 * Wraps one shared Gson instance for object conversion and pretty printing, and builds an org.json
 * object from a string map.
 */
package com.velvilor.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import java.util.Map;

import org.json.JSONObject;

public final class SPJsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static JSONObject hashMap2JsonObject(Map<String, String> map) {
        return new JSONObject(map);
    }

    /** Indented JSON text; text that is not JSON is returned as it is. */
    public static String formatJson(String json) {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            JsonElement element = GSON.getAdapter(JsonElement.class).read(reader);
            // Text holding more than one value, such as "{} {}", is returned unformatted; only a
            // single complete value is pretty-printed.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                return json;
            }
            return new GsonBuilder().setPrettyPrinting().create().toJson(element);
        } catch (IOException | RuntimeException e) {
            return json;
        }
    }
}
