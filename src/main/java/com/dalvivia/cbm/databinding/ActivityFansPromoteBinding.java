/*
 * Binds the activity_fans_promote layout: it exposes a magic indicator, a view pager and an
 * included plain action bar binding as fields. mapBindings() fills a four-slot array from the
 * include table and the id map, and the constructor casts each slot. There are no variables, so
 * mDirtyFlags only marks whether a pass is pending. executeBindings() clears the flags and then
 * runs the action bar's pending work. The static inflate() and bind() overloads are the entry
 * points, and bind() refuses views whose tag is not this layout's.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityFansPromoteBinding extends ViewDataBinding {
    /**
     * Four slots: 0 is the root, 1 is the action bar include, and 2 and 3 are the indicator and
     * the pager.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include fills slot 1 under the root. The constructor casts it to
        // ActionbarNormalBinding, so the layout named here and that cast must agree.
        includes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public final ActionbarNormalBinding layoutActionbar;
    public final LinearLayout rootLayout;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    /**
     * Every bit stays set until invalidateAll() in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFansPromoteBinding(android.databinding.DataBindingComponent e, View v) {
        // One observed local field, matching localFieldId 0 in onFieldChange().
        super(e, v, 1);

        Object[] bindings = mapBindings(e, v, 4, includes, sViewsWithIds);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a later bind() on the same view throws.
        rootLayout.setTag(null);
        layoutActionbar = (ActionbarNormalBinding) bindings[1];
        // Marks the action bar as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(layoutActionbar);
        magicIndicator = (MagicIndicator) bindings[2];
        viewPager = (ViewPager) bindings[3];
        setRootTag(v);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full refresh. executeBindings() never tests it, so it only keeps hasPendingBindings() true until
            // the next executeBindings().
            mDirtyFlags = 2L;
        }
        layoutActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty action bar makes the result true even when mDirtyFlags is 0.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is refused, so the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any localFieldId other than 0 returns false, and no rebind is requested.
                return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeLayoutActionbar(ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            // Field 0 sets bit 0x1. Returning true has the base class schedule a rebind, and any
            // other field returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps changes made during the pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs the action bar binding's pending work within this pass.
        executeBindingsOn(layoutActionbar);
    }

    public static ActivityFansPromoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Uses DataBindingUtil's default component. bl says whether the root attaches to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansPromoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent dataBindingComponent) {
        return (ActivityFansPromoteBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_fans_promote, viewGroup, bl, dataBindingComponent);
    }

    public static ActivityFansPromoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansPromoteBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent dataBindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind() so the tag is
        // checked.
        return bind(layoutInflater.inflate(R.layout.activity_fans_promote, null, false), dataBindingComponent);
    }

    public static ActivityFansPromoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansPromoteBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // The constant-first equals makes a null tag fail the check rather than throw
        // NullPointerException.
        if (!"layout/activity_fans_promote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityFansPromoteBinding(dataBindingComponent, view);
    }
}
