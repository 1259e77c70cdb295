/*
 * Starts WebActivity, ZoomImageActivity and PlaceSelectActivity with explicit intents against the
 * backend reset by ShopTestSupport, signed in as 10001. The web test checks the loaded URL and
 * cookies, then calls the web view's chrome and view clients directly for a JS alert and for link
 * routing. The image viewer test checks the result it returns and that it finishes when there is
 * no URL. The picker test goes from province to city and checks the extras handed on to
 * BankBindActivity.
 */
package com.dalvivia.cbm.business.commonui;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.commonui.image.ZoomImageActivity;
import com.dalvivia.cbm.business.commonui.place.PlaceSelectActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindActivity;
import com.dalvivia.common.util.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The web page, the image viewer and the place picker. */
@RunWith(RobolectricTestRunner.class)
public class CommonUiTest extends ShopTestSupport {



    /**
     * An explicit intent for the given activity, built from the application context.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void webPageLoadsWithTheUsersCookiesAndShowsJsAlerts() throws Exception {
        String url = backend.url() + "page/summer-sale";
        WebActivity web = start(WebActivity.class, intent(WebActivity.class).putExtra("url", url).putExtra("title", "夏日特惠"));
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The cookies for the page carry userid and appsign. appsign is EncryptUtils.encrypt of
        // the user id joined to the session key in upper case, here "10001SK-10001".
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies.contains("userid=10001"));
        assertTrue(cookies.contains("appsign=" + EncryptUtils.encrypt("10001SK-10001")));

        final boolean[] confirmed = {false};
        // Calls the chrome client's onJsAlert directly. The alert text must appear as a toast, and
        // the JsResult callback must be confirmed.
        shadowOf(webView).getWebChromeClient().onJsAlert(webView, url, "领券成功", new JsResult(result -> confirmed[0] = true));
        assertEquals("领券成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);

        // A link on the same site stays in the page; one to an outside site goes to the browser.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, backend.url() + "page/rules");
        assertEquals(backend.url() + "page/rules", shadowOf(webView).getLastLoadedUrl());
        // An outside URL leaves the last loaded URL unchanged and is started as an ACTION_VIEW
        // intent instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://outside.example/");
        assertEquals(backend.url() + "page/rules", shadowOf(webView).getLastLoadedUrl());
        Intent outside = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://outside.example/", outside.getDataString());
    }

    @Test
    public void imageViewerReturnsOkOnChangeAndClosesWithoutUrl() throws Exception {
        // changeImg shows the right bar button, and viewID 7 must come back in the result intent.
        Intent intent = intent(ZoomImageActivity.class).putExtra("url", backend.url() + "img/goods-1001.png")
                .putExtra("changeImg", true).putExtra("viewID", 7);
        ZoomImageActivity zoom = start(ZoomImageActivity.class, intent);
        View change = zoom.findViewById(R.id.btn_bar_right);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        assertTrue(zoom.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(zoom).getResultCode());
        assertEquals(7, shadowOf(zoom).getResultIntent().getIntExtra("viewID", 0));

        // With no url extra, the viewer finishes at once and shows a load-failed toast.
        ZoomImageActivity empty = start(ZoomImageActivity.class, intent(ZoomImageActivity.class));
        assertTrue(empty.isFinishing());
        assertEquals("加载失败,请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placePickerGoesFromProvinceToCityAndBackToTheBankForm() throws Exception {
        PlaceSelectActivity provinces = start(PlaceSelectActivity.class, intent(PlaceSelectActivity.class).putExtra("endType", 3));
        RecyclerView list = provinces.findViewById(R.id.recyclerview);
        // The province list holds three rows. Tapping row 1 starts the next picker with nowType 3,
        // that province's id 12 and its name.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("选择省份", ((android.widget.TextView) provinces.findViewById(R.id.tv_title)).getText().toString());
        tapRow(list, 1);
        Intent next = nextStarted(provinces);
        assertEquals(3, next.getIntExtra("nowType", 0));
        assertEquals(12L, next.getLongExtra("parentId", 0));
        assertEquals("广东省", next.getStringExtra("province"));

        // The city picker is started with that intent. Tapping row 1 of its two rows goes to
        // BankBindActivity with both the province and city names.
        PlaceSelectActivity cities = start(PlaceSelectActivity.class, next);
        RecyclerView cityList = cities.findViewById(R.id.recyclerview);
        waitUntil(() -> cityList.getAdapter().getItemCount() == 2);
        tapRow(cityList, 1);
        Intent back = nextStarted(cities);
        assertEquals(BankBindActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("广东省", back.getStringExtra("province"));
        assertEquals("深圳市", back.getStringExtra("city"));
    }
}
