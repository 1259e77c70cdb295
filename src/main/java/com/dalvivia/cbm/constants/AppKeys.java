package com.dalvivia.cbm.constants;

import android.os.Environment;

/** App-wide constants: name, version code (as in the manifest) and storage folders. */
public class AppKeys {

    public static final String appName = "成本卖";

    public static final int VERSION_CODE = 1;

    /** Folders end with a separator, as callers append file names to them. */
    public static final String storageRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cbm/";
    public static final String screenshotDir = storageRootDir + "screenshot/";
    public static final String cacheDir = storageRootDir + "cache/";
}
