/*
 * Binds one OrderDataViewModel to an order card with a goods image, a discount label and eight
 * text views under a FrameLayout root. setOrder, or setVariable with id 126, stores the order,
 * listens to it in observer slot 0 and marks bit 0x1. onChangeOrder maps eleven other property ids
 * to eleven further bits, and 0x1000 marks a full refresh. executeBindings snapshots the bits,
 * calls the getters whose masks match and writes the results, so one property change touches only
 * its own view property. bind accepts only a root tagged for this layout.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.order.OrderDataViewModel;

public class ItemOrderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView discountLabel;
    public final android.widget.ImageView goodsImage;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView subtitleText;
    /**
     * Declared as StrikeTextView but written only through TextViewBindingAdapter.setText below.
     */
    private final com.dalvivia.common.widget.StrikeTextView originalPrice;
    private final android.widget.TextView actionText;
    private final android.widget.TextView countText;
    private final android.widget.TextView extraText;
    // variables
    private OrderDataViewModel order;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled by setOrder.
        super(bindingComponent, root, 1);
        // Eleven slots: index 0 is the root, then titleText at 1, goodsImage at 2, nameText at 3
        // through extraText at 8, discountLabel at 9 and statusText at 10, which is the order the
        // casts below read them in.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Construction fails here if no binding component is given, because executeBindings needs
        // it to load goodsImage.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.discountLabel = (android.widget.TextView) bindings[9];
        // Clears the binding tag that mapBindings used to find the view; this is repeated for
        // every view below.
        this.discountLabel.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.originalPrice = (com.dalvivia.common.widget.StrikeTextView) bindings[5];
        this.originalPrice.setTag(null);
        this.actionText = (android.widget.TextView) bindings[6];
        this.actionText.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[8];
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit, one above the twelve per-field bits 0x1 to
                // 0x800, and every read mask contains it.
                mDirtyFlags = 0x1000L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 126 :
                // Any other id falls through to false.
                setOrder((OrderDataViewModel) variable);
                return true;
        }
        return false;
    }

    public void setOrder(OrderDataViewModel order) {
        // Drops the listener on the previous order and attaches one to this order, so its property
        // notifications reach onChangeOrder through onFieldChange.
        updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            // 0x1 is in every mask, so a new order, or null, rewrites all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public OrderDataViewModel getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true asks the base class for a rebind; anything other than slot 0 is
                // ignored.
                return onChangeOrder((OrderDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(OrderDataViewModel Order, int fieldId) {
        // Maps each property id to a bit, and each bit is checked by exactly one mask. For
        // example, 61 sets 0x8 for the dTitle in nameText (mask 0x1009), and 103 sets 0x2 for the
        // coupon text in titleText (mask 0x1003). Ids 116 and 117 both land on statusText but on
        // separate bits, 0x800 for its text and 0x400 for its size, so a size change leaves the
        // text alone. Id 0 sets 0x1 and refreshes everything; unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 89: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 110: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 114: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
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
            // Snapshot and clear under the lock, so changes made during the pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null order every value keeps its default: texts are null, visibility is 0
        // (View.VISIBLE) and text size is 0.
        java.lang.String orderDTitle = null;
        java.lang.String orderCouponText = null;
        int orderSuccessVisibility = 0;
        com.dalvivia.cbm.business.user.order.OrderDataViewModel order = this.order;
        java.lang.String orderShareText = null;
        java.lang.String orderPriceText = null;
        java.lang.String orderOrgPriceText = null;
        java.lang.String orderPicUrl = null;
        java.lang.String orderExpectedDateText = null;
        int orderStatusTextSize = 0;
        java.lang.String orderStatusText = null;
        java.lang.String orderReturnText = null;

        // 0x1fff covers all thirteen bits, so only an empty set skips the reads.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Example: after a change to property 89 alone the flags are 0x20. 0x20 & 0x1021
                // is nonzero, so getOrgPriceText runs; every other mask gives 0, and its getter is
                // not called.
                if ((dirtyFlags & 0x1009L) != 0 && order != null) {
                    // read order.dTitle
                    orderDTitle = order.getDTitle();
                }
                if ((dirtyFlags & 0x1003L) != 0 && order != null) {
                    // read order.couponText
                    orderCouponText = order.getCouponText();
                }
                if ((dirtyFlags & 0x1201L) != 0 && order != null) {
                    // read order.successVisibility
                    orderSuccessVisibility = order.getSuccessVisibility();
                }
                if ((dirtyFlags & 0x1081L) != 0 && order != null) {
                    // read order.shareText
                    orderShareText = order.getShareText();
                }
                if ((dirtyFlags & 0x1011L) != 0 && order != null) {
                    // read order.priceText
                    orderPriceText = order.getPriceText();
                }
                if ((dirtyFlags & 0x1021L) != 0 && order != null) {
                    // read order.orgPriceText
                    orderOrgPriceText = order.getOrgPriceText();
                }
                if ((dirtyFlags & 0x1005L) != 0 && order != null) {
                    // read order.picUrl
                    orderPicUrl = order.getPicUrl();
                }
                if ((dirtyFlags & 0x1101L) != 0 && order != null) {
                    // read order.expectedDateText
                    orderExpectedDateText = order.getExpectedDateText();
                }
                if ((dirtyFlags & 0x1401L) != 0 && order != null) {
                    // read order.statusTextSize
                    orderStatusTextSize = order.getStatusTextSize();
                }
                if ((dirtyFlags & 0x1801L) != 0 && order != null) {
                    // read order.statusText
                    orderStatusText = order.getStatusText();
                }
                if ((dirtyFlags & 0x1041L) != 0 && order != null) {
                    // read order.returnText
                    orderReturnText = order.getReturnText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1201L) != 0) {

            // Write masks equal read masks, so a view is set only from a value read in this same
            // pass.
            this.discountLabel.setVisibility(orderSuccessVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // Gets orderPicUrl, which is null when there is no order.
            this.mBindingComponent.ab().loadImageUrl(this.goodsImage, orderPicUrl);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderCouponText);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The int is widened to float for TextView.setTextSize, which reads it as scaled
            // pixels.
            this.statusText.setTextSize(orderStatusTextSize);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The text and the size of statusText are written under their own masks and need not
            // change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusText);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // Views are filled by data, not by field name: nameText gets dTitle, subtitleText the
            // price, originalPrice the original price, actionText the return text, countText the
            // share text and extraText the expected date, while titleText shows the coupon text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, orderDTitle);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, orderPriceText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, orderOrgPriceText);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, orderReturnText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, orderShareText);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, orderExpectedDateText);
        }
    }
    public static ItemOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default-component variants need that component to be non-null, as the constructor
        // checks.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderBinding)DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so bind checks the root before the binding is built.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    public static ItemOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a root not tagged for this layout, including an untagged one, and puts the tag
        // it found in the message.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
