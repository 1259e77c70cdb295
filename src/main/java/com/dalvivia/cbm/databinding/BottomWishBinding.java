/*
 * Binds the bottom action layout that holds three text buttons, handing callers the mark-read,
 * delete-all and cancel views as public fields. The layout has no bound variables, so setVariable
 * and onFieldChange always report false and executeBindings only clears the dirty flags. The
 * constructor maps the views into slots, clears the root's marker tag, attaches the binding to the
 * root and schedules a first rebind. Callers normally reach it through the static inflate or bind
 * methods.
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
import android.widget.TextView;

import com.dalvivia.cbm.R;

public class BottomWishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the
        // root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_mark_read, 1);
        sViewsWithIds.put(R.id.btn_delete_all, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public final TextView btnCancel;
    public final TextView btnDeleteAll;
    public final TextView btnMarkRead;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to the single bit this
     * layout uses; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public BottomWishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three id-mapped views; a smaller count would leave
        // no slot for index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[3];
        this.btnDeleteAll = (TextView) bindings[2];
        this.btnMarkRead = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag once the views are mapped; bind checks that tag, so calling
        // bind again on this same root throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the one full-refresh
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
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
            // Reads and clears the flags under the lock so a change flagged during the pass is
            // kept for the next one; with no bound expressions, nothing else happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BottomWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is registered as the default with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BottomWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BottomWishBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_bottom_wish, root, attachToRoot, bindingComponent);
    }
    public static BottomWishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BottomWishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then goes through the
        // same tag check as bind.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_bottom_wish, null, false), bindingComponent);
    }
    public static BottomWishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BottomWishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; anything else, including a
        // null tag, throws.
        if (!"layout/layout_bottom_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomWishBinding(bindingComponent, view);
    }
}
