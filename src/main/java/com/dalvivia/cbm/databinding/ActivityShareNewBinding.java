/*
 * Binds the activity_share_new layout, copying a GoodsItemViewModel, a QR code Bitmap, a username
 * and an avatar URL into its views, with one included action bar. Setters and item property
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock and updates only the views whose masks match. Bit 0x2 stands for the whole
 * item, 0x4 for the QR code, 0x8 for the username, 0x10 for the avatar URL, 0x20 to 0x400 for
 * single item properties and 0x800 for a full invalidate. Instances come from the static
 * factories, which check the root view's tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ActivityShareNewBinding extends ViewDataBinding {
    /**
     * 18 binding slots; the only include is the action bar under the root, given slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"layout_actionbar_normal"},
                new int[]{9},
                new int[]{R.layout.layout_actionbar_normal});
        // Views with an id but no expression take slots 10 to 17 so mapBindings returns them for
        // the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_share, 10);
        sViewsWithIds.put(R.id.lin_share_board, 11);
        sViewsWithIds.put(R.id.lin_wechat_moments, 12);
        sViewsWithIds.put(R.id.lin_wechat, 13);
        sViewsWithIds.put(R.id.lin_qq, 14);
        sViewsWithIds.put(R.id.lin_qqzone, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.lin_sina, 17);
    }

    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionBar;
    /**
     * Registered by setItem as observable local field 1.
     */
    private com.dalvivia.cbm.business.home.GoodsItemViewModel mItem;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final com.dalvivia.common.widget.StrikeTextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.ImageView mboundView8;
    public final android.widget.LinearLayout linQq;
    public final android.widget.LinearLayout linQqzone;
    public final android.widget.LinearLayout linShare;
    public final android.widget.LinearLayout linShareBoard;
    public final android.widget.LinearLayout linSina;
    public final android.widget.LinearLayout linWechat;
    public final android.widget.LinearLayout linWechatMoments;
    public final android.widget.TextView textView;
    // bit set of pending changes; -1 marks everything dirty until the first binding
    private long mDirtyFlags = -1;
    /**
     * Loaded from avatarUrl together with the item's head portrait resource id.
     */
    public final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout rootLayout;
    /**
     * These three plain fields have no observer; only their setters mark them dirty.
     */
    private Bitmap qrCode;
    private String username;
    private String avatarUrl;

    public ActivityShareNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable local fields, actionBar 0 and item 1, matching the cases onFieldChange
        // handles.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Throws at once when no DataBindingComponent is given, since executeBindings calls its
        // image loaders through mBindingComponent.
        ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.CircleImagePlaceholderAdapter.class);
        this.actionBar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[9];
        setContainedBinding(this.actionBar);
        this.linQq = (android.widget.LinearLayout) bindings[14];
        this.linQqzone = (android.widget.LinearLayout) bindings[15];
        this.linShare = (android.widget.LinearLayout) bindings[10];
        this.linShareBoard = (android.widget.LinearLayout) bindings[11];
        this.linSina = (android.widget.LinearLayout) bindings[17];
        this.linWechat = (android.widget.LinearLayout) bindings[13];
        this.linWechatMoments = (android.widget.LinearLayout) bindings[12];
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvivia.common.widget.StrikeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Schedules the first full bind, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so a full invalidate refreshes all
            // views; the flags are replaced, not ORed.
            mDirtyFlags = 0x800L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flags are nonzero or the action bar still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                setAvatarUrl((String) variable);
                return true;
            case 99:
                setQrCode((Bitmap) variable);
                return true;
            case 125:
                setUsername((String) variable);
                return true;
            case 126:
                setItem((com.dalvivia.cbm.business.home.GoodsItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 appears only in the 0x804 mask, so only mboundView8 gets the new bitmap; the outer
     * 0xff2 block excludes it, so no item getter runs.
     */
    public void setQrCode(Bitmap qrCode) {
        this.qrCode = qrCode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Bit 0x8 matches only 0x808, so mboundView2's text is set and nothing else is recomputed.
     */
    public void setUsername(String username) {
        this.username = username;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Bit 0x10 matches 0x832 and the outer 0xff2, so getHeadPortraitResId is read again and
     * mboundView1 reloads with the new URL.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.dalvivia.cbm.business.home.GoodsItemViewModel getItem() {
        return mItem;
    }

    /**
     * Moves the observer to the new item under local field 1 and sets 0x2, which every
     * item-dependent mask contains, so all item-driven views refresh. A null item is accepted.
     */
    public void setItem(com.dalvivia.cbm.business.home.GoodsItemViewModel Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActionBarChanged((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
            case 1:
                return onItemChanged((com.dalvivia.cbm.business.home.GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and reports a change; other ids return false.
     */
    private boolean onActionBarChanged(com.dalvivia.cbm.databinding.ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each item property id sets its own bit: 7 sets 0x20, used only by the 0x832 avatar load; 65
     * sets 0x40 for the picture; 70 sets 0x80 for the title; 91 sets 0x100 for the price; 89 sets
     * 0x200 for the original price; 102 sets 0x400 for the prefixed quan price text. Id 0 sets 0x2
     * like setItem, and unknown ids return false.
     */
    private boolean onItemChanged(com.dalvivia.cbm.business.home.GoodsItemViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 102: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrigPriceText = null;
        java.lang.String itemPriceText = null;
        android.graphics.Bitmap qrCode = this.qrCode;
        java.lang.String stringAppendItemQuanPriceText1 = null;
        java.lang.String username = this.username;
        java.lang.CharSequence itemTitleSpannableJavaLangObjectNull = null;
        com.dalvivia.cbm.business.home.GoodsItemViewModel item = mItem;
        java.lang.String itemPicUrl = null;
        int itemHeadPortraitResId = 0;
        java.lang.String avatarUrl = this.avatarUrl;

        // 0xff2 is the union of every item-derived mask, including the avatar mask, because that
        // load also needs the item's portrait id.
        if ((dirtyFlags & 0xff2L) != 0) {

            if ((dirtyFlags & 0xc02L) != 0) {

                // Fixed prefix before the quan price text; with a null item, Java string
                // concatenation appends the word null.
                stringAppendItemQuanPriceText1 = ("\u5185\u90e8\u4f18\u60e0\u5238\uff1a") + (item != null ? item.getQuanPriceText() : null);
            }
            if ((dirtyFlags & 0x902L) != 0) {

                if (item != null) {
                    itemPriceText = item.getPriceText();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                if (item != null) {
                    itemOrigPriceText = item.getOrgPriceText();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                if (item != null) {
                    itemPicUrl = item.getPicUrl();
                }
            }
            if ((dirtyFlags & 0x832L) != 0) {

                // itemHeadPortraitResId stays 0 when the item is null and is passed as is to the
                // avatar loader.
                if (item != null) {
                    itemHeadPortraitResId = item.getHeadPortraitResId();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {

                if (item != null) {
                    itemTitleSpannableJavaLangObjectNull = item.getTitleSpannable();
                }
            }
        }
        // Example: setAvatarUrl leaves 0x10, and 0x832 & 0x10 = 0x10, so this call runs with the
        // new URL and the portrait id read above.
        if ((dirtyFlags & 0x832L) != 0) {

            this.mBindingComponent.ac().loadCircleImageWithPlaceholder(this.mboundView1, avatarUrl, itemHeadPortraitResId);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, username);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            this.mBindingComponent.ab().loadImageUrl(this.mboundView3, itemPicUrl);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // getTitleSpannable returns a CharSequence, so any spans it carries reach the TextView
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTitleSpannableJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPriceText);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemOrigPriceText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringAppendItemQuanPriceText1);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // A null bitmap is passed through too, so clearing qrCode also reaches mboundView8.
            this.mBindingComponent.X().loadBitmap(this.mboundView8, qrCode);
        }
        // The action bar applies its own pending changes after this binding's views.
        executeBindingsOn(actionBar);
    }

    /**
     * Uses the default DataBindingComponent, which must be non-null or the constructor throws.
     */
    public static ActivityShareNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then binds the detached root.
     */
    public static ActivityShareNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_share_new, null, false), bindingComponent);
    }

    public static ActivityShareNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShareNewBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_share_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareNewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with this layout's marker string is accepted; any other tag, null
     * included, throws RuntimeException.
     */
    public static ActivityShareNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_share_new_0".equals(view.getTag())) {
            return new ActivityShareNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
