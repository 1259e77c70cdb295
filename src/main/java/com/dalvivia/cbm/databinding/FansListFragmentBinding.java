/*
 * Gives typed access to the fans list layout: a root LinearLayout, a pull-to-refresh frame and a
 * RecyclerView. No variables or expressions are declared, so setVariable refuses every id and
 * onFieldChange ignores every change. executeBindings only clears the flag set by invalidateAll.
 * The inflate overloads and bind build instances, and bind checks the root's layout tag first.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FansListFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ptr_frame and recyclerview take slots 1 and 2; the root LinearLayout uses slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ptr_frame, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final PtrClassicFrameLayout ptrFrame;
    public final RecyclerView recyclerview;

    /**
     * Only 0x1 is ever set after construction; the constructor's invalidateAll replaces the
     * starting -1.
     */
    private long mDirtyFlags = -1L;

    public FansListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots; if the view at an index is not of the type expected below, the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared once it is captured, and setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[1];
        this.recyclerview = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a pass even though nothing is bound; that pass only resets the flag.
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
        // Always false, because this layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static FansListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FansListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FansListFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fans_list, root, attachToRoot, bindingComponent);
    }
    public static FansListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FansListFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and routed through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_fans_list, null, false), bindingComponent);
    }
    public static FansListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FansListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws instead of being cast in the
        // constructor.
        if (!"layout/fragment_fans_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansListFragmentBinding(bindingComponent, view);
    }
}
