/*
 * Binds the cart fragment layout to a CartViewModel. setCartItem stores the model, registers it as
 * observed field 0 and requests a rebind. onCartItemChanged turns each property notification into
 * one dirty bit. executeBindings snapshots and clears those bits under the lock, calls only the
 * getters whose bits are set, and pushes the values into tvTitle, tvCount and layoutBottom.
 * Instances come from the static inflate and bind overloads, and bind rejects any root view whose
 * tag does not name this layout.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.cart.CartViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CartFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 4 through 12 of the bindings array. Slots 0 to 3 hold the root
     * and the three views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.btn_bar_right, 5);
        sViewsWithIds.put(R.id.iv_notice, 6);
        sViewsWithIds.put(R.id.point_unread, 7);
        sViewsWithIds.put(R.id.ptr_frame, 8);
        sViewsWithIds.put(R.id.recyclerview_cart, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.btn_clear, 11);
        sViewsWithIds.put(R.id.btn_delete, 12);
    }
    // views
    public final FrameLayout btnBarRight;
    public final TextView btnClear;
    public final TextView btnDelete;
    public final TextView tvCount;
    public final CheckBox checkbox;
    public final ImageView ivBack;
    public final ImageView ivNotice;
    private final LinearLayout rootLayout;
    public final TextView pointUnread;
    public final PtrClassicFrameLayout ptrFrame;
    public final RecyclerView recyclerviewCart;
    public final LinearLayout layoutBottom;
    public final TextView tvTitle;
    // variables
    private CartViewModel cartItem;

    /**
     * Bit set of stale bindings: 0x1 is the whole cartItem, 0x2 title, 0x4 editButtonText, 0x8
     * listVisibility, 0x10 doneVisibility and 0x20 a full refresh. It starts as all ones, and the
     * constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CartFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; cartItem uses local id 0 in both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 13 is the array size, one slot for each index from 0 to 12, and each cast below must
        // match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnBarRight = (FrameLayout) bindings[5];
        this.btnClear = (TextView) bindings[11];
        this.btnDelete = (TextView) bindings[12];
        this.tvCount = (TextView) bindings[2];
        // Views that carry expressions have their lookup tags cleared once they are captured; the
        // root gets its tag from setRootTag instead.
        this.tvCount.setTag(null);
        this.checkbox = (CheckBox) bindings[10];
        this.ivBack = (ImageView) bindings[4];
        this.ivNotice = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointUnread = (TextView) bindings[7];
        this.ptrFrame = (PtrClassicFrameLayout) bindings[8];
        this.recyclerviewCart = (RecyclerView) bindings[9];
        this.layoutBottom = (LinearLayout) bindings[3];
        this.layoutBottom.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get values even if
        // setCartItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment rather than an OR, because every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 126 is the id that this switch maps to cartItem; any other id changes nothing and
            // returns false.
            case 126 : // cartItem
                setCartItem((CartViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCartItem(CartViewModel CartItem) {
        // Moves the observer from the previous model to the new one, so changes on the old model
        // no longer reach onCartItemChanged.
        updateRegistration(0, CartItem);
        this.cartItem = CartItem;
        synchronized(this) {
            // Setting 0x1 makes all four getters run again on the next pass, because each inner
            // mask includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public CartViewModel getCartItem() {
        return cartItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCartItemChanged((CartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known field id ORs in its own bit and returns true; any other id returns false and
     * marks nothing.
     */
    private boolean onCartItemChanged(CartViewModel CartItem, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: { // title
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 47: { // editButtonText
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 46: { // listVisibility
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 15: { // doneVisibility
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int cartItemListVisibility = 0;
        int cartItemDoneVisibility = 0;
        String cartItemEditButtonText = null;
        java.lang.String cartItemTitle = null;
        // Takes the snapshot and resets in one locked step, so a flag raised while the views are
        // being updated survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvivia.cbm.business.cart.CartViewModel cartItem = this.cartItem;

        // 0x3f covers all six bits, and each inner mask joins one property bit with 0x1 and 0x20.
        // For example, a title change sets 0x2, so only the 0x23 check passes and only getTitle
        // runs.
        if (((dirtyFlags & 0x3fL) != 0)) {

                if (((dirtyFlags & 0x29L) != 0)) {

                        // With a null model the locals keep their defaults: visibility 0, which is
                        // View.VISIBLE, and null text.
                        if (cartItem != null) {
                            // read cartItem.listVisibility
                            cartItemListVisibility = cartItem.getListVisibility();
                        }
                }
                if (((dirtyFlags & 0x23L) != 0)) {

                        if (cartItem != null) {
                            // read cartItem.title
                            cartItemTitle = cartItem.getTitle();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (cartItem != null) {
                            // read cartItem.doneVisibility
                            cartItemDoneVisibility = cartItem.getDoneVisibility();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {

                        if (cartItem != null) {
                            // read cartItem.editButtonText
                            cartItemEditButtonText = cartItem.getEditButtonText();
                        }
                }
        }
        // Each view is written only when its mask matches, so a title-only change (0x2) leaves
        // tvCount and layoutBottom untouched.
        if ((dirtyFlags & 0x25L) != 0) {

            // tvCount takes both editButtonText here and listVisibility below, so two model
            // properties drive this one view.
            TextViewBindingAdapter.setText(this.tvCount, cartItemEditButtonText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.tvCount.setVisibility(cartItemListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.layoutBottom.setVisibility(cartItemDoneVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, cartItemTitle);
        }
    }

    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_cart and returns its binding, attaching the view to
        // root only when attachToRoot is true.
        return (CartFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_cart, root, attachToRoot, bindingComponent);
    }
    public static CartFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_cart, null, false), bindingComponent);
    }
    public static CartFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, fails here rather than
        // with a cast error in the constructor.
        if (!"layout/fragment_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartFragmentBinding(bindingComponent, view);
    }
}
