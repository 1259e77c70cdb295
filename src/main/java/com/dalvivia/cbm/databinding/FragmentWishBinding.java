/*
 * Binds the wish list fragment's layout. The constructor locates the add button, the
 * pull-to-refresh frame and the list once and exposes them, together with an included
 * ActionbarWishBinding that is invalidated, checked and executed along with this binding. The
 * WishListViewModel passed through setVariable or setWish is only held for getWish, and
 * executeBindings refreshes no view from it. Change callbacks still set bits in dirtyFlags, and
 * each executeBindings pass clears them and runs the included binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.wish.WishListViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentWishBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FloatingActionButton addWishButton;
    public final ActionbarWishBinding actionbarWish;
    private final FrameLayout frameRoot;
    private final LinearLayout linearRoot;
    public final PtrClassicFrameLayout ptrFrame;
    public final RecyclerView recyclerView;
    private WishListViewModel wish;
    private long dirtyFlags;

    static {
        // Six slots in all. The include's parent is the LinearLayout at slot 1, and its binding
        // lands at slot 2.
        sIncludes = new IncludedLayouts(6);
        String[] includeLayouts = new String[]{"layout_actionbar_wish"};
        int[] includeIndexes = new int[]{2};
        int[] includeLayoutIds = new int[]{R.layout.layout_actionbar_wish};
        sIncludes.setIncludes(1, includeLayouts, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        // These views carry no expressions; they get slots 3 to 5 so the constructor can read them
        // from the mapped array.
        sViewsWithIds.put(R.id.ptr_frame, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.btn_add_wish, 5);
    }

    public FragmentWishBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: onFieldChange handles slot 0 as the action bar and slot 1 as
        // the wish model.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll narrows the value to bit 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addWishButton = (FloatingActionButton) bindings[5];
        this.actionbarWish = (ActionbarWishBinding) bindings[2];
        // Links the included binding to this one, so its rebind requests go through this binding.
        this.setContainedBinding(this.actionbarWish);
        this.frameRoot = (FrameLayout) bindings[0];
        // Both containers carried tags used for lookup during mapping; each tag is cleared once
        // the reference is held.
        this.frameRoot.setTag(null);
        this.linearRoot = (LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.ptrFrame = (PtrClassicFrameLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit, and assigning it replaces any earlier bits.
            this.dirtyFlags = 4L;
        }

        // The included binding keeps its own flags, so it is invalidated separately.
        this.actionbarWish.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The include's work counts as pending, because executeBindings runs it on every pass.
        if (this.actionbarWish.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 126 is accepted, and it is routed to setWish; any other id returns
        // false.
        switch (variableId) {
            case 126:
                this.setWish((WishListViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setWish(WishListViewModel Wish) {
        // Stores the reference only. No listener is registered at slot 1, no dirty bit is set and
        // no rebind is requested, so this call alone refreshes nothing.
        this.wish = Wish;
    }

    public WishListViewModel getWish() {
        return this.wish;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the action bar handler and slot 1 to the wish handler; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeActionbarWish((ActionbarWishBinding) object, fieldId);
            case 1:
                return this.onChangeWish((WishListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActionbarWish(ActionbarWishBinding ActionbarWish, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeWish(WishListViewModel Wish, int fieldId) {
        // fieldId 0, meaning the whole object changed, sets bit 2; any other id returns false and
        // schedules nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears all pending bits under the lock. None of these bits selects a view of this
            // layout, so a pass only forwards to the included binding.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The included binding runs on every pass, whatever bits were set.
        executeBindingsOn(this.actionbarWish);
    }

    public static FragmentWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWishBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wish, root, attachToRoot, bindingComponent);
    }

    public static FragmentWishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_wish, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentWishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for fragment_wish, including an untagged view, and puts the
        // tag in the message.
        if (!"layout/fragment_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentWishBinding(bindingComponent, view);
        }
    }
}
