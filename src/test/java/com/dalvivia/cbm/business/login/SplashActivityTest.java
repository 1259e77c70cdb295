/*
 * Robolectric tests of the splash screen's version check against the backend's version object. An
 * up-to-date build goes to the launch ad, and a newer versionCode offers an update dialog that can
 * be ignored or dismissed. A forced update allows only the download, and a missing or unreadable
 * version still lets the start go on. Tests edit the object returned by version before each start,
 * and startAndWaitForDialog settles until a MaterialDialog is the latest dialog.
 */
package com.dalvivia.cbm.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.common.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends LaunchTestBase {

    /**
     * Edits made through the returned object are what the next splash start reads.
     */
    private JSONObject version() {
        return backend.data().getJSONObject("version");
    }

    private MaterialDialog startAndWaitForDialog() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void upToDateStartShowsTheLaunchAd() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();

        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        AdData ad = next.getParcelableExtra("addata");
        assertEquals("每日坚果", ad.getTitle());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateIgnoredOnceIsNotOfferedAgain() throws Exception {
        // versionCode 2 leads to an optional update dialog whose title carries the versionName,
        // here V2.0.
        version().put("versionCode", 2);
        version().put("versionName", "2.0");
        MaterialDialog dialog = startAndWaitForDialog();
        assertEquals("新版本V2.0", dialog.getTitleView().getText().toString());

        // The neutral button ignores this version. Code 2 is stored as a string under
        // key_version_code_unchecked, and the start goes on to the guide.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("2", SpUtils.getString("key_version_code_unchecked"));
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After the reset, a second start with the same version 2 skips the dialog and goes to the
        // ad, because that code was ignored.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AdvertisementActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dismissedOptionalUpdateOrNoVersionDataStillGoesOn() throws Exception {
        version().put("versionCode", 2);
        // Cancelling the dialog goes on to the guide, as ignoring it does.
        startAndWaitForDialog().cancel();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the version object removed altogether, the start still reaches the guide.
        backend.data().remove("version");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOnlyOffersTheDownload() throws Exception {
        version().put("versionCode", 3);
        version().put("forced", 1);
        MaterialDialog dialog = startAndWaitForDialog();
        // The forced update dialog cannot be cancelled, and it hides the neutral ignore button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getActionButton(DialogAction.NEUTRAL).isShown());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is kept as a string in SpUtils. The request with that id points at a uri
        // ending in cbm-1.0.apk, and no activity is started.
        long id = Long.parseLong(SpUtils.getString("key_apk_download_id"));
        assertTrue(shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString().endsWith("cbm-1.0.apk"));
        assertNull(nextStarted());
    }

    @Test
    public void failedVersionCheckGoesOnToMainOnceTheGuideWasSeen() throws Exception {
        SpUtils.putString("flag_first_open", "false");
        // A string versionCode makes the check fail. With the guide already seen, the start goes
        // to Main and shows no dialog.
        version().put("versionCode", "unreadable");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
