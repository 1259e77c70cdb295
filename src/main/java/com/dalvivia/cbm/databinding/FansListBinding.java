/*
 * Binds one fan row to a FansItemViewModel that is set through setItem or setVariable and then
 * observed for property changes. Every property change it recognises sets its own bit in
 * mDirtyFlags. executeBindings takes and clears the bits under the lock, calls only the matching
 * getters, and updates the badge visibility, the avatar, four texts and a visibility that hint and
 * extra share. Bit 0x1 (new item) and bit 0x200 (invalidateAll) are part of every mask, so each of
 * them refreshes all views. The static inflate and bind methods build instances from the
 * item_fans_list layout.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.business.user.fans.FansItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansListBinding extends ViewDataBinding {
    /**
     * No included layouts and no id lookup table, so all seven views are found by their binding
     * tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView badge;
    private final LinearLayout rootLayout;
    private final CircleImageView avatar;
    private final TextView nickname;
    private final TextView hint;
    private final TextView detail;
    private final TextView extra;
    // variables
    private FansItemViewModel item;

    public FansListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; slot 0 holds the item and is the only localFieldId onFieldChange
        // accepts.
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0, the avatar and texts at 1 to 5, and the badge at 6, which is
        // the only view kept public.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component with the placeholder adapter was given,
        // since the avatar load in executeBindings goes through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindingComponent.CircleImagePlaceholderAdapter.class);
        this.badge = (ImageView) bindings[6];
        this.badge.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.hint = (TextView) bindings[3];
        this.hint.setTag(null);
        this.detail = (TextView) bindings[4];
        this.detail.setTag(null);
        this.extra = (TextView) bindings[5];
        this.extra.setTag(null);
        setRootTag(root);
        // The first pass writes every view, with null and 0 defaults if no item has been set yet,
        // because bit 0x200 is contained in every mask.
        invalidateAll();
    }
    /**
     * Starts as -1 and is replaced by 0x200 in the constructor. Bit 0x1 means a new item or all
     * properties, bits 0x2 to 0x100 each mark one property, and 0x200 marks a full refresh.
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
                    setItem((FansItemViewModel) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(FansItemViewModel item) {
        // Registers the new item in slot 0 so its property changes reach onFieldChange; a null
        // item makes executeBindings write null texts and visibility 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so all getters of the new item are read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    /**
     * Returns the current item; null until setItem has been called.
     */
    public FansItemViewModel getFans() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((FansItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the item to its dirty flag
    private boolean onItemChanged(FansItemViewModel item, int fieldId) {
        // Each known property id sets one bit and returns true; an unknown id returns false and
        // the flags stay as they were.
        switch (fieldId) {
            // Property id 0 sets the same bit as a new item, refreshing every view.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 72 and 7 both land in the avatar mask 0x207, so either one reloads the image
            // with both URL and placeholder.
            case 72: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 123: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Bit 0x20 sits only in mask 0x221, so this id changes the shared visibility of hint
            // and extra and nothing else.
            case 124: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Bit 0x100 sits only in the badge mask 0x301.
            case 23: {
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
            // The flags are copied and cleared inside the lock, so a change reported during the
            // view writes sets fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSecondLevelVisibility = 0;
        java.lang.String javaLangStringItemUserImg = null;
        java.lang.String javaLangStringItemNickname = null;
        int itemFansVisibility = 0;
        java.lang.String itemUserIdText = null;
        java.lang.String javaLangStringItemFansCountText = null;
        int itemHeadPortraitResId = 0;
        java.lang.String javaLangStringItemFansIncomeText = null;
        com.dalvivia.cbm.business.user.fans.FansItemViewModel item = this.item;

        // 0x3ff covers all ten bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // URL and placeholder are read together because the single image call below takes
                // both.
                if ((dirtyFlags & 0x207L) != 0 && item != null) {
                    // read item.userImg
                    javaLangStringItemUserImg = item.getUserImg();
                    // read item.headPortraitResId
                    itemHeadPortraitResId = item.getHeadPortraitResId();
                }
                // Example: only property 23 changed, so dirtyFlags is 0x100. 0x100 & 0x301 is
                // nonzero while every other mask gives zero, so only the badge visibility is read
                // and written.
                if ((dirtyFlags & 0x301L) != 0 && item != null) {
                    // read item.getSecondLevelVisibility()
                    itemSecondLevelVisibility = item.getSecondLevelVisibility();
                }
                if ((dirtyFlags & 0x209L) != 0 && item != null) {
                    // read item.nickname
                    javaLangStringItemNickname = item.getNickname();
                }
                // Example: a change to property 124 gives 0x20, which matches only 0x221, so this
                // value is the only one read on that pass.
                if ((dirtyFlags & 0x221L) != 0 && item != null) {
                    // read item.getFansVisibility()
                    itemFansVisibility = item.getFansVisibility();
                }
                if ((dirtyFlags & 0x281L) != 0 && item != null) {
                    // read item.fansCountText
                    javaLangStringItemFansCountText = item.getFansCountText();
                }
                if ((dirtyFlags & 0x241L) != 0 && item != null) {
                    // read item.fansIncomeText
                    javaLangStringItemFansIncomeText = item.getFansIncomeText();
                }
                if ((dirtyFlags & 0x211L) != 0 && item != null) {
                    // read item.userIdText
                    itemUserIdText = item.getUserIdText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            this.badge.setVisibility(itemSecondLevelVisibility);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            // Guarded by the same mask as the reads, so it receives either fresh values or the
            // null and 0 defaults for a missing item.
            mBindingComponent.ac().loadCircleImageWithPlaceholder(this.avatar, javaLangStringItemUserImg, itemHeadPortraitResId);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.nickname, javaLangStringItemNickname);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // hint shows the user id text, while its visibility is set separately under mask
            // 0x221.
            TextViewBindingAdapter.setText(this.hint, itemUserIdText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // hint and extra always share the same visibility value, so they are shown or hidden
            // together.
            this.hint.setVisibility(itemFansVisibility);
            this.extra.setVisibility(itemFansVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.detail, javaLangStringItemFansIncomeText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.extra, javaLangStringItemFansCountText);
        }
    }
    /**
     * Uses the default binding component; the constructor's component check fails if none has been
     * set.
     */
    public static FansListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FansListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FansListBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.item_fans_list, root, attachToRoot, bindingComponent);
    }
    public static FansListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FansListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.item_fans_list, null, false), bindingComponent);
    }
    public static FansListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FansListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view of item_fans_list carries this tag; any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_fans_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansListBinding(bindingComponent, view);
    }
}
