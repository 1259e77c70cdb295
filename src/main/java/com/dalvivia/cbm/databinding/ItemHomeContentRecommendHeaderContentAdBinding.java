/*
 * Binds one AdViewModel to a container that holds a single cover image, whose picture comes from
 * the model's banner resource id. setHomeAdItem stores the model, subscribes to its changes and
 * sets dirty bit 0x1. A banner change sets 0x2 and invalidateAll sets 0x4. executeBindings copies
 * and clears these bits under the object lock, and any of them reloads the image through the
 * binding component.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.AdViewModel;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemHomeContentRecommendHeaderContentAdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final PercentLinearLayout container;
    /**
     * Public, unlike the container, so callers can reach the image directly.
     */
    public final ImageView coverImage;
    private AdViewModel homeAdItem;

    public ItemHomeContentRecommendHeaderContentAdBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: slot 0, which holds homeAdItem.
        super(bindingComponent, root, 1);
        // Collects 2 views: index 0 is the container and index 1 is the cover image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Fails here if the binding component is missing, since executeBindings always uses it for
        // the image.
        this.ensureBindingComponentIsNotNull(ImageBindingComponent.ResourceErrorAdapter.class);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag((Object) null);
        this.container = (PercentLinearLayout) bindings[0];
        this.container.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. The single mask 0x7 in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
                setHomeAdItem((AdViewModel) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHomeAdItem(AdViewModel homeAdItem) {
        // Moves the slot-0 change subscription to the new model before the field is stored.
        this.updateRegistration(0, homeAdItem);
        this.homeAdItem = homeAdItem;
        synchronized (this) {
            // Bit 0x1 lies inside mask 0x7, so a new or null model reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public AdViewModel getHomeAdItem() {
        return homeAdItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot. Any other slot returns false and causes no
                // rebind.
                return onChangeHomeAdItem((AdViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 (the whole model) sets 0x1 and id 3 sets 0x2. Both lie inside mask 0x7, so either one
     * reloads the banner. Any other id returns false.
     */
    private boolean onChangeHomeAdItem(AdViewModel HomeAdItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 3: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a change that arrives during the
            // load is kept for a later pass.
            mDirtyFlags = 0;
        }

        // Stays 0 when homeAdItem is null, so 0 is then passed as the resource id.
        int homeAdItemBannerRes = 0;
        AdViewModel homeAdItem = this.homeAdItem;

        // 0x7 spans all three bits, so every pass that has pending flags reads the banner.
        if (((dirtyFlags & 0x7) != 0)) {

            if ((homeAdItem) != null) {
                // read homeAdItem.bannerRes
                homeAdItemBannerRes = homeAdItem.getBannerRes();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {

            // The third argument, 0, goes unchanged to the component's loader together with the
            // banner id.
            this.mBindingComponent.aa().loadResourceWithError(this.coverImage, homeAdItemBannerRes, 0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component and inflates through DataBindingUtil into an optional
     * parent.
     */
    public static ItemHomeContentRecommendHeaderContentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeContentRecommendHeaderContentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                         DataBindingComponent bindingComponent) {
        return (ItemHomeContentRecommendHeaderContentAdBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_content_recommend_header_content_ad, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeContentRecommendHeaderContentAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and goes through bind, so the tag check applies.
     */
    public static ItemHomeContentRecommendHeaderContentAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_content_recommend_header_content_ad, null, false), bindingComponent);
    }

    public static ItemHomeContentRecommendHeaderContentAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's marker tag. A null tag also
     * fails.
     */
    public static ItemHomeContentRecommendHeaderContentAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_content_recommend_header_content_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeContentRecommendHeaderContentAdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): homeAdItem
        flag 1 (0x2L): homeAdItem.bannerRes
        flag 2 (0x3L): null
    flag mapping end*/
}
