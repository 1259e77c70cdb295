/*
 * Checks the user tab signed in and signed out, and the screens it leads to: fans, orders, avatar
 * change, feedback, settings, binding a mobile number and logging out. Most tests sign in first,
 * open the tab with openUserTab, and compare what is shown against backend.data(). The static
 * helpers order() and shows() are shared with the other user tests: order() reads the live backend
 * order, and shows() looks for a view whose text is exactly the given string.
 */
package com.dalvivia.cbm.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.ShopTestSupport;
import com.dalvivia.cbm.databinding.ActivityBindMobileBinding;
import com.dalvivia.cbm.databinding.ActivitySettingBinding;
import com.dalvivia.cbm.business.login.LoginActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindActivity;
import com.dalvivia.cbm.business.user.bindmobile.BindMobileActivity;
import com.dalvivia.cbm.business.user.fans.FansListActivity;
import com.dalvivia.cbm.business.user.order.MyOrderListActivity;
import com.dalvivia.cbm.business.user.setting.SettingActivity;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.SpUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user tab signed in and out, and the settings and feedback screens it leads to. */
public class UserTabTest extends UserTestBase {

    @Test
    public void signedInTabShowsTheUserAndRoutesToItsScreens() throws Exception {
        signIn();
        UserFragment tab = openUserTab();
        // All four parts of the tab's view model must arrive before the labels can be checked.
        settle(() -> tab.viewModel.getBadgeData() != null && tab.viewModel.getUserData() != null
                && tab.viewModel.getAccountData() != null && tab.viewModel.getOrderCountData() != null);
        // The condition never holds, so this just uses up a count of 2, letting the bound views
        // update before they are read.
        settle(() -> false, 2);
        assertEquals(View.VISIBLE, tab.binding.linLogined.getVisibility());
        assertEquals(View.GONE, tab.binding.linUnlogin.getVisibility());
        View root = tab.binding.getRoot();
        assertTrue(shows(root, "小明"));
        assertTrue(shows(root, "ID:10001"));
        // shows() matches whole texts only, so "58.60" must be an entire label, not part of a
        // longer one.
        assertTrue(shows(root, "58.60"));

        tab.binding.linFansCount.performClick();
        Intent fans = nextStarted();
        assertEquals(FansListActivity.class.getName(), fans.getComponent().getClassName());
        // The fan counts travel to FansListActivity as strings, the form FansTest passes in.
        assertEquals("2", fans.getStringExtra("fansOne"));
        assertEquals("2", fans.getStringExtra("fansTwo"));

        // the rewarded-orders button clears their badge before the list opens on that tab
        tab.binding.btnOrderDone.performClick();
        Intent done = nextStarted();
        assertEquals(MyOrderListActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("index", -1));
        // The badge is cleared in the backend by marking order 5002 as seen.
        settle(() -> order(5002).getBooleanValue("seen"));
        assertTrue(order(5002).getBooleanValue("seen"));
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSet() throws Exception {
        signIn();
        UserFragment tab = openUserTab();
        tab.binding.userHeadImage.performClick();
        Intent pick = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker's answer is simulated with a "select_result" path list, which starts the
        // system crop.
        shadowOf(tab.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop asks for a 174-pixel output, so the bitmap sent back below is 174 by 174.
        assertEquals(174, crop.getIntExtra("outputX", 0));

        Bitmap cropped = Bitmap.createBitmap(174, 174, Bitmap.Config.ARGB_8888);
        shadowOf(tab.getActivity()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // (showing the saved file afterwards fails under this JVM: Robolectric cannot close its descriptor)
        settle(() -> ShadowToast.showedToast("修改成功"));
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The first user's userImg becomes the uploaded file's URL under files/.
        assertTrue(backend.data().getJSONArray("users").getJSONObject(0).getString("userImg").startsWith(backend.url() + "files/"));
    }

    @Test
    public void signedOutTabSendsGuestsToLoginAndSwapsOnLoginRefresh() throws Exception {
        // Not signed in, so the guest layout shows. The money row sends the user to login, while
        // app sharing stays open to guests.
        UserFragment tab = openUserTab();
        assertEquals(View.GONE, tab.binding.linLogined.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.linUnlogin.getVisibility());
        tab.binding.linMoney.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.binding.btnShare.performClick();
        assertEquals(ShareAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, tab.viewModel.getUserData());

        signIn();
        ArrayList<String> imDone = new ArrayList<>();
        // The listener subscribes before the refresh is posted, so a quick chat sign-in isn't
        // missed.
        EventBus.getInstance().subscribe("tag_im_login_done", String.class).setCallback(imDone::add);
        EventBus.getInstance().post("tag_login_refresh", "");
        // Main's profile reload ends in the chat sign-in; waiting for it keeps its answer out of the next test.
        // Mains that earlier tests left open reload as well, so their answers are let in here too.
        settle(() -> tab.viewModel.getUserData() != null && !imDone.isEmpty());
        ShopTestSupport.settle();
        assertEquals(View.VISIBLE, tab.binding.linLogined.getVisibility());
        assertEquals("小明", tab.viewModel.getNickname());
    }

    @Test
    public void suggestionIsSentOnlyWithText() throws Exception {
        signIn();
        SuggestActivity suggest = start(SuggestActivity.class);
        assertFalse(suggest.binding.btnCommit.isEnabled());
        suggest.binding.etContent.setText("希望多些数码商品");
        assertTrue(suggest.binding.btnCommit.isEnabled());
        suggest.binding.btnCommit.performClick();
        settle(suggest::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多些数码商品", backend.data().getJSONArray("suggestions").getJSONObject(0).getString("content"));
    }

    @Test
    public void settingsBindMobileThenOpenBankBindAndLogOut() throws Exception {
        // The mobile is cleared before signing in, so the session starts without one and the bank
        // card row refuses.
        backend.data().getJSONArray("users").getJSONObject(0).put("mobile", "");
        signIn();
        ActivitySettingBinding setting = binding(start(SettingActivity.class));
        assertEquals(View.VISIBLE, setting.ivArrow.getVisibility());
        // the backend's version is the app's own: no new-version mark
        settle(() -> setting.ivNewVersion.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, setting.ivNewVersion.getVisibility());
        setting.linCache.performClick();
        // After clearing, the cache size reads "0.000B".
        settle(() -> "0.000B".contentEquals(setting.tvCache.getText()));
        assertEquals("0.000B", setting.tvCache.getText().toString());

        // no mobile yet: the bank card row asks for one first
        setting.linBankBind.performClick();
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        BindMobileActivity bindMobile = start(nextStarted());
        ActivityBindMobileBinding bind = binding(bindMobile);
        bind.etPhoneNumber.setText("13900000009");
        bind.btnSave.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        bind.btnSendCode.performClick();
        // The toast text is passed through String.valueOf, so a null latest toast becomes "null"
        // and the comparison simply fails.
        settle(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The send-code button stays disabled after a successful send.
        assertFalse(bind.btnSendCode.isEnabled());
        bind.etCode.setText("123456");
        bind.btnSave.performClick();
        settle(bindMobile::isFinishing);
        assertEquals("13900000009", SpUtils.getString("key_mobile"));
        assertEquals("13900000009", backend.data().getJSONArray("users").getJSONObject(0).getString("mobile"));

        ActivitySettingBinding again = binding(start(SettingActivity.class));
        // The number is masked to its first three and last four digits: 13900000009 becomes
        // 139****0009.
        assertEquals("139****0009", again.tvMobile.getText().toString());
        again.linBankBind.performClick();
        assertEquals(BankBindActivity.class.getName(), nextStarted().getComponent().getClassName());

        again.linLogout.performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(LoginHelper.isLoggedIn());
        // Logging out starts MainActivity, ends the session and removes the WEIXIN authorization.
        assertTrue(UMShareAPI.calls.contains("deleteOauth(WEIXIN)"));
    }

    /**
     * Scans the backend's orders for the id and returns the live JSONObject, so later backend
     * changes show through it. It returns null if no order has that id; an order without an id
     * reads as 0.
     */
    static JSONObject order(long id) {
        for (Object o : backend.data().getJSONArray("orders")) {
            if (((JSONObject) o).getLongValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains s, ignoring
     * case. The loop keeps only an exact, case-sensitive match; each view found is read as a
     * TextView.
     */
    static boolean shows(View root, String s) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((android.widget.TextView) v).getText().toString().equals(s)) {
                return true;
            }
        }
        return false;
    }
}
