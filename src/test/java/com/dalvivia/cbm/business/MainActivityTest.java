/*
 * Tests MainActivity against a backend reset before each test. Switching tabs must hide and show
 * fragments rather than recreate them, and push setup must be recorded on PushManager. Other
 * cases: the "tab" extra selecting the wish tab, deep links going through MLink or through
 * SplashActivity, a product id on the clipboard opening the goods detail, and the login refresh
 * event reloading the profile. Waiting uses settle and nextStarted from LaunchTestBase, which run
 * the main looper in 0.1 s steps.
 */
package com.dalvivia.cbm.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.GoodsDetailActivity;
import com.dalvivia.cbm.business.login.SplashActivity;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.SpUtils;
import com.igexin.sdk.PushManager;
import com.tencent.TIMManager;
import com.zxinsight.MLink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends LaunchTestBase {

    @Test
    public void tabsSwitchFragmentsMadeOnceAndPushIsSetUp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity shows the home tab first, under the fragment tag "home".
        assertEquals("home", main.currentFragment.getTag());
        Fragment home = main.currentFragment;
        main.findViewById(R.id.rb_bar_home).performClick();
        // Running the queued main-looper tasks commits the fragment transactions before the
        // asserts.
        shadowOf(getMainLooper()).idle();
        assertFalse(home.isHidden());

        // For each other tab, the new fragment becomes current and visible while home is only
        // hidden, not removed.
        for (int tab : new int[]{R.id.rb_bar_wish, R.id.rb_bar_cart, R.id.rb_bar_user}) {
            ((RadioButton) main.findViewById(tab)).setChecked(true);
            shadowOf(getMainLooper()).idle();
            assertFalse(main.currentFragment.isHidden());
            assertTrue(home.isHidden());
        }
        assertEquals("user", main.currentFragment.getTag());
        ((RadioButton) main.findViewById(R.id.rb_bar_home)).setChecked(true);
        shadowOf(getMainLooper()).idle();
        // Coming back to home must reuse the very first instance, and the manager still holds it
        // by tag, so each tab's fragment is made once.
        assertSame(home, main.currentFragment);
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("home"));
        // PushManager.calls records the calls made during setup, and both the initialize and the
        // register calls must be among them.
        assertTrue(PushManager.calls.contains("initialize(GeTuiPushService)"));
        assertTrue(PushManager.calls.contains("registerPushIntentService(GeTuiIntentService)"));
    }

    @Test
    public void tabExtraSelectsTheWishTabAndDeepLinksGoThroughMLink() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> refreshes = new ArrayList<>();
        // Subscribes before the new intent arrives, so the wish refresh event posted on the tab
        // change is captured.
        EventBus.getInstance().subscribe("tag_wish_edit_refresh", String.class).setCallback(refreshes::add);

        // newIntent delivers the intent to the running activity. The "tab" extra carries the
        // RadioButton id to select.
        controller.newIntent(new Intent().putExtra("tab", R.id.rb_bar_wish));
        settle(() -> !refreshes.isEmpty());
        assertTrue(((RadioButton) controller.get().findViewById(R.id.rb_bar_wish)).isChecked());
        assertEquals("wish", controller.get().currentFragment.getTag());
        // Exactly one refresh event is expected, not one per check.
        assertEquals(1, refreshes.size());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cbm://main?from=link")));
        assertTrue(MLink.calls.contains("router(cbm://main?from=link)"));

        // a link from outside resolves to the splash, which routes it to Main with its parameters
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cbm://main?from=browser")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving against the manifest's filters shows that a browsable link lands on
        // SplashActivity, not on Main.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(SplashActivity.class.getName(), target.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link.setClassName(target.packageName, target.name)).setup().get();
        Intent routed = nextStarted();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        // The link's query parameter from=browser arrives at Main as the string extra "from".
        assertEquals("browser", routed.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void copiedProductIdOpensGoodsDetail() throws Exception {
        // At launch Main reads "pId:1001", starts GoodsDetailActivity with the long extra id 1001
        // and leaves the clipboard empty, as the last assert checks.
        ClipboardUtil.setClipboardText(RuntimeEnvironment.getApplication(), "pId:1001");
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001L, detail.getLongExtra("id", -1));
        assertEquals("", ClipboardUtil.getClipboardText(RuntimeEnvironment.getApplication()).toString());
    }

    /** A sign-in posts tag_login_refresh; Main then reloads the profile and signs in to chat. */
    @Test
    public void loginRefreshReloadsTheProfile() throws Exception {
        SpUtils.putString("key_userid", "10001");
        SpUtils.putString("key_sessionKey", "sk-10001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first profile load fills key_username with the first seeded user's nickname.
        // Changing it in the backend data afterwards makes the second load distinguishable.
        settle(() -> "小明".equals(SpUtils.getString("key_username")));
        backend.data().getJSONArray("users").getJSONObject(0).put("nickname", "小明同学");

        EventBus.getInstance().post("tag_login_refresh", "");
        settle(() -> "小明同学".equals(SpUtils.getString("key_username")));
        assertEquals("小明同学", SpUtils.getString("key_username"));
        // The chat sign-in uses the stored user id, 10001.
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
    }
}
