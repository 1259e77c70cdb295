/*
 * Robolectric tests of the first-run guide and the launch ad. The guide's last page stores the
 * first-open flag and opens Main, the ad counts down and moves on, and a web ad opens its page,
 * from which back leads to Main. showAd builds AdvertisementActivity from an AdData wrapped with
 * PG.createParcelable under the "addata" extra, with its image and page pointing at the fake
 * backend.
 */
package com.dalvivia.cbm.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.common.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideAndAdTest extends LaunchTestBase {

    /**
     * The tests pass openType 0 and expect the countdown to lead to the guide. They pass 1 and
     * expect a tap on the image to open AdHtmlDetailActivity with the ad's title.
     */
    private AdvertisementActivity showAd(int openType) {
        AdData ad = new AdData();
        ad.setImage(backend.url() + "img/splash-ad.png");
        ad.setOpenType(openType);
        ad.setUrl(backend.url() + "page/summer-sale");
        ad.setTitle("夏日特惠");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class)
                .putExtra("addata", PG.createParcelable(ad));
        return Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();
    }

    @Test
    public void lastGuidePageStoresTheFlagAndOpensMain() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View go = guide.findViewById(R.id.btn_go);
        // Moving to page index 3 is what makes the go button visible.
        guide.binding.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());

        go.performClick();
        // The flag is stored as the string "false", and the guide finishes after it starts Main.
        assertEquals("false", SpUtils.getString("flag_first_open"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void adCountsDownThenOpensTheGuideOnFirstOpen() throws Exception {
        AdvertisementActivity ad = showAd(0);
        // settle runs until the timer reads 跳过1s. After that the guide is the next started
        // activity, because no first-open flag has been stored.
        settle(() -> ad.binding.timer.getText().toString().equals("跳过1s"));
        assertEquals("跳过1s", ad.binding.timer.getText().toString());

        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webAdOpensItsPageAndBackFromThereGoesToMain() throws Exception {
        showAd(1).binding.ivAd.performClick();
        Intent page = nextStarted();
        assertEquals(AdHtmlDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("夏日特惠", page.getStringExtra("title"));

        // Pressing back on the ad page starts Main instead of returning to the ad.
        Robolectric.buildActivity(AdHtmlDetailActivity.class, page).setup().get().onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
