/*
 * Binds one OrderItemViewModel to an order row made of a check box, an image and five text views
 * under a FrameLayout root. setItem, or setVariable with id 126, stores the item, puts a property
 * listener on it in observer slot 0 and marks bit 0x1 dirty. onChangeItem turns each later
 * property change into its own dirty bit. executeBindings takes and clears all bits at once, calls
 * only the getters whose mask matches, and writes those values into their views. bind rejects any
 * root that lacks this layout's tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.business.user.order.OrderItemViewModel;

public class ItemHomeNormalNewOrderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox checkBox;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView titleText;
    private final android.widget.TextView contentText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView statusText;
    // variables
    private OrderItemViewModel item;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeNormalNewOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observer slot, which setItem fills with updateRegistration(0,
        // item).
        super(bindingComponent, root, 1);
        // The eight-slot array holds the root FrameLayout at index 0 and the seven child views at
        // 1 to 7, and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fails at construction when the binding component is null, because executeBindings loads
        // the image through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        // Clears the binding tag once mapBindings has used it to find the view; every bound view
        // below gets the same treatment.
        this.checkBox.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view is filled even before
        // an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones start value with the single
                // refresh-all bit 0x200. Every mask in executeBindings includes that bit, so the
                // next pass rewrites all eight view properties.
                mDirtyFlags = 0x200L;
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
            // 126 is the only id accepted; any other id returns false and leaves the binding
            // unchanged.
            case 126 :
                setItem((OrderItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(OrderItemViewModel item) {
        // Moves the slot-0 listener off the previous item and onto this one, so the new item's
        // property changes reach onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new item, or null, refreshes all views on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public OrderItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered source. Returning true makes the base class schedule a
        // rebind; false means nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OrderItemViewModel Item, int fieldId) {
        // Each known property id sets one bit, and only the mask holding that bit re-reads it. For
        // example, id 103 sets 0x10, which only 0x211 matches, so just titleText is rewritten. Id
        // 0 sets 0x1 and refreshes every view; an unknown id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case com.dalvivia.cbm.ResourceIds.checked: {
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
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
            // Taking and clearing the flags under the lock means a change that lands during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand when the item is null: texts become null, the box is unchecked and
        // its visibility is 0, which is View.VISIBLE.
        java.lang.String itemCouponText = null;
        com.dalvivia.cbm.business.user.order.OrderItemViewModel item = this.item;
        java.lang.String itemPriceText = null;
        java.lang.String itemPicUrl = null;
        boolean itemChecked = false;
        int itemEditVisibility = 0;
        java.lang.String itemShareMoneyText = null;
        java.lang.CharSequence itemTitleWithTag = null;
        java.lang.String itemReturnMoneyText = null;

        // 0x3ff spans every bit in use, 0x1 through 0x200, so an empty set skips all getter calls.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each mask is 0x200 | 0x1 | one property bit. If only 0x40 is set (property 91),
                // 0x40 & 0x241 is nonzero and getPriceText runs, while 0x40 & 0x211 is 0 and
                // getCouponText is skipped.
                if ((dirtyFlags & 0x211L) != 0 && item != null) {
                    // read item.couponText
                    itemCouponText = item.getCouponText();
                }
                if ((dirtyFlags & 0x241L) != 0 && item != null) {
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                }
                if ((dirtyFlags & 0x209L) != 0 && item != null) {
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                }
                if ((dirtyFlags & 0x203L) != 0 && item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                }
                if ((dirtyFlags & 0x205L) != 0 && item != null) {
                    // read item.editVisibility
                    itemEditVisibility = item.getEditVisibility();
                }
                if ((dirtyFlags & 0x301L) != 0 && item != null) {
                    // read item.shareMoneyText
                    itemShareMoneyText = item.getShareText();
                }
                if ((dirtyFlags & 0x221L) != 0 && item != null) {
                    // read item.titleWithTag
                    itemTitleWithTag = item.getTitleWithTag();
                }
                if ((dirtyFlags & 0x281L) != 0 && item != null) {
                    // read item.returnMoneyText
                    itemReturnMoneyText = item.getReturnText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x203L) != 0) {

            // Each write repeats the mask of its read, so a view is touched only when its value
            // was just refreshed, and a skipped read never writes a default over it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The value from getEditVisibility goes straight to setVisibility, so it has to be one
            // of View's visibility constants.
            this.checkBox.setVisibility(itemEditVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mBindingComponent.ab().loadImageUrl(this.imageView, itemPicUrl);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Views are filled by data, not by field name: titleText shows the coupon text,
            // contentText the tagged title, dateText the price, priceText the return text and
            // statusText the share text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCouponText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemTitleWithTag);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemPriceText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemReturnMoneyText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemShareMoneyText);
        }
    }
    public static ItemHomeNormalNewOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNormalNewOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeNormalNewOrderBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.item_home_normal_new_order, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeNormalNewOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNormalNewOrderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then validates the root through bind.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.item_home_normal_new_order, null, false), bindingComponent);
    }
    public static ItemHomeNormalNewOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeNormalNewOrderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, a null tag included, throws here with the tag in the
        // message rather than failing later in a cast.
        if (!"layout/item_home_normal_new_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeNormalNewOrderBinding(bindingComponent, view);
    }
}
