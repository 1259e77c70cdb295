/*
 * Binds the history-push activity layout, which has a root LinearLayout, an included normal action
 * bar with its own binding, a pull-to-refresh frame and a RecyclerView. No variables are bound, so
 * mDirtyFlags holds only two bits: 0x1, set when the included binding reports a change, and 0x2,
 * set by invalidateAll(). executeBindings() clears them and runs the included binding's pass, and
 * hasPendingBindings() reports work pending in either binding. The two-argument inflate and both
 * bind overloads reach the constructor through bind(), after the root's layout tag is checked.
 */
package com.dalvivia.cbm.databinding;

import com.dalvivia.cbm.R;

public class ActivityHistoryPushBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 4 is the total binding count: the root, the include, the refresh frame and the
        // RecyclerView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The view at index 0 contains one include of layout_actionbar_normal, and its child
        // binding is placed at index 1.
        sIncludes.setIncludes(
                0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh frame and the RecyclerView have no binding expressions and are found by id
        // at indices 2 and 3.
        sViewsWithIds.put(R.id.ptr_frame, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;


    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding layoutActionbar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1;

    public ActivityHistoryPushBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is local field 0, the included action bar, whose changes arrive in
        // onFieldChange().
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.layoutActionbar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[1];
        // Makes this binding the container of the action bar binding.
        setContainedBinding(layoutActionbar);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll() uses layoutActionbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, and 0x1 is left for change reports from the action
            // bar.
            mDirtyFlags = 2;
        }
        // The child has its own dirty flags and would not refresh without its own invalidate.
        layoutActionbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts here because executeBindings() runs the child's pass.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionbar((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionbar(ActionbarNormalBinding LayoutActionbar, int fieldId) {
        // Only fieldId 0, the child binding as a whole, sets a bit; 0x1l is the long 1, the same
        // bit as elsewhere.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the action bar binding's pending work as part of this pass.
        executeBindingsOn(this.layoutActionbar);
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dalvivia.cbm.databinding.ActivityHistoryPushBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_history_push, root, attachToRoot, bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() checks the root tag before the constructor runs.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_history_push, null, false), bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityHistoryPushBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_history_push carries this tag, so any other
        // view, or a root already bound, throws.
        if (!"layout/activity_history_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalvivia.cbm.databinding.ActivityHistoryPushBinding(bindingComponent, view);
    }
}
