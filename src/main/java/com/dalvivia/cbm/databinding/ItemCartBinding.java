/*
 * Binds one cart row to a CartItemViewModel: a checkbox, a picture loaded from a URL, the row's
 * enabled state and four text views. setItem registers the model as observed field 0, so its
 * property changes arrive in onFieldChange and onChangeItem, which set one dirty bit per property.
 * Replacing the item sets 0x1 and invalidateAll sets 0x200. executeBindings calls only the getters
 * whose mask matches the pending bits and writes only the matching views, each mask being that
 * property's bit plus 0x1 and 0x200. Image loading goes through the binding component, so one must
 * be supplied.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.cart.CartItemViewModel;

public class ItemCartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CheckBox checkBox;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView priceText;
    public final TextView subtitleText;
    public final TextView couponText;
    /**
     * The observed model may be null, in which case every view gets its default value on the next
     * pass.
     */
    private CartItemViewModel item;
    /**
     * Bits 0x1 to 0x100 track the item and its eight properties, and 0x200 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemCartBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setItem uses through updateRegistration(0,
        // item).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, rather than later when
        // executeBindings loads the image.
        ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.couponText = (TextView) bindings[3];
        this.couponText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is inside every mask used in executeBindings, so a full refresh recomputes and
            // rewrites all eight view properties.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setItem((CartItemViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CartItemViewModel item) {
        // Moves the observation from the old item to the new one before storing it, so changes on
        // a replaced item no longer mark this row dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is also in every mask, so a new item refreshes all views just as
            // invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public CartItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered in setItem; no other field is observed.
                return onChangeItem((CartItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps each observed property of the item to its own dirty bit
    private boolean onChangeItem(CartItemViewModel item, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it maps to the same bit as a new item
            // and refreshes every view.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property id below gets its own bit: 75 to 0x2 (row enabled), checked to 0x4
            // (checkbox state), 25 to 0x8 (checkbox visibility), 65 to 0x10 (picture), 71 to 0x20
            // (coupon text), 110 to 0x40 (title text), 114 to 0x80 (subtitle) and 91 to 0x100
            // (price).
            case 75: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case com.dalvivia.cbm.ResourceIds.checked: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 71: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 114: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        // Unknown property ids are ignored and return false, so they do not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults used when the item is null or a value is not needed: null texts, unchecked,
        // visibility 0 (View.VISIBLE) and a disabled row.
        java.lang.String shareTextItem = null;
        java.lang.String priceTextItem = null;
        java.lang.String portraitImageItem = null;
        boolean checkedItem = false;
        java.lang.String returnTextItem = null;
        int editedVisibilityItem = 0;
        boolean notEditedItem = false;
        java.lang.CharSequence titleWithCouponItem = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItemViewModel item = this.item;

        // 0x3ff covers all ten bits. Each getter below runs only when its own property bit, 0x1 or
        // 0x200 is set, and never on a null item.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0 && item != null) {
                notEditedItem = item.getNotEdited();
            }
            if ((dirtyFlags & 0x281L) != 0 && item != null) {
                // Example: a change to property 114 sets only 0x80, and of all the masks only
                // 0x281 matches, so just getShareText runs and only subtitleText is rewritten.
                shareTextItem = item.getShareText();
            }
            if ((dirtyFlags & 0x301L) != 0 && item != null) {
                priceTextItem = item.getPriceText();
            }
            if ((dirtyFlags & 0x211L) != 0 && item != null) {
                portraitImageItem = item.getPicUrl();
            }
            if ((dirtyFlags & 0x205L) != 0 && item != null) {
                checkedItem = item.isChecked();
            }
            if ((dirtyFlags & 0x209L) != 0 && item != null) {
                editedVisibilityItem = item.getEditedVisibility();
            }
            if ((dirtyFlags & 0x241L) != 0 && item != null) {
                returnTextItem = item.getReturnText();
            }
            if ((dirtyFlags & 0x221L) != 0 && item != null) {
                titleWithCouponItem = item.getTitleWithCoupon();
            }
        }

        if ((dirtyFlags & 0x205L) != 0) {
            // Sets the checked state only when its bits are pending; a row whose checkbox is
            // toggled by the user keeps that state until the model reports a change.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedItem);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.checkBox.setVisibility(editedVisibilityItem);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The URL is passed on unchanged, including null when there is no item.
            this.mBindingComponent.ab().loadImageUrl(this.imageView, portraitImageItem);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // With no item, notEditedItem stays false and the row is disabled.
            this.rootLayout.setEnabled(notEditedItem);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The title text is fed from getReturnText under bit 0x40, and the coupon text below
            // from getTitleWithCoupon under 0x20.
            TextViewBindingAdapter.setText(this.titleText, returnTextItem);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextItem);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, shareTextItem);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.couponText, titleWithCouponItem);
        }
    }

    public static ItemCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The overloads without a component use DataBindingUtil's default one, which must be
        // non-null for this layout or the constructor throws.
        return (ItemCartBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_item_cart, root, attachToRoot, bindingComponent);
    }
    public static ItemCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_item_cart, null, false), bindingComponent);
    }
    public static ItemCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before the constructor, so a wrong view fails here rather than at a bad
        // cast in mapBindings.
        if (!"layout/layout_item_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartBinding(bindingComponent, view);
    }
}
