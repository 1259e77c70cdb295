/*
 * Wraps the wish-detail title-bar layout: back icon, title text and a right-hand image button
 * inside a RelativeLayout root. Every inflate and bind overload reaches the constructor. It calls
 * mapBindings once to pull the four views into slots and then marks a rebind as pending. Since the
 * layout binds no variables, executeBindings just clears that flag, and the public view fields are
 * what callers use.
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
import android.widget.TextView;

import com.dalvivia.cbm.R;

/**
 * 心愿单详情标题栏
 */
public class ActionbarWishDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps iv_back to slot 1, tv_title to 2 and btn_bar_right to 3 in the array the constructor
     * reads. Filled once by the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnBarRight;
    public final ImageView ivBack;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActionbarWishDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBarRight = (ImageView) bindings[3];

        this.ivBack = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is no longer needed after mapBindings. Clearing it means bind
        // cannot wrap this view a second time.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];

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
            dirtyFlags = mDirtyFlags;
            // The swap happens under the same lock that invalidateAll takes. A concurrent
            // invalidate is therefore either cleared here or left pending for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static ActionbarWishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarWishDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_actionbar_wish_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default binding component, as does every overload without a component argument.
     */
    public static ActionbarWishDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives default layout parameters. The caller attaches the
        // returned root wherever it is needed.
        return bind(inflater.inflate(R.layout.layout_actionbar_wish_detail, null, false), bindingComponent);
    }

    public static ActionbarWishDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarWishDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's root tag passes. A view wrapped once already
        // has a null tag and throws.
        if (!"layout/layout_actionbar_wish_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarWishDetailBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
    }
}
