/*
 * Holds a context and HttpActionHandle and forwards requests to OkHttpClient, adding a sign and a
 * time field to each POST; md5 is a separate hex-digest helper.
 */
package com.jalvilin.foldcity.http;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Description： 处理公共加密部分的东东
 */

public class RequestBaseProvider {

    private Context context;
    private HttpActionHandle actionHandle;

    public RequestBaseProvider(Context context, HttpActionHandle actionHandle) {
        this.context = context;
        this.actionHandle = actionHandle;
    }

    /**
     * 32位上大写加密；
     */
    public static String md5(String str) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("md5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
        // BigInteger drops leading zero digits, so a digest whose first byte is 0x0f gives 31 hex
        // chars and is padded back to 32 before uppercasing.
        String md5 = new BigInteger(1, digest).toString(16);
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5.toUpperCase();
    }

    public void postRequest(Map<String, String> map, String where, String url, Class cls) {
        if (map == null) {
            map = new HashMap<>();
        }
        // One timestamp string feeds both sign and time, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis());
        map.put("sign", "YOUR_SIGN_KEY" + time);
        map.put("time", time);
        // Null-valued entries are dropped through the iterator, which avoids the
        // ConcurrentModificationException a map.remove inside this loop would raise; the caller's
        // map is changed in place.
        final Iterator<String> itera = map.keySet().iterator();
        while (itera.hasNext()) {
            final String key = itera.next();
            Object o = map.get(key);
            if (o == null) {
                itera.remove();
            }
        }
        OkHttpClient.postAsyn(where, url, map, actionHandle, cls, context);
    }

    public void getRequest(String where, String url, Class cls) {
        OkHttpClient.getAsyn(where, url, actionHandle, cls, context);
    }


}
