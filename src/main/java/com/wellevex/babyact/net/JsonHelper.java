/*
 * Converts between objects and JSON with one shared Gson held in a nested holder class. Each
 * conversion logs its payload, and on failure it prints the exception and returns null.
 */
package com.wellevex.babyact.net;

import com.wellevex.babyact.utils.LogUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json转换工具类
 */
public class JsonHelper {

  private JsonHelper() {
    }

    public static Gson getInstence() {
        return SingleGson.gson;
    }

    /**
     * The request JSON is logged and then produced again for the return value. The result is null
     * when Gson throws.
     */
    public static String objectToJson(Object object) {
        String json = null;
        try {
            LogUtils.e("request", getInstence().toJson(object));
            json = getInstence().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Callers must check for null, because a parse exception is swallowed. XUtilsHelper reports a
     * null result as malformed server data.
     */
    public static <T> T jsonToObject(String json, Class<T> tClass) {
        T t = null;
        try {
            LogUtils.e("response", json);
            t = getInstence().fromJson(json, tClass);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    public static <T> T jsonToObject(String json, Type type) {
        T t = null;
        try {
            LogUtils.e("response", json);
            t = getInstence().fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return t;
    }

    private static class SingleGson {
        private static final Gson gson = new Gson();
    }

}
