/*
 * Binds the activity_bank_select layout, which has no variables: it exposes the root LinearLayout,
 * a RecyclerView looked up by resource id, and an included action-bar binding. The only tracked
 * state is mDirtyFlags. executeBindings clears it and runs the action bar's pending bindings, so
 * this class puts nothing into the RecyclerView. The static inflate and bind methods build
 * instances and reject a root view whose tag names another layout.
 */
package com.dalvivia.cbm.databinding;

import android.view.View;

import com.dalvivia.cbm.R;

public class BankSelectBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The action-bar include under slot 0 is placed in slot 1 of the 3-slot bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar_normal"},
            new int[] {1},
            new int[] {com.dalvivia.cbm.R.layout.layout_actionbar_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by resource id into slot 2, so the constructor does not clear
        // its tag.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionbar;

    private long mDirtyFlags = -1L;
    public BankSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, local id 0, for the included action bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionbar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[1];
        setContainedBinding(this.actionbar);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. executeBindings never tests it, but while it is set,
            // hasPendingBindings reports work until the next pass clears it.
            mDirtyFlags = 2L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dalvivia.cbm.databinding.ActionbarNormalBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true schedules a pass, whose only effect is to refresh the action
                    // bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is never read; clearing mDirtyFlags is what ends the pending state.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionbar);
    }
    public static BankSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BankSelectBinding>inflate(inflater, com.dalvivia.cbm.R.layout.activity_bank_select, root, attachToRoot, bindingComponent);
    }
    public static BankSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankSelectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_bank_select, null, false), bindingComponent);
    }
    public static BankSelectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankSelectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, including none,
        // throws a RuntimeException.
        if (!"layout/activity_bank_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
