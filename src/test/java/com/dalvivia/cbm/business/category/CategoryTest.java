/*
 * Opens Main's home tab and jumps to the category page with the icon next to the search box.
 * CategoryFragment must build five category buttons, and its CategoryContentFragment must load
 * sale goods, new goods and an ad for the checked category. The test also checks where tapping
 * another category, the more button, the ad and the search button lead. Started intents are read
 * with nextStarted(main), which takes each one off the list, so every check sees only the latest
 * one.
 */
package com.dalvivia.cbm.business.category;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.search.SearchActivity;
import com.dalvivia.cbm.business.search.SearchDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category screen, the home tab's last page, which the icon left of the search box opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends ShopTestSupport {

    @Test
    public void categoryPageShowsEachCategorysGoodsAndAdAndOpensSearch() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        // The icon moves the home pager to position 6, its last page.
        main.findViewById(R.id.iv_icon).performClick();
        assertEquals(6, pager.getCurrentItem());
        CategoryFragment categories = homePage(main, 6);
        waitUntil(() -> categories.binding.rgCategory.getChildCount() == 5);
        CategoryContentFragment content = (CategoryContentFragment) categories.getChildFragmentManager().findFragmentById(R.id.content);
        // the first category (女装) is checked and loaded: the four goods with coupons left in each grid, its ad
        waitUntil(() -> content.binding.ivAd.getTag() != null && content.saleAdapter.getData().size() == 4);
        assertEquals(4, content.newAdapter.getData().size());
        assertEquals(1, content.categoryId);

        // The child at index 2 is the third button, category id 3. The wait also checks the first
        // sale item's cid, so a list still left over from category 1 can't pass.
        categories.binding.rgCategory.getChildAt(2).performClick();
        waitUntil(() -> content.categoryId == 3 && content.saleAdapter.getData().get(0).getCid() == 3);

        // More opens SearchDetailActivity with the category flag and the current category's name.
        content.binding.btnSaleMore.performClick();
        Intent intent = nextStarted(main);
        assertEquals(SearchDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFromCategory", false));
        assertEquals("数码", intent.getStringExtra("categoryName"));

        // category 3's ad opens a web page
        content.binding.ivAd.performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Activities started from fragments are recorded on main, the activity that hosts them.
        categories.binding.actionbarCategory.searchButton.performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
