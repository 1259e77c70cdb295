/*
 * Binds the activity_my_wallet layout, with an included actionbar, to a UserViewModel whose five
 * text getters fill five TextViews (slots 1 to 5). setWallet registers a listener in observable
 * slot 1 and schedules a rebind. Model field changes come through onChangeWallet, which gives each
 * of five field ids its own bit. executeBindings tests one mask per text: each mask combines that
 * field's bit with the new-wallet bit 0x2 and the full-invalidate bit 0x80. This way a single
 * field change refreshes just one TextView. The included actionbar binding is always run last.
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
import com.dalvivia.cbm.business.user.UserViewModel;

public class MyWalletBinding extends ViewDataBinding {
    /**
     * Sized to the 13 slots. The root, slot 0, holds one include of layout_actionbar_normal, which
     * lands in slot 6 as an ActionbarNormalBinding.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(13);
    static {
        includedLayouts.setIncludes(0,
            new String[] {"layout_actionbar_normal"},
            new int[] {6},
            new int[] {R.layout.layout_actionbar_normal});
    }
    /**
     * Lists slots 7 to 12. Slots 1 to 5 are the bound TextViews, found by their own tags, and slot
     * 6 comes from the include table.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.ptr_frame, 7);
        sparseViewIds.put(R.id.lin_cashout, 8);
        sparseViewIds.put(R.id.lin_cash_buy, 9);
        sparseViewIds.put(R.id.lin_cash_buy_all, 10);
        sparseViewIds.put(R.id.lin_fans_come_cash, 11);
        sparseViewIds.put(R.id.lin_fans_come_cash_all, 12);
    }
    /**
     * Bit layout: 0x1 is an actionbar change; 0x2 is a new wallet or a whole-object change; 0x4,
     * 0x8, 0x10, 0x20 and 0x40 are wallet fields 9, 30, 74, 95 and 96; 0x80 is a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout cashBuyAllLayout;
    @NonNull
    public final android.widget.LinearLayout cashOutLayout;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout fansComeCashLayout;
    @NonNull
    public final android.widget.LinearLayout fansComeCashAllLayout;
    @NonNull
    public final android.widget.LinearLayout cashBuyLayout;
    // variables
    @Nullable
    private UserViewModel mWallet;
    @NonNull
    public final ActionbarNormalBinding actionbarBinding;
    @NonNull
    private final android.widget.TextView firstValueText;
    @NonNull
    private final android.widget.TextView secondValueText;
    @NonNull
    private final android.widget.TextView thirdValueText;
    @NonNull
    private final android.widget.TextView fourthValueText;
    @NonNull
    private final android.widget.TextView fifthValueText;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;

    public MyWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 is dispatched to onChangeActionbar and 1 holds the wallet
        // registered in setWallet.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sparseViewIds);
        this.cashBuyAllLayout = (android.widget.LinearLayout) bindings[10];
        this.cashOutLayout = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fansComeCashLayout = (android.widget.LinearLayout) bindings[11];
        this.actionbarBinding = (ActionbarNormalBinding) bindings[6];
        // Makes the included binding a child of this one, so executeBindingsOn at the end of
        // executeBindings runs its pending work.
        setContainedBinding(this.actionbarBinding);
        this.fansComeCashAllLayout = (android.widget.LinearLayout) bindings[12];
        this.cashBuyLayout = (android.widget.LinearLayout) bindings[9];
        this.firstValueText = (android.widget.TextView) bindings[1];
        // Each bound TextView's tag is cleared once mapBindings has used it to place the view in
        // its slot.
        this.firstValueText.setTag(null);
        this.secondValueText = (android.widget.TextView) bindings[2];
        this.secondValueText.setTag(null);
        this.thirdValueText = (android.widget.TextView) bindings[3];
        this.thirdValueText.setTag(null);
        this.fourthValueText = (android.widget.TextView) bindings[4];
        this.fourthValueText.setTag(null);
        this.fifthValueText = (android.widget.TextView) bindings[5];
        this.fifthValueText.setTag(null);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of all five text masks, so a full invalidation recomputes every
                // text even though only one bit is set.
                mDirtyFlags = 0x80L;
        }
        actionbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included actionbar also counts as pending here.
        if (actionbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 126 stores the wallet and returns true; any other id returns false and leaves the
        // wallet unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setWallet((UserViewModel) variable);
                variableSet= true;
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setWallet(@Nullable UserViewModel Wallet) {
        // Moves the slot-1 listener from the old wallet to this one, so its later field changes
        // arrive at onChangeWallet.
        updateRegistration(1, Wallet);
        this.mWallet = Wallet;
        synchronized(this) {
            // 0x2 is in every text mask, so a new or null wallet refreshes all five TextViews on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getWallet() {
        return mWallet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot the change came from, matching the slot numbers
        // given to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((ActionbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeWallet((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(ActionbarNormalBinding Actionbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only actionbar change recorded; it sets 0x1, which none of the
            // text masks include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for field ids 0, 9, 30, 74, 95 and 96, and false for any other id, so other
     * changes trigger no rebind.
     */
    private boolean onChangeWallet(UserViewModel Wallet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 95: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All texts stay null when wallet is null, and those nulls are what the setText calls
        // below receive.
        java.lang.String walletTuiGuangJiJiangDaoZhangText = null;
        java.lang.String walletComeCashText = null;
        java.lang.String walletTotalIncomeText = null;
        java.lang.String walletTuiGuangTotalText = null;
        UserViewModel wallet = mWallet;
        java.lang.String walletBalanceText = null;

        // 0xfe is every bit except the actionbar's 0x1. An actionbar-only change therefore skips
        // all wallet reads.
        if ((dirtyFlags & 0xfeL) != 0) {
            // 0xc2 is 0x40, 0x2 and 0x80 together. For example, a field 96 change sets 0x40 and
            // reaches this read but none of the four reads below.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (wallet != null) {
                        // read wallet.tuiGuangJiJiangDaoZhangText
                        walletTuiGuangJiJiangDaoZhangText = wallet.getTuiGuangJiJiangDaoZhangText();
                    }
            }
            // 0x86 is 0x4 (field 9) plus 0x2 and 0x80.
            if ((dirtyFlags & 0x86L) != 0) {
                    if (wallet != null) {
                        // read wallet.comeCashText
                        walletComeCashText = wallet.getComeCashText();
                    }
            }
            // 0x8a is 0x8 (field 30) plus 0x2 and 0x80. For example, a field 30 change alone
            // updates only secondValueText.
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (wallet != null) {
                        // read wallet.totalIncomeText
                        walletTotalIncomeText = wallet.getTotalIncomeText();
                    }
            }
            // 0xa2 is 0x20 (field 95) plus 0x2 and 0x80.
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (wallet != null) {
                        // read wallet.tuiGuangTotalText
                        walletTuiGuangTotalText = wallet.getTuiGuangTotalText();
                    }
            }
            // 0x92 is 0x10 (field 74) plus 0x2 and 0x80.
            if ((dirtyFlags & 0x92L) != 0) {
                    if (wallet != null) {
                        // read wallet.balanceText
                        walletBalanceText = wallet.getBalanceText();
                    }
            }
        }
        // Each write repeats its read's mask, so a TextView is set only when its value was fetched
        // in this pass.
        if ((dirtyFlags & 0x86L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueText, walletComeCashText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueText, walletTotalIncomeText);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, walletBalanceText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthValueText, walletTuiGuangTotalText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthValueText, walletTuiGuangJiJiangDaoZhangText);
        }
        // Runs the included actionbar's pending bindings regardless of the snapshotted bits.
        executeBindingsOn(actionbarBinding);
    }
    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (MyWalletBinding)DataBindingUtil.<MyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind() so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_my_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static MyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyWalletBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_my_wallet carries this tag; any other view throws.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyWalletBinding(bindingComponent, view);
    }

}
