package com.dalvivia.cbm.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvivia.common.util.SpUtils;

/**
 * When the package download that ApkUpdater started completes, opens the installer for it. The
 * kept id is cleared first, so of several live receivers only one opens it.
 */
public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == -1 || !String.valueOf(id).equals(SpUtils.getString(ApkUpdater.KEY_DOWNLOAD_ID))) {
            return;
        }
        SpUtils.putString(ApkUpdater.KEY_DOWNLOAD_ID, "");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = downloadManager.getUriForDownloadedFile(id);
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, ApkUpdater.APK_MIME_TYPE);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
