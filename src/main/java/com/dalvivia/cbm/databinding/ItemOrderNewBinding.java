/*
 * Binds one OrderDataViewModel to a row of nine views. The constructor captures the views from the
 * inflated layout, and setOrder or setVariable stores the model and observes it. executeBindings
 * then copies the model's values into the views. The shared state is the long mask mDirtyFlags.
 * Setters and onChangeOrder set bits in it under the object's lock. executeBindings takes and
 * clears the mask in one locked step, then rereads and rewrites only the views whose own mask
 * overlaps it. The static inflate and bind methods are how callers obtain an instance, and bind
 * checks the root's tag before constructing.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ItemOrderNewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null here: the layout has no included layouts and no views found only by id, so
     * every captured view is a tagged one.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Bit 0 is the order object, bits 1 to 8 are its fields, and bit 9 (0x200) is the full-rebind
     * bit, as the flag mapping at the end lists. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 4 in the layout; the only bound view exposed publicly, and it is filled from
     * getReturnText.
     */
    public final android.widget.TextView priceText;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    /**
     * May be null; executeBindings then writes null text, a null image url and visibility 0, which
     * is View.VISIBLE.
     */
    private com.dalvivia.cbm.business.user.order.OrderDataViewModel mOrder;

    /**
     * Maps exactly nine tagged views, indices 0 to 8, and removes each binding tag once the view
     * is captured. The 1 passed to the base is the single observable slot that setOrder registers
     * in. The binding component must supply the image url adapter, checked before any view is
     * read. invalidateAll at the end makes the first pass write every view.
     */
    public ItemOrderNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: every mask in executeBindings contains 0x200, so this one bit
     * already forces all eight writes, and any finer bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until the next executeBindings zeroes the mask.
     */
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
     * Only variable id 126 is accepted, the same id that setOrder passes to notifyPropertyChanged;
     * any other id returns false and changes nothing. A value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setOrder((com.dalvivia.cbm.business.user.order.OrderDataViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registration in slot 0 moves to the new model before it is stored. Bit 0x1 is part of every
     * mask, so replacing the order, including with null, rewrites all eight bound views on the
     * next pass.
     */
    public void setOrder(com.dalvivia.cbm.business.user.order.OrderDataViewModel Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public com.dalvivia.cbm.business.user.order.OrderDataViewModel getOrder() {
        return mOrder;
    }

    /**
     * Slot 0 is the only registered slot, so any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.dalvivia.cbm.business.user.order.OrderDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the observed order into one dirty bit. fieldId 0 sets 0x1, which
     * reaches every view. For example, id 87 sets 0x4, and on the next pass only mask 0x205
     * contains it, so only the settlement text view is redone. Each listed id returns true; an
     * unlisted id returns false and leaves the mask unchanged.
     */
    private boolean onChangeOrder(com.dalvivia.cbm.business.user.order.OrderDataViewModel Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it reads from the order only the values whose mask overlaps the taken
     * flags, then writes only those views. Each mask is the field's own bit plus 0x1 (order
     * replaced) plus 0x200 (full rebind). For example, flags 0x80 match only 0x281, so only the
     * order-number text is rebuilt.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String orderString = null;
        java.lang.String orderOutOrderId = null;
        android.text.Spanned orderExpectedDateHtmlAndroidTextHtmlFromHtmlOrderExpectedDateHtml = null;
        java.lang.String orderReturnMoneyText = null;
        java.lang.String orderSourceName = null;
        java.lang.String orderSettlementText = null;
        java.lang.String orderStatusText = null;
        java.lang.String orderPicUrl = null;
        int orderPendingVisibility = 0;
        // Read under the lock. A setOrder that races with this pass sets its own 0x1 bit and is
        // bound on the next pass.
        com.dalvivia.cbm.business.user.order.OrderDataViewModel order = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            order = mOrder;
        }

        // 0x3ff covers bits 0 to 9; with no bit set nothing is read, and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if (((dirtyFlags & 0x205L) != 0)) {

                    if (order != null) {
                        // read order.settlementText
                        orderSettlementText = order.getSettlementText();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                    if (order != null) {
                        // read order.picUrl
                        orderPicUrl = order.getPicUrl();
                    }
            }
            // The prefix is joined even when the order or its id is null; Java string
            // concatenation then shows the prefix followed by the text null.
            if (((dirtyFlags & 0x281L) != 0)) {

                    // read order.outOrderId
                    orderOutOrderId = (order != null ? order.getOutOrderId() : null);
                    // read ("订单号："+(order.outOrderId))
                    orderString = ("订单号："+(orderOutOrderId));
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (order != null) {
                        // read order.statusText
                        orderStatusText = order.getStatusText();
                    }
            }
            // Bit 0x2 drives this read; the value comes from getTagText and lands in mboundView1.
            if (((dirtyFlags & 0x203L) != 0)) {

                    if (order != null) {
                        // read order.sourceName
                        orderSourceName = order.getTagText();
                    }
            }
            // fromHtml runs on every matching pass; with a null order it is handed null.
            if (((dirtyFlags & 0x241L) != 0)) {

                    // read order.expectedDateHtml
                    orderExpectedDateHtmlAndroidTextHtmlFromHtmlOrderExpectedDateHtml = android.text.Html.fromHtml(((order != null) ? order.getExpectedDateHtml() : null));
            }
            // With a null order the visibility stays 0 (View.VISIBLE), so mboundView5 is shown
            // rather than hidden.
            if (((dirtyFlags & 0x221L) != 0)) {

                    if (order != null) {
                        // read order.pendingVisibility
                        orderPendingVisibility = order.getPendingVisibility();
                    }
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                    if (order != null) {
                        // read order.returnMoneyText
                        orderReturnMoneyText = order.getReturnText();
                    }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderSourceName);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderSettlementText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The view and url go to loadImageUrl on the adapter taken from the binding component,
            // which the constructor required to be present.
            this.mBindingComponent.ab().loadImageUrl(this.mboundView3, orderPicUrl);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView5.setVisibility(orderPendingVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderExpectedDateHtmlAndroidTextHtmlFromHtmlOrderExpectedDateHtml);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderString);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderStatusText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderReturnMoneyText);
        }
    }

    /**
     * Uses the default binding component, which must supply the image url adapter because the
     * constructor checks for it.
     */
    public static ItemOrderNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_new, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent; the result then
     * goes through bind's tag check.
     */
    public static ItemOrderNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_new, null, false), bindingComponent);
    }

    public static ItemOrderNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged layout/item_order_new_0 is accepted; any other tag, or none, throws
     * RuntimeException naming the tag found.
     */
    public static ItemOrderNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.sourceName
        flag 2 (0x4L): order.settlementText
        flag 3 (0x8L): order.picUrl
        flag 4 (0x10L): order.returnMoneyText
        flag 5 (0x20L): order.pendingVisibility
        flag 6 (0x40L): order.expectedDateHtml
        flag 7 (0x80L): order.outOrderId
        flag 8 (0x100L): order.statusText
        flag 9 (0x200L): null
    flag mapping end*/
}
