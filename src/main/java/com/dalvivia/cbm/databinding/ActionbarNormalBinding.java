/*
 * Wraps the inflated plain title-bar layout and exposes its back icon, title text and right-hand
 * text button as fields. Every static inflate and bind overload ends in the constructor. The
 * constructor asks mapBindings to collect the views into a four-slot array, using the id-to-slot
 * table. The layout binds no variables, so the dirty flag only records that a rebind is pending:
 * the constructor raises it, and executeBindings clears it without writing to any view.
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

public class ActionbarNormalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root layout, so the three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
    }

    public final TextView btnBarRight;
    public final ImageView ivBack;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;

    /**
     * Bit 0x1 means a rebind is pending. invalidateAll sets it, executeBindings resets it to 0,
     * and hasPendingBindings reports whether it is nonzero.
     */
    private long mDirtyFlags = -1L;

    public ActionbarNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBarRight = (TextView) bindings[3];

        this.ivBack = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it, so a second bind on the same
        // view finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];

        // Stores this binding on the root view so the data binding library can find it again from
        // the view.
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
            mDirtyFlags = 0;
        }
    }

    public static ActionbarNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarNormalBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_actionbar_normal, root, attachToRoot, bindingComponent);
    }

    public static ActionbarNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_actionbar_normal, null, false), bindingComponent);
    }

    public static ActionbarNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarNormalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout. The check relies on the tag still being
        // present, which holds only until the constructor clears it.
        if (!"layout/layout_actionbar_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarNormalBinding(bindingComponent, view);
    }
}
