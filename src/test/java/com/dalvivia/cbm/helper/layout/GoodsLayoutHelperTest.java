/*
 * Checks that GoodsLayoutHelper flips the goods list between rows and a grid. Each
 * switchItemLayout call swaps the RecyclerView's layout manager and the adapter's item layout, and
 * saves the new state, which the static getters then read back. In the grid, a header spans two
 * columns and a goods item one. The search list's saved state is kept apart and does not follow
 * the change.
 */
package com.dalvivia.cbm.helper.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsLayoutHelperTest {

    @Test
    public void switchesTheGoodsListBetweenRowsAndGridAndRemembersIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter takes its layout from getItemLayoutRes, so it starts in whatever state is
        // saved. The check below expects the row layout, which holds only while nothing has been
        // saved in this fresh application.
        BaseQuickAdapter<String> adapter = new BaseQuickAdapter<String>(GoodsLayoutHelper.getItemLayoutRes()) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
            }
        };
        RecyclerView recyclerView = new RecyclerView(activity);
        GoodsLayoutHelper helper = new GoodsLayoutHelper(activity, adapter);
        assertEquals(R.layout.item_home_normal_new, adapter.mLayoutResId);
        // getOppositeLayoutState gives the state the next switch moves to: from rows it is the
        // grid, and from the grid it is rows again.
        assertEquals(GoodsLayoutHelper.LAYOUT_GRID, GoodsLayoutHelper.getOppositeLayoutState());

        helper.switchItemLayout(GoodsLayoutHelper.getOppositeLayoutState(), adapter, recyclerView, -1);
        assertTrue(recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.layout.item_home_big, adapter.mLayoutResId);
        assertEquals(GoodsLayoutHelper.LAYOUT_GRID, GoodsLayoutHelper.getSavedLayoutState());
        // a header takes the whole grid row, goods one column each
        adapter.addHeaderView(new View(activity));
        adapter.setNewData(Arrays.asList("a", "b"));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup();
        // Position 0 is the header added above and gets the full span of 2. Position 1 is the
        // first goods item, "a", which takes one column.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        // the search list keeps its own choice
        assertEquals(GoodsSearchLayoutHelper.LAYOUT_LINEAR, GoodsSearchLayoutHelper.getSavedLayoutState());

        // The second switch goes back to rows. getItemLayoutRes then gives the row layout again,
        // which shows that it follows the saved state.
        helper.switchItemLayout(GoodsLayoutHelper.getOppositeLayoutState(), adapter, recyclerView, -1);
        assertFalse(recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.layout.item_home_normal_new, GoodsLayoutHelper.getItemLayoutRes());
    }
}
