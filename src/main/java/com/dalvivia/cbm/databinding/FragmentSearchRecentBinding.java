/*
 * Holds the search-recent layout's views: a LinearLayout root and one RecyclerView, the latter
 * public for callers to configure. The static inflate and bind methods all build the object
 * through the constructor, which finds both views once with mapBindings. Since nothing is bound
 * from variables, the pass logic only sets and clears one dirty bit.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class FragmentSearchRecentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView takes slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    /**
     * All bits are set at start, so a pass counts as pending from the first moment.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;

    public FragmentSearchRecentBinding(DataBindingComponent bindingComponent, View root) {
       super(bindingComponent, root, 0);
       // Length 2 fits slot 0 and slot 1.
       Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's binding tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag; setting it marks one pass as due.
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
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flag; no view is written in this pass.
            mDirtyFlags = 0;
        }
    }
    public static FragmentSearchRecentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchRecentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the result of DataBindingUtil.inflate, which returns the binding class tied to
        // R.layout.fragment_search_recent.
        return (FragmentSearchRecentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_recent, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchRecentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached; bind then validates the tag.
        return bind(inflater.inflate(R.layout.fragment_search_recent, null, false), bindingComponent);
    }
    public static FragmentSearchRecentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchRecentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_search_recent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchRecentBinding(bindingComponent, view);
    }
}
