package com.jalvilin.foldcity.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads server replies. Neither method throws.
 */
public class JsonUtils {

    /**
     * True for any JSON object that carries a "code", whatever its value: the screens branch on
     * the code themselves.
     */
    public static boolean isSuccess(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object != null && object.containsKey("code");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A top-level field as text (objects and arrays as JSON), or null when absent or not JSON.
     */
    public static String getFiledData(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            Object value = object == null ? null : object.get(key);
            if (value == null) {
                return null;
            }
            return value instanceof JSON ? ((JSON) value).toJSONString() : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
