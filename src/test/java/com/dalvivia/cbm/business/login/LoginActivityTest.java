/*
 * Robolectric tests of LoginActivity's login button. With no WeChat package installed, it shows a
 * dialog whose positive button opens the WeChat site in a browser. With the package installed,
 * sign-in completes, the activity finishes, and the user's id, name and mobile are stored through
 * SpUtils.
 */
package com.dalvivia.cbm.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.common.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends LaunchTestBase {

    @Test
    public void withoutWeChatTheDownloadPageIsOffered() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No package named com.tencent.mm is installed in this test, so the click shows the
        // install prompt instead of signing in.
        login.binding.btnLogin.performClick();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先安装手机微信", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://weixin.qq.com", browser.getDataString());
    }

    /** WeChat signs in the stand-in account; the backend logs it in and its session and mobile are kept. */
    @Test
    public void weChatSignInLogsInKeepsTheMobileAndCloses() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a PackageInfo under the WeChat package name in the shadow package manager
        // lets the activity see WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.binding.btnLogin.performClick();
        // settle waits for the activity to finish, and by then the latest dialog must no longer be
        // showing.
        settle(login::isFinishing);
        assertTrue(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginHelper.isLoggedIn());
        // The id, name and mobile are stored as strings under the LoginHelper keys.
        assertEquals("10001", SpUtils.getString(LoginHelper.KEY_USERID));
        assertEquals("小明", SpUtils.getString(LoginHelper.KEY_USERNAME));
        assertEquals("13800000001", SpUtils.getString(LoginHelper.KEY_MOBILE));
    }
}
