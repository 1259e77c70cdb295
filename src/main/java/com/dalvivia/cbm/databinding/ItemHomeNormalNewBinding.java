/*
 * Binds one GoodsItemViewModel to a cover image, a badge image, eight text views and a
 * StrikeTextView for the original price. Callers get an instance from inflate or bind and set the
 * model with setHomeItem, which subscribes to the model's property changes. Twelve dirty bits
 * track pending work: 0x1 for a new model, 0x2 to 0x400 for single properties, and 0x800 for a
 * full refresh. executeBindings copies and clears the bits under the object lock, calls only the
 * getters whose masks match, and writes only the matching views.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.common.widget.StrikeTextView;

public class ItemHomeNormalNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView badgeView;
    // views
    private final FrameLayout container;
    private final ImageView coverImage;
    private final TextView labelText;
    private final TextView descText;
    private final TextView titleText;
    private final TextView subtitleText;
    private final StrikeTextView strikePriceText;
    private final TextView tagText;
    private final TextView timeText;
    private final TextView sourceText;
    /**
     * The current model. When it is null, executeBindings writes default values to every view.
     */
    private GoodsItemViewModel homeItem;

    public ItemHomeNormalNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: slot 0, which holds homeItem.
        super(bindingComponent, root, 1);
        // Collects 11 views by layout index: index 0 is the container, 1 the cover image, and 2 to
        // 10 the badge and text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails here when no binding component is present, since executeBindings dereferences it
        // for the cover image.
        this.ensureBindingComponentIsNotNull(ImageBindingComponent.ImageUrlAdapter.class);
        this.badgeView = (ImageView) bindings[3];
        this.badgeView.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        // The tag is cleared once the view is captured, because mapBindings has already used it.
        this.container.setTag((Object) null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag((Object) null);
        this.labelText = (TextView) bindings[10];
        this.labelText.setTag((Object) null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag((Object) null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag((Object) null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag((Object) null);
        // A StrikeTextView, yet it is fed through the same TextView setText adapter as the other
        // texts.
        this.strikePriceText = (StrikeTextView) bindings[6];
        this.strikePriceText.setTag((Object) null);
        this.tagText = (TextView) bindings[7];
        this.tagText.setTag((Object) null);
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag((Object) null);
        this.sourceText = (TextView) bindings[9];
        this.sourceText.setTag((Object) null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 appears in every view mask, so the next pass rewrites all ten bound views.
            mDirtyFlags = 0x800L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so a bit set from another thread is seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 126: {
                setHomeItem((GoodsItemViewModel) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHomeItem(GoodsItemViewModel homeItem) {
        // Moves the slot-0 change subscription from the old model to the new one before the field
        // is replaced.
        this.updateRegistration(0, homeItem);
        this.homeItem = homeItem;
        synchronized (this) {
            // 0x1 is part of every mask, so a new or null model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 126 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public GoodsItemViewModel getHomeItem() {
        return homeItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHomeItem((GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property-change ids to dirty bits. The ids match those in ItemHomeBigBinding, but some
     * bits differ: here 103 sets 0x4 and 115 sets 0x8, the reverse of that class. Masks must
     * therefore be checked against this mapping.
     */
    private boolean onChangeHomeItem(GoodsItemViewModel HomeItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // For example, id 103 sets 0x4; only mask 0x805 contains it, so only getCouponText is
            // called and only descText is written.
            case 103: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 61: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Id 115 sets 0x8, which reaches the badge's visibility through mask 0x809.
            case 115: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // The remaining ids each drive one view: 65 the cover (0x2), 61 titleText (0x10), 91
            // subtitleText (0x20), 89 strikePriceText (0x40), 110 tagText (0x80), 114 timeText
            // (0x100), 111 sourceText (0x200), 68 labelText (0x400).
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 114: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 111: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps a change that arrives mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each read and its write share a mask, so these defaults reach the views only when
        // homeItem is null: visibility 0 (View.VISIBLE) and null for every string.
        int homeItemCouponVisibility = 0;
        java.lang.String homeItemSaleTime = null;
        java.lang.String homeItemDTitle = null;
        java.lang.String homeItemCouponText = null;
        java.lang.String homeItemShareMoneyText = null;
        java.lang.String homeItemPriceText = null;
        java.lang.String homeItemOrgPriceText = null;
        // Read once into a local, so the pass uses a single model even if setHomeItem runs
        // concurrently.
        GoodsItemViewModel homeItem = this.homeItem;
        java.lang.String homeItemReturnMoneyText = null;
        java.lang.String homeItemSalesText = null;
        java.lang.String homeItemPicUrl = null;

        // 0xfff covers all twelve bits, so any pending change enters the read phase.
        if (((dirtyFlags & 0xfff) != 0)) {

            // Each mask is 0x800, plus 0x1, plus one property bit. For saleTime that gives 0x800 +
            // 0x200 + 0x1 = 0xa01.
            if (((dirtyFlags & 0xa01) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.saleTime
                    homeItemSaleTime = homeItem.getSaleTime();
                }
            }
            if (((dirtyFlags & 0x811) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.dTitle
                    homeItemDTitle = homeItem.getDTitle();
                }
            }
            if (((dirtyFlags & 0x805) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.couponText
                    homeItemCouponText = homeItem.getCouponText();
                }
            }
            if (((dirtyFlags & 0x901) != 0)) {

                // The share-money value comes from getShareText.
                if ((homeItem) != null) {
                    // read homeItem.shareMoneyText
                    homeItemShareMoneyText = homeItem.getShareText();
                }
            }
            if (((dirtyFlags & 0x821) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.priceText
                    homeItemPriceText = homeItem.getPriceText();
                }
            }
            if (((dirtyFlags & 0x841) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.orgPriceText
                    homeItemOrgPriceText = homeItem.getOrgPriceText();
                }
            }
            if (((dirtyFlags & 0x881) != 0)) {

                // The return-money value comes from getReturnText.
                if ((homeItem) != null) {
                    // read homeItem.returnMoneyText
                    homeItemReturnMoneyText = homeItem.getReturnText();
                }
            }
            if (((dirtyFlags & 0xc01) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.salesText
                    homeItemSalesText = homeItem.getSalesText();
                }
            }
            if (((dirtyFlags & 0x803) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.picUrl
                    homeItemPicUrl = homeItem.getPicUrl();
                }
            }
            if (((dirtyFlags & 0x809) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.couponVisibility
                    homeItemCouponVisibility = homeItem.getCouponVisibility();
                }
            }
        }
        // The writes reuse the read masks, so a view is touched only when its value was just read.
        if ((dirtyFlags & 0x809) != 0) {

            this.badgeView.setVisibility(homeItemCouponVisibility);
        }
        if ((dirtyFlags & 0x803) != 0) {

            // A null homeItem passes a null URL to the image loader.
            this.mBindingComponent.ab().loadImageUrl(this.coverImage, homeItemPicUrl);
        }
        // labelText shows the sales text.
        if ((dirtyFlags & 0xc01) != 0) {

            TextViewBindingAdapter.setText(this.labelText, homeItemSalesText);
        }
        if ((dirtyFlags & 0x805) != 0) {

            // descText shows the coupon text.
            TextViewBindingAdapter.setText(this.descText, homeItemCouponText);
        }
        if ((dirtyFlags & 0x811) != 0) {

            TextViewBindingAdapter.setText(this.titleText, homeItemDTitle);
        }
        if ((dirtyFlags & 0x821) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, homeItemPriceText);
        }
        if ((dirtyFlags & 0x841) != 0) {

            TextViewBindingAdapter.setText(this.strikePriceText, homeItemOrgPriceText);
        }
        // tagText shows the return-money text, timeText the share text, and sourceText the sale
        // time.
        if ((dirtyFlags & 0x881) != 0) {

            TextViewBindingAdapter.setText(this.tagText, homeItemReturnMoneyText);
        }
        if ((dirtyFlags & 0x901) != 0) {

            TextViewBindingAdapter.setText(this.timeText, homeItemShareMoneyText);
        }
        if ((dirtyFlags & 0xa01) != 0) {

            TextViewBindingAdapter.setText(this.sourceText, homeItemSaleTime);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component and inflates through DataBindingUtil into an optional
     * parent.
     */
    public static ItemHomeNormalNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeNormalNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        return (ItemHomeNormalNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_normal_new, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeNormalNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeNormalNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_home_normal_new, null, false), bindingComponent);
    }

    public static ItemHomeNormalNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's marker tag. A null tag also
     * fails, because equals is called on the literal.
     */
    public static ItemHomeNormalNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_normal_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeNormalNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): homeItem
        flag 1 (0x2L): homeItem.picUrl
        flag 2 (0x3L): homeItem.couponText
        flag 3 (0x4L): homeItem.couponVisibility
        flag 4 (0x5L): homeItem.dTitle
        flag 5 (0x6L): homeItem.priceText
        flag 6 (0x7L): homeItem.orgPriceText
        flag 7 (0x8L): homeItem.returnMoneyText
        flag 8 (0x9L): homeItem.shareMoneyText
        flag 9 (0xaL): homeItem.saleTime
        flag 10 (0xbL): homeItem.salesText
        flag 11 (0xcL): null
    flag mapping end*/
}
