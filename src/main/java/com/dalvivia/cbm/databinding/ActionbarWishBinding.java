/*
 * Wraps the wish-list title-bar layout, exposing a left text control, the title text and a right
 * text button. The static factories inflate the layout and end in the constructor. The constructor
 * gathers the views into four slots via mapBindings and the id table below. With no data
 * variables, the only state is the pending-rebind flag that invalidateAll raises and
 * executeBindings drops.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

/**
 * 心愿单标题栏
 */
public class ActionbarWishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnBarRight;
    /**
     * Cast to TextView, so the view with id iv_left in the layout must be a TextView or a
     * subclass. It fills slot 1.
     */
    public final TextView ivLeft;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ActionbarWishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBarRight = (TextView) bindings[3];

        this.ivLeft = (TextView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. The initial -1 is replaced by 1 here during
            // construction.
            mDirtyFlags = 1L;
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
        synchronized (this) {
            // Resets the flag to zero, so hasPendingBindings returns false until invalidateAll
            // runs again.
            mDirtyFlags = 0L;
        }
    }

    public static ActionbarWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout parameters and may be null.
        return (ActionbarWishBinding) DataBindingUtil.inflate(inflater, R.layout.layout_actionbar_wish, root, attachToRoot, bindingComponent);
    }

    public static ActionbarWishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_actionbar_wish, null, false), bindingComponent);
    }

    public static ActionbarWishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction. A view with any other tag, including null after
        // an earlier bind, throws instead of being wrapped.
        if ("layout/layout_actionbar_wish_0".equals(view.getTag())) {
            return new ActionbarWishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
    }
}
