/*
 * Binds the home action bar layout, exposing its notice view, icon view and right-hand bar image.
 * Each inflate overload either goes through DataBindingUtil or inflates the layout and hands the
 * view to bind, which checks the root tag before constructing. The constructor maps the tree, then
 * invalidateAll sets the one dirty bit. With no variables or observed fields, executeBindings only
 * clears that bit.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ActionbarHomeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_notice, iv_icon and btn_bar_right go to slots 1, 2 and 3; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.iv_notice, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
    }
    // views
    public final android.widget.ImageView barRightButton;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView noticeView;
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActionbarHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are requested to hold the root and the three id views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.barRightButton = (android.widget.ImageView) bindings[3];
        this.iconView = (android.widget.ImageView) bindings[2];
        this.noticeView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root; setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable id is accepted, so every call reports false.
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
            // The read and the reset happen together under the lock, so a concurrent invalidateAll
            // is not lost between them; the snapshot is not consulted afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActionbarHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarHomeBinding) DataBindingUtil.<ActionbarHomeBinding>inflate(inflater, R.layout.layout_actionbar_home, root, attachToRoot, bindingComponent);
    }

    public static ActionbarHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.layout_actionbar_home, null, false), bindingComponent);
    }

    public static ActionbarHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if (!"layout/layout_actionbar_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarHomeBinding(bindingComponent, view);
    }
}
