/*
 * Wraps the search-hot layout, a LinearLayout root around one TagFlowLayout, and exposes that flow
 * layout as a final field for callers to fill. All static inflate and bind overloads lead to the
 * constructor, which locates both views once through mapBindings. No variables or expressions
 * exist, so the binding passes only reset a single dirty bit.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class FragmentSearchHotBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.flowlayout goes to slot 1; slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flowlayout, 1);
    }
    /**
     * -1 marks every bit dirty until invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.dalvivia.common.widget.flowlayout.TagFlowLayout tagFlowLayout;
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchHotBinding(DataBindingComponent bindingComponent, View root) {
       super(bindingComponent, root, 0);
       // Two slots: the root at 0 and the flow layout at 1.
       Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tagFlowLayout = (com.dalvivia.common.widget.flowlayout.TagFlowLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending; requestRebind schedules it rather than running it now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is refused, since the layout declares none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the 0 passed to super), so no field change can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass just clears the flag, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    public static FragmentSearchHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component for the three-argument call.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchHotBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_hot, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_search_hot, null, false), bindingComponent);
    }
    public static FragmentSearchHotBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of fragment_search_hot, and any view with no tag,
        // with a RuntimeException naming the tag found.
        if (!"layout/fragment_search_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchHotBinding(bindingComponent, view);
    }
}
