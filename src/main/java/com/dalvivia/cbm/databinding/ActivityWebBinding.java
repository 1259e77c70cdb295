/*
 * Binds the activity_web layout, which has no data variables. It exposes the WebView and the
 * included action bar as fields and passes each binding pass through to the action bar. Writers
 * set bits in mDirtyFlags under the lock; executeBindings clears them there and then calls
 * executeBindingsOn for the include.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ActivityWebBinding extends ViewDataBinding {
    /**
     * Three slots: the root at 0, the action bar include at 1, and the WebView at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"layout_actionbar_normal"},
                new int[]{1},
                new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        // The WebView has an id but no expression, so it is listed here to get slot 2.
        sViewsWithIds.put(R.id.webview, 2);
    }

    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionBar;
    // bit set of pending changes; -1 marks everything dirty until the first binding
    private long mDirtyFlags = -1;
    public final android.widget.LinearLayout rootLayout;
    public final android.webkit.WebView webView;

    public ActivityWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, the action bar at id 0, matching onFieldChange.
        super(bindingComponent, root, 1);
        // Returns three entries, one per slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[1];
        // Makes the action bar send its rebind requests to this binding.
        setContainedBinding(this.actionBar);
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2. Nothing reads this bit, but any nonzero value keeps
            // hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks the action bar.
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
     * Field id 0 sets 0x1 and reports a change; other ids return false.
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

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then binds the detached root.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_web, null, false), bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with this layout's marker string is accepted; any other tag, null
     * included, throws RuntimeException.
     */
    public static ActivityWebBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_web_0".equals(view.getTag())) {
            return new ActivityWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
