/*
 * Binds the layout_no_search_result layout, which has no variables or includes. The constructor
 * maps the root RelativeLayout and a TextView found by resource id, and exposes the TextView as
 * tvContent for callers to set directly. mDirtyFlags only records whether a pass is pending;
 * executeBindings clears it and changes no view.
 */
package com.dalvivia.cbm.databinding;

import android.view.View;

import com.dalvivia.cbm.R;

public class NoSearchResultBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvContent is located by resource id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvContent;

    private long mDirtyFlags = -1L;
    public NoSearchResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero listener slots: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag keeps hasPendingBindings true until the first pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static NoSearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoSearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NoSearchResultBinding>inflate(inflater, com.dalvivia.cbm.R.layout.layout_no_search_result, root, attachToRoot, bindingComponent);
    }
    public static NoSearchResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoSearchResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_no_search_result, null, false), bindingComponent);
    }
    public static NoSearchResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoSearchResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views whose root tag names another layout, or that have no tag, are rejected with a
        // RuntimeException.
        if (!"layout/layout_no_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoSearchResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
