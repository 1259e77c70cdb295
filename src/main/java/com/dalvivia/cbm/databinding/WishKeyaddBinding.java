/*
 * Binds one keyword row: keyView shows the imageUrl of an ImageInfoModel, and deleteButton is
 * exposed for callers to wire up. setModel registers the model as observed local field 0, sets bit
 * 0x1 and requests a rebind. Later notifications arrive via onFieldChange and onChangeModel, which
 * set 0x1 for all properties or 0x2 for field 76. invalidateAll sets 0x4, and executeBindings
 * treats all three bits alike: it re-reads imageUrl and writes it to keyView.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.ImageInfoModel;

public class WishKeyaddBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only btn_delete is found by id, in slot 2; keyView in slot 1 is not in this map, and its
        // tag is cleared in the constructor.
        sViewsWithIds.put(R.id.btn_delete, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final android.widget.ImageView deleteButton;
    public final android.widget.TextView keyView;
    private ImageInfoModel model;
    private long mDirtyFlags = -1L;

    public WishKeyaddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root in 0, keyView in 1 and deleteButton in 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteButton = (android.widget.ImageView) bindings[2];
        this.keyView = (android.widget.TextView) bindings[1];
        this.keyView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, above the model bit 0x1 and the imageUrl bit 0x2.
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
        boolean variableSet = true;
        switch (variableId) {
            // model variable
            case 126:
                setModel((ImageInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ImageInfoModel model) {
        // Registering the model as local field 0 routes its later property changes into
        // onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable id 126 changed; the rebind then updates
        // keyView.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public ImageInfoModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ImageInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ImageInfoModel Model, int fieldId) {
        // Field 0 means all properties and field 76 sets 0x2; any other field id returns false and
        // leaves the flags unchanged.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // imageUrl
            case 76: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the model is null, so keyView is then given null text.
        java.lang.String modelImageUrl = null;
        com.dalvivia.cbm.base.ImageInfoModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x7 covers every bit this class sets, so any pending change re-reads the URL;
            // for example, field 76 makes the flags 0x2, 0x2 & 0x7 is nonzero, and getImageUrl is
            // called.
            if (((dirtyFlags & 0x7L) != 0) && (model != null)) {
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // keyView displays the imageUrl string as its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyView, modelImageUrl);
        }
    }

    public static WishKeyaddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WishKeyaddBinding) DataBindingUtil.<WishKeyaddBinding>inflate(inflater, R.layout.item_wish_keyadd, root, attachToRoot, bindingComponent);
    }

    public static WishKeyaddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_wish_keyadd, null, false), bindingComponent);
    }

    public static WishKeyaddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WishKeyaddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root view lacks the item_wish_keyadd tag.
        if (!"layout/item_wish_keyadd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WishKeyaddBinding(bindingComponent, view);
    }
}
