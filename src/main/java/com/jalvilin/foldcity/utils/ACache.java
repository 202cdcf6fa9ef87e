package com.jalvilin.foldcity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value cache (login state, position, shop ids), kept on disk across restarts.
 * Putting null removes the key.
 */
public class ACache {
    private final SharedPreferences preferences;

    public ACache(Context context) {
        preferences = context.getSharedPreferences("foldcity_cache", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String getAsString(String key) {
        return preferences.getString(key, null);
    }
}
