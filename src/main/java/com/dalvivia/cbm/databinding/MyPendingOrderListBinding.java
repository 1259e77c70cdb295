/*
 * Binds the activity_my_pending_order_list layout and keeps it in sync with an
 * OrderEditBarViewModel. setOrder registers a listener on the model, stores it, sets a dirty bit
 * and schedules a rebind. Field changes on the model come back through onFieldChange, where each
 * field id sets its own bit. executeBindings then reads only the getters whose bits are set and
 * writes the results: getEditButtonText goes to titleText (slot 1) and getDoneVisibility goes to
 * itemLayout (slot 2). Every dirty-flag update and snapshot happens under the object's lock.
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
import com.dalvivia.cbm.business.user.order.OrderEditBarViewModel;

public class MyPendingOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are not listed. mapBindings finds those views, and the root, by their own
        // tags, which the constructor then clears.
        sparseViewIds.put(R.id.iv_back, 3);
        sparseViewIds.put(R.id.tv_title, 4);
        sparseViewIds.put(R.id.ptr_frame, 5);
        sparseViewIds.put(R.id.recyclerview, 6);
        sparseViewIds.put(R.id.checkbox, 7);
        sparseViewIds.put(R.id.btn_delete, 8);
    }
    /**
     * Bit layout: 0x1 means the order was replaced or reported a whole change, 0x2 is model field
     * 47, 0x4 is model field 15, and 0x8 is a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView deleteButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private OrderEditBarViewModel mOrder;

    public MyPendingOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, number 0, used by setOrder's updateRegistration and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sparseViewIds);
        this.toolbarTitle = (android.widget.TextView) bindings[4];
        this.deleteButton = (android.widget.TextView) bindings[8];
        this.titleText = (android.widget.TextView) bindings[1];
        // Clears the tag mapBindings used to find this view so it no longer holds a binding
        // marker.
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[7];
        this.backIcon = (android.widget.ImageView) bindings[3];
        this.itemLayout = (android.widget.LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the top bit is set, but both masks in executeBindings include 0x8. So, for
                // example, 0x8 & 0xd and 0x8 & 0xb are both non-zero and every value is reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 126 stores the order and returns true; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setOrder((OrderEditBarViewModel) variable);
                variableSet= true;
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable OrderEditBarViewModel Order) {
        // Moves the slot-0 listener from the previous model to the new one (or removes it on
        // null), so later field changes on this model reach onChangeOrder.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 126 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public OrderEditBarViewModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((OrderEditBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids 0, 15 and 47, each setting one bit. For example, field 15
     * sets 0x4, which matches mask 0xd but not 0xb, so only itemLayout's visibility is recomputed.
     */
    private boolean onChangeOrder(OrderEditBarViewModel Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 47: {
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
        // These defaults are written when order is null. A visibility of 0 equals View.VISIBLE, so
        // a null order leaves itemLayout shown.
        int orderDoneVisibility = 0;
        java.lang.String orderEditButtonText = null;
        OrderEditBarViewModel order = mOrder;

        // 0xf covers every bit this binding uses, so this outer test only skips the reads when the
        // snapshot is 0.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1, 0x4 and 0x8 together: a new order, field 15, or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (order != null) {
                        // read order.doneVisibility
                        orderDoneVisibility = order.getDoneVisibility();
                    }
                }
                // 0xb is 0x1, 0x2 and 0x8 together: a new order, field 47, or a full invalidation.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (order != null) {
                        // read order.editButtonText
                        orderEditButtonText = order.getEditButtonText();
                    }
                }
        }
        // Uses the same mask as the read above, so a view is written only in the passes where its
        // value was fetched.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderEditButtonText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.itemLayout.setVisibility(orderDoneVisibility);
        }
    }
    @NonNull
    public static MyPendingOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPendingOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (MyPendingOrderListBinding)DataBindingUtil.<MyPendingOrderListBinding>inflate(inflater, R.layout.activity_my_pending_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyPendingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPendingOrderListBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind() so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_my_pending_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static MyPendingOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPendingOrderListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_my_pending_order_list carries this tag; any other
        // view throws.
        if (!"layout/activity_my_pending_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPendingOrderListBinding(bindingComponent, view);
    }

}
