/*
 * Binds one GoodsItemViewModel to a fixed view tree: a cover image, a badge image and six text
 * views. A caller gets an instance from inflate or bind, which check the root view's tag and then
 * run the constructor. setHomeItem stores the model, subscribes to its property changes and
 * schedules a rebind. Each change is recorded as one bit in mDirtyFlags: 0x1 for a new model, one
 * bit per model property, and 0x200 for a full refresh. executeBindings copies and clears those
 * bits under the object lock, calls only the getters whose masks match, and writes only the
 * matching views.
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

public class ItemHomeBigBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView badgeView;
    /**
     * The current model. It may be null, in which case executeBindings writes default values to
     * every view.
     */
    private GoodsItemViewModel homeItem;
    // views
    private final FrameLayout container;
    private final ImageView coverImage;
    private final TextView nameText;
    private final TextView subtitleText;
    private final TextView priceText;
    private final TextView tagText;
    private final TextView sourceText;
    private final TextView timeText;

    public ItemHomeBigBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed slots. Slot 0 holds homeItem, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects 9 views by their layout index: index 0 is the root container, and 1 to 8 are
        // the image and text views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails here when no binding component was supplied, rather than at the first image load
        // in executeBindings, which dereferences mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageBindingComponent.ImageUrlAdapter.class);
        this.badgeView = (ImageView) bindings[2];
        // Each tag is cleared once its view has been captured, because mapBindings has already
        // used it.
        this.badgeView.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag((Object) null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag((Object) null);
        this.tagText = (TextView) bindings[6];
        this.tagText.setTag((Object) null);
        this.sourceText = (TextView) bindings[7];
        this.sourceText.setTag((Object) null);
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag((Object) null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit and
        // schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view mask in executeBindings includes 0x200, so the next pass rewrites all
            // eight bound views.
            mDirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set on another thread is seen.
        synchronized (this) {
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
        // Moves the slot-0 change subscription from the previous model to this one before the
        // field is replaced. Later property changes arrive through onFieldChange.
        this.updateRegistration(0, homeItem);
        this.homeItem = homeItem;
        synchronized (this) {
            // Bit 0x1 is part of every read mask, so a new model, or null, re-reads all properties
            // and rewrites all views.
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
        // Slot 0 is the only observed slot. Returning false for any other slot requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHomeItem((GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property-change id from the model to a dirty bit. Returning true has the library
     * schedule a rebind. Id 0 means the whole model changed and sets 0x1. For example, id 103 sets
     * 0x8; only mask 0x209 contains that bit, so only getCouponText is called and only nameText is
     * written.
     */
    private boolean onChangeHomeItem(GoodsItemViewModel HomeItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Each remaining id sets one bit, and that bit's mask selects one getter and one view:
            // 115 badge visibility (0x4), 65 cover image (0x2), 109 tagText (0x40), 61
            // subtitleText (0x10), 91 priceText (0x20), 113 timeText (0x100), 68 sourceText
            // (0x80).
            case 115: {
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
            case 109: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 61: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 103: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 113: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets a fresh bit and gets its own pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each read and its write share a mask, so these defaults reach the views only when
        // homeItem is null: visibility 0, which is View.VISIBLE, and a null string for every text.
        int homeItemCouponVisibility = 0;
        String homeItemDTitle = null;
        String homeItemCouponText = null;
        String homeItemPriceText = null;
        // Read once into a local, so the whole pass uses one model even if setHomeItem runs
        // meanwhile.
        GoodsItemViewModel homeItem = this.homeItem;
        java.lang.String homeItemTagText = null;
        java.lang.String homeItemSalesText = null;
        java.lang.String homeItemPicUrl = null;
        java.lang.String homeItemTimeText = null;

        // 0x3ff spans every bit from 0x1 to 0x200, so any pending change enters the read phase.
        if (((dirtyFlags & 0x3ff) != 0)) {

            // Each read mask is the full-refresh bit 0x200, plus 0x1, plus the property's own bit;
            // here that bit is 0x4.
            if (((dirtyFlags & 0x205) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.couponVisibility
                    homeItemCouponVisibility = homeItem.getCouponVisibility();
                }
            }
            if (((dirtyFlags & 0x211) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.dTitle
                    homeItemDTitle = homeItem.getDTitle();
                }
            }
            if (((dirtyFlags & 0x209) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.couponText
                    homeItemCouponText = homeItem.getCouponText();
                }
            }
            if (((dirtyFlags & 0x221) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.priceText
                    homeItemPriceText = homeItem.getPriceText();
                }
            }
            if (((dirtyFlags & 0x241) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.tagText
                    homeItemTagText = homeItem.getTagText();
                }
            }
            if (((dirtyFlags & 0x281) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.salesText
                    homeItemSalesText = homeItem.getSalesText();
                }
            }
            if (((dirtyFlags & 0x203) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.picUrl
                    homeItemPicUrl = homeItem.getPicUrl();
                }
            }
            if (((dirtyFlags & 0x301) != 0)) {

                if ((homeItem) != null) {
                    // read homeItem.timeText
                    homeItemTimeText = homeItem.getTimeText();
                }
            }
        }
        // The writes reuse the read masks, so a view is touched only when its value was just read.
        if ((dirtyFlags & 0x205) != 0) {

            this.badgeView.setVisibility(homeItemCouponVisibility);
        }
        if ((dirtyFlags & 0x203) != 0) {

            // The image goes through the binding component checked in the constructor. A null
            // homeItem passes a null URL.
            this.mBindingComponent.ab().loadImageUrl(this.coverImage, homeItemPicUrl);
        }
        if ((dirtyFlags & 0x209) != 0) {

            // nameText shows the coupon text, while the title goes to subtitleText.
            TextViewBindingAdapter.setText(this.nameText, homeItemCouponText);
        }
        if ((dirtyFlags & 0x211) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, homeItemDTitle);
        }
        if ((dirtyFlags & 0x221) != 0) {

            TextViewBindingAdapter.setText(this.priceText, homeItemPriceText);
        }
        if ((dirtyFlags & 0x241) != 0) {

            TextViewBindingAdapter.setText(this.tagText, homeItemTagText);
        }
        if ((dirtyFlags & 0x281) != 0) {

            // sourceText shows the sales text.
            TextViewBindingAdapter.setText(this.sourceText, homeItemSalesText);
        }
        if ((dirtyFlags & 0x301) != 0) {

            TextViewBindingAdapter.setText(this.timeText, homeItemTimeText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component and inflates through DataBindingUtil into an optional
     * parent.
     */
    public static ItemHomeBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (ItemHomeBigBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_big, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies.
     */
    public static ItemHomeBigBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_big, null, false), bindingComponent);
    }

    public static ItemHomeBigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's marker tag. A null tag also
     * fails, because equals is called on the literal.
     */
    public static ItemHomeBigBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_big_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBigBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): homeItem
        flag 1 (0x2L): homeItem.picUrl
        flag 2 (0x3L): homeItem.couponVisibility
        flag 3 (0x4L): homeItem.couponText
        flag 4 (0x5L): homeItem.dTitle
        flag 5 (0x6L): homeItem.priceText
        flag 6 (0x7L): homeItem.tagText
        flag 7 (0x8L): homeItem.salesText
        flag 8 (0x9L): homeItem.timeText
        flag 9 (0xaL): null
    flag mapping end*/
}
