/*
 * Binds the activity_advertisement layout to fields for its ad image, timer container and timer
 * text. The constructor maps the view tree once into four slots, then schedules a first pass. With
 * no variables or observed fields, every binding pass only clears mDirtyFlags. The static inflate
 * and bind helpers all end in a binding for a view carrying this layout's tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

/**
 * Binds activity_advertisement: the full-screen ad image and the skip countdown. There are no
 * variables, so a pass only clears the flags.
 */
public class ActivityAdvertisementBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * This maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
     * the ids use slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ad, 1);
        sViewsWithIds.put(R.id.lin_timer, 2);
        sViewsWithIds.put(R.id.timer, 3);
    }

    public final ImageView ivAd;
    public final LinearLayout linTimer;
    private final FrameLayout rootLayout;
    public final TextView timer;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdvertisementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The view tree is walked once to fill 4 slots: the root and the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done. setRootTag then marks the root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        this.ivAd = (ImageView) bindings[1];
        this.linTimer = (LinearLayout) bindings[2];
        this.timer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAdvertisementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
    }

    public static ActivityAdvertisementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then passed through bind so its layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_advertisement, null, false), bindingComponent);
    }

    public static ActivityAdvertisementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from any other layout.
        if (!"layout/activity_advertisement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertisementBinding(bindingComponent, view);
    }
}
