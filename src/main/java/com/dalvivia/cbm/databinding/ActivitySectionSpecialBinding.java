/*
 * Wraps one inflated section screen so callers reach its action bar binding, pull-to-refresh frame
 * and list as fields. The bind and parentless inflate paths check the root tag and then call the
 * constructor, which maps the views into a four-slot array, attaches the included action bar
 * binding and marks everything dirty. With no variables of its own, the rebind methods only keep a
 * dirty flag and pass the work on to the action bar binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

/**
 * Binds activity_section_special: the action bar and the pull-to-refresh goods list of one section.
 */
public class ActivitySectionSpecialBinding extends ViewDataBinding {
    /**
     * The root view at slot 0 holds one include, layout_actionbar_normal, whose binding is stored
     * at array index 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public final ActionbarNormalBinding actionBar;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivitySectionSpecialBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot per include, matching onFieldChange.
        super(bindingComponent, root, 1);
        // Size 4 covers the root, the include and the two id'd views; each index read below must
        // match the tables built in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Index 0 is the layout root, so clearing its tag means a later bind(view) on this same
        // root no longer matches the expected tag and throws.
        this.rootLayout.setTag(null);
        this.actionBar = (ActionbarNormalBinding) bindings[1];
        setContainedBinding(this.actionBar);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies outside the only bit onFieldChange sets (0x1), so it stands for a full
            // refresh; hasPendingBindings only asks whether the value is nonzero.
            mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear here, but the screen still counts as pending while the included
        // action bar has work queued.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An include reports field 0 when it changes as a whole.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // With one observed slot only localFieldId 0 gets this far, so the bit set is
                // always 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }

    public static ActivitySectionSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySectionSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySectionSpecialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_section_special, root, attachToRoot, bindingComponent);
    }

    public static ActivitySectionSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySectionSpecialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_section_special, null, false), bindingComponent);
    }

    public static ActivitySectionSpecialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySectionSpecialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries layout/activity_section_special_0; any other view, a
        // null tag, or a root whose tag the constructor already cleared throws here.
        if (!"layout/activity_section_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySectionSpecialBinding(bindingComponent, view);
    }
}
