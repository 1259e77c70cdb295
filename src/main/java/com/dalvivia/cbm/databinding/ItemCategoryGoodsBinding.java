/*
 * Binds a category goods cell to a GoodsItemViewModel. The constructor finds the image and text
 * views, setCategoryGoods registers for the item's changes, and each property callback sets one
 * bit in dirtyFlags. executeBindings takes and clears the bits, reloads the picture from
 * getPicUrl, and writes getPriceText into the goodsName view, each only when its mask matches.
 * There are no includes and no id-only views, so both static tables are null.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.category.GoodsItemViewModel;

public class ItemCategoryGoodsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ImageView goodsImage;
    private final TextView goodsName;
    private GoodsItemViewModel categoryGoods;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCategoryGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the goods item.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll narrows the value to bit 8.
        this.dirtyFlags = -1L;
        // Three slots: root, image and text; their order fixes the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, because the picture is
        // loaded through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view was found by its tag during mapping; the tag is cleared once the
        // reference is held.
        this.rootLayout.setTag(null);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects both views in executeBindings, and assigning it drops any
            // earlier bits.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags decide.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 126 is accepted, and it is routed to setCategoryGoods; any other id
        // returns false.
        switch (variableId) {
            case 126:
                this.setCategoryGoods((GoodsItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setCategoryGoods(GoodsItemViewModel CategoryGoods) {
        // Moves the slot 0 listener to the new item. With null, no listener remains, and the next
        // pass writes null to both views.
        this.updateRegistration(0, CategoryGoods);
        this.categoryGoods = CategoryGoods;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Reports the change of variable 126 to this binding's own observers before the rebind is
        // queued.
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    public GoodsItemViewModel getCategoryGoods() {
        return this.categoryGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCategoryGoods((GoodsItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCategoryGoods(GoodsItemViewModel CategoryGoods, int fieldId) {
        // fieldId 0 sets bit 1, which both masks test; 65 sets bit 2 for the picture, and 91 sets
        // bit 4 for the text. For example, fieldId 65 sets bit 2: 11 & 2 is 2 and 13 & 2 is 0, so
        // only the picture reloads. Other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            case 65:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            case 91:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String picUrl = null;
        String priceText = null;
        long dirtyFlags;
        synchronized (this) {
            // Takes the snapshot and clears the flags under one lock, so a change arriving during
            // the update is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsItemViewModel item = this.categoryGoods;
        // bit 1: whole item replaced, bit 2: picture changed, bit 4: text changed, bit 8: invalidate all
        if ((15L & dirtyFlags) != 0L) {
            if ((11L & dirtyFlags) != 0L && item != null) {
                // Mask 11 is bits 1, 2 and 8; mask 13 below is bits 1, 4 and 8. When the item is
                // null, both values stay null.
                picUrl = item.getPicUrl();
            }

            if ((13L & dirtyFlags) != 0L && item != null) {
                priceText = item.getPriceText();
            }
        }

        if ((11L & dirtyFlags) != 0L) {
            // Passes a null URL when the item is null.
            this.mBindingComponent.ab().loadImageUrl(this.goodsImage, picUrl);
        }

        if ((13L & dirtyFlags) != 0L) {
            // The name view receives the price text from getPriceText, whenever bit 1, 4 or 8 is
            // set.
            TextViewBindingAdapter.setText(this.goodsName, priceText);
        }

    }

    public static ItemCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCategoryGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_category_goods, root, attachToRoot, bindingComponent);
    }

    public static ItemCategoryGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_category_goods, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemCategoryGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCategoryGoodsBinding(bindingComponent, view);
        }
    }
}
