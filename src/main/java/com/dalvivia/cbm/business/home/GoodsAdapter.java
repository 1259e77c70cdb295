package com.dalvivia.cbm.business.home;

import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

/**
 * Goods list adapter for the home tabs, the special section and the search results. The row
 * layout (item_home_normal_new or item_home_big) is switched by the layout helpers; both row
 * bindings take a GoodsItemViewModel as their view model, which each user binds in its hook.
 */
public abstract class GoodsAdapter extends BaseQuickAdapter<GoodsData> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }
}
