/*
 * Supplies tags from a list: the count and the items come from the list, and a subclass builds
 * each tag's view.
 */
package com.dalvivia.common.widget.flowlayout;

import android.view.View;

import java.util.List;

/** Hands TagFlowLayout one view per item of a list. */
public abstract class TagAdapter<T> {

    /**
     * The list is kept, not copied, and TagFlowLayout reads it only in setAdapter.
     */
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowViewHolder parent, int position, T t);
}
