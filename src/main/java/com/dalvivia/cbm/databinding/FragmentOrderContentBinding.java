/*
 * Holds the views of the order-content layout: a LinearLayout root with a PtrClassicFrameLayout
 * and a RecyclerView, the last two exposed as final fields. Every static inflate and bind path
 * ends in the constructor, which looks the views up once through mapBindings. The layout binds no
 * variables, so the dirty flag only records whether the one pending pass has run.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class FragmentOrderContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root, so the ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ptr_frame, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    public final android.support.v7.widget.RecyclerView recyclerview;

    public FragmentOrderContentBinding(DataBindingComponent bindingComponent, View root) {
       super(bindingComponent, root, 0);
       // Slot count 3 covers the root and the two id-mapped views.
       Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag was only needed during mapping and is cleared now that the view
        // is found.
        this.mboundView0.setTag(null);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Queues the first pass instead of running it during construction.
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
            // No variables exist in this layout, so every id is refused with false.
            return false;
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
            // Nothing is bound, so the pass only clears the flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    public static FragmentOrderContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderContentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_order_content, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_content, null, false), bindingComponent);
    }
    public static FragmentOrderContentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_order_content carries this tag; any other view, including one
        // with no tag, fails here.
        if (!"layout/fragment_order_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderContentBinding(bindingComponent, view);
    }
}
