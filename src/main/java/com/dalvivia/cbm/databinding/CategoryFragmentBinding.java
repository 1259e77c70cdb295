/*
 * Binds the category fragment layout. Its root LinearLayout holds an included action bar layout
 * with its own ActionbarCategoryBinding, and a RadioGroup found by id. The constructor links the
 * included binding as a child. invalidateAll, hasPendingBindings and executeBindings each also act
 * on that child, so the action bar is refreshed together with this binding. Change notifications
 * from the two observed local fields become dirty bits, but executeBindings only clears them and
 * then runs the child's pending bindings.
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
import android.widget.RadioGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.category.CategoryViewModel;

public class CategoryFragmentBinding extends ViewDataBinding  {

    /**
     * Three slots. setIncludes(0, ...) records that the root at slot 0 contains
     * layout_actionbar_category, whose binding is placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_actionbar_category"},
            new int[] {1}, new int[] {R.layout.layout_actionbar_category});
        sViewsWithIds = new SparseIntArray();
        // The RadioGroup takes slot 2, the last of the three.
        sViewsWithIds.put(R.id.rg_category, 2);
    }
    // views
    public final ActionbarCategoryBinding actionbarCategory;
    public final LinearLayout rootLayout;
    public final RadioGroup rgCategory;
    // variables
    private CategoryViewModel categoryItem;

    /**
     * Bits: 0x1 means the action bar changed, 0x2 the model changed, and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public CategoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, 0 for the action bar binding and 1 for the category model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionbarCategory = (ActionbarCategoryBinding) bindings[1];
        // Makes this binding the parent of the included binding before the root tag is set.
        setContainedBinding(this.actionbarCategory);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgCategory = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh here also redraws the action bar.
        actionbarCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (actionbarCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 126 maps to categoryItem; a value that is not a CategoryViewModel throws
            // ClassCastException at the cast.
            case 126 : // categoryItem
                setCategoryItem((CategoryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryItem(CategoryViewModel CategoryItem) {
        this.categoryItem = CategoryItem;
    }
    public CategoryViewModel getCategoryItem() {
        return categoryItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar and 1 is the model; each handler reacts only to field id
        // 0, the whole-object change.
        switch (localFieldId) {
            case 0 :
                return onActionbarChanged((ActionbarCategoryBinding) object, fieldId);
            case 1 :
                return onCategoryItemChanged((CategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onActionbarChanged(ActionbarCategoryBinding actionbar, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCategoryItemChanged(CategoryViewModel CategoryItem, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared, and no view of this layout reads them.
            mDirtyFlags = 0;
        }
        // Runs the included action bar's pending bindings immediately, as part of this pass.
        executeBindingsOn(this.actionbarCategory);
    }

    public static CategoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CategoryFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }
    public static CategoryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_category, null, false), bindingComponent);
    }
    public static CategoryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not inflated from fragment_category, including a view with a null
        // tag.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryFragmentBinding(bindingComponent, view);
    }
}
