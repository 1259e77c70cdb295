/*
 * Robolectric tests of Main's home tab: the tab titles, the recommend page with its banner,
 * activity ads and floating count, a paged category page, the layout switch shared by all lists,
 * an empty category, and the unread chat badge. The main field holds one MainActivity per test,
 * and page reuses it, so all pages fetched in a test belong to the same home fragment. Tests
 * change the fake backend data before the pages load, then read the adapters and bindings
 * directly.
 */
package com.dalvivia.cbm.business.home;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.databinding.ItemHomeBigBinding;
import com.dalvivia.cbm.databinding.ItemHomeNormalNewBinding;
import com.dalvivia.cbm.helper.layout.GoodsLayoutHelper;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** The home tab from Main's start: tabs, the recommend list with its header, a category tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ShopTestSupport {

    /**
     * Created lazily by page on first use. JUnit makes a new instance for each test, so each test
     * starts with it null.
     */
    MainActivity main;


    /**
     * Returns the home page at the given tab position and starts Main only on the first call. The
     * page type is inferred from the variable the caller assigns it to.
     */
    private <T extends android.support.v4.app.Fragment> T page(int position) throws Exception {
        if (main == null) main = startMain();
        return homePage(main, position);
    }

    @Test
    public void recommendTabShowsRecommendedGoodsBannerAndActivityAds() throws Exception {
        HomeContentRecommendFragment recommend = page(0);
        // The home fragment is found by its tag "home". Its titles name seven tabs, with recommend
        // first and the category entry last.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertEquals("[推荐, 女装, 男装, 数码, 美食, 家居, 分类]", home.titles.toString());
        LoopPagerAdapter banner = (LoopPagerAdapter) recommend.headerBinding.rollPager.getViewPager().getAdapter();
        // The list, the banner, the activity layout and the floating count load separately, so the
        // wait covers all four before any of them is checked.
        waitUntil(() -> !recommend.adapter.getData().isEmpty() && banner.getRealCount() > 0
                && recommend.headerBinding.layoutActivity.getVisibility() == View.VISIBLE
                && "7".equals(recommend.binding.layoutFloat.amountText.getText().toString()));
        // recommended goods (recommend = 1), highest priority first
        assertEquals(7, recommend.adapter.getData().size());
        List<GoodsData> recommended = recommend.adapter.getData();
        // Compares each adjacent pair: priority never rises further down the list, and equal
        // priorities are allowed.
        for (int i = 1; i < recommended.size(); i++) {
            assertTrue(recommended.get(i - 1).getPriority() >= recommended.get(i).getPriority());
        }
        // getRealCount counts the banner ads themselves, not the looped pages.
        assertEquals(3, banner.getRealCount());
        assertEquals(View.VISIBLE, recommend.headerBinding.layoutActivity.getVisibility());
        assertEquals("7", recommend.binding.layoutFloat.amountText.getText().toString());

        // the second banner opens its goods
        recommend.headerBinding.rollPager.getOnItemClickListener().onItemClick(1);
        // Banner index 1 carries goods 1011 as a long id extra; -1 is only the default for a
        // missing extra.
        Intent adGoods = nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), adGoods.getComponent().getClassName());
        assertEquals(1011L, adGoods.getLongExtra("id", -1));

        // The hot section link in the header opens SpecialSectionActivity, which is then built
        // from the started intent.
        recommend.headerBinding.tvSectionHot.performClick();
        Intent intent = nextStarted(main);
        assertEquals(SpecialSectionActivity.class.getName(), intent.getComponent().getClassName());
        SpecialSectionActivity section = start(SpecialSectionActivity.class, intent);
        waitUntil(() -> !section.adapter.getData().isEmpty());
        // best selling first: every goods item, by sales
        List<GoodsData> goods = section.adapter.getData();
        assertEquals(24, goods.size());
        // The same adjacent-pair check as for priority, applied to sales numbers.
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(goods.get(i - 1).getSalesNum() >= goods.get(i).getSalesNum());
        }
    }

    @Test
    public void categoryTabPagesThirtyAtATimeAndCounts() throws Exception {
        // addGoods(1001, 40) runs before the page loads. The test then expects 44 goods in this
        // category: the first page holds 30, and the floating count shows 44.
        addGoods(1001, 40);
        HomeContentFragment women = page(1);
        waitUntil(() -> !women.adapter.getData().isEmpty());
        assertEquals(30, women.adapter.getData().size());
        waitUntil(() -> "44".equals(women.binding.layoutFloat.amountText.getText().toString()));

        // Scrolling to the end loads page 2, which brings the remaining 14 goods (44 - 30) and
        // leaves page at 2.
        scrollToEnd(women.binding.recyclerView);
        waitUntil(() -> women.adapter.getData().size() == 44);
        assertEquals(2, women.page);
    }

    @Test
    public void layoutSwitchChangesEveryTabAndIsRemembered() throws Exception {
        HomeContentRecommendFragment recommend = page(0);
        HomeContentFragment women = page(1);
        // Before the switch, every list uses the normal row layout. row lays out row 0 so that
        // there are on-screen rows to check after the switch.
        assertEquals(R.layout.item_home_normal_new, women.adapter.mLayoutResId);
        waitUntil(() -> !women.adapter.getData().isEmpty());
        row(women.binding.recyclerView, 0);

        // Switching on one tab saves LAYOUT_GRID and changes the row layout of every tab's
        // adapter, including the recommend page that was not clicked.
        women.binding.layoutFloat.switchButton.performClick();
        settle();
        assertEquals(GoodsLayoutHelper.LAYOUT_GRID, GoodsLayoutHelper.getSavedLayoutState());
        assertEquals(R.layout.item_home_big, women.adapter.mLayoutResId);
        assertEquals(R.layout.item_home_big, recommend.adapter.mLayoutResId);
        // the rows that were on screen come back in the new layout, not from the old one
        assertTrue(DataBindingUtil.getBinding(row(women.binding.recyclerView, 0)) instanceof ItemHomeBigBinding);
        assertTrue(DataBindingUtil.getBinding(row(women.binding.recyclerView, 1)) instanceof ItemHomeBigBinding);

        // Switching back from the other tab restores the normal layout, and the women tab's rows
        // are rebuilt with it.
        recommend.binding.layoutFloat.switchButton.performClick();
        settle();
        assertEquals(R.layout.item_home_normal_new, women.adapter.mLayoutResId);
        assertTrue(DataBindingUtil.getBinding(row(women.binding.recyclerView, 0)) instanceof ItemHomeNormalNewBinding);
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() throws Exception {
        // Removes every goods item with cid 2 before page 2 is created, so the category that the
        // test expects on that page loads empty.
        backend.data().getJSONArray("goods").removeIf(g -> ((com.alibaba.fastjson.JSONObject) g).getIntValue("cid") == 2);
        HomeContentFragment men = page(2);
        settle();
        // An empty list still reports one item, which is the adapter's empty view, with no data
        // behind it.
        waitUntil(() -> men.adapter.getItemCount() == 1);
        assertTrue(men.adapter.getData().isEmpty());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, men.adapter.getItemViewType(0));
    }

    @Test
    public void noticeIconShowsTheUnreadChatMessages() throws Exception {
        // The login and logout callbacks do nothing, and the test does not wait on them.
        TIMCallBack ignored = new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        };
        // Logs in as 10001 and delivers one C2C text from 10002 before Main starts, so the home
        // fragment finds one unread message once it is created.
        TIMManager.getInstance().login("10001", "sig", ignored);
        TIMTextElem text = new TIMTextElem();
        text.setText("在吗");
        TIMMessage message = new TIMMessage();
        message.addElement(text);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "10002", message);
        try {
            HomeFragment home = (HomeFragment) startMain().getSupportFragmentManager().findFragmentByTag("home");
            settle();
            assertEquals(View.VISIBLE, home.binding.pointUnread.getVisibility());
            assertEquals("1", home.binding.pointUnread.getText().toString());
        } finally {
            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, "10002");
            TIMManager.getInstance().logout(ignored);
        }
    }
}
