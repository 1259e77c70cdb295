package com.dalvivia.common.util;

import android.content.SharedPreferences;

/** The app's preferences; the application hands them over once at start (init). */
public class SpUtils {

    private static SharedPreferences preferences;

    public static void init(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /** The stored string, or null when the key was never written. */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
