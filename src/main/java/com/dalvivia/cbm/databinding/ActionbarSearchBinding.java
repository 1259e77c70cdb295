/*
 * Wraps the search title-bar layout: a back icon, a search text field, a clear button and a search
 * button, rooted in a LinearLayout. The static inflate overloads reach the constructor either
 * through DataBindingUtil or through bind, and bind accepts only a view carrying this layout's
 * root tag. The constructor collects the five views by slot through mapBindings. Because nothing
 * is bound to data, the dirty flag only marks a pending rebind that executeBindings clears.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

public class ActionbarSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    public final ImageButton btnClear;
    public final TextView btnSearch;
    public final EditText etSearch;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActionbarSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids listed in the static block. The view with id
        // back goes to slot 1, et_search to 2, btn_clear to 3 and btn_search to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];

        this.btnClear = (ImageButton) bindings[3];

        this.btnSearch = (TextView) bindings[4];

        this.etSearch = (EditText) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        // The other four views are located through sViewsWithIds, so only the root's layout tag is
        // cleared here.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until that pass or an explicit executePendingBindings.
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

    public static ActionbarSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarSearchBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_actionbar_search, root, attachToRoot, bindingComponent);
    }

    public static ActionbarSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_actionbar_search, null, false), bindingComponent);
    }

    public static ActionbarSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionbarSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected string is this layout's root tag. A view from another layout is rejected,
        // and so is one already wrapped here, because its tag is now null.
        if (!"layout/layout_actionbar_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarSearchBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.btn_clear, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
    }
}
