/*
 * Binds the layout_share_app layout to one String variable, qrcode, which is handed to an
 * image-loading adapter for qrcodeImage. setQrcode, or setVariable with id 99, stores the value
 * and sets a dirty bit. executeBindings snapshots the bits and, when the qrcode bit or the
 * full-refresh bit is set, passes qrcodeImage and the string to loadImageUrl on the binding
 * component. The component must be supplied at construction, and the two ImageViews found by id
 * receive no values.
 */
package com.dalvivia.cbm.databinding;

import android.view.View;

import com.dalvivia.cbm.R;

public class ShareAppBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both ImageViews are found by resource id, into slots 2 and 3, and no binding writes to
        // them.
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView qrcodeImage;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    // variables
    private java.lang.String qrcode;

    private long mDirtyFlags = -1L;
    public ShareAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No listener slots: qrcode is a plain String, so nothing is observed and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails during construction if no binding component was supplied, before executeBindings
        // needs mBindingComponent.
        ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.imageView3 = (android.widget.ImageView) bindings[2];
        this.imageView4 = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrcodeImage = (android.widget.ImageView) bindings[1];
        this.qrcodeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, which mask 0x3 tests together with the qrcode bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 99 takes the qrcode string; other ids return false, and a value that is not a
            // String fails the cast.
            case 99 :
                setQrcode((java.lang.String) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setQrcode(java.lang.String qrcode) {
        // No updateRegistration here: a String cannot report changes, so the image reloads only
        // when this setter runs again.
        this.qrcode = qrcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public java.lang.String getQrcode() {
        return qrcode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qrcode = this.qrcode;
        // Mask 0x3 = 0x1 (qrcode set) | 0x2 (full refresh). A null qrcode is passed on unchanged
        // to the object returned by the component's ab().
        if ((dirtyFlags & 0x3L) != 0) {
            // image adapter supplied by the binding component
            mBindingComponent.ab().loadImageUrl(this.qrcodeImage, qrcode);
        }
    }
    public static ShareAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShareAppBinding>inflate(inflater, com.dalvivia.cbm.R.layout.layout_share_app, root, attachToRoot, bindingComponent);
    }
    public static ShareAppBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareAppBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.layout_share_app, null, false), bindingComponent);
    }
    public static ShareAppBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareAppBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views whose root tag names another layout, or that have no tag, are rejected with a
        // RuntimeException.
        if (!"layout/layout_share_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareAppBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): qrcode
        flag 1 (0x2L): null
    flag mapping end*/
}
