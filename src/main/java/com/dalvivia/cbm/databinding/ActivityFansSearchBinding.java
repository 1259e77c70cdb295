/*
 * Binds the fans-search activity layout, which has a root LinearLayout, an included search action
 * bar with its own binding, and a RecyclerView, all exposed as final fields. No variables are
 * bound, so mDirtyFlags holds only two bits: 0x1, set when the included binding reports a change,
 * and 0x2, set by invalidateAll(). Each executeBindings() pass clears both bits and forwards to
 * the included binding, and hasPendingBindings() checks both bindings. The two-argument inflate
 * and both bind overloads reach the constructor through bind(), which first checks the root view's
 * layout tag.
 */
package com.dalvivia.cbm.databinding;

import com.dalvivia.cbm.R;

public class ActivityFansSearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 3 is the total binding count passed to mapBindings: the root, the include and the
        // RecyclerView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 contains one include of layout_actionbar_search, and its child
        // binding is placed at index 1 of the bindings array.
        sIncludes.setIncludes(
                0, new String[]{"layout_actionbar_search"}, new int[]{1}, new int[]{R.layout.layout_actionbar_search});
        // The RecyclerView has an id but no binding expression, so it is found by id and stored at
        // index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public final android.support.v7.widget.RecyclerView recyclerView;


    /**
     * Child binding for the included action bar; setContainedBinding in the constructor makes this
     * binding its container.
     */
    public final com.dalvivia.cbm.databinding.ActionbarSearchBinding layoutActionbarSearch;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() pass clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityFansSearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed local fields; field 0 is the included action bar,
        // dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views and the included binding, each at the
        // index given by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a second bind() on the same root throws.
        this.rootLayout.setTag(null);
        this.layoutActionbarSearch = (com.dalvivia.cbm.databinding.ActionbarSearchBinding) bindings[1];
        setContainedBinding(layoutActionbarSearch);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, once every final field is assigned, because invalidateAll() uses
        // layoutActionbarSearch.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and 0x1 is reserved for changes from the included
            // action bar; any nonzero value keeps hasPendingBindings() true.
            mDirtyFlags = 2;
        }
        // The included binding keeps its own dirty flags, so without this call its views would not
        // refresh on a full invalidate.
        layoutActionbarSearch.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings() runs the
        // child.
        if (layoutActionbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionbarSearch((com.dalvivia.cbm.databinding.ActionbarSearchBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the child binding as a whole, sets a bit; any other id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeLayoutActionbarSearch(ActionbarSearchBinding LayoutActionbarSearch, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets the
            // bit again and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included action bar's pending bindings now, inside this pass.
        executeBindingsOn(this.layoutActionbarSearch);
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dalvivia.cbm.databinding.ActivityFansSearchBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_fans_search, root, attachToRoot, bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() then checks the root tag before the constructor runs.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_fans_search, null, false), bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityFansSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_fans_search carries this tag, so any other
        // view throws, and so does a root already bound.
        if (!"layout/activity_fans_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalvivia.cbm.databinding.ActivityFansSearchBinding(bindingComponent, view);
    }
}
