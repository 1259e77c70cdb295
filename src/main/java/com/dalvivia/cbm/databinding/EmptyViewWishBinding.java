/*
 * Binds the wish list's empty-state layout: a LinearLayout root with a content image and an
 * add-wish image, both exposed as public fields. There are no bound variables, so executeBindings
 * only consumes the single refresh bit. The binding's work is the view lookup at construction plus
 * the tag check in bind.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;

public class EmptyViewWishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the content image and the add-wish image; slot 0 is the root, for a
        // total of 3.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_wish_add, 2);
    }

    public final ImageView addWishButton;
    public final ImageView contentImage;
    private final LinearLayout rootLayout;
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EmptyViewWishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Both id-mapped children keep their own tags; only the root's tag is cleared below.
        this.addWishButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentImage = (ImageView) bindings[1];
        // The binding is attached to the root view after the marker tag is cleared, so the view
        // now leads back to this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the refresh bit and then asks for a pass.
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
        // Always false: no variable ids are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this is never fed a
        // real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The pass only consumes the pending bit; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static EmptyViewWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is also added to root.
        return (EmptyViewWishBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_empty_view_wish, root, attachToRoot, bindingComponent);
    }
    public static EmptyViewWishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewWishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the same tag check applies as for a view inflated elsewhere.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_empty_view_wish, null, false), bindingComponent);
    }
    public static EmptyViewWishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewWishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes; a second bind on the same root
        // fails because the constructor cleared that tag.
        if (!"layout/layout_empty_view_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewWishBinding(bindingComponent, view);
    }
}
