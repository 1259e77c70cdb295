/*
 * Binds the activity_bank_bind_info layout to a BankBindViewModel in both directions.
 * executeBindings pushes the model's name, card number, region, branch name and account name into
 * five TextViews, and four InverseBindingListeners copy edited text from nameEdit, cardNumberEdit,
 * phoneEdit and bankEdit back through the model's setters. Changes arrive through setBankBindInfo,
 * or through onFieldChange when the registered model or the included action-bar binding reports a
 * property change; each sets bits in mDirtyFlags and requests a rebind. executeBindings snapshots
 * and clears those bits, refreshes only the views whose mask matches, and finishes with the
 * included action bar.
 */
package com.dalvivia.cbm.databinding;

import android.view.View;

public class BankBindInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single include places the layout_actionbar_normal found under slot 0 into slot 6 of
        // the 7-entry bindings array that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_actionbar_normal"},
            new int[] {6},
            new int[] {com.dalvivia.cbm.R.layout.layout_actionbar_normal});
        // No views are looked up by resource id alone, so every slot is filled from bound or
        // included views.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView cardNumberEdit;
    public final android.widget.TextView bankEdit;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameEdit;
    public final android.widget.TextView bankNameText;
    public final android.widget.TextView phoneEdit;
    public final com.dalvivia.cbm.databinding.ActionbarNormalBinding actionbar;
    // variables
    private com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo;

    /**
     * Bit set of pending refreshes, guarded by synchronized(this); the flag mapping near the end
     * of the class names each bit. It starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x80, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public BankBindInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots: local id 0 for the action bar and local id 1 for the
        // view model registered in setBankBindInfo.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardNumberEdit = (android.widget.TextView) bindings[4];
        // Clears the view's tag once mapBindings has found it; the same is done for each bound
        // view below.
        this.cardNumberEdit.setTag(null);
        this.bankEdit = (android.widget.TextView) bindings[5];
        this.bankEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.TextView) bindings[1];
        this.nameEdit.setTag(null);
        this.bankNameText = (android.widget.TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.phoneEdit = (android.widget.TextView) bindings[3];
        this.phoneEdit.setTag(null);
        this.actionbar = (com.dalvivia.cbm.databinding.ActionbarNormalBinding) bindings[6];
        // Links the included action-bar binding to this one so that its rebinds are driven from
        // this binding.
        setContainedBinding(this.actionbar);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all five views and installs the text
        // watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every field mask and is also tested alone to install the watchers,
            // so setting it forces a complete refresh.
            mDirtyFlags = 128L;
        }
        // The included action bar keeps its own flags apart from mDirtyFlags, so it must be
        // invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any bit set or if the included action bar still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 126 takes the view model. Any other id returns false, so the caller can tell that
            // the variable does not belong to this layout. A value of the wrong type fails the
            // cast with ClassCastException.
            case 126 :
                setBankBindInfo((com.dalvivia.cbm.business.user.bindbank.BankBindViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBankBindInfo(com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo) {
        // Moves the change listener in slot 1 from the previous model to the new one, so
        // onFieldChange hears only the current model.
        updateRegistration(1, bankBindInfo);
        this.bankBindInfo = bankBindInfo;
        synchronized(this) {
            // Bit 0x2 is in all five field masks, so swapping the model rereads every field; with
            // a null model, all five views receive null text.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public com.dalvivia.cbm.business.user.bindbank.BankBindViewModel getBankBindInfo() {
        return bankBindInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included action bar and local id 1 is the model from
                // setBankBindInfo; any other id is ignored.
                return onChangeActionbar((com.dalvivia.cbm.databinding.ActionbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeBankBindInfo((com.dalvivia.cbm.business.user.bindbank.BankBindViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dalvivia.cbm.databinding.ActionbarNormalBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so it only triggers a
                    // pass, and the action bar refreshes itself through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankBindInfo(com.dalvivia.cbm.business.user.bindbank.BankBindViewModel BankBindInfo, int fieldId) {
        // fieldId 0 means the whole model reported a change, so bit 0x2 rereads every field. Each
        // other known id sets one bit that exactly one mask in executeBindings tests, and returns
        // true so that a rebind follows. Unknown ids return false and leave the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // 0x4 is tested only by mask 0x86, which refreshes nameEdit.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // 0x8 is tested only by mask 0x8a, which refreshes bankNameText.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // 0x10 is tested only by mask 0x92, which refreshes phoneEdit.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // 0x20 is tested only by mask 0xa2, which refreshes cardNumberEdit.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // 0x40 is tested only by mask 0xc2, which refreshes bankEdit.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankBindInfoCardNumber = null;
        java.lang.String bankBindInfoBank = null;
        java.lang.String bankBindInfoBankName = null;
        java.lang.String bankBindInfoPhone = null;
        com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo = this.bankBindInfo;
        java.lang.String bankBindInfoName = null;

        // 0xfe is every bit except the action bar's 0x1, so when only 0x1 is set, no getter is
        // called.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each mask is the field's own bit plus 0x2 (model replaced) plus 0x80 (full refresh);
            // for example, 0xa2 = 0x80 | 0x20 | 0x2 for the card number. A null model leaves the
            // string null, and that null is passed on to setText.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (bankBindInfo != null) {
                        // read bankBindInfo.cardNumber
                        bankBindInfoCardNumber = bankBindInfo.getCardNumber();
                    }
            }
            // bankEdit shows getAccountName, which bankListener writes back through
            // setAccountName.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (bankBindInfo != null) {
                        // read bankBindInfo.bank
                        bankBindInfoBank = bankBindInfo.getAccountName();
                    }
            }
            // bankNameText shows getRegion and has no inverse listener, so edits never flow back
            // from it.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (bankBindInfo != null) {
                        // read bankBindInfo.bankName
                        bankBindInfoBankName = bankBindInfo.getRegion();
                    }
            }
            // phoneEdit shows getBranchName, which phoneListener writes back through
            // setBranchName.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (bankBindInfo != null) {
                        // read bankBindInfo.phone
                        bankBindInfoPhone = bankBindInfo.getBranchName();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (bankBindInfo != null) {
                        // read bankBindInfo.name
                        bankBindInfoName = bankBindInfo.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, bankBindInfoName);
        }
        // Only the full-refresh bit installs the watchers. The listeners are fixed fields of this
        // binding, so later passes do not reinstall them. The before, on and after callbacks are
        // null; the last argument is the listener that runs when the text changes.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankListener);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankBindInfoBankName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, bankBindInfoCardNumber);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, bankBindInfoPhone);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankEdit, bankBindInfoBank);
        }
        // Runs the included action bar's pending bindings last, whether or not any bit in this
        // binding was set.
        executeBindingsOn(actionbar);
    }
    public static BankBindInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as every overload without a component argument does.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankBindInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BankBindInfoBinding>inflate(inflater, com.dalvivia.cbm.R.layout.activity_bank_bind_info, root, attachToRoot, bindingComponent);
    }
    public static BankBindInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankBindInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passed to bind, which checks
        // the root tag.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_bank_bind_info, null, false), bindingComponent);
    }
    public static BankBindInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BankBindInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view was inflated from; any other view, including one
        // with no tag, is rejected with a RuntimeException that shows the tag found.
        if (!"layout/activity_bank_bind_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankBindInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): bankBindInfo
        flag 2 (0x4L): bankBindInfo.name
        flag 3 (0x8L): bankBindInfo.bankName
        flag 4 (0x10L): bankBindInfo.phone
        flag 5 (0x20L): bankBindInfo.cardNumber
        flag 6 (0x40L): bankBindInfo.bank
        flag 7 (0x80L): null
    flag mapping end*/
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        // Reads the edited text from nameEdit and stores it on the current model with setName; if
        // no model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of bankBindInfo.name
            //         is bankBindInfo.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // bankBindInfo
            com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo = BankBindInfoBinding.this.bankBindInfo;
            // bankBindInfo != null
            boolean bankBindInfoJavaLangObjectNull = false;



            bankBindInfoJavaLangObjectNull = (bankBindInfo) != (null);
            if (bankBindInfoJavaLangObjectNull) {



                bankBindInfo.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for cardNumberEdit, writing through setCardNumber.
     */
    private android.databinding.InverseBindingListener cardListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bankBindInfo.cardNumber
            //         is bankBindInfo.setCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            // bankBindInfo
            com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo = BankBindInfoBinding.this.bankBindInfo;
            // bankBindInfo != null
            boolean bankBindInfoJavaLangObjectNull = false;



            bankBindInfoJavaLangObjectNull = (bankBindInfo) != (null);
            if (bankBindInfoJavaLangObjectNull) {



                bankBindInfo.setCardNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for phoneEdit, writing through setBranchName, which matches the getter that
     * fills this view.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bankBindInfo.phone
            //         is bankBindInfo.setBranchName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // bankBindInfo
            com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo = BankBindInfoBinding.this.bankBindInfo;
            // bankBindInfo != null
            boolean bankBindInfoJavaLangObjectNull = false;



            bankBindInfoJavaLangObjectNull = (bankBindInfo) != (null);
            if (bankBindInfoJavaLangObjectNull) {



                bankBindInfo.setBranchName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for bankEdit, writing through setAccountName, which matches the getter that
     * fills this view.
     */
    private android.databinding.InverseBindingListener bankListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bankBindInfo.bank
            //         is bankBindInfo.setAccountName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bankEdit);
            // bankBindInfo
            com.dalvivia.cbm.business.user.bindbank.BankBindViewModel bankBindInfo = BankBindInfoBinding.this.bankBindInfo;
            // bankBindInfo != null
            boolean bankBindInfoJavaLangObjectNull = false;



            bankBindInfoJavaLangObjectNull = (bankBindInfo) != (null);
            if (bankBindInfoJavaLangObjectNull) {



                bankBindInfo.setAccountName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
