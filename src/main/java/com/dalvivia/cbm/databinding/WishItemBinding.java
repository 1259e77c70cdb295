/*
 * Binds a wish list row from a WishItemViewModel: a circular avatar, an action image, title and
 * subtitle texts and a count view. setWish registers the model as observed local field 0, marks
 * bit 0x1 and requests a rebind. Later property changes of the model arrive through onFieldChange
 * and onChangeWish, which map each field id to its own bit. executeBindings snapshots the bits,
 * calls only the getters whose mask is hit and updates only the views those masks cover. Bit 0x80
 * from invalidateAll is in every mask, so a full invalidation refreshes all five views.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.wish.WishItemViewModel;

public class WishItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView avatarView;
    private final android.widget.ImageView actionView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView countView;

    private WishItemViewModel wish;
    private long mDirtyFlags = -1L;

    public WishItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots hold the root and five tagged views in slots 1 to 5; sViewsWithIds is null
        // because none of them is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails construction when no binding component is supplied, because executeBindings calls
        // mBindingComponent to load the avatar.
        ensureBindingComponentIsNotNull(ImageBindingComponent.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.actionView = (android.widget.ImageView) bindings[2];
        this.actionView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[5];
        this.countView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the highest of the eight bits used, and it is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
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
            // wish variable
            case 126:
                setWish((WishItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWish(WishItemViewModel wish) {
        // Registering the model as local field 0 routes its later property notifications into
        // onFieldChange.
        updateRegistration(0, wish);
        this.wish = wish;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 126 changed, then asks for a rebind.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public WishItemViewModel getWish() {
        return wish;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWish((WishItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWish(WishItemViewModel Wish, int fieldId) {
        // Each handled field id sets its own bit: 94 gives 0x2, 127 gives 0x4, 0 gives 0x1, 121
        // gives 0x8, 128 gives 0x10, 129 gives 0x20 and 108 gives 0x40; any other id returns false
        // and marks nothing.
        switch (fieldId) {
            // avatar property
            case 94: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // avatar property
            case 127: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // all properties
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // updateFlagVisibility
            case 121: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // name
            case 128: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // tagsText
            case 129: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // remindVisibility
            case 108: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        // These defaults hold when wish is null: both texts become null, both visibilities become
        // 0 (View.VISIBLE), and the avatar gets a null title and resource id 0.
        java.lang.String wishTagsText = null;
        java.lang.String wishName = null;
        java.lang.String wishDefaultTitle = null;
        int wishUpdateFlagVisibility = 0;
        int wishRemindVisibility = 0;
        int wishGiftBgResId = 0;
        com.dalvivia.cbm.business.wish.WishItemViewModel wish = this.wish;

        // 0xff covers all eight bits, so the model getters run only when some bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x87 combines bits 0x80, 0x4, 0x2 and 0x1, so field 94, field 127, a new wish or a
            // full invalidation re-reads both avatar inputs.
            if (((dirtyFlags & 0x87L) != 0) && (wish != null)) {
                // read wish.giftBgResId
                wishGiftBgResId = wish.getGiftBgResId();
                // read wish.defaultTitle
                wishDefaultTitle = wish.getDefaultTitle();
            }
            if (((dirtyFlags & 0xa1L) != 0) && (wish != null)) {
                // read wish.tagsText
                wishTagsText = wish.getTagsText();
            }
            // Example: if only field 128 changed, dirtyFlags is 0x10; of the masks 0x87, 0xa1,
            // 0x91, 0x89 and 0xc1 only 0x91 matches, so getName alone is read and only titleView
            // is updated below.
            if (((dirtyFlags & 0x91L) != 0) && (wish != null)) {
                // read wish.name
                wishName = wish.getName();
            }
            if (((dirtyFlags & 0x89L) != 0) && (wish != null)) {
                // read wish.updateFlagVisibility
                wishUpdateFlagVisibility = wish.getUpdateFlagVisibility();
            }
            if (((dirtyFlags & 0xc1L) != 0) && (wish != null)) {
                // read wish.remindVisibility
                wishRemindVisibility = wish.getRemindVisibility();
            }
        }
        // The avatar is loaded from the title and the background resource together, so a change to
        // either one reloads it with both values.
        if ((dirtyFlags & 0x87L) != 0) {

            mBindingComponent.ac().loadCircleImageWithPlaceholder(this.avatarView, wishDefaultTitle, wishGiftBgResId);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Applies the raw visibility int from the model; no mapping is done here.
            this.actionView.setVisibility(wishUpdateFlagVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, wishName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, wishTagsText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Bit 0x40 from field 108, a new wish or a full invalidation sets the visibility of
            // countView.
            this.countView.setVisibility(wishRemindVisibility);
        }
    }

    public static WishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WishItemBinding) DataBindingUtil.<WishItemBinding>inflate(inflater, R.layout.item_wish, root, attachToRoot, bindingComponent);
    }
    public static WishItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WishItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_wish, null, false), bindingComponent);
    }
    public static WishItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WishItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view was not inflated from item_wish.
        if (!"layout/item_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WishItemBinding(bindingComponent, view);
    }
}
