/*
 * Returns the device model name from Build.MODEL, as the maker set it.
 */
package com.dalvivia.common.util;

import android.os.Build;

public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }
}
