/*
 * Binds the layout_share_view layout to an observable GoodsItemViewModel and a Bitmap. The item's
 * picture URL goes to previewImage, its title to titleText, and its price and original price, each
 * with a fixed label prefix, to priceText and originalPriceText; the bitmap goes to qrcodeImage.
 * setShareItem registers the item in listener slot 0 so its property changes reach onFieldChange,
 * which sets one dirty bit per field, while setShareBitmap only sets its own bit. executeBindings
 * snapshots and clears the bits, refreshes only the views whose mask matches, and calls loaders on
 * the binding component for the two images.
 */
package com.dalvivia.cbm.databinding;

import android.view.View;

import com.dalvivia.cbm.R;

public class ShareViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this ImageView is found by resource id; it sits in slot 6 and receives no values.
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    private final android.widget.TextView priceText;
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView qrcodeImage;
    private final com.dalvivia.common.widget.StrikeTextView originalPriceText;
    public final android.widget.ImageView imageView;
    private final android.widget.TextView titleText;
    public final android.widget.ImageView previewImage;
    // variables
    private android.graphics.Bitmap shareBitmap;
    private com.dalvivia.cbm.business.home.GoodsItemViewModel shareItem;

    private long mDirtyFlags = -1L;
    public ShareViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, local id 0, for shareItem; the Bitmap is not observed and has no
        // slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is given, since both image loaders are
        // reached through it.
        ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.previewImage = (android.widget.ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.originalPriceText = (com.dalvivia.common.widget.StrikeTextView) bindings[4];
        this.originalPriceText.setTag(null);
        this.qrcodeImage = (android.widget.ImageView) bindings[5];
        this.qrcodeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit and is in every mask in executeBindings, so the first
            // pass fills all five views.
            mDirtyFlags = 64L;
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
        switch(variableId) {
            // Id 99 takes the bitmap and id 126 the item; any other id returns false, and a value
            // of the wrong type fails its cast.
            case 99 :
                setShareBitmap((android.graphics.Bitmap) variable);
                variableSet= true;
                break;
            case 126 :
                setShareItem((com.dalvivia.cbm.business.home.GoodsItemViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShareBitmap(android.graphics.Bitmap shareBitmap) {
        // The Bitmap is not registered for changes, so this setter is the only way qrcodeImage
        // refreshes.
        this.shareBitmap = shareBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public android.graphics.Bitmap getShareBitmap() {
        return shareBitmap;
    }
    public void setShareItem(com.dalvivia.cbm.business.home.GoodsItemViewModel shareItem) {
        // Moves slot 0's listener from the old item to the new one.
        updateRegistration(0, shareItem);
        this.shareItem = shareItem;
        synchronized(this) {
            // Bit 0x1 is in every item mask (0x45, 0x49, 0x51, 0x61), so a new item rereads all
            // four fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public com.dalvivia.cbm.business.home.GoodsItemViewModel getShareItem() {
        return shareItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareItem((com.dalvivia.cbm.business.home.GoodsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem(com.dalvivia.cbm.business.home.GoodsItemViewModel ShareItem, int fieldId) {
        // fieldId 0 means the whole item changed and sets 0x1. Ids 65, 69, 91 and 89 each set one
        // bit that a single mask tests, so only that view refreshes. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    // 0x4 feeds mask 0x45, the preview image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    // 0x8 feeds mask 0x49, the title.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    // 0x10 feeds mask 0x51, the price text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    // 0x20 feeds mask 0x61, the original price text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap shareBitmap = this.shareBitmap;
        com.dalvivia.cbm.business.home.GoodsItemViewModel shareItem = this.shareItem;
        java.lang.String priceText = null;
        java.lang.String orgPriceText = null;
        java.lang.String picUrl = null;
        java.lang.String title = null;

        // 0x7d covers every bit except the bitmap's 0x2, so a change to the bitmap alone skips all
        // item reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Each mask combines one field bit with 0x1 (item replaced) and 0x40 (full refresh);
            // for example, 0x49 = 0x40 | 0x8 | 0x1 for the title.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (shareItem != null) {
                        // read ShareItem.title
                        title = shareItem.getTitle();
                    }
            }
            // The prefix is added even when shareItem is null; Java then renders the null
            // priceText as the word null after the prefix.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (shareItem != null) {
                        // read ShareItem.priceText
                        priceText = shareItem.getPriceText();
                    }


                    // read ("券后价") + (ShareItem.priceText)
                    priceText = ("券后价") + (priceText);
            }
            // Same pattern, with another fixed prefix, for the original price shown in the
            // StrikeTextView.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (shareItem != null) {
                        // read ShareItem.orgPriceText
                        orgPriceText = shareItem.getOrgPriceText();
                    }


                    // read ("原价") + (ShareItem.orgPriceText)
                    orgPriceText = ("原价") + (orgPriceText);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (shareItem != null) {
                        // read ShareItem.picUrl
                        picUrl = shareItem.getPicUrl();
                    }
            }
        }
        // Passes previewImage and the URL, which may be null, to loadImageUrl on the object
        // returned by the component's ab().
        if ((dirtyFlags & 0x45L) != 0) {
            // image adapter supplied by the binding component
            mBindingComponent.ab().loadImageUrl(this.previewImage, picUrl);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, orgPriceText);
        }
        // Mask 0x42 = 0x40 | 0x2, so only a full refresh or setShareBitmap reloads qrcodeImage,
        // through loadBitmap on the object returned by the component's X().
        if ((dirtyFlags & 0x42L) != 0) {
            // bitmap adapter supplied by the binding component
            mBindingComponent.X().loadBitmap(this.qrcodeImage, shareBitmap);
        }
    }
    public static ShareViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShareViewBinding>inflate(inflater, com.dalvivia.cbm.R.layout.layout_share_view, root, attachToRoot, bindingComponent);
    }
    public static ShareViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_share_view, null, false), bindingComponent);
    }
    public static ShareViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views whose root tag names another layout, or that have no tag, are rejected with a
        // RuntimeException.
        if (!"layout/layout_share_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shareItem
        flag 1 (0x2L): shareBitmap
        flag 2 (0x4L): shareItem.picUrl
        flag 3 (0x8L): shareItem.title
        flag 4 (0x10L): shareItem.priceText
        flag 5 (0x20L): shareItem.orgPriceText
        flag 6 (0x40L): null
    flag mapping end*/
}
