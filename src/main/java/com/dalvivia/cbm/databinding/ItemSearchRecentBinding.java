/*
 * Writes one ImageInfoModel's image url string into the text view of a two-view row whose root
 * stays private. The model arrives through setPlace or setVariable and is observed in slot 0. Its
 * property changes set bits in mDirtyFlags under the object's lock. executeBindings takes and
 * clears that mask in one step and, when any bit was set, rereads the url and rewrites the text.
 * The static inflate overloads and bind create instances, and bind rejects a root with the wrong
 * tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

public class ItemSearchRecentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Three bits are used: 0x1 when the place is replaced, 0x2 when its imageUrl property changes,
     * and 0x4 for a full rebind. The initial -1 lasts only until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private com.dalvivia.cbm.base.ImageInfoModel mPlace;

    /**
     * Captures the two tagged views at indices 0 and 1 and clears their tags. No binding-component
     * adapter is checked, since nothing here loads images.
     */
    public ItemSearchRecentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 falls inside the 0x7 mask, so this alone makes the next pass rewrite the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 126 is the only one routed to setPlace; other ids return false, and a non-ImageInfoModel
     * value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setPlace((com.dalvivia.cbm.base.ImageInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is re-registered to the new place before it is stored, and 0x1 marks it dirty. A null
     * place makes the next pass set the text to null.
     */
    public void setPlace(com.dalvivia.cbm.base.ImageInfoModel Place) {
        updateRegistration(0, Place);
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public com.dalvivia.cbm.base.ImageInfoModel getPlace() {
        return mPlace;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlace((com.dalvivia.cbm.base.ImageInfoModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 76 sets 0x2 and fieldId 0 sets 0x1. Both end in the same rewrite, because
     * executeBindings tests every bit together; unlisted ids return false.
     */
    private boolean onChangePlace(com.dalvivia.cbm.base.ImageInfoModel Place, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Because every bit lies in 0x7, any pending change rereads getImageUrl, or keeps null when
     * the place is null, and writes it to mboundView1. A pass with a zero mask writes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String placeImageUrl = null;
        // Read under the lock, so a place set during this pass is bound on the next pass.
        com.dalvivia.cbm.base.ImageInfoModel place = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            place = mPlace;
        }

        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {

                    if (place != null) {
                        // read place.imageUrl
                        placeImageUrl = place.getImageUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, placeImageUrl);
        }
    }

    public static ItemSearchRecentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchRecentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchRecentBinding) DataBindingUtil.inflate(inflater, R.layout.item_search_recent, root, attachToRoot, bindingComponent);
    }

    public static ItemSearchRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root receives no layout params from one, and then runs
     * bind's tag check.
     */
    public static ItemSearchRecentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_recent, null, false), bindingComponent);
    }

    public static ItemSearchRecentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/item_search_recent_0; any other tag, or none, throws
     * RuntimeException with that tag.
     */
    public static ItemSearchRecentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_recent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchRecentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): place
        flag 1 (0x2L): place.imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
