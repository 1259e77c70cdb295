/*
 * Ties the views of the activity_bind_mobile layout to public fields and keeps one included action
 * bar binding in step with this one. The static block records where the included action bar and
 * the four views with ids sit in the binding array. The constructor casts that array into fields
 * and then calls invalidateAll(). This binding holds no variables, so invalidateAll(),
 * onFieldChange() and executeBindings() only move mDirtyFlags bits and hand pending work on to the
 * action bar binding. Callers start from the static inflate() and bind() overloads, and bind()
 * rejects any view whose tag is not this layout's.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

public class ActivityBindMobileBinding extends ViewDataBinding {

    /**
     * The binding array has six slots: 0 is the root, 1 is the included action bar, and 2 to 5 are
     * the views with ids listed below.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root at slot 0 and fills slot 1. The constructor casts slot 1
        // to ActionbarNormalBinding, so the layout named here and that cast must stay in step.
        includes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});

        // Maps each view id to its slot, so mapBindings() can place btn_save, for example, at
        // index 5 and the constructor can read it there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.btn_send_code, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    public final TextView btnSave;
    public final TextView btnSendCode;
    public final EditText etCode;
    public final EditText etPhoneNumber;
    public final ActionbarNormalBinding layoutActionbar;
    public final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so the binding reads as pending from the start until the constructor's
     * invalidateAll() narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindMobileBinding(android.databinding.DataBindingComponent e, View v) {
        // The last argument counts the observed local fields. It must cover localFieldId 0, which
        // onFieldChange() handles.
        super(e, v, 1);
        Object[] bindings = mapBindings(e, v, 6, includes, sViewsWithIds);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped. A later bind() on the same view
        // then no longer finds the expected tag and throws.
        rootLayout.setTag(null);
        btnSave = (TextView) bindings[5];
        btnSendCode = (TextView) bindings[3];
        etCode = (EditText) bindings[4];
        etPhoneNumber = (EditText) bindings[2];
        layoutActionbar = (ActionbarNormalBinding) bindings[1];
        // Makes the action bar a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(layoutActionbar);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh. executeBindings() tests no bits here, so the value only keeps hasPendingBindings()
            // true until the next executeBindings().
            mDirtyFlags = 2L;
        }
        layoutActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts too: with mDirtyFlags at 0 and the action
        // bar dirty, the result is still true.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is handled, so every call yields false and nothing is stored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionbar(ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            // Field 0 is the only field handled. It sets bit 0x1, and returning true has the base
            // class schedule a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutActionbar);
    }

    public static ActivityBindMobileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Uses DataBindingUtil's default component. bl decides whether the inflated root is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindMobileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent dataBindingComponent) {
        return (ActivityBindMobileBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_bind_mobile, viewGroup, bl, dataBindingComponent);
    }

    public static ActivityBindMobileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindMobileBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind() and its tag
        // check.
        return bind(layoutInflater.inflate(R.layout.activity_bind_mobile, null, false), dataBindingComponent);
    }

    public static ActivityBindMobileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindMobileBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // Calling equals on the constant makes a null tag fail the check rather than throw
        // NullPointerException. The message then ends in "view:null".
        if (!"layout/activity_bind_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityBindMobileBinding(dataBindingComponent, view);
    }
}
