/*
 * Drives the search flow under Robolectric: the home search box opens SearchActivity, a keyword
 * there starts SearchDetailActivity, and the tests check that screen's adapter data and count
 * label. The recent-keyword history is read and written through SpUtils under "key_search_recent"
 * as a JSON array string. The helpers openSearch, results and tab wrap the steps the tests repeat.
 * Each test either builds the next activity from the intent the previous one started, or pushes a
 * new intent into a live activity, so the order of clicks and starts matters.
 */
package com.dalvivia.cbm.business.search;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** Search from the home tab: keyword box, hot and recent keywords, results with sort and filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ShopTestSupport {



    /**
     * Starts SearchActivity with an explicit intent built on the Robolectric application context,
     * as the home tab's search box would.
     */
    private SearchActivity openSearch() {
        return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /**
     * Types the keyword and taps search, then starts SearchDetailActivity from the very intent
     * SearchActivity started, so its extras carry the keyword. An empty keyword starts nothing
     * (see the last test), so the caller must pass a non-empty one or the intent here is null.
     */
    private SearchDetailActivity results(SearchActivity search, String keyword) throws Exception {
        search.binding.etSearch.setText(keyword);
        search.binding.btnSearch.performClick();
        Intent intent = nextStarted(search);
        assertEquals(SearchDetailActivity.class.getName(), intent.getComponent().getClassName());
        SearchDetailActivity detail = start(SearchDetailActivity.class, intent);
        settle();
        return detail;
    }

    /**
     * Selects a pager page, waits for its fragment to be attached, and returns it cast to whatever
     * type the caller assigns it to; a wrong type fails at that assignment.
     */
    private <T> T tab(SearchActivity search, int position) throws Exception {
        ViewPager pager = search.binding.viewPager;
        pager.setCurrentItem(position);
        // FragmentPagerAdapter tags each page fragment in this
        // "android:switcher:<pagerId>:<position>" format, which is the only way to reach the
        // fragment from outside.
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        waitUntil(() -> search.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) search.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The home search box opens SearchActivity; searching "连衣裙" finds one matching good, shows the
     * count 1, and records the keyword as the only recent entry.
     */
    @Test
    public void keywordFromTheHomeTabShowsTheMatchingGoodsAndCount() throws Exception {
        MainActivity main = startMain();
        waitUntil(() -> main.findViewById(R.id.et_search) != null);
        main.findViewById(R.id.et_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        SearchActivity search = openSearch();
        search.binding.etSearch.setText("连衣裙");
        search.binding.btnSearch.performClick();
        // Built through an ActivityController rather than start(), so the test can later hand this
        // same activity a new intent with controller.newIntent.
        ActivityController<SearchDetailActivity> controller = Robolectric.buildActivity(SearchDetailActivity.class, nextStarted(search)).setup();
        SearchDetailActivity detail = controller.get();
        waitUntil(() -> !detail.goodsAdapter.getData().isEmpty());
        assertEquals("连衣裙", detail.binding.tvKeyword.getText().toString());
        List<GoodsData> goods = detail.goodsAdapter.getData();
        assertEquals(1, goods.size());
        for (GoodsData g : goods) assertTrue(g.getTitle().contains("连衣裙"));
        assertEquals("1", detail.binding.includedCountFloat.amountText.getText().toString());
        // After a single search the history array holds just that keyword.
        assertEquals("[\"连衣裙\"]", SpUtils.getString("key_search_recent"));

        // the keyword opens the search screen again; a new search comes back to these results
        detail.binding.tvKeyword.performClick();
        SearchActivity again = start(SearchActivity.class, nextStarted(detail));
        assertEquals("连衣裙", again.binding.etSearch.getText().toString());
        again.binding.etSearch.setText("T恤");
        again.binding.btnSearch.performClick();
        Intent newSearch = nextStarted(again);
        // Only the CLEAR_TOP bit is masked out, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, newSearch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Delivering the intent to the live controller, rather than starting a new activity,
        // checks that the existing detail screen reloads: its count moves from 1 to 2.
        controller.newIntent(newSearch);
        waitUntil(() -> "2".equals(detail.binding.includedCountFloat.amountText.getText().toString())
                && detail.goodsAdapter.getData().size() == 2);
    }

    /**
     * After addGoods(1001, 40) the keyword matches 41 goods. The first page shows 30, and
     * scrolling to the end loads the other 11, making 41.
     */
    @Test
    public void sortFilterAndPagingChangeTheResults() throws Exception {
        addGoods(1001, 40);
        SearchDetailActivity detail = results(openSearch(), "连衣裙");
        waitUntil(() -> detail.goodsAdapter.getData().size() == 30);
        scrollToEnd(detail.binding.recyclerView);
        waitUntil(() -> detail.goodsAdapter.getData().size() == 41);

        // price up: the cheapest copy first; then by sales: 1001, then the copy selling 39
        detail.binding.rbPrice.performClick();
        // A sort change reloads from page one, so the size drops back to 30 as well as reordering.
        waitUntil(() -> detail.goodsAdapter.getData().size() == 30 && detail.goodsAdapter.getData().get(0).getPrice() == 10.0);
        detail.binding.rbSaleSort.performClick();
        waitUntil(() -> detail.goodsAdapter.getData().get(1).getSalesNum() == 39);
        assertEquals(1001, detail.goodsAdapter.getData().get(0).getId());

        // confirming the panel with no range picked closes it and keeps the list
        detail.binding.rbSort.performClick();
        detail.binding.btnSave.performClick();
        assertEquals(android.view.View.GONE, detail.binding.linSort.getVisibility());

        // price range 0-59 leaves the 40 copies (10 to 49), 1001 (89) goes
        Thread.sleep(250); // the filter button takes one tap in 200 ms
        detail.binding.rbSort.performClick();
        assertEquals(android.view.View.VISIBLE, detail.binding.linSort.getVisibility());
        detail.binding.rb059.performClick();
        detail.binding.btnSave.performClick();
        // 40 is the 41 matches minus good 1001, whose price falls outside 0-59.
        waitUntil(() -> "40".equals(detail.binding.includedCountFloat.amountText.getText().toString())
                && detail.goodsAdapter.getData().get(0).getId() != 1001);
        for (GoodsData g : detail.goodsAdapter.getData()) assertTrue(g.getPrice() <= 59);

        // a lone decimal point in the custom box sets no price bounds
        Thread.sleep(250);
        detail.binding.rbSort.performClick();
        detail.findViewById(R.id.rb_custom_price).performClick();
        detail.binding.etPriceMin.setText(".");
        detail.binding.btnSave.performClick();
        // A count of 41 means the filter dropped its price bounds and every match is back.
        waitUntil(() -> "41".equals(detail.binding.includedCountFloat.amountText.getText().toString()));
    }

    /**
     * The history is seeded with two keywords. The hot tab shows 6 tags, and tapping the third
     * searches "蓝牙耳机". That keyword is put at the front of the history, giving three entries with
     * the newest first.
     */
    @Test
    public void hotAndRecentKeywordsSearch() throws Exception {
        SpUtils.putString("key_search_recent", "[\"坚果\",\"T恤\"]");
        SearchActivity search = openSearch();
        SearchHotFragment hot = tab(search, 0);
        waitUntil(() -> hot.binding.tagFlowLayout.getChildCount() == 6);
        ((ViewGroup) hot.binding.tagFlowLayout).getChildAt(2).performClick();
        Intent intent = nextStarted(search);
        assertEquals("蓝牙耳机", ((com.dalvivia.cbm.model.SearchParameters) intent.getParcelableExtra("searchParameters")).getKey());
        assertEquals("[\"蓝牙耳机\",\"坚果\",\"T恤\"]", SpUtils.getString("key_search_recent"));

        SearchRecentFragment recent = tab(search, 1);
        // onVisible is called by hand so the recent tab reloads the history that the hot-tab
        // search just wrote.
        recent.onVisible();
        assertEquals(3, recent.recentAdapter.getData().size());
        // Row 2 is the third history entry, "T恤".
        tapRow(recent.binding.recyclerview, 2);
        assertEquals("T恤", ((com.dalvivia.cbm.model.SearchParameters) nextStarted(search).getParcelableExtra("searchParameters")).getKey());

        // the footer clears the history
        ((ViewGroup) row(recent.binding.recyclerview, 3)).getChildAt(0).performClick();
        // Clearing stores an empty string, not an empty JSON array.
        assertEquals("", SpUtils.getString("key_search_recent"));
        assertTrue(recent.recentAdapter.getData().isEmpty());
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity search = openSearch();
        search.binding.btnSearch.performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused with a toast before anything is started.
        assertNull(nextStarted(search));

        SearchDetailActivity detail = results(search, "没有这种东西");
        waitUntil(() -> "0".equals(detail.binding.includedCountFloat.amountText.getText().toString()));
        assertTrue(detail.goodsAdapter.getData().isEmpty());
        // With no data, item 0 is the adapter's empty view, not a goods row.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, detail.goodsAdapter.getItemViewType(0));
    }
}
