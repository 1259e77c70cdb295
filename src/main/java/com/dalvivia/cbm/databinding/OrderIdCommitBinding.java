/*
 * Binds the activity_order_id_commit layout, which nests an action bar binding and a new-order
 * item binding, to one OrderItemViewModel. Setting or changing the model sets a dirty bit.
 * executeBindings then passes the model to the item binding through setItem and at once flushes
 * both nested bindings. invalidateAll and hasPendingBindings also reach into the two nested
 * bindings as well as this binding's own flags. The other views are only found by resource id and
 * made available to callers.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.order.OrderItemViewModel;

@SuppressWarnings("unchecked")
public class OrderIdCommitBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The root in slot 0 includes the action bar as slot 2, and the layout
        // in slot 1 includes the new-order item as slot 3; each include becomes a nested binding
        // object.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new java.lang.String[] {"item_home_normal_new_order"}
            , new int[] {3}
            , new int[] {R.layout.item_home_normal_new_order});
        sIncludes.setIncludes(0, new java.lang.String[] {"layout_actionbar_normal"}
            , new int[] {2}
            , new int[] {R.layout.layout_actionbar_normal});
        // Plain views found by id take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_help_find_order_id, 4);
        sViewsWithIds.put(R.id.et_orderid, 5);
        sViewsWithIds.put(R.id.btn_open_tb, 6);
        sViewsWithIds.put(R.id.btn_paste, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView btnHelpFindOrder;
    public final android.widget.TextView btnOpenTaobao;
    public final android.widget.TextView btnPaste;
    public final android.widget.EditText etOrderId;
    public final ActionbarNormalBinding actionBar;
    private final android.widget.LinearLayout contentLayout;
    private final ItemHomeNormalNewOrderBinding newOrderItem;
    // variables
    private OrderItemViewModel mOrderIdViewModel;

    public OrderIdCommitBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: onFieldChange treats slot 0 as the action bar, and slot 1 holds the
        // model set by setOrderIdViewModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnHelpFindOrder = (android.widget.TextView) bindings[4];
        this.btnOpenTaobao = (android.widget.TextView) bindings[6];
        this.btnPaste = (android.widget.TextView) bindings[7];
        this.etOrderId = (android.widget.EditText) bindings[5];
        this.actionBar = (ActionbarNormalBinding) bindings[2];
        // Makes this binding the include's container, so requests by the include to rebind are
        // routed through this binding.
        setContainedBinding(this.actionBar);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.newOrderItem = (ItemHomeNormalNewOrderBinding) bindings[3];
        setContainedBinding(this.newOrderItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of the 0x6 mask, so the model is passed
                // to the item binding again. The includes keep their own flags, so each is
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        newOrderItem.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding or either include still has work to do.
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
        if (newOrderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 126 goes to setOrderIdViewModel; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 126 :
                    setOrderIdViewModel((OrderItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Observes the new model in slot 1, stores it and sets 0x2, so the next pass passes it to the
     * item binding.
     */
    public void setOrderIdViewModel(OrderItemViewModel orderIdViewModel) {
        updateRegistration(1, orderIdViewModel);
        this.mOrderIdViewModel = orderIdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public OrderItemViewModel getOrderIdViewModel() {
        return mOrderIdViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ActionbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeOrderIdViewModel((OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets 0x1; any other id returns false and schedules no
     * rebind.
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
     * Only field id 0, a change to the whole object, is handled; it sets 0x2 so the model is
     * passed on again.
     */
    private boolean onChangeOrderIdViewModel(OrderItemViewModel OrderIdViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        OrderItemViewModel orderIdViewModel = mOrderIdViewModel;

        // 0x6 matches 0x2 (model set or changed) or 0x4 (full refresh). For example,
        // setOrderIdViewModel leaves 0x2; 0x2 & 0x6 is nonzero, so setItem runs.
        if ((dirtyFlags & 0x6L) != 0) {
            newOrderItem.setItem(orderIdViewModel);
        }
        // Flushing both includes after setItem shows the new model in this same pass, instead of
        // waiting for each include's own scheduled rebind.
        executeBindingsOn(actionBar);
        executeBindingsOn(newOrderItem);
    }

    public static OrderIdCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderIdCommitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_id_commit, root, attachToRoot, bindingComponent);
    }

    public static OrderIdCommitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderIdCommitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_id_commit, null, false), bindingComponent);
    }

    public static OrderIdCommitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root view of activity_order_id_commit passes; any other tag throws a
     * RuntimeException that names it.
     */
    public static OrderIdCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_id_commit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderIdCommitBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
