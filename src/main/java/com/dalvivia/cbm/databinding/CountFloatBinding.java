/*
 * Binds a floating counter layout to two values, a badge count and an amount. It writes them into
 * two text views and shows or hides the whole root based on the count. Each setter stores its
 * value, sets its own dirty bit, notifies listeners and requests a rebind. executeBindings later
 * takes and clears all bits under the lock and touches only the views whose bits are set: 0x1
 * marks the count, 0x2 the amount and 0x4 a full refresh, so masks 0x5 and 0x6 select the count
 * views and the amount view. The arrow, top float and switch views are exposed but never bound.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

public class CountFloatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id. Slots 1 and 2, which the constructor reads for
        // the two text views, are not in this map; with the root in slot 0, the count passed to
        // mapBindings is 6.
        sViewsWithIds.put(R.id.tv_switch, 3);
        sViewsWithIds.put(R.id.rl_top_float, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }

    public final ImageView arrow;
    public final TextView amountText;
    public final TextView countText;
    private final LinearLayout rootLayout;
    public final RelativeLayout topFloat;
    public final ImageButton switchButton;
    private Integer badgeCount;
    private Long amount;
    /**
     * All ones until invalidateAll replaces it with the refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public CountFloatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topFloat = (RelativeLayout) bindings[4];
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.switchButton = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks 0x5 and 0x6, so the first pass writes the root visibility and
            // both texts.
            mDirtyFlags = 0x4L;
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
        // Unknown ids fall to the default branch and return false; a known id with a value of the
        // wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 83 :
                setBadgeCount((Integer) variable);
                break;
            case 32 :
                setAmount((Long) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setBadgeCount(Integer badgeCount) {
        // Null is allowed; executeBindings unboxes it to 0.
        this.badgeCount = badgeCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        // The rebind is only requested here, not run, so several setter calls in a row can be
        // handled by one executeBindings pass.
        super.requestRebind();
    }
    public Integer getBadgeCount() {
        return badgeCount;
    }
    public void setAmount(Long amount) {
        // A null amount is shown as "0" because executeBindings unboxes it with safeUnbox.
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public Long getAmount() {
        return amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one read of each value.
        Integer badgeCount = this.badgeCount;
        Long amount = this.amount;
        java.lang.String badgeCountString;
        int rootVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null count becomes 0, which hides the root and sets the text to "0". Example: a
            // count of 7 gives a visible root and the text "7"; a count of 4 sets the text to "4"
            // but the root is GONE, because the test is strictly greater than 4.
            int badgeCountValue = safeUnbox(badgeCount);
            // the whole float is only shown once the count exceeds 4
            boolean showCount = badgeCountValue > 4;
            badgeCountString = java.lang.String.valueOf(badgeCountValue);
            if ((dirtyFlags & 0x5L) != 0) {
                if (showCount) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            rootVisibility = showCount ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            badgeCountString = null;
            // These placeholders are never written to a view, because the 0x5 block below is
            // skipped on this path.
            rootVisibility = 0;
        }
        // Example: with only setAmount(1500L) pending, the flags are 0x2, so this yields "1500"
        // and only amountText changes while the count views keep their current state.
        java.lang.String amountString = (dirtyFlags & 0x6L) != 0 ? java.lang.String.valueOf(safeUnbox(amount)) : null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set on the whole root layout, not just on the count text.
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.countText, badgeCountString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
        }
    }

    public static CountFloatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CountFloatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CountFloatBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_count_float, root, attachToRoot, bindingComponent);
    }
    public static CountFloatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CountFloatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_count_float, null, false), bindingComponent);
    }
    public static CountFloatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CountFloatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_count_float_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountFloatBinding(bindingComponent, view);
    }
}
