/*
 * Binds the activity_place_select layout, an included action bar plus a RecyclerView found by id,
 * and has no variables of its own. Its only binding work is on the nested action bar binding:
 * invalidating it, counting its pending work and flushing it together with this binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

@SuppressWarnings("unchecked")
public class PlaceSelectBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 includes the action bar as slot 1, and the RecyclerView is
        // found by id at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new java.lang.String[] {"layout_actionbar_normal"}
            , new int[] {1}
            , new int[] {R.layout.layout_actionbar_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final ActionbarNormalBinding actionBar;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public PlaceSelectBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, which onFieldChange treats as the action bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBar = (ActionbarNormalBinding) bindings[1];
        // Makes this binding the include's container, so the action bar's requests to rebind go
        // through this binding.
        setContainedBinding(this.actionBar);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The action bar keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding's own bits are set or the action bar still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets 0x1 and returns true, so a pass is scheduled; any
     * other id is ignored.
     */
    private boolean onChangeActionBar(ActionbarNormalBinding ActionBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the bits and then flushes the action bar, so the include is current whenever this
     * binding is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }

    public static PlaceSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlaceSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_place_select, root, attachToRoot, bindingComponent);
    }

    public static PlaceSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlaceSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_place_select, null, false), bindingComponent);
    }

    public static PlaceSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root view of activity_place_select passes; any other tag throws a RuntimeException
     * that names it.
     */
    public static PlaceSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_place_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceSelectBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
