/*
 * Binds one order row, built on a FrameLayout, to an OrderDataViewModel that is set through
 * setItem or setVariable and then observed. Each property change it recognises sets one bit in
 * mDirtyFlags. On the next pass executeBindings takes and clears the bits under the lock, calls
 * only the matching getters, and updates one image, six texts and the badge visibility. Bit 0x1
 * (new item) and bit 0x200 (invalidateAll) are part of every mask, so either one refreshes
 * everything. The static inflate and bind methods build instances from the item_fans_order layout.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.business.user.order.OrderDataViewModel;

public class FansOrderBinding extends ViewDataBinding {
    /**
     * No included layouts and no id lookup table, so all eight views are found by their binding
     * tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final ImageView avatar;
    private final TextView title;
    private final TextView subtitle;
    private final TextView time;
    private final TextView price;
    private final TextView name;
    private final TextView badge;
    // variables
    private OrderDataViewModel item;

    public FansOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; slot 0 holds the item and is the only localFieldId onFieldChange
        // accepts.
        super(bindingComponent, root, 1);
        // Eight slots: the root FrameLayout at 0, the image at 1 and the six texts at 2 to 7,
        // which is the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Checks for the plain URL adapter, not the placeholder one, because this row loads its
        // image through loadImageUrl without a placeholder; without a component it fails here
        // rather than during a bind.
        ensureBindingComponentIsNotNull(ImageBindingComponent.ImageUrlAdapter.class);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.time = (TextView) bindings[4];
        this.time.setTag(null);
        this.price = (TextView) bindings[5];
        this.price.setTag(null);
        this.name = (TextView) bindings[6];
        this.name.setTag(null);
        this.badge = (TextView) bindings[7];
        this.badge.setTag(null);
        setRootTag(root);
        // The first pass writes every view, with null and 0 defaults if no item exists yet,
        // because bit 0x200 is contained in every mask.
        invalidateAll();
    }
    /**
     * Starts as -1 and is replaced by 0x200 in the constructor. Bit 0x1 means a new item or all
     * properties, 0x2 to 0x100 each mark one property, and 0x200 marks a full refresh.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x200 alone already selects every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 126 is the item variable id that setItem also reports; any other id returns
                // false. A value of another type fails the cast with a ClassCastException.
                case 126 :
                    setItem((OrderDataViewModel) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(OrderDataViewModel item) {
        // Registers the new item in slot 0 so its property changes reach onFieldChange; a null
        // item makes executeBindings write null texts and visibility 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so all eight getters are read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    /**
     * Returns the current item; null until setItem has been called.
     */
    public OrderDataViewModel getOrder() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((OrderDataViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the item to its dirty flag
    private boolean onItemChanged(OrderDataViewModel item, int fieldId) {
        // Each known property id sets exactly one bit and returns true; an unknown id returns
        // false and the flags stay unchanged.
        switch (fieldId) {
            // Property id 0 sets the same bit as a new item, refreshing every view.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 appears only in the image mask 0x203, so this id reloads the picture alone.
            case 65: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 91: {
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
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Ids 50 and 51 both concern the badge: 0x80 rewrites its text under mask 0x281, while
            // 0x100 changes only its visibility under mask 0x301.
            case 50: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 51: {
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
            // The flags are copied and cleared inside the lock, so a change reported while views
            // are being written sets fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemRewardAmountText = null;
        java.lang.String javaLangStringItemExpectedDateText = null;
        int itemPendingVisibility = 0;
        java.lang.String javaLangStringItemReturnMoneyText = null;
        java.lang.String javaLangStringItemPriceText = null;
        java.lang.String javaLangStringItemFansLabel = null;
        java.lang.String javaLangStringItemDTitle = null;
        java.lang.String javaLangStringItemPicUrl = null;
        com.dalvivia.cbm.business.user.order.OrderDataViewModel item = this.item;

        // 0x3ff covers all ten bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Example: only property 77 changed, so dirtyFlags is 0x40. 0x40 & 0x241 is
                // nonzero while the other seven masks give zero, so only the reward amount is read
                // and written, into name.
                if ((dirtyFlags & 0x241L) != 0 && item != null) {
                    // read item.rewardAmountText
                    javaLangStringItemRewardAmountText = item.getRewardAmountText();
                }
                if ((dirtyFlags & 0x205L) != 0 && item != null) {
                    // read item.dTitle
                    javaLangStringItemDTitle = item.getDTitle();
                }
                if ((dirtyFlags & 0x209L) != 0 && item != null) {
                    // read item.priceText
                    javaLangStringItemPriceText = item.getPriceText();
                }
                if ((dirtyFlags & 0x221L) != 0 && item != null) {
                    // read item.fansLabel
                    javaLangStringItemFansLabel = item.getFansLabel();
                }
                // Example: a new item gives 0x1, and 0x1 is in every mask, so this read and all
                // the others run on that pass.
                if ((dirtyFlags & 0x203L) != 0 && item != null) {
                    // read item.picUrl
                    javaLangStringItemPicUrl = item.getPicUrl();
                }
                if ((dirtyFlags & 0x281L) != 0 && item != null) {
                    // read item.expectedDateText
                    javaLangStringItemExpectedDateText = item.getExpectedDateText();
                }
                // Read under its own mask 0x301, so a visibility change never resets the badge
                // text and a text change never resets the visibility.
                if ((dirtyFlags & 0x301L) != 0 && item != null) {
                    // read item.pendingVisibility
                    itemPendingVisibility = item.getPendingVisibility();
                }
                if ((dirtyFlags & 0x211L) != 0 && item != null) {
                    // read item.returnMoneyText
                    javaLangStringItemReturnMoneyText = item.getReturnText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x203L) != 0) {

            // Guarded by the same mask as the picUrl read, so it receives either the fresh URL or
            // null for a missing item.
            mBindingComponent.ab().loadImageUrl(this.avatar, javaLangStringItemPicUrl);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.title, javaLangStringItemDTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, javaLangStringItemPriceText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Each text is written only when its own bit, 0x1 or 0x200 is set, so unrelated
            // property changes leave it untouched.
            TextViewBindingAdapter.setText(this.time, javaLangStringItemReturnMoneyText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.price, javaLangStringItemFansLabel);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.name, javaLangStringItemRewardAmountText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The badge receives two writes, text here and visibility below; both can happen in
            // one pass, for example after a new item.
            TextViewBindingAdapter.setText(this.badge, javaLangStringItemExpectedDateText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With a null item this writes 0, which is View.VISIBLE.
            this.badge.setVisibility(itemPendingVisibility);
        }
    }
    /**
     * Uses the default binding component; the constructor's component check fails if none has been
     * set.
     */
    public static FansOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FansOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FansOrderBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.item_fans_order, root, attachToRoot, bindingComponent);
    }
    public static FansOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FansOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.item_fans_order, null, false), bindingComponent);
    }
    public static FansOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FansOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view of item_fans_order carries this tag; any other view is rejected with
        // a RuntimeException that names the tag it found.
        if (!"layout/item_fans_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansOrderBinding(bindingComponent, view);
    }
}
