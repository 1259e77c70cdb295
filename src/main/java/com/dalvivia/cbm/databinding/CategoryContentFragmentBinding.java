/*
 * Gives typed access to the seven views of the category content layout, with a pull-to-refresh
 * frame as the root. The layout declares no variables or expressions, so there is nothing to bind.
 * setVariable always reports false, onFieldChange ignores all input, and executeBindings only
 * clears the flag that invalidateAll raises. Instances come from the static inflate overloads or
 * from bind, which checks the root's layout tag first.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CategoryContentFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6; slot 0 is the root PtrClassicFrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.iv_ad, 2);
        sViewsWithIds.put(R.id.btn_sale_more, 3);
        sViewsWithIds.put(R.id.recyclerview_sale, 4);
        sViewsWithIds.put(R.id.btn_new_more, 5);
        sViewsWithIds.put(R.id.recyclerview_new, 6);
    }
    // views
    public final TextView btnNewMore;
    public final TextView btnSaleMore;
    public final ImageView ivAd;
    public final PtrClassicFrameLayout ptrFrame;
    public final RecyclerView recyclerviewNew;
    public final RecyclerView recyclerviewSale;
    public final ScrollView scrollView;

    /**
     * Only bit 0x1 is used, as the full-refresh marker; the constructor overwrites the starting -1
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CategoryContentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since no variable is ever registered.
        super(bindingComponent, root, 0);
        // Seven slots, the root at 0 plus six views found by id; each cast below depends on its
        // index matching the view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNewMore = (TextView) bindings[5];
        this.btnSaleMore = (TextView) bindings[3];
        this.ivAd = (ImageView) bindings[2];
        this.ptrFrame = (PtrClassicFrameLayout) bindings[0];
        // The root's lookup tag is cleared after capture, and setRootTag then attaches this
        // binding to it.
        this.ptrFrame.setTag(null);
        this.recyclerviewNew = (RecyclerView) bindings[6];
        this.recyclerviewSale = (RecyclerView) bindings[4];
        this.scrollView = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With a single flag, invalidating sets it and queues a pass that does nothing but
                // clear it.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole pass; after it, hasPendingBindings
        // reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CategoryContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CategoryContentFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category_content, root, attachToRoot, bindingComponent);
    }
    public static CategoryContentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryContentFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_category_content, null, false), bindingComponent);
    }
    public static CategoryContentFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CategoryContentFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, including a null tag, throws here.
        if (!"layout/fragment_category_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryContentFragmentBinding(bindingComponent, view);
    }
}
