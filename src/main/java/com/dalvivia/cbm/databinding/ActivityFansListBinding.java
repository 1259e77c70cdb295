/*
 * Binds the activity_fans_list layout: it exposes a magic indicator, a view pager and an included
 * action bar binding as fields. Unlike the plain action bar screens, this include is an
 * ActionbarNormalWithRImgBinding. mapBindings() fills a four-slot array that the constructor casts
 * into the fields. With no variables, mDirtyFlags only records whether a pass is pending. Each
 * executeBindings() pass clears the flags and runs the included binding. The static inflate()
 * overloads reach the constructor through DataBindingUtil or through bind(), which checks the
 * layout tag first.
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

public class ActivityFansListBinding extends ViewDataBinding {

    /**
     * Four slots: 0 is the root, 1 is the included action bar, and 2 and 3 are the indicator and
     * the pager.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // This include is ActionbarNormalWithRImgBinding. The cast at index 1 and the cast in onFieldChange()
        // must use the same type.
        includes.setIncludes(0, new String[]{"layout_actionbar_normal_with_r_img"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal_with_r_img});

        // Maps the indicator and pager ids to slots 2 and 3, where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    public final ActionbarNormalWithRImgBinding layoutActionbar;
    public final LinearLayout rootLayout;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;
    /**
     * Every bit stays set until invalidateAll() in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFansListBinding(android.databinding.DataBindingComponent e, View v) {
        // One observed local field, matching localFieldId 0 in onFieldChange().
        super(e, v, 1);

        Object[] bindings = mapBindings(e, v, 4, includes, sViewsWithIds);

        rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so bind() on this view a second time
        // fails its tag check.
        rootLayout.setTag(null);
        layoutActionbar = (ActionbarNormalWithRImgBinding) bindings[1];
        // Registers the action bar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(layoutActionbar);
        magicIndicator = (MagicIndicator) bindings[2];
        viewPager = (ViewPager) bindings[3];
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit a full refresh sets. executeBindings() tests no bits, so it only keeps hasPendingBindings()
            // true until the next executeBindings().
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated as well, and its pass then runs from
        // executeBindingsOn() below.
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
        // The include's pending work alone keeps this true: mDirtyFlags at 0 with a dirty action
        // bar still returns true.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is handled here, so the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only localFieldId 0 has a handler. Any other id returns false and causes no
                // rebind.
                return onChangeLayoutActionbarWithRImg((ActionbarNormalWithRImgBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionbarWithRImg(ActionbarNormalWithRImgBinding object, int fieldId) {
        switch (fieldId) {
            // Field 0 is the only field handled. It sets bit 0x1, and returning true has the base
            // class schedule a rebind.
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
        synchronized (this) {
            // Reading and clearing under one lock means bits set while the pass runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(layoutActionbar);
    }


    public static ActivityFansListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Uses DataBindingUtil's default component. bl says whether the root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent dataBindingComponent) {
        return (ActivityFansListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_fans_list, viewGroup, bl, dataBindingComponent);
    }

    public static ActivityFansListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansListBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind() for the tag
        // check.
        return bind(layoutInflater.inflate(R.layout.activity_fans_list, null, false), dataBindingComponent);
    }

    public static ActivityFansListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFansListBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // Starting the comparison from the constant lets a null tag fail the check without a
        // NullPointerException.
        if (!"layout/activity_fans_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityFansListBinding(dataBindingComponent, view);
    }

}
