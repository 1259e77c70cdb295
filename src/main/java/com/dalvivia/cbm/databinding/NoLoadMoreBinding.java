/*
 * Binds a fixed layout whose only mapped view is its LinearLayout root. With no variables and no
 * id-mapped children, the binding carries only the refresh bit and the tag check, and
 * executeBindings changes nothing on screen.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;

public class NoLoadMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child is looked up by id, so mapBindings fills only slot 0 with the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * All ones at first; the constructor narrows it to the single refresh bit.
     */
    private long mDirtyFlags = -1L;

    public NoLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the marker tag makes a second bind on this root throw.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed; there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }

    public static NoLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NoLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing a parent lets it provide layout params even when attachToRoot is false.
        return (NoLoadMoreBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_no_load_more, root, attachToRoot, bindingComponent);
    }
    public static NoLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NoLoadMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The detached inflate is routed through bind so the tag check still applies.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_no_load_more, null, false), bindingComponent);
    }
    public static NoLoadMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NoLoadMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's marker tag is accepted; any other tag, or none, throws.
        if (!"layout/layout_no_load_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoLoadMoreBinding(bindingComponent, view);
    }
}
