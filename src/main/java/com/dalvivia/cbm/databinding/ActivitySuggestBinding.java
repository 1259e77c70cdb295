/*
 * Binds the activity_suggest layout, which declares no data variables. It only exposes the text
 * input, the commit button and the included action bar as fields, and it forwards binding passes
 * to the action bar. Dirty flags follow the same lock-and-snapshot scheme as the other bindings,
 * but executeBindings only clears them and then calls executeBindingsOn for the include.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ActivitySuggestBinding extends ViewDataBinding {
    /**
     * Four slots: the root at 0, the included action bar at 1, and the two id-only views at 2 and
     * 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"layout_actionbar_normal"},
                new int[]{1},
                new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_commit, 3);
    }

    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionBar;
    public final android.widget.TextView btnCommit;
    public final android.widget.EditText etContent;
    // bit set of pending changes; -1 marks everything dirty until the first binding
    private long mDirtyFlags = -1;
    public final android.widget.LinearLayout rootLayout;

    public ActivitySuggestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field: the action bar at id 0.
        super(bindingComponent, root, 1);
        // Returns four entries, one per slot, filled from the include table and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag once the root has been located.
        this.rootLayout.setTag(null);
        this.btnCommit = (android.widget.TextView) bindings[3];
        this.etContent = (android.widget.EditText) bindings[2];
        this.actionBar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[1];
        // Makes the action bar send its rebind requests to this binding.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No view reads 0x2, but a nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own flags are set or the action bar has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActionBarChanged((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and reports a change; any other id returns false.
     */
    private boolean onActionBarChanged(com.dalvivia.cbm.databinding.ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        executeBindingsOn(actionBar);
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static ActivitySuggestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySuggestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then binds the detached root.
     */
    public static ActivitySuggestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_suggest, null, false), bindingComponent);
    }

    public static ActivitySuggestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySuggestBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_suggest, root, attachToRoot, bindingComponent);
    }

    public static ActivitySuggestBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with this layout's marker string is accepted; any other tag, null
     * included, throws RuntimeException.
     */
    public static ActivitySuggestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_suggest_0".equals(view.getTag())) {
            return new ActivitySuggestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
