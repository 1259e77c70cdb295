/*
 * Binds the cart's empty-state screen: a ScrollView root holding an image, a no-shop text, a login
 * text button and a recycler view, all exposed to callers for their own setup. Nothing is bound
 * from data, because setVariable and onFieldChange refuse everything and executeBindings only
 * clears the refresh bit that invalidateAll sets. The constructor fills five slots from the root
 * and the id map, clears the root's marker tag and schedules the first rebind, which changes no
 * view.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvivia.cbm.R;

public class EmptyViewCartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four id-mapped views in slots 1 to 4 plus the root in slot 0 make up the count of 5 used
        // by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_noshop, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.recyclerview_like, 4);
    }

    public final TextView loginButton;
    public final RecyclerView likeRecyclerView;
    public final ImageView contentImage;
    /**
     * Kept private; callers reach the root through the base class's root view instead.
     */
    private final ScrollView rootScrollView;
    public final TextView noShopText;
    private long mDirtyFlags = -1L;

    public EmptyViewCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginButton = (TextView) bindings[3];
        this.rootScrollView = (ScrollView) bindings[0];
        // Only the root's tag is cleared; the four child views are not retagged here.
        this.rootScrollView.setTag(null);
        this.likeRecyclerView = (RecyclerView) bindings[4];
        this.contentImage = (ImageView) bindings[1];
        this.noShopText = (TextView) bindings[2];
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than merges the flags; this layout has only the one refresh bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so the recycler view and buttons must be set up
        // by whoever holds the binding.
        return false;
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
            // Clearing under the same lock that hasPendingBindings uses keeps the two consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }

    public static EmptyViewCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because this layout's marker tag resolves to this binding class inside
        // DataBindingUtil.
        return (EmptyViewCartBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.layout_empty_view_cart, root, attachToRoot, bindingComponent);
    }
    public static EmptyViewCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the ScrollView gets no parent layout params until it is
        // added somewhere.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_empty_view_cart, null, false), bindingComponent);
    }
    public static EmptyViewCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, and the message includes the tag that was found.
        if (!"layout/layout_empty_view_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewCartBinding(bindingComponent, view);
    }
}
