/*
 * Binds a bank list row to a BankItemViewModel. The constructor finds the logo image and the name
 * text, setBankCardItem registers for the item's changes, and each property callback sets one bit
 * in dirtyFlags. executeBindings takes and clears the bits and reloads the logo or rewrites the
 * name only when a matching bit is set, so a name change does not reload the image. The layout has
 * no includes and no id-only views, which is why both static tables are null.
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
import com.dalvivia.cbm.business.user.bindbank.BankItemViewModel;

public class ItemBankBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    private final ImageView bankLogo;
    private final TextView bankName;
    private BankItemViewModel bankCardItem;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBankBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the bank item.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll narrows the value to bit 8.
        this.dirtyFlags = -1L;
        // Three slots: root, logo and name; their order fixes the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, because the logo is loaded
        // through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view was found by its tag during mapping; the tag is cleared once the
        // reference is held.
        this.rootLayout.setTag(null);
        this.bankLogo = (ImageView) bindings[1];
        this.bankLogo.setTag(null);
        this.bankName = (TextView) bindings[2];
        this.bankName.setTag(null);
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
        // Only variable id 126 is accepted, and it is routed to setBankCardItem; any other id
        // returns false.
        switch (variableId) {
            case 126:
                this.setBankCardItem((BankItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setBankCardItem(BankItemViewModel BankCardItem) {
        // Moves the slot 0 listener to the new item. With null, no listener remains, and the next
        // pass writes null to both views.
        this.updateRegistration(0, BankCardItem);
        this.bankCardItem = BankCardItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Reports the change of variable 126 to this binding's own observers before the rebind is
        // queued.
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    public BankItemViewModel getBankCardItem() {
        return this.bankCardItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBankCardItem((BankItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBankCardItem(BankItemViewModel BankCardItem, int fieldId) {
        // fieldId 0 sets bit 1, which both masks test; 11 sets bit 2 for the logo, and 12 sets bit
        // 4 for the name. For example, fieldId 12 sets bit 4: 11 & 4 is 0 and 13 & 4 is 4, so only
        // the name is rewritten. Other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            case 11:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            case 12:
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
        String logoUrl = null;
        String nameText = null;
        long dirtyFlags;
        synchronized (this) {
            // Takes the snapshot and clears the flags under one lock, so a change arriving during
            // the update is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BankItemViewModel item = this.bankCardItem;
        // bit 1: whole item replaced, bit 2: logo changed, bit 4: name changed, bit 8: invalidate all
        if ((15L & dirtyFlags) != 0L) {
            if ((11L & dirtyFlags) != 0L && item != null) {
                // Mask 11 is bits 1, 2 and 8; mask 13 below is bits 1, 4 and 8. When the item is
                // null, both values stay null.
                logoUrl = item.getIcon();
            }

            if ((13L & dirtyFlags) != 0L && item != null) {
                nameText = item.getName();
            }
        }

        if ((11L & dirtyFlags) != 0L) {
            // Passes a null URL when the item is null.
            this.mBindingComponent.ab().loadImageUrl(this.bankLogo, logoUrl);
        }

        if ((13L & dirtyFlags) != 0L) {
            // Runs whenever bit 1, 4 or 8 is set, even if the name itself did not change.
            TextViewBindingAdapter.setText(this.bankName, nameText);
        }

    }

    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBankBinding) DataBindingUtil.inflate(inflater, R.layout.item_bank, root, attachToRoot, bindingComponent);
    }

    public static ItemBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bank, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBankBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBankBinding(bindingComponent, view);
        }
    }
}
