/*
 * Binds an empty-state layout made of a RelativeLayout root and one image view, which it exposes
 * as contentImage. No variables or observed fields are bound, so the binding tracks a single
 * refresh bit that executeBindings clears without touching any view.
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
import android.widget.RelativeLayout;

import com.dalvivia.cbm.R;

public class EmptyViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view takes slot 1; slot 0 is the root, which gives mapBindings a count of 2.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public final ImageView contentImage;
    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value means a pass is pending; it starts as all ones and is narrowed to 0x1 by
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's marker tag means a later bind call on this same view fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.contentImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single refresh bit is set at construction, so hasPendingBindings is true until
            // the first pass.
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
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags is the whole pass; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the parent supply layout params;
        // attachToRoot decides whether the view is also added to it.
        return (EmptyViewBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_empty_view, root, attachToRoot, bindingComponent);
    }
    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached, and the result is checked and wrapped
        // by bind.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_empty_view, null, false), bindingComponent);
    }
    public static EmptyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, since its marker tag would differ or be
        // null.
        if (!"layout/layout_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewBinding(bindingComponent, view);
    }
}
