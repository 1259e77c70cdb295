/*
 * Binds the views of the activity_main layout into typed fields: a RelativeLayout bar holding a
 * RadioGroup of four RadioButtons, a plain View, and a FrameLayout. The constructor asks
 * mapBindings for a 9-slot array, then casts each slot into its field. It then attaches the
 * binding to the root view and schedules a first rebind. The class has no variables and no
 * observed objects, so its dirty flag only records that a rebind was requested. The static inflate
 * and bind methods all end in the constructor.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class MainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout view id to its slot in the array mapBindings returns. Slot 0 is the root
     * and slots 1 to 8 come from this table, which is why the constructor requests 9 slots.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.rl_bottom_bar, 1);
        sparseViewIds.put(R.id.rg_bottom_bar, 2);
        sparseViewIds.put(R.id.rb_bar_home, 3);
        sparseViewIds.put(R.id.rb_bar_wish, 4);
        sparseViewIds.put(R.id.rb_bar_cart, 5);
        sparseViewIds.put(R.id.rb_bar_user, 6);
        sparseViewIds.put(R.id.line, 7);
        sparseViewIds.put(R.id.content, 8);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and any
     * non-zero value makes hasPendingBindings report true until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RadioButton cartButton;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.RadioButton homeButton;
    @NonNull
    public final android.widget.RadioGroup bottomTabGroup;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton userButton;
    @NonNull
    public final android.widget.RadioButton wishButton;

    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable objects this binding can listen to; it registers
        // none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sparseViewIds);
        this.contentContainer = (android.widget.FrameLayout) bindings[8];
        this.divider = (android.view.View) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that bind() checked on the root. setRootTag below then attaches
        // this binding to the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        this.cartButton = (android.widget.RadioButton) bindings[5];
        this.homeButton = (android.widget.RadioButton) bindings[3];
        this.userButton = (android.widget.RadioButton) bindings[6];
        this.wishButton = (android.widget.RadioButton) bindings[4];
        this.bottomTabGroup = (android.widget.RadioGroup) bindings[2];
        this.bottomBar = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every final field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and the snapshot in executeBindings use the same lock, so a request made
        // mid-pass is either consumed by that pass or left for the next one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, since this binding holds no variables to accept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, the pass only takes and clears the flags, so
        // hasPendingBindings becomes false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and returns the binding
        // it creates for the inflated layout.
        return (MainBinding)DataBindingUtil.<MainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, not attached), then goes through bind() so the root tag
        // is still checked.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, so binding it fails here
        // rather than with a cast error inside the constructor.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }

}
