/*
 * Binds one OrderItemViewModel to an order row with a selection checkbox, edit and action areas
 * whose visibility is bound, and a root enabled only when the model reports it is not edited.
 * setOrder or setVariable stores and observes the model. onChangeOrder records each property
 * change as a bit of mDirtyFlags under the lock. executeBindings takes and clears that mask in one
 * step and refreshes only the views whose mask overlaps it. Two buttons carry layout ids but no
 * bound values; the constructor captures them and exposes them publicly.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ItemOrderPendingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_delete and btn_commit have ids but no binding, so they are located by id and placed
        // at indices 9 and 10, after the nine tagged views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 9);
        sViewsWithIds.put(R.id.btn_commit, 10);
    }
    
    /**
     * Bits 0 to 10 follow the flag mapping at the end, and bit 11 (0x800) is the full-rebind bit.
     * The initial -1 marks everything until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView commitButton;
    public final android.widget.TextView deleteButton;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Both its checked state and its visibility are bound, each through its own dirty bit.
     */
    public final android.widget.CheckBox orderSelected;
    public final android.widget.LinearLayout actionLayout;
    private com.dalvivia.cbm.business.user.order.OrderItemViewModel mOrder;

    public ItemOrderPendingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: nine tagged views plus the two id-only buttons. Only the tagged views have
        // setTag(null) applied; the buttons are left as they were found.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.commitButton = (android.widget.TextView) bindings[10];
        this.deleteButton = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.orderSelected = (android.widget.CheckBox) bindings[1];
        this.orderSelected.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[8];
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x800 is part of every mask in executeBindings, so this single bit forces all ten writes.
     * Assigning instead of OR-ing loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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

    /**
     * Accepts only id 126, the id setOrder announces; other ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setOrder((com.dalvivia.cbm.business.user.order.OrderItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in every mask, so a new order refreshes all ten bindings. With null, the checkbox
     * is unchecked, the root disabled and both visibilities 0 (View.VISIBLE).
     */
    public void setOrder(com.dalvivia.cbm.business.user.order.OrderItemViewModel Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public com.dalvivia.cbm.business.user.order.OrderItemViewModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.dalvivia.cbm.business.user.order.OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one bit. The checked property is matched by the constant
     * ResourceIds.checked rather than a literal; it sets 0x4, which only mask 0x805 contains, so
     * only the checkbox's checked state is redone. fieldId 0 sets 0x1 and redoes everything, and
     * an unlisted id returns false.
     */
    private boolean onChangeOrder(com.dalvivia.cbm.business.user.order.OrderItemViewModel Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case com.dalvivia.cbm.ResourceIds.checked: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a notEditVisibility change sets 0x400, which matches only 0xc01 (0x400 | 0x800 |
     * 0x1). So only actionLayout's visibility is reread and rewritten. For the checkbox, 0x8
     * drives visibility while 0x4 drives the checked state, so either can change alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int orderNotEditVisibility = 0;
        int orderEditVisibility = 0;
        boolean orderNotEdited = false;
        java.lang.String orderPicUrl = null;
        // Read under the lock, so an order set during this pass is bound on the next pass through
        // its own 0x1 bit.
        com.dalvivia.cbm.business.user.order.OrderItemViewModel order = null;
        boolean orderChecked = false;
        java.lang.String orderShareMoneyText = null;
        java.lang.String orderCouponText = null;
        java.lang.CharSequence orderTitleWithTag = null;
        java.lang.String orderPriceText = null;
        java.lang.String orderReturnMoneyText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            order = mOrder;
        }

        // 0xfff covers bits 0 to 11; with an empty mask all reads and writes are skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            if (((dirtyFlags & 0x803L) != 0)) {

                    if (order != null) {
                        // read order.notEdited
                        orderNotEdited = order.isNotEdited();
                    }
            }
            if (((dirtyFlags & 0x811L) != 0)) {

                    if (order != null) {
                        // read order.picUrl
                        orderPicUrl = order.getPicUrl();
                    }
            }
            if (((dirtyFlags & 0x805L) != 0)) {

                    if (order != null) {
                        // read order.checked
                        orderChecked = order.isChecked();
                    }
            }
            if (((dirtyFlags & 0xa01L) != 0)) {

                    if (order != null) {
                        // read order.shareMoneyText
                        orderShareMoneyText = order.getShareText();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {

                    if (order != null) {
                        // read order.couponText
                        orderCouponText = order.getCouponText();
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {

                    if (order != null) {
                        // read order.titleWithTag
                        orderTitleWithTag = order.getTitleWithTag();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {

                    if (order != null) {
                        // read order.priceText
                        orderPriceText = order.getPriceText();
                    }
            }
            if (((dirtyFlags & 0x901L) != 0)) {

                    if (order != null) {
                        // read order.returnMoneyText
                        orderReturnMoneyText = order.getReturnText();
                    }
            }
            if (((dirtyFlags & 0x809L) != 0)) {

                    if (order != null) {
                        // read order.editVisibility
                        orderEditVisibility = order.getEditVisibility();
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (order != null) {
                        // read order.notEditVisibility
                        orderNotEditVisibility = order.getNotEditVisibility();
                    }
            }
        }

        // Checked state and visibility of the same checkbox are written under separate masks and
        // do not depend on each other.
        if ((dirtyFlags & 0x805L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.orderSelected, orderChecked);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.orderSelected.setVisibility(orderEditVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.actionLayout.setVisibility(orderNotEditVisibility);
        }
        // The root is enabled exactly when isNotEdited returned true; a null order leaves it
        // false, so the row is disabled.
        if ((dirtyFlags & 0x803L) != 0) {

            this.mboundView0.setEnabled(orderNotEdited);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Hands the view and url to loadImageUrl on the adapter from the binding component,
            // which the constructor required.
            this.mBindingComponent.ab().loadImageUrl(this.mboundView2, orderPicUrl);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderCouponText);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // titleWithTag is a CharSequence, so any spans it carries reach the text view intact.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderTitleWithTag);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderPriceText);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderReturnMoneyText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderShareMoneyText);
        }
    }

    public static ItemOrderPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the layout's own id; the cast holds for this layout.
     */
    public static ItemOrderPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderPendingBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_pending, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderPendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no layout params come from one; the result then passes bind's
     * tag check.
     */
    public static ItemOrderPendingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_pending, null, false), bindingComponent);
    }

    public static ItemOrderPendingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root not tagged layout/item_order_pending_0, including an untagged one, with a
     * RuntimeException naming the tag.
     */
    public static ItemOrderPendingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderPendingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.notEdited
        flag 2 (0x4L): order.checked
        flag 3 (0x8L): order.editVisibility
        flag 4 (0x10L): order.picUrl
        flag 5 (0x20L): order.couponText
        flag 6 (0x40L): order.titleWithTag
        flag 7 (0x80L): order.priceText
        flag 8 (0x100L): order.returnMoneyText
        flag 9 (0x200L): order.shareMoneyText
        flag 10 (0x400L): order.notEditVisibility
        flag 11 (0x800L): null
    flag mapping end*/
}
