/*
 * Binds the footer of the keyword list and gives callers its key EditText and its add image
 * button. Creation goes through the constructor, either via bind or via DataBindingUtil; the
 * constructor maps the three views and calls invalidateAll. There are no variables or observed
 * fields, so the single dirty bit is set by invalidateAll and cleared by executeBindings.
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

public class WishKeyaddFooterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // et_key fills slot 1 and btn_add fills slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.et_key, 1);
        sViewsWithIds.put(R.id.btn_add, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final android.widget.ImageView addButton;
    public final android.widget.EditText keyEdit;
    private long mDirtyFlags = -1L;

    public WishKeyaddFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.ImageView) bindings[2];
        this.keyEdit = (android.widget.EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is removed before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value, including the initial -1L, with the one bit this class
            // uses.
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
        // Every variable id is rejected with false.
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
        synchronized (this) {
            // The snapshot is taken and the field cleared together under the lock; nothing is
            // written to any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static WishKeyaddFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WishKeyaddFooterBinding) DataBindingUtil.<WishKeyaddFooterBinding>inflate(inflater, R.layout.item_wish_keyadd_footer, root, attachToRoot, bindingComponent);
    }

    public static WishKeyaddFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_wish_keyadd_footer, null, false), bindingComponent);
    }

    public static WishKeyaddFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException if the view's tag differs from the item_wish_keyadd_footer tag.
        if (!"layout/item_wish_keyadd_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WishKeyaddFooterBinding(bindingComponent, view);
    }
}
