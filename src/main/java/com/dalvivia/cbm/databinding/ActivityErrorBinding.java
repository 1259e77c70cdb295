/*
 * Binds the activity_error layout and fills six of its views from one GoodsItemViewModel variable,
 * errorInfo, whose setter id is 126. setErrorInfo() registers the model as observed local field 1,
 * so its property changes come back through onFieldChange() and onChangeErrorInfo() as single
 * dirty bits. executeBindings() takes and clears those bits, reads only the getters whose masks
 * match, and pushes the results into the image and text views. It then runs the included action
 * bar binding. The constructor requires a binding component, because the image is loaded through
 * it. The static inflate() and bind() overloads check the layout tag before building the binding.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.common.widget.StrikeTextView;

public class ActivityErrorBinding extends ViewDataBinding {
    /**
     * Twenty slots: 0 is the root, 1 to 6 are the six data-bound views, 7 is the action bar
     * include, and 8 to 19 are the views mapped by id.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root and fills slot 7, which the constructor casts to
        // ActionbarNormalBinding.
        includes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{7}, new int[]{R.layout.layout_actionbar_normal});
        // Maps view ids to slots 8 to 19. The six data-bound views at slots 1 to 6 are not in this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.rg1, 9);
        sViewsWithIds.put(R.id.rb1, 10);
        sViewsWithIds.put(R.id.rb2, 11);
        sViewsWithIds.put(R.id.rg2, 12);
        sViewsWithIds.put(R.id.rb3, 13);
        sViewsWithIds.put(R.id.rb4, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.edit_content, 16);
        sViewsWithIds.put(R.id.textView3, 17);
        sViewsWithIds.put(R.id.edit_wx_number, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
    }
    public final TextView btnSave;
    /**
     * The six private views at slots 1 to 6 are written only by executeBindings().
     */
    private final ImageView imageView;
    public final EditText editContent;
    public final EditText editWxNumber;
    public final ActionbarNormalBinding layoutActionbar;
    public final RelativeLayout rootLayout;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioGroup radioGroup1;
    public final RadioGroup radioGroup2;
    private final StrikeTextView strikeText;
    private final TextView textDesc;
    private final TextView textSubtitle;
    private final TextView textTitle;
    private final TextView textValue;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * Bits: 0x1 is an action bar change; 0x2 means errorInfo was replaced or field 0 changed. 0x4,
     * 0x8, 0x10, 0x20, 0x40 and 0x80 are fields 65, 61, 91, 89, 110 and 114. 0x100 is the full
     * refresh set by invalidateAll().
     */
    private long mDirtyFlags = -1L;
    /**
     * Starts as null, and stays null until setErrorInfo() or setVariable(126, ...) is called.
     * While it is null, every read in executeBindings() is skipped and the views are given null.
     */
    private GoodsItemViewModel errorInfo;

    public ActivityErrorBinding(android.databinding.DataBindingComponent e, View v) {
        // Two observed local fields: 0 for the action bar and 1 for errorInfo, matching the cases
        // in onFieldChange().
        super(e, v, 2);

        Object[] bindings = mapBindings(e, v, 20, includes, sViewsWithIds);
        // Throws IllegalStateException when no component was supplied, because executeBindings()
        // loads the image through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageUrlAdapter.class);

        rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a second bind() on the same view
        // fails the tag check.
        rootLayout.setTag(null);
        btnSave = (TextView) bindings[19];
        editContent = (EditText) bindings[16];
        editWxNumber = (EditText) bindings[18];
        layoutActionbar = (ActionbarNormalBinding) bindings[7];
        // Makes the action bar a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(layoutActionbar);
        imageView = (ImageView) bindings[1];
        // Each data-bound view's tag is cleared once mapping has found it.
        imageView.setTag(null);
        textTitle = (TextView) bindings[2];
        textTitle.setTag(null);
        textSubtitle = (TextView) bindings[3];
        textSubtitle.setTag(null);
        strikeText = (StrikeTextView) bindings[4];
        strikeText.setTag(null);
        textValue = (TextView) bindings[5];
        textValue.setTag(null);
        textDesc = (TextView) bindings[6];
        textDesc.setTag(null);
        radioButton1 = (RadioButton) bindings[10];
        radioButton2 = (RadioButton) bindings[11];
        radioButton3 = (RadioButton) bindings[13];
        radioButton4 = (RadioButton) bindings[14];
        radioGroup1 = (RadioGroup) bindings[9];
        radioGroup2 = (RadioGroup) bindings[12];
        textView = (TextView) bindings[8];
        textView2 = (TextView) bindings[15];
        textView3 = (TextView) bindings[17];
        setRootTag(v);
        invalidateAll();
    }

    public void setErrorInfo(GoodsItemViewModel value) {
        // The field is stored after updateRegistration(1, value). Bit 0x2 is in every mask, so the next executeBindings()
        // refreshes all six views.
        updateRegistration(1, value);
        // Passing null unregisters the previous model's listener and leaves the field null, so the
        // next pass clears all six views.
        errorInfo = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Tells callbacks observing this binding that property 126 changed.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public GoodsItemViewModel getErrorInfo() {
        return errorInfo;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask of executeBindings(), so the first pass sets all six views even while
            // errorInfo is still null.
            mDirtyFlags = 256L;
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
        // Pending work in the action bar alone also makes this return true.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 126 is the only accepted id, the same one setErrorInfo passes to notifyPropertyChanged(). Any other id
            // returns false.
            case 126:
                setErrorInfo((GoodsItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
            case 1:
                // Changes from the errorInfo model arrive as localFieldId 1, the id setErrorInfo()
                // registered. Any other id returns false.
                return onChangeErrorInfo((GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionbar(ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            // Only field 0 sets bit 0x1. That bit is outside mask 0x1fe in executeBindings(), so
            // it re-reads none of the six values.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    // Each observed property of the view model marks its own dirty bit
    private boolean onChangeErrorInfo(GoodsItemViewModel object, int fieldId) {
        // For example, field 89 sets 0x20. In executeBindings() only mask 0x122 contains 0x20, so
        // just orgPriceText is read and only strikeText is updated. Field ids not listed return
        // false and schedule no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            case 65:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            case 61:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            case 91:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 89:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 110:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 114:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing under the same lock means a property change during this pass sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String dTitle = null;
        String shareText = null;
        String priceText = null;
        String orgPriceText = null;
        String picUrl = null;
        String returnText = null;
        // A local copy keeps all six reads on one object, even if setErrorInfo() swaps the field
        // during the pass.
        GoodsItemViewModel errorInfo = this.errorInfo;

        // 0x1fe covers bits 0x2 to 0x100, which is every bit except 0x1. A pass caused only by an
        // action bar change skips every getter and goes straight to executeBindingsOn().
        if ((dirtyFlags & 0x1feL) != 0) {
            // Each mask is 0x100 (full refresh), plus 0x2 (model replaced or field 0), plus one
            // property bit. For example, 0x10a is 0x100 + 0x8 + 0x2, and 0x8 stands for field 61.
            if ((dirtyFlags & 0x10aL) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.dTitle
                    dTitle = errorInfo.getDTitle();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.shareText
                    shareText = errorInfo.getShareText();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.priceText
                    priceText = errorInfo.getPriceText();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.orgPriceText
                    orgPriceText = errorInfo.getOrgPriceText();
                }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.picUrl
                    picUrl = errorInfo.getPicUrl();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (errorInfo != null) {
                    // read errorInfo.returnText
                    returnText = errorInfo.getReturnText();
                }
            }
        }
        // These masks repeat the ones above, so a view is written exactly when its value was read
        // in this pass. A skipped view keeps its old content.
        if ((dirtyFlags & 0x106L) != 0) {
            // The image URL goes through the binding component instead of a static adapter. This
            // is why the constructor insists on a component.
            mBindingComponent.ab().loadImageUrl(this.imageView, picUrl);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, dTitle);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, priceText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.strikeText, orgPriceText);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.textValue, returnText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.textDesc, shareText);
        }
        // Runs the included action bar's pending work after this binding's own views are set.
        executeBindingsOn(layoutActionbar);
    }

    public static ActivityErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Uses DataBindingUtil's default component, which must not be null, or the constructor
        // throws. bl decides whether the root attaches to viewGroup.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent dataBindingComponent) {
        return (ActivityErrorBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_error, viewGroup, bl, dataBindingComponent);
    }

    public static ActivityErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityErrorBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then goes through bind() and its tag check.
        return bind(layoutInflater.inflate(R.layout.activity_error, null, false), dataBindingComponent);
    }

    public static ActivityErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityErrorBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // Calling equals on the constant makes a null tag fail the check rather than throw. A view
        // already bound has its tag cleared and lands here.
        if (!"layout/activity_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityErrorBinding(dataBindingComponent, view);
    }
}
