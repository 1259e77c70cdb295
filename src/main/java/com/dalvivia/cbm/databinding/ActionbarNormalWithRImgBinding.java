/*
 * Wraps the title-bar layout whose right-hand control is an image, exposing the back icon, title
 * text and right image as fields. Every static inflate or bind overload ends in the constructor.
 * There, mapBindings fills a four-slot array from the id table in the static block at the bottom
 * of the class. No variables are bound, so the dirty flag only records that a rebind was
 * requested: invalidateAll sets it and executeBindings clears it.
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
 * 带图标的标题栏
 */
public class ActionbarNormalWithRImgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at the end of the class, which maps iv_back, tv_title and
     * btn_bar_right to slots 1, 2 and 3, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnBarRight;
    public final ImageView ivBack;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ActionbarNormalWithRImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The casts depend on the layout's view types: the view with id btn_bar_right must be an
        // ImageView here, or construction fails with a ClassCastException.
        this.btnBarRight = (ImageView) bindings[3];

        this.ivBack = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];

        setRootTag(root);
        // Raises the pending bit, so hasPendingBindings returns true until the first
        // executeBindings pass clears it.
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
        // No variable ids are accepted, so this returns false for any id and changes nothing.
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
            mDirtyFlags = 0;
        }
    }

    public static ActionbarNormalWithRImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalWithRImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarNormalWithRImgBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_actionbar_normal_with_r_img, root, attachToRoot, bindingComponent);
    }

    public static ActionbarNormalWithRImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalWithRImgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as
        // bind(View). The caller must add the returned root view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.layout_actionbar_normal_with_r_img, null, false), bindingComponent);
    }

    public static ActionbarNormalWithRImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalWithRImgBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_actionbar_normal_with_r_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarNormalWithRImgBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
    }
}
