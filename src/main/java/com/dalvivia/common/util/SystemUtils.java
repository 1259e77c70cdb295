package com.dalvivia.common.util;

import android.os.Build;

public class SystemUtils {

    public static String getModel() {
        return Build.MODEL;
    }
}
