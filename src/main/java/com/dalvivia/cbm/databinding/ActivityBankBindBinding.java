/*
 * Binds the bank-card form layout to a BankBindViewModel in both directions and embeds the plain
 * title-bar binding. setBindBank registers the model for change callbacks, and onFieldChange turns
 * each property notice into a dirty bit. executeBindings then reads those bits and copies only the
 * affected model values into the text views. Edits flow back through four InverseBindingListener
 * watchers, attached once on full invalidation, which push the current text into the model's
 * setters. The dirty bits are shared by these methods under the instance lock, and the included
 * title bar is invalidated, polled and executed together with this binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.bindbank.BankBindViewModel;

public class ActivityBankBindBinding extends ViewDataBinding {

    /**
     * Declares one included layout: the root in slot 0 contains layout_actionbar_normal, which
     * mapBindings builds as an ActionbarNormalBinding in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag take slots 7 to 10. Slots 1 to 5 are the tagged
     * views that carry bound text.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView tvBankName;
    public final TextView tvLabel;
    public final TextView btnSave;
    public final TextView btnSendCode;
    public final EditText etCardNumber;
    public final EditText etHolderName;
    public final EditText etCode;
    public final EditText etBankCode;
    public final TextView etPhoneNumber;
    public final ActionbarNormalBinding actionbarNormal;
    /**
     * The model currently bound, or null. Every watcher and executeBindings read it into a local
     * and skip the model calls when it is null.
     */
    private BankBindViewModel bindBank;

    /**
     * Called when tvBankName's text changes once setTextWatcher has attached it. Text entered
     * while no model is set is not stored anywhere.
     */
    private InverseBindingListener bankNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends tvBankName's text to setName, the property executeBindings reads back with
            // getName.
            String bankName = TextViewBindingAdapter.getTextString(tvBankName);
            BankBindViewModel bankBindViewModel = bindBank;
            boolean bankBindViewModelJavaLangObjectNull = (bankBindViewModel != null);
            if (bankBindViewModelJavaLangObjectNull) {
                bankBindViewModel.setName(bankName);
            }
        }
    };
    private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cardNumber = TextViewBindingAdapter.getTextString(etCardNumber);
            BankBindViewModel bankBindViewModel = bindBank;
            boolean bankBindViewModelJavaLangObjectNull = (bankBindViewModel != null);
            if (bankBindViewModelJavaLangObjectNull) {
                bankBindViewModel.setCardNumber(cardNumber);
            }
        }
    };
    private InverseBindingListener holderNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String holderName = TextViewBindingAdapter.getTextString(etHolderName);
            BankBindViewModel bankBindViewModel = bindBank;
            boolean bankBindViewModelJavaLangObjectNull = (bankBindViewModel != null);
            if (bankBindViewModelJavaLangObjectNull) {
                // etHolderName's text is written through setBranchName, matching the getBranchName
                // read that fills this field.
                bankBindViewModel.setBranchName(holderName);
            }
        }
    };
    private InverseBindingListener bankCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String bankCode = TextViewBindingAdapter.getTextString(etBankCode);
            BankBindViewModel bankBindViewModel = bindBank;
            boolean bankBindViewModelJavaLangObjectNull = (bankBindViewModel != null);
            if (bankBindViewModelJavaLangObjectNull) {
                // etBankCode's text goes to setAccountName, the setter paired with the
                // getAccountName read that refills etBankCode.
                bankBindViewModel.setAccountName(bankCode);
            }
        }
    };
    /**
     * Bit meanings are listed in the flag mapping near the end of the class. The initial -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityBankBindBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: local field 0 is the included title bar and 1 is the model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBankName = (TextView) bindings[1];
        // Slots 1 to 5 hold the views with binding tags, and each of those tags is cleared after
        // mapping. The id-mapped views at slots 7 to 10 are left untouched.
        this.tvBankName.setTag(null);
        this.tvLabel = (TextView) bindings[2];
        this.tvLabel.setTag(null);
        this.btnSave = (TextView) bindings[10];

        this.btnSendCode = (TextView) bindings[8];

        this.etCardNumber = (EditText) bindings[4];
        this.etCardNumber.setTag(null);
        this.etHolderName = (EditText) bindings[3];
        this.etHolderName.setTag(null);

        this.etCode = (EditText) bindings[9];

        this.etBankCode = (EditText) bindings[5];
        this.etBankCode.setTag(null);

        this.etPhoneNumber = (TextView) bindings[7];

        // The include in slot 6 was already built as a binding by mapBindings. Registering it as a
        // child ties it to this binding.
        this.actionbarNormal = (ActionbarNormalBinding) bindings[6];
        setContainedBinding(this.actionbarNormal);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough for a full refresh, because every setText mask in
            // executeBindings contains 0x80. It is also the only bit that attaches the watchers.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it is invalidated separately, and
        // hasPendingBindings polls it as well.
        this.actionbarNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionbarNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 126 is the id that setBindBank also notifies with. Any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 126:
                setBindBank((BankBindViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBindBank(BankBindViewModel bindBank) {
        // Moves the change listener to the new model at local field 1, so later property notices
        // arrive as onFieldChange(1, ...). It runs before the field is assigned.
        updateRegistration(1, bindBank);
        this.bindBank = bindBank;
        synchronized (this) {
            // Bit 0x2 is in every per-view mask, so a new model refreshes all five bound texts.
            // For example, 0x2 & 0x86 = 0x2 is nonzero, so tvBankName is rewritten.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind
        // that applies the new values.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public BankBindViewModel getBindBank() {
        return bindBank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change reported by the title bar sets bit 0x1, which lies outside every mask
                // in executeBindings. The title bar is refreshed by executeBindingsOn instead.
                return onActionbarChanged((ActionbarNormalBinding) object, fieldId);
            case 1:
                return onBindBankChanged((BankBindViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onActionbarChanged(ActionbarNormalBinding ActionbarNormal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets 0x2, the same bit as a new model, so every field refreshes. Each other
     * listed id sets one property bit, for example 22 gives 0x20 and only etCardNumber is
     * rewritten. Unlisted ids return false and mark nothing.
     */
    private boolean onBindBankChanged(BankBindViewModel BindBank, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Ids 10, 12, 13, 22 and 88 set 0x10, 0x4, 0x8, 0x20 and 0x40. These feed the
            // etHolderName, tvBankName, tvLabel, etCardNumber and etBankCode masks respectively.
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 88: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock before any view work. A change reported
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bindBankBankName = null;
        String bindBankLabel = null;
        String bindBankBankCode = null;
        String bindBankCardNumber = null;
        String bindBankBankName1 = null;
        // Read once into a local so the whole pass uses one model. With a null model every value
        // stays null and setText clears the views.
        BankBindViewModel bindBank = this.bindBank;

        // 0xfe covers every bit except the title bar's 0x1, so when only 0x1 is set no model
        // getter is called.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each per-view mask combines 0x80 (full invalidation), 0x2 (new model) and one
            // property bit. Here that bit is 0x4, for the bank name.
            if (((dirtyFlags & 0x86L) != 0)) {

                    if (bindBank != null) {
                        // read bindBank.bankName
                        bindBankBankName = bindBank.getName();
                    }
            }
            if (((dirtyFlags & 0x8aL) != 0)) {

                    if (bindBank != null) {
                        // read bindBank.label
                        bindBankLabel = bindBank.getRegion();
                    }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                    if (bindBank != null) {
                        // read bindBank.bankCode
                        bindBankBankCode = bindBank.getAccountName();
                    }
            }
            if (((dirtyFlags & 0xa2L) != 0)) {

                    if (bindBank != null) {
                        // read bindBank.cardNumber
                        bindBankCardNumber = bindBank.getCardNumber();
                    }
            }
            if (((dirtyFlags & 0x92L) != 0)) {

                    if (bindBank != null) {
                        // read bindBank.holderName
                        bindBankBankName1 = bindBank.getBranchName();
                    }
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A
            // value the watcher just pushed into the model therefore does not loop back into the
            // field.
            TextViewBindingAdapter.setText(this.tvBankName, bindBankBankName);
        }
        // Watchers are attached only under 0x80, which is set at construction. Each view therefore
        // gets its listener on a full invalidation, not on every model change.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tvBankName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etHolderName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, holderNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etBankCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankCodeWatcher);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            TextViewBindingAdapter.setText(this.tvLabel, bindBankLabel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.etCardNumber, bindBankCardNumber);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            TextViewBindingAdapter.setText(this.etHolderName, bindBankBankName1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.etBankCode, bindBankBankCode);
        }
        // Runs the included title bar's pending bindings as part of this pass, after this layout's
        // own views.
        executeBindingsOn(this.actionbarNormal);
    }

    public static ActivityBankBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBankBindBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_bank_bind, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankBindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBindBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check also guards this
        // path.
        return bind(inflater.inflate(R.layout.activity_bank_bind, null, false), bindingComponent);
    }

    public static ActivityBankBindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankBindBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted. A view bound earlier has had it cleared by the
        // constructor and is rejected.
        if (!"layout/activity_bank_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBindBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): actionbarNormal
        flag 1 (0x2L): bindBank
        flag 2 (0x4L): bindBank.bankName
        flag 3 (0x8L): bindBank.label
        flag 4 (0x10L): bindBank.holderName
        flag 5 (0x20L): bindBank.cardNumber
        flag 6 (0x40L): bindBank.bankCode
        flag 7 (0x80L): invalidate all
    flag mapping end*/

    static {
        // The size 11 matches the slot count the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Root slot 0 contains one include, layout_actionbar_normal, which is placed in slot 6 and
        // inflated from R.layout.layout_actionbar_normal.
        sIncludes.setIncludes(
                0
                , new String[] {"layout_actionbar_normal"}
                , new int[] {6}
                , new int[] {R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 7);
        sViewsWithIds.put(R.id.btn_send_code, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
}
