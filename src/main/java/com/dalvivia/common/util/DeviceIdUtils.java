/*
 * Gives a device id. It prefers ANDROID_ID, and otherwise makes one random UUID and keeps it in
 * the default preferences, so later calls return the same value.
 */
package com.dalvivia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtils {

    private static final String KEY_DEVICE_ID = "key_device_id";

    /** ANDROID_ID, or, where the device has none, a random id kept in the preferences. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        id = sp.getString(KEY_DEVICE_ID, null);
        // Created only when none is stored yet.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the value is already in memory, so a call right
            // after still reads it.
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
