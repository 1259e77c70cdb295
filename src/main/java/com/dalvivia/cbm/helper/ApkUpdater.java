/*
 * Builds a system download request for the new version's package and stores the id it returns
 * under KEY_DOWNLOAD_ID. InstallReceiver compares finished downloads against that stored id, so a
 * later update overwrites it and only the newest download opens the installer.
 */
package com.dalvivia.cbm.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.model.VersionData;
import com.dalvivia.common.util.SpUtils;

/**
 * Downloads a new version's package with the system download manager. The download's id is kept
 * so that InstallReceiver opens the installer when that download completes.
 */
public class ApkUpdater {
    /**
     * Shared with InstallReceiver, which reads the stored id under this key and then clears it.
     */
    static final String KEY_DOWNLOAD_ID = "key_apk_download_id";
    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public static void update(Context context, VersionData versionData) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionData.getUrl()));
        request.setTitle(AppKeys.appName + " V" + versionData.getVersionName());
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name carries the version code, e.g. code 42 gives cbm_42.apk in the app's
        // external Downloads folder.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "cbm_" + versionData.getVersionCode() + ".apk");
        long id = downloadManager.enqueue(request);
        // Stored as a string because the preferences are used through putString and getString;
        // InstallReceiver compares String.valueOf of the broadcast id.
        SpUtils.putString(KEY_DOWNLOAD_ID, String.valueOf(id));
    }
}
