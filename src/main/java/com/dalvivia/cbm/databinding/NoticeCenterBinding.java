/*
 * Binds the activity_notice_center layout: a root LinearLayout holding an included actionbar,
 * exposed as an ActionbarNormalBinding, and a RecyclerView. The constructor maps a 3-slot array,
 * links the included binding as a child and schedules a first rebind. There are no variables, so
 * setVariable accepts nothing and executeBindings only clears the flags and runs the child's
 * bindings. Invalidation and the pending check both cover the child as well as this binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class NoticeCenterBinding extends ViewDataBinding {
    /**
     * Three slots: the root at 0, the included actionbar at 1, and the RecyclerView at 2 from the
     * table below.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    static {
        includedLayouts.setIncludes(0,
            new String[] {"layout_actionbar_normal"},
            new int[] {1},
            new int[] {R.layout.layout_actionbar_normal});
    }
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.recyclerview, 2);
    }
    /**
     * Bit 0x1 is set on a whole-object actionbar change, and bit 0x2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final ActionbarNormalBinding actionbarBinding;

    public NoticeCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, matching the localFieldId 0 case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionbarBinding = (ActionbarNormalBinding) bindings[1];
        // Registers the included binding as a child, so executeBindingsOn below runs its pending
        // work in this binding's pass.
        setContainedBinding(this.actionbarBinding);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included actionbar.
        actionbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work makes this binding report pending too.
        if (actionbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, since this binding holds no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(ActionbarNormalBinding Actionbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true, so the base class schedules a rebind; other
            // ids return false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings on every pass; the snapshotted bits select nothing
        // else here.
        executeBindingsOn(actionbarBinding);
    }
    @NonNull
    public static NoticeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (NoticeCenterBinding)DataBindingUtil.<NoticeCenterBinding>inflate(inflater, R.layout.activity_notice_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeCenterBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind() so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_notice_center, null, false), bindingComponent);
    }
    @NonNull
    public static NoticeCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeCenterBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_notice_center carries this tag; any other view
        // throws.
        if (!"layout/activity_notice_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeCenterBinding(bindingComponent, view);
    }

}
