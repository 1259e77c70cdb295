/*
 * Wraps the inflated settings screen so callers reach the action bar binding and each settings
 * row, with its text and icon views, as fields. The bind and parentless inflate paths check the
 * root tag before calling the constructor, which maps fourteen slots, attaches the included action
 * bar binding and marks everything dirty. executeBindings writes none of the row views; the rebind
 * methods only keep a dirty flag and forward work to the action bar binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;

/**
 * Binds activity_setting: the action bar and the setting rows, each a clickable line with its
 * value or marker views. There are no variables.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in all: the root at 0, the action bar include at 1, and the twelve id'd
        // views at 2 through 13.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_mobile_bind, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.lin_bank_bind, 5);
        sViewsWithIds.put(R.id.lin_cache, 6);
        sViewsWithIds.put(R.id.tv_cache, 7);
        sViewsWithIds.put(R.id.lin_version, 8);
        sViewsWithIds.put(R.id.iv_new_version, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.lin_service_rule, 11);
        sViewsWithIds.put(R.id.lin_about_us, 12);
        sViewsWithIds.put(R.id.lin_logout, 13);
    }

    public final ActionbarNormalBinding layoutActionbar;
    public final android.widget.LinearLayout linMobileBind;
    public final android.widget.TextView tvMobile;
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout linBankBind;
    public final android.widget.LinearLayout linCache;
    public final android.widget.TextView tvCache;
    public final android.widget.LinearLayout linVersion;
    public final android.widget.ImageView ivNewVersion;
    public final android.widget.TextView tvVersion;
    public final android.widget.LinearLayout linServiceRule;
    public final android.widget.LinearLayout linAboutUs;
    public final android.widget.LinearLayout linLogout;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reads as pending from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot per include, matching onFieldChange.
        super(bindingComponent, root, 1);
        // The count 14 must equal the slot total in the static block; every cast below relies on
        // that numbering, so adding a row means updating both the table and this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Index 0 is the layout root, so clearing its tag means a later bind(view) on this same
        // root no longer matches the expected tag and throws.
        this.rootLayout.setTag(null);
        this.layoutActionbar = (ActionbarNormalBinding) bindings[1];
        // Makes this binding the parent of the action bar binding, so rebinds the child asks for
        // are routed through here.
        setContainedBinding(this.layoutActionbar);
        this.linMobileBind = (android.widget.LinearLayout) bindings[2];
        this.tvMobile = (android.widget.TextView) bindings[3];
        this.ivArrow = (android.widget.ImageView) bindings[4];
        this.linBankBind = (android.widget.LinearLayout) bindings[5];
        this.linCache = (android.widget.LinearLayout) bindings[6];
        this.tvCache = (android.widget.TextView) bindings[7];
        this.linVersion = (android.widget.LinearLayout) bindings[8];
        this.ivNewVersion = (android.widget.ImageView) bindings[9];
        this.tvVersion = (android.widget.TextView) bindings[10];
        this.linServiceRule = (android.widget.LinearLayout) bindings[11];
        this.linAboutUs = (android.widget.LinearLayout) bindings[12];
        this.linLogout = (android.widget.LinearLayout) bindings[13];
        setRootTag(root);
        // Placed last because it also invalidates layoutActionbar, which must be assigned by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a bit onFieldChange never sets, used as the full-refresh marker;
            // hasPendingBindings only checks that the value is nonzero.
            mDirtyFlags = 0x2L;
        }
        layoutActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending as well while the action bar binding still has work of its own queued.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An include reports field 0 when it changes as a whole.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Only slot 0 exists, so this always sets bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There is nothing of its own to bind; after clearing the flags the pass only runs the
        // action bar's pending bindings.
        executeBindingsOn(layoutActionbar);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is verified on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless view is this layout's root with its tag intact; a root already bound had
        // that tag cleared in the constructor.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
