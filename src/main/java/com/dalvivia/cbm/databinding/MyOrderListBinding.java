/*
 * Binds the activity_my_order_list layout. The root LinearLayout contains an included actionbar
 * layout, exposed as its own ActionbarNormalBinding, along with a LinearLayout, a TextView, a
 * MagicIndicator and a ViewPager. The constructor maps a 6-slot view array, links the included
 * binding as a child, and schedules a first rebind. This class has no variables, so invalidation,
 * the pending check and executeBindings mainly forward to the child binding. A whole-object change
 * reported for local field 0 is recorded in a flag bit.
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

public class MyOrderListBinding extends ViewDataBinding {
    /**
     * The array size of 6 matches the slot count. setIncludes(0, ...) records that the root, slot
     * 0, holds one include of layout_actionbar_normal, which mapBindings places in slot 1 as a
     * binding object rather than a view.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    static {
        includedLayouts.setIncludes(0,
            new String[] {"layout_actionbar_normal"},
            new int[] {1},
            new int[] {R.layout.layout_actionbar_normal});
    }
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.lin_order_pending, 2);
        sparseViewIds.put(R.id.tv_count_pending_order, 3);
        sparseViewIds.put(R.id.magic_indicator, 4);
        sparseViewIds.put(R.id.viewpager, 5);
    }
    /**
     * Bit 0x1 is set when onChangeActionbar sees field id 0, and bit 0x2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout pendingOrderLayout;
    @NonNull
    public final android.widget.TextView pendingOrderCount;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    public final ActionbarNormalBinding actionbarBinding;

    public MyOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, matching the single case (localFieldId 0) handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pendingOrderLayout = (android.widget.LinearLayout) bindings[2];
        this.pendingOrderCount = (android.widget.TextView) bindings[3];
        this.actionbarBinding = (ActionbarNormalBinding) bindings[1];
        // Marks the included binding as contained in this one, so its rebinds are run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.actionbarBinding);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this layout also refreshes the
        // included actionbar.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (actionbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Field id 0 marks a change to the whole object and sets bit 0x1. Returning true tells
            // the base class the change matters, so it requests a rebind; any other field id
            // returns false.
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
        // The child's pending bindings always run here, whatever bits were snapshotted above,
        // because none of the bits select work of their own in this method.
        executeBindingsOn(actionbarBinding);
    }
    @NonNull
    public static MyOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (MyOrderListBinding)DataBindingUtil.<MyOrderListBinding>inflate(inflater, R.layout.activity_my_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderListBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind() so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_my_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static MyOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_my_order_list carries this tag; any other view
        // throws.
        if (!"layout/activity_my_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderListBinding(bindingComponent, view);
    }

}
