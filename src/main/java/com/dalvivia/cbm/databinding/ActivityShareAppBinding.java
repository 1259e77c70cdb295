/*
 * Wraps the inflated share screen: the action bar binding, the shared card binding and the row of
 * share target layouts. The one variable, a QR code string, is stored by setQrcode, which marks a
 * bit and schedules a rebind; executeBindings later hands it to the card binding before running
 * both include bindings. The bind and parentless inflate paths check the root tag and then call
 * the constructor, which maps nine slots, attaches both includes and marks everything dirty.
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

import com.dalvivia.cbm.R;

/**
 * Binds activity_share_app: the action bar, the shared card (layout_share_app) and the row of
 * share targets. Variable 99 (qrcode) is handed on to the card.
 * Dirty bits: 0x1 action bar, 0x2 card, 0x4 qrcode, 0x8 invalidate-all.
 */
public class ActivityShareAppBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // The root at slot 0 holds two includes: the action bar at index 1 and the share card at
        // index 2.
        sIncludes.setIncludes(0, new String[]{"layout_actionbar_normal", "layout_share_app"}, new int[]{1, 2}, new int[]{R.layout.layout_actionbar_normal, R.layout.layout_share_app});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_share, 3);
        sViewsWithIds.put(R.id.lin_wechat_moments, 4);
        sViewsWithIds.put(R.id.lin_wechat, 5);
        sViewsWithIds.put(R.id.lin_qq, 6);
        sViewsWithIds.put(R.id.lin_qqzone, 7);
        sViewsWithIds.put(R.id.lin_sina, 8);
    }

    public final ActionbarNormalBinding layoutActionbar;
    public final ShareAppBinding layoutShareApp;
    public final LinearLayout linShare;
    public final LinearLayout linWechatMoments;
    public final LinearLayout linWechat;
    public final LinearLayout linQq;
    public final LinearLayout linQqzone;
    public final LinearLayout linSina;
    private final LinearLayout rootLayout;
    private String mQrcode;
    private long mDirtyFlags = -1L;

    public ActivityShareAppBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots, 0 and 1, for the two includes.
        super(bindingComponent, root, 2);
        // Nine slots: the root, the two includes and the six id'd share rows at 3 through 8; the
        // casts below must match this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Index 0 is the layout root, so clearing its tag means a later bind(view) on this same
        // root no longer matches the expected tag and throws.
        this.rootLayout.setTag(null);
        this.layoutActionbar = (ActionbarNormalBinding) bindings[1];
        setContainedBinding(this.layoutActionbar);
        this.layoutShareApp = (ShareAppBinding) bindings[2];
        setContainedBinding(this.layoutShareApp);
        this.linShare = (LinearLayout) bindings[3];
        this.linWechatMoments = (LinearLayout) bindings[4];
        this.linWechat = (LinearLayout) bindings[5];
        this.linQq = (LinearLayout) bindings[6];
        this.linQqzone = (LinearLayout) bindings[7];
        this.linSina = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; the mask in executeBindings includes it, so a full
            // refresh also re-sends the QR code to the card.
            mDirtyFlags = 0x8L;
        }
        layoutActionbar.invalidateAll();
        layoutShareApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear, so the screen is pending only if either include still has work.
        return layoutActionbar.hasPendingBindings() || layoutShareApp.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (99 == variableId) {
            // The cast is unchecked: a non-String value throws ClassCastException, while null is
            // accepted and stored.
            setQrcode((String) variable);
            return true;
        }
        return false;
    }

    public void setQrcode(String qrcode) {
        // Stored outside the lock; only the dirty bit is set under it, and executeBindings reads
        // the value back later.
        this.mQrcode = qrcode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public String getQrcode() {
        return mQrcode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                // Slots 0 and 1 map to bits 0x1 (action bar) and 0x2 (card); any other field id is
                // ignored.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String qrcode = mQrcode;
        // 0xc is the QR bit 0x4 plus invalidate-all 0x8. After setQrcode, 0x4 & 0xc = 4, so the
        // value is passed on; after only an action bar change, 0x1 & 0xc = 0 and the card's QR
        // code is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutShareApp.setQrcode(qrcode);
        }
        executeBindingsOn(layoutActionbar);
        // Runs after setQrcode on the card, so the card's own pass already sees the new value.
        executeBindingsOn(layoutShareApp);
    }

    public static ActivityShareAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShareAppBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_app, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareAppBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share_app, null, false), bindingComponent);
    }

    public static ActivityShareAppBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareAppBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless view is this layout's root with its tag intact; the constructor clears
        // that tag.
        if (!"layout/activity_share_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareAppBinding(bindingComponent, view);
    }
}
