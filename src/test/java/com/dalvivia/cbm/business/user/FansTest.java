/*
 * Checks the fans screens: FansListActivity with first- and second-level pages, chatting with a
 * fan, FansSearchActivity, and FansOrderActivity with its three order tabs and amounts. Each pager
 * page is reached through page(), which looks up the page fragment by its pager tag and returns
 * the fragment's data binding. OrdersTest reuses page() for its own pager. The expected rows and
 * figures come from the data the test backend serves once signIn has run.
 */
package com.dalvivia.cbm.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.chat.ChatActivity;
import com.dalvivia.cbm.business.user.fans.FansListActivity;
import com.dalvivia.cbm.business.user.fans.FansSearchActivity;
import com.dalvivia.cbm.business.user.promote.FansOrderActivity;
import com.dalvivia.cbm.databinding.ActivityFansListBinding;
import com.dalvivia.cbm.databinding.ActivityFansPromoteBinding;
import com.dalvivia.cbm.databinding.ActivityFansSearchBinding;
import com.dalvivia.cbm.databinding.FansListFragmentBinding;
import com.dalvivia.cbm.databinding.FansOrderListFragmentBinding;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Fans in two levels, the fans search, and the orders of fans with their amounts. */
public class FansTest extends UserTestBase {

    @Test
    public void fansListShowsBothLevelsChatsAndSearches() throws Exception {
        signIn();
        // The level counts are passed as string extras. The indicator label "一度(2)" shows the
        // first-level title is built from "fansOne".
        FansListActivity fans = start(new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class)
                .putExtra("fansOne", "2").putExtra("fansTwo", "2"));
        ActivityFansListBinding screen = binding(fans);
        assertTrue(UserTabTest.shows(screen.magicIndicator, "一度(2)"));
        FansListFragmentBinding one = page(fans, screen.viewPager, 0);
        FansListFragmentBinding two = page(fans, screen.viewPager, 1);
        settle(() -> one.recyclerview.getAdapter().getItemCount() == 2 && two.recyclerview.getAdapter().getItemCount() == 2);
        assertTrue(UserTabTest.shows(row(one.recyclerview, 0), "阿花"));
        // second-level fans are shown by id
        assertTrue(UserTabTest.shows(row(two.recyclerview, 0), "ID:10004"));

        // Row 1 of the first level is fan 10003, "老王". The chat intent carries that id as
        // "identify", a C2C conversation type and the nickname.
        row(one.recyclerview, 1).findViewById(R.id.btn_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
        assertEquals("老王", chat.getStringExtra("nickName"));

        screen.layoutActionbar.btnBarRight.performClick();
        Intent searchIntent = nextStarted();
        assertEquals(FansSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        ActivityFansSearchBinding search = binding(start(searchIntent));
        // Tapping search with an empty box is refused with a toast before any query runs.
        search.layoutActionbarSearch.btnSearch.performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        search.layoutActionbarSearch.etSearch.setText("小");
        search.layoutActionbarSearch.btnSearch.performClick();
        settle(() -> ((BaseQuickAdapter<?>) search.recyclerView.getAdapter()).getData().size() == 1);
        assertTrue(UserTabTest.shows(row(search.recyclerView, 0), "小李"));
        search.layoutActionbarSearch.etSearch.setText("Lucy");
        search.layoutActionbarSearch.btnSearch.performClick();
        // When nothing matches, row 0 is a placeholder showing "无搜索结果", not a fan row, so the
        // check reads its text instead of the data size.
        settle(() -> UserTabTest.shows(row(search.recyclerView, 0), "无搜索结果"));
        assertTrue(UserTabTest.shows(row(search.recyclerView, 0), "无搜索结果"));
    }

    @Test
    public void fansOrdersShowAmountsAndOneListPerTab() throws Exception {
        signIn();
        FansOrderActivity promote = start(new Intent(RuntimeEnvironment.getApplication(), FansOrderActivity.class)
                .putExtra("index", 2));
        ActivityFansPromoteBinding screen = binding(promote);
        settle(() -> screen.viewPager.getAdapter() != null);
        // The condition never holds, so this call can only end by using up its count of 3. The
        // current item and tab labels are read after it.
        settle(() -> false, 3);
        assertEquals(2, screen.viewPager.getCurrentItem());
        // The tab amounts appear with two decimals, e.g. "1.40".
        assertTrue(UserTabTest.shows(screen.magicIndicator, "4.00"));
        assertTrue(UserTabTest.shows(screen.magicIndicator, "3.00"));
        assertTrue(UserTabTest.shows(screen.magicIndicator, "1.40"));
        FansOrderListFragmentBinding all = page(promote, screen.viewPager, 0);
        FansOrderListFragmentBinding arriving = page(promote, screen.viewPager, 1);
        FansOrderListFragmentBinding rewarded = page(promote, screen.viewPager, 2);
        // Each tab holds its own list: 4 orders under all, 2 under each of the other two tabs.
        settle(() -> all.recyclerview.getAdapter().getItemCount() == 4
                && arriving.recyclerview.getAdapter().getItemCount() == 2 && rewarded.recyclerview.getAdapter().getItemCount() == 2);
        assertTrue(UserTabTest.shows(row(arriving.recyclerview, 0), "一级粉丝奖："));
        assertTrue(UserTabTest.shows(row(arriving.recyclerview, 0), "1.5"));
    }

    /**
     * Finds the page fragment by the FragmentPagerAdapter tag
     * "android:switcher:<pagerId>:<position>" and returns the binding attached to its root view.
     * The fragment must already be added, or the lookup is null. B is inferred from the variable
     * the result is assigned to.
     */
    static <B extends ViewDataBinding> B page(FragmentActivity activity, ViewPager pager, int position) {
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView());
    }
}
