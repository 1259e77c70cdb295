/*
 * Binds the recent-search header layout, whose root LinearLayout is its only view; an
 * ImageInfoModel can be set as variable id 126. The inflate and bind overloads lead to the
 * constructor, which maps the root and calls invalidateAll. Observed property changes arrive
 * through onFieldChange for local field 0 and set bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears these bits without updating any view.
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
import com.dalvivia.cbm.base.ImageInfoModel;

public class SearchRecentHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills only the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private ImageInfoModel model;
    private long mDirtyFlags = -1L;

    public SearchRecentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // One slot, the root; the cast below relies on it being a LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, so earlier pending bits are
            // folded into the full-rebind bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit from invalidateAll or onChangeModel is still set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // model variable
            case 126:
                // Any other variable id falls to default and returns false without touching the
                // model.
                setModel((ImageInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ImageInfoModel model) {
        // A plain assignment with no registration: setting the model here neither marks flags nor
        // schedules a rebind.
        this.model = model;
    }

    public ImageInfoModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ImageInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ImageInfoModel Model, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized (this) {
                    // Example: a property change with fieldId 0 while the flags are 0 leaves them
                    // at 0x1 and returns true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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

    public static SearchRecentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchRecentHeaderBinding) DataBindingUtil.<SearchRecentHeaderBinding>inflate(inflater, R.layout.item_search_recent_header, root, attachToRoot, bindingComponent);
    }
    public static SearchRecentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecentHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_recent_header, null, false), bindingComponent);
    }
    public static SearchRecentHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecentHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws here before any binding is created.
        if (!"layout/item_search_recent_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchRecentHeaderBinding(bindingComponent, view);
    }
}
