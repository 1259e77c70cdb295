/*
 * Checks the adapter's row order and its load-more trigger. Rows run header, data, footer, then
 * the load-more row, and the empty view takes the data's place while there is no data. Binding the
 * load-more row asks the listener once until setLoadMoreEnabled(true) allows another request.
 * setLoadMoreEnabled(false) removes that row.
 */
package com.dalvivia.common.widget.superadapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private final List<Integer> types = new ArrayList<>();
    private int loads;

    @Test
    public void rowsRunHeaderDataFooterLoadMoreAndTheLoadMoreRowAsksOncePerLoad() {
        Context app = RuntimeEnvironment.getApplication();
        BaseQuickAdapter<String> adapter = new BaseQuickAdapter<String>(0) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
            }
        };
        adapter.setEmptyView(new View(app));
        adapter.addHeaderView(new View(app));
        // With no data, the header row (0x111) is followed by the empty view (0x555).
        assertEquals(Arrays.asList(0x111, 0x555), types(adapter));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addFooterView(new View(app));
        adapter.openLoadMore(2, true);
        // Once data is set, the empty view drops out. The two data rows use type 0, then come the
        // footer (0x333) and the load-more row (0x222).
        assertEquals(Arrays.asList(0x111, 0, 0, 0x333, 0x222), types(adapter));

        // Position 4 is the load-more row: one header, two data rows and one footer come before
        // it.
        RecyclerView.ViewHolder loadingRow = adapter.createViewHolder(new FrameLayout(app), 0x222);
        adapter.bindViewHolder(loadingRow, 4);
        adapter.bindViewHolder(loadingRow, 4); // still loading: no second request
        assertEquals(1, loads);
        adapter.setLoadMoreEnabled(true); // page done, more may follow
        adapter.bindViewHolder(loadingRow, 4);
        assertEquals(2, loads);

        // Disabling load-more removes its row and leaves the footer last.
        adapter.setLoadMoreEnabled(false); // last page: the load-more row goes
        assertEquals(Arrays.asList(0x111, 0, 0, 0x333), types(adapter));
    }

    /**
     * Records the view type of every row. It refills and returns the same field list each time, so
     * each assertion must compare it right away, before the next call.
     */
    private List<Integer> types(BaseQuickAdapter<?> adapter) {
        types.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }
}
