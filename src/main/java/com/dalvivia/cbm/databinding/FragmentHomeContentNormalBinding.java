/*
 * Wraps a home list page: the pull-to-refresh frame, the list and an included floating count bar.
 * Two values, a Long total and an Integer position, are stored by their setters, and each setter
 * marks its own dirty bit and schedules a rebind. executeBindings then passes the total to the bar
 * as its amount and the position as its badge count, but only where the matching bit or the
 * invalidate-all bit is set. After that it runs the bar's own bindings.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.dalvivia.cbm.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds fragment_home_content_normal: the pull-to-refresh goods list and the floating bar (layout_count_float) over it.
 * Variables 32 (count) and 83 (nowPosition) are the list's total and the scrolled position; both
 * are handed on to the floating bar as its amount and badge count.
 * Dirty bits: 0x1 floating bar, 0x2 total, 0x4 position, 0x8 invalidate-all.
 */
public class FragmentHomeContentNormalBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // The root at slot 0 holds one include, layout_count_float, stored at index 3 after the
        // two id'd views.
        sIncludes.setIncludes(0, new String[]{"layout_count_float"}, new int[]{3}, new int[]{R.layout.layout_count_float});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public final CountFloatBinding layoutFloat;
    public final PtrClassicFrameLayout ptrFrame;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private Long mTotal;
    private Integer mPosition;
    private long mDirtyFlags = -1L;

    public FragmentHomeContentNormalBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, for the floating bar.
        super(bindingComponent, root, 1);
        // Four slots: the root, ptr_frame, recyclerview and the include, in the order the casts
        // below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Index 0 is the layout root, so clearing its tag means a later bind(view) on this same
        // root no longer matches the expected tag and throws.
        this.rootLayout.setTag(null);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.layoutFloat = (CountFloatBinding) bindings[3];
        setContainedBinding(this.layoutFloat);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; both masks in executeBindings contain it, so a full
            // refresh re-sends both amount and badge.
            mDirtyFlags = 0x8L;
        }
        layoutFloat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear, so the page is pending only while the floating bar has queued work.
        return layoutFloat.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (32 == variableId) {
            // The casts are unchecked: setVariable(32, Integer) throws ClassCastException because
            // the total must be a Long; null passes through to the setter.
            setTotal((Long) variable);
        } else if (83 == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTotal(Long total) {
        // Stored outside the lock; only bit 0x2 is set under it.
        this.mTotal = total;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public Integer getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, field 0 counts. Its bit 0x1 is in neither mask in executeBindings, so it
        // leads only to the bar's own pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        Long total = mTotal;
        Integer position = mPosition;
        // 0xa is the total bit 0x2 plus invalidate-all 0x8. After setTotal only, 0x2 & 0xa = 2, so
        // the amount is sent, while 0x2 & 0xc = 0, so the badge is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutFloat.setAmount(total);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutFloat.setBadgeCount(position);
        }
        // Runs after both setters on the bar, so its pass already sees this round's values.
        executeBindingsOn(layoutFloat);
    }

    public static FragmentHomeContentNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeContentNormalBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_content_normal, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeContentNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentNormalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_content_normal, null, false), bindingComponent);
    }

    public static FragmentHomeContentNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentNormalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless view is this layout's root with its tag intact; the constructor clears
        // that tag.
        if (!"layout/fragment_home_content_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeContentNormalBinding(bindingComponent, view);
    }
}
