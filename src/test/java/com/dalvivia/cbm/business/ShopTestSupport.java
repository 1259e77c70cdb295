package com.dalvivia.cbm.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.util.SpUtils;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the goods, search and cart tests: before each, the backend stand-in back at its seed with
 * the app pointed at it and user 10001 signed in; steps to wait for the io work and the main
 * looper, and to start the screens.
 */
public abstract class ShopTestSupport {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.shared();
        backend.reset();
        ApiClient.reset();
        SpUtils.putString("key_userid", "10001");
        SpUtils.putString("key_sessionKey", "sk-10001");
    }

    /** Runs the main looper (and waits for io work) until the condition holds, 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Main started from its launch as the app does, home tab first. */
    public static MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /** Shows the home tab's page at position (0 recommend, 1-5 categories, 6 category screen). */
    public static <T extends Fragment> T homePage(MainActivity main, final int position) throws InterruptedException {
        final Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        final ViewPager pager = home.getView().findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(position);
        final String tag = "android:switcher:" + pager.getId() + ":" + position;
        waitUntil(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (T) home.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the requests in flight finish and their answers reach the screen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last (and takes it off the list). */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the list's row at position, scrolled into view. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Scrolls the list to its end, so the load-more row is bound. */
    public static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The row at position, scrolled to and laid out at 480 x 800 px (bound as on a screen). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds copies of a seeded goods item (ids from 5001, copy i sells i and costs 10 + i) to the backend. */
    protected void addGoods(long likeId, int count) {
        JSONArray goods = backend.data().getJSONArray("goods");
        JSONObject model = null;
        for (int i = 0; i < goods.size(); i++) {
            if (goods.getJSONObject(i).getLongValue("id") == likeId) {
                model = goods.getJSONObject(i);
            }
        }
        for (int i = 0; i < count; i++) {
            JSONObject copy = (JSONObject) model.clone();
            copy.put("id", 5001 + i);
            copy.put("salesNum", i);
            copy.put("price", 10.0 + i);
            goods.add(copy);
        }
    }
}
