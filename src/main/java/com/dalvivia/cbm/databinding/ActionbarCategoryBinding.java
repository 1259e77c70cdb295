/*
 * Binds the category action bar layout to an object that exposes its search text field and its
 * search image button. Every inflate and bind entry point ends in the constructor, which maps the
 * view tree, stores the views and calls invalidateAll. No variable or observable field is handled,
 * so the dirty-flag bookkeeping only sets and clears a single full-rebind bit.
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

public class ActionbarCategoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to their slots in the mapBindings result; slot 0 is kept for the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
    }
    // views
    public final android.widget.ImageView searchButton;
    public final android.widget.TextView searchEdit;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActionbarCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root plus the two id views, so et_search lands in bindings[1] and
        // btn_search in bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.searchButton = (android.widget.ImageView) bindings[2];
        this.searchEdit = (android.widget.TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root view; setRootTag below then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; requestRebind then schedules
            // executeBindings.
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
            // Takes and clears the flags under the lock, so hasPendingBindings reports false
            // afterwards; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActionbarCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarCategoryBinding) DataBindingUtil.<ActionbarCategoryBinding>inflate(inflater, R.layout.layout_actionbar_category, root, attachToRoot, bindingComponent);
    }
    public static ActionbarCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_actionbar_category, null, false), bindingComponent);
    }
    public static ActionbarCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from layout_actionbar_category fails this check and throws
        // RuntimeException; so does a view with a null tag.
        if (!"layout/layout_actionbar_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarCategoryBinding(bindingComponent, view);
    }
}
