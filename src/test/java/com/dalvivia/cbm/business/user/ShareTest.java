/*
 * Checks sharing one product's card from ShareActivity and sharing the app from ShareAppActivity.
 * Both end in the success branch, which the h1000dp qualifier leaves room for. UMShareAPI.calls
 * and MobclickAgent.calls are lists of call strings such as "share(WEIXIN,image)" that the tests
 * clear and search. The backend's "clickLogs" array shows what the app reported after a share.
 */
package com.dalvivia.cbm.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.pg.PG;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.databinding.ActivityShareAppBinding;
import com.dalvivia.cbm.model.GoodsData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Sharing one product's card and sharing the app with the user's own QR code, each ending in the success branch (a tall screen fits the card). */
@Config(qualifiers = "h1000dp")
public class ShareTest extends UserTestBase {

    @Test
    public void goodsCardCarriesAQrCodeIsSharedAndSaved() throws Exception {
        signIn();
        // The first backend good goes through JSON into a GoodsData, then is wrapped with PG for
        // the "goodsData" extra.
        GoodsData goods = JSONObject.parseObject(backend.data().getJSONArray("goods").getJSONObject(0).toJSONString(), GoodsData.class);
        ShareActivity share = start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("goodsData", PG.createParcelable(goods)));
        assertNotNull(share.binding.getQrCode());
        assertEquals("小明", share.binding.getUsername());
        assertEquals(goods.getId(), share.shareGoodsViewModel.getGoods().getId());

        // Cleared so that entry 0 is the share made by this tap.
        UMShareAPI.calls.clear();
        share.binding.linWechat.performClick();
        settle(() -> !UMShareAPI.calls.isEmpty());
        assertEquals("share(WEIXIN,image)", UMShareAPI.calls.get(0));
        // The card is saved as a screenshot named after the platform, under AppKeys.screenshotDir.
        assertTrue(new File(AppKeys.screenshotDir + "WEIXIN_screenshot.jpg").exists());
        // the share answers done: it is counted and the backend logs "share-success" for the goods
        JSONArray clicks = backend.data().getJSONArray("clickLogs");
        settle(() -> !clicks.isEmpty());
        assertEquals("share-success", clicks.getJSONObject(0).getString("action"));
        assertEquals(goods.getId(), clicks.getJSONObject(0).getLongValue("productid"));
        // The analytics event is recorded as WEIXIN_FRIENDS with user 10001, even though the share
        // call names WEIXIN.
        assertTrue(MobclickAgent.calls.contains("onSocialEvent(WEIXIN_FRIENDS,10001)"));

        // A context item with id Menu.NONE triggers the save path, which ends in the "保存成功" toast.
        share.onContextItemSelected(new RoboMenuItem(Menu.NONE));
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appShareShowsThePersonalQrCodeAndShares() throws Exception {
        signIn();
        ShareAppActivity app = start(ShareAppActivity.class);
        ActivityShareAppBinding screen = app.binding;
        settle(() -> screen.getQrcode() != null);
        // The personal QR code URL is built from the backend URL and the user id 10001. The share
        // layout shows the same one.
        assertEquals(backend.url() + "img/qrcode-10001.png", screen.getQrcode());
        assertEquals(screen.getQrcode(), screen.layoutShareApp.getQrcode());

        UMShareAPI.calls.clear();
        screen.linQqzone.performClick();
        settle(() -> !UMShareAPI.calls.isEmpty());
        assertEquals("share(QZONE,image)", UMShareAPI.calls.get(0));
        // The analytics event lands some time after the share call, so the test waits for it
        // before asserting.
        settle(() -> MobclickAgent.calls.contains("onSocialEvent(TENCENT_QZONE,10001)"));
        assertTrue(MobclickAgent.calls.contains("onSocialEvent(TENCENT_QZONE,10001)"));
    }
}
