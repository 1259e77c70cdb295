/*
 * Does the same list/grid switching as GoodsLayoutHelper, but stores the state under its own
 * SpUtils key, so this list and the one GoodsLayoutHelper drives keep separate choices. Both
 * managers are made once in the constructor and reattached by applyLayout or switchItemLayout,
 * which also save the state. The static readers and updateLayoutIcon derive the opposite state,
 * the item resource and the icon from that stored value. Reusing the same manager instances means
 * a helper must not be shared between RecyclerViews.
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
 * 商品搜索布局辅助类, 用于改变商品布局
 */

public class GoodsSearchLayoutHelper {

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

    public GoodsSearchLayoutHelper(Context context, final BaseQuickAdapter adapter) {

        initLayoutManagers(context, adapter);
    }

    private void initLayoutManagers(Context context, final BaseQuickAdapter adapter) {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Two columns. getSpanSize returns getSpanCount(), which is 2, for the four listed view
        // types and 1 for the rest, so two ordinary items share a row.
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
     * Attaches a manager only if the current one is of the other kind. A null layoutState throws
     * at equals, and a value other than "grid" is saved verbatim even though the list is shown.
     */
    public void applyLayout(RecyclerView recyclerView, String layoutState) {
        if (layoutState.equals(LAYOUT_GRID)) {
            // The instanceof test must name GridLayoutManager, since a GridLayoutManager is also a
            // LinearLayoutManager.
            if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager))
                recyclerView.setLayoutManager(gridLayoutManager);
        } else {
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
        // A position of -1 leaves the scroll position alone; the scroll runs after applyLayout so
        // that the newly attached manager handles it.
        if (position != -1)
            recyclerView.scrollToPosition(position);
    }


    /**
     * 保存布局状态
     */
    public void saveLayoutState(String layoutState) {
        // Must match the literal in getSavedLayoutState. It differs from GoodsLayoutHelper's key,
        // so the two helpers never overwrite each other.
        String KEY_GOODS_ITEM_LAYOUT_STATE = "state_goods_search_item_layout_state";
        SpUtils.putString(KEY_GOODS_ITEM_LAYOUT_STATE, layoutState);
    }

    /**
     * 获取当前保存的布局
     */
    public static String getSavedLayoutState() {

        String KEY_GOODS_ITEM_LAYOUT_STATE = "state_goods_search_item_layout_state";
        String layoutState = SpUtils.getString(KEY_GOODS_ITEM_LAYOUT_STATE);
        // Null or empty stored text falls back to linear.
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

        // An exact "linear" gives grid; any other stored text, including an unexpected one, gives
        // linear.
        if (currLayoutState.equals(LAYOUT_LINEAR))
            return LAYOUT_GRID;
        else
            return LAYOUT_LINEAR;
    }

    /**
     * 切换模式
     */
    public void switchItemLayout(String layoutState, BaseQuickAdapter adapter, RecyclerView recyclerView, int pos) {

        // The item resource is changed before attaching the manager and the pool is cleared after
        // it, since attaching recycles the rows on screen into the pool, so no view inflated from
        // the previous item layout is reused. Non-"grid" input falls to the linear branch.
        if (layoutState.equals(LAYOUT_GRID)) {
            adapter.mLayoutResId = R.layout.item_home_big;
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.getRecycledViewPool().clear();
            // Stores the constant rather than layoutState, so this path never saves an
            // unnormalized value.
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
     * Uses the same mapping as switchItemLayout, chosen from the stored state, so the adapter's
     * item resource and the restored manager agree.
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
        if (getSavedLayoutState().equals(LAYOUT_GRID)) {
            imageView.setImageResource(R.mipmap.float_list);
        } else {
            imageView.setImageResource(R.mipmap.float_pic_llist);
        }
    }
}
