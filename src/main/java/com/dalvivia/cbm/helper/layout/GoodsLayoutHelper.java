/*
 * Switches a goods RecyclerView between a one-column vertical list and a two-column grid, and
 * remembers the choice through SpUtils. The constructor builds both managers once. applyLayout or
 * switchItemLayout then attaches one of them and stores the state, which the static readers and
 * updateLayoutIcon read back. Because the same two manager instances are reattached each time, one
 * helper should serve one RecyclerView, since a layout manager cannot belong to two at once.
 */
package com.dalvivia.cbm.helper.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvivia.cbm.R;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

/**
 * 商品布局辅助类, 用于改变商品布局
 */

public class GoodsLayoutHelper {

    public static final String LAYOUT_LINEAR = "linear";
    public static final String LAYOUT_GRID = "grid";
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    public GoodsLayoutHelper(Context context, final BaseQuickAdapter adapter) {

        initLayoutManagers(context, adapter);
    }

    private void initLayoutManagers(Context context, final BaseQuickAdapter adapter) {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The lookup reads this field when it is called, so the four listed view types get
        // getSpanCount(), which is 2, and every other type gets 1 of the 2 columns.
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 头部、底部等特殊条目占满整行
                if(adapter.getItemViewType(i) ==  273 || adapter.getItemViewType(i) ==  819
                        || adapter.getItemViewType(i) ==  1365 || adapter.getItemViewType(i) ==  546)
                return gridLayoutManager.getSpanCount();
                return 1;
            }
        });
    }

    /**
     * Swaps managers only when the current one is of the other kind. layoutState must be non-null.
     * Anything but "grid" takes the linear branch, yet the string is saved as given rather than
     * normalized.
     */
    public void applyLayout(RecyclerView recyclerView, String layoutState) {
        if (layoutState.equals(LAYOUT_GRID)) {
            // GridLayoutManager extends LinearLayoutManager, so the grid is told apart with
            // instanceof GridLayoutManager; a test for LinearLayoutManager would match both.
            if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager))
                recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            // Another non-grid manager that is already attached is kept; only null or a grid is
            // replaced.
            if (recyclerView.getLayoutManager() == null || recyclerView.getLayoutManager() instanceof GridLayoutManager)
                recyclerView.setLayoutManager(linearLayoutManager);
        }
        // 保存布局
        saveLayoutState(layoutState);

    }

    /**
     * 应用布局后将recyclerView移至指定的位置
     */
    public void applyLayoutWithScroll(RecyclerView recyclerView, String layoutState, int position) {

        applyLayout(recyclerView, layoutState);
        if (position != -1)
            recyclerView.scrollToPosition(position);
    }


    /**
     * 保存布局状态
     */
    public void saveLayoutState(String layoutState) {
        String KEY_GOODS_ITEM_LAYOUT_STATE = "state_goods_item_layout_state";
        SpUtils.putString(KEY_GOODS_ITEM_LAYOUT_STATE, layoutState);
    }

    /**
     * 获取当前保存的布局
     */
    public static String getSavedLayoutState() {

        String KEY_GOODS_ITEM_LAYOUT_STATE = "state_goods_item_layout_state";
        String layoutState = SpUtils.getString(KEY_GOODS_ITEM_LAYOUT_STATE);
        // TextUtils.isEmpty is true for both null and "", so with nothing stored the state reads
        // as linear.
        if (TextUtils.isEmpty(layoutState)) {
            return LAYOUT_LINEAR;
        }
        return layoutState;
    }

    /**
     * 获取与当前保存布局相反的布局
     */
    public static String getOppositeLayoutState() {

        // 当前布局
        String currLayoutState = getSavedLayoutState();

        // Only an exact "linear" maps to grid; "grid" or any other stored text maps to linear.
        if (currLayoutState.equals(LAYOUT_LINEAR))
            return LAYOUT_GRID;
        else
            return LAYOUT_LINEAR;
    }

    /**
     * 切换模式
     */
    public void switchItemLayout(String layoutState, BaseQuickAdapter adapter, RecyclerView recyclerView, int pos) {

        // mLayoutResId is set before the manager is attached, and the recycled views are cleared
        // after it, since attaching recycles the rows on screen into the pool. This way, views for
        // the new layout are inflated from the new item resource instead of being reused from the
        // old one. Any value other than "grid" selects linear.
        if (layoutState.equals(LAYOUT_GRID)) {
            adapter.mLayoutResId = R.layout.item_home_big;
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.getRecycledViewPool().clear();
            // Saves the constant, not the argument, so after this call the stored state is only
            // ever "grid" or "linear".
            saveLayoutState(LAYOUT_GRID);
        } else {
            adapter.mLayoutResId = R.layout.item_home_normal_new;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.getRecycledViewPool().clear();
            saveLayoutState(LAYOUT_LINEAR);
        }

        if (pos != -1) {
            recyclerView.scrollToPosition(pos);
        }
    }

    /**
     * Mirrors the mapping in switchItemLayout: a saved grid gives item_home_big, and anything
     * else, including nothing stored, gives item_home_normal_new.
     */
    public static int getItemLayoutRes() {
        String currLayoutState = getSavedLayoutState();
        if (currLayoutState.equals(LAYOUT_GRID)) {
            return R.layout.item_home_big;
        } else {
            return R.layout.item_home_normal_new;
        }
    }


    /**
     * 此方法,用于列表切换图标设置
     */
    public void updateLayoutIcon(ImageView imageView) {
        // Reads the stored state, not the attached manager, so call it after applyLayout or
        // switchItemLayout has saved the new state.
        if (getSavedLayoutState().equals(LAYOUT_GRID)) {
            imageView.setImageResource(R.mipmap.float_list);
        } else {
            imageView.setImageResource(R.mipmap.float_pic_llist);
        }
    }
}
