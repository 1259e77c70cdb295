/*
 * Binds the activity_share layout: it keeps references to the views in the inflated tree,
 * including two included layouts, and copies values from a GoodsItemViewModel and a QR code Bitmap
 * into them. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose masks match. Bit 0x4 stands for the whole item, 0x8 for the QR code, 0x10 to 0x80 for
 * single item properties and 0x100 for a full invalidate. Instances come from the static inflate
 * and bind factories, which check the root view's tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ActivityShareBinding extends ViewDataBinding {
    /**
     * Table of included layouts sized to the 18 binding slots; the static block records which slot
     * each include gets.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout_share_view include sits inside the view at slot 1 and is given slot 8, so
        // bindings[8] holds its ShareViewBinding.
        sIncludes.setIncludes(
                1,
                new String[]{"layout_share_view"},
                new int[]{8},
                new int[]{R.layout.layout_share_view});
        // The action bar include sits directly under the root (slot 0) and is given slot 7.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_actionbar_normal"},
                new int[]{7},
                new int[]{R.layout.layout_actionbar_normal});
        // Views that have an id but no bound expression get slots 9 to 17, so mapBindings still
        // returns them for the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_share, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.lin_share_board, 11);
        sViewsWithIds.put(R.id.lin_wechat_moments, 12);
        sViewsWithIds.put(R.id.lin_wechat, 13);
        sViewsWithIds.put(R.id.lin_qq, 14);
        sViewsWithIds.put(R.id.lin_qqzone, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.lin_sina, 17);
    }

    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionBar;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linQq;
    public final android.widget.LinearLayout linQqzone;
    public final android.widget.LinearLayout linShare;
    public final android.widget.LinearLayout linShareBoard;
    public final android.widget.LinearLayout linSina;
    public final android.widget.LinearLayout linWechat;
    public final android.widget.LinearLayout linWechatMoments;
    public final android.widget.TextView textView;
    public final com.dalvivia.cbm.databinding.ShareViewBinding shareView;
    /**
     * Current item; setItem registers it as observable local field 2, so its property changes come
     * back through onFieldChange.
     */
    private com.dalvivia.cbm.business.home.GoodsItemViewModel mItem;
    // bit set of pending changes; -1 marks everything dirty until the first binding
    private long mDirtyFlags = -1;
    /**
     * The mboundView fields are the views that carry expressions, named by their slot in the
     * bindings array.
     */
    public final android.widget.ImageView mboundView2;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final com.dalvivia.common.widget.StrikeTextView mboundView5;
    private final android.widget.ImageView mboundView6;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Plain field with no observer; only setQrCode marks it dirty.
     */
    private Bitmap qrCode;

    public ActivityShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable local fields, matching the three localFieldId cases in
        // onFieldChange: shareView 0, actionBar 1, item 2.
        super(bindingComponent, root, 3);
        // Walks the inflated tree once and returns 18 entries, each slot holding the view or
        // included binding assigned to that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Throws right away when no DataBindingComponent was given, because executeBindings calls
        // image loaders through mBindingComponent.
        ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag once mapBindings has located this view.
        this.rootLayout.setTag(null);
        this.actionBar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[7];
        // Makes actionBar send its rebind requests to this binding, which then runs them through
        // executeBindingsOn.
        setContainedBinding(this.actionBar);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.linQq = (android.widget.LinearLayout) bindings[14];
        this.linQqzone = (android.widget.LinearLayout) bindings[15];
        this.linShare = (android.widget.LinearLayout) bindings[9];
        this.linShareBoard = (android.widget.LinearLayout) bindings[11];
        this.shareView = (com.dalvivia.cbm.databinding.ShareViewBinding) bindings[8];
        setContainedBinding(this.shareView);
        this.linSina = (android.widget.LinearLayout) bindings[17];
        this.linWechat = (android.widget.LinearLayout) bindings[13];
        this.linWechatMoments = (android.widget.LinearLayout) bindings[12];
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvivia.common.widget.StrikeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView = (android.widget.TextView) bindings[16];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them. 0x100 is part of every mask in
        // executeBindings, so the next pass refreshes every bound view.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The includes keep their own flags, so each one is invalidated separately.
        actionBar.invalidateAll();
        shareView.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either include still has changes not yet applied; the own flags
     * are read under the same lock the writers use.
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
        if (shareView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 99:
                setQrCode((Bitmap) variable);
                return true;
            case 126:
                setItem((com.dalvivia.cbm.business.home.GoodsItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which only the 0x108 mask tests. A new bitmap therefore updates the share view
     * and mboundView6 without rereading the item, since the outer 0x1f4 block excludes 0x8.
     */
    public void setQrCode(Bitmap qrCode) {
        this.qrCode = qrCode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 99 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public com.dalvivia.cbm.business.home.GoodsItemViewModel getItem() {
        return mItem;
    }

    /**
     * Moves the observer from the old item to the new one under local field 2, then sets bit 0x4.
     * Every item-dependent mask includes 0x4, so title, both prices, picture and the share view's
     * item are all refreshed. A null item is accepted and the views receive null values.
     */
    public void setItem(com.dalvivia.cbm.business.home.GoodsItemViewModel Item) {
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShareViewChanged((com.dalvivia.cbm.databinding.ShareViewBinding) object, fieldId);
            case 1:
                return onActionBarChanged((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
            case 2:
                return onItemChanged((com.dalvivia.cbm.business.home.GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a whole-object change, sets a bit; any other id returns false.
     */
    private boolean onShareViewChanged(com.dalvivia.cbm.databinding.ShareViewBinding object, int fieldId) {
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
     * Same rule as onShareViewChanged: field id 0 sets bit 0x2, and other ids return false.
     */
    private boolean onActionBarChanged(com.dalvivia.cbm.databinding.ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each item property id to its own bit so only the dependent view updates. For example,
     * id 65 sets 0x10, which appears only in the 0x114 masks, so just mboundView2 reloads its
     * image. Id 0 means the whole item changed and sets 0x4, as setItem does. Unknown ids return
     * false.
     */
    private boolean onItemChanged(com.dalvivia.cbm.business.home.GoodsItemViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 69: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 91: {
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
        java.lang.String itemOrgPriceText = null;
        android.graphics.Bitmap qrCode = this.qrCode;
        com.dalvivia.cbm.business.home.GoodsItemViewModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemPicUrl = null;
        java.lang.String stringAppendItemPriceText1 = null;

        // 0x1f4 is the union of all item-derived masks; a change to the QR code alone (0x8) skips
        // this block.
        if ((dirtyFlags & 0x1f4L) != 0) {

            if ((dirtyFlags & 0x124L) != 0) {

                // Getters run only on a non-null item; otherwise the local stays null and the view
                // is set to null.
                if (item != null) {
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                // Puts a fixed prefix before the price text; with a null item, Java string
                // concatenation appends the word null after the prefix.
                stringAppendItemPriceText1 = ("\u5238\u540e\u4ef7") + (item != null ? item.getPriceText() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (item != null) {
                    itemOrgPriceText = item.getOrgPriceText();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                if (item != null) {
                    itemPicUrl = item.getPicUrl();
                }
            }
        }
        // Example: after setItem the flags hold 0x4, and 0x114 & 0x4 is nonzero, so the picture
        // URL is loaded into mboundView2 again.
        if ((dirtyFlags & 0x114L) != 0) {

            this.mBindingComponent.ab().loadImageUrl(this.mboundView2, itemPicUrl);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The same bitmap goes both to the included share view and to mboundView6.
            this.shareView.setShareBitmap(qrCode);
            this.mBindingComponent.X().loadBitmap(this.mboundView6, qrCode);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Passes the item itself, null included, so the include can bind its own fields from
            // it.
            this.shareView.setShareItem(item);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringAppendItemPriceText1);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemOrgPriceText);
        }
        // The includes apply their pending changes after this binding's own views.
        executeBindingsOn(actionBar);
        executeBindingsOn(shareView);
    }

    /**
     * Uses the default DataBindingComponent, which must be non-null or the constructor throws.
     */
    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then binds the detached root.
     */
    public static ActivityShareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_share, null, false), bindingComponent);
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; the cast relies on
     * activity_share mapping to this class.
     */
    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShareBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the layout marker string; any other view, including one
     * with a null tag, throws RuntimeException.
     */
    public static ActivityShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ActivityShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
