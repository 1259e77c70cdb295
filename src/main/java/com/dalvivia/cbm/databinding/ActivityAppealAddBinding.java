/*
 * Binds the appeal-entry screen's layout to an OrderDataViewModel. It looks up the views once in
 * the constructor, shows the order's picture, title and a dated note, and exposes the edit fields
 * and buttons for the caller to wire up. Changes arrive either through setOrder or through
 * property callbacks routed by onFieldChange, and each of them ORs a bit into dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, refreshes only the views whose
 * mask matches, and then runs the included action bar binding. The included ActionbarNormalBinding
 * is invalidated, checked for pending work and executed together with this one.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.order.OrderDataViewModel;

public class ActivityAppealAddBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: its binding is placed at slot 4, and it sits inside
     * the view at slot 0.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array built by
     * mapBindings, so the public fields below can be read from that array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton addPicButton;
    public final TextView commitButton;
    public final ActionbarNormalBinding actionbarNormal;
    public final LinearLayout appealPicLayout;
    public final LinearLayout orderPendingLayout;
    private final LinearLayout rootLayout;
    private final ImageView orderImage;
    private final TextView orderTitle;
    private final TextView orderNote;
    public final EditText messageEdit;
    public final EditText numberEdit;
    public final EditText orderIdEdit;
    public final EditText payMoneyEdit;
    private OrderDataViewModel order;
    /**
     * Guarded by synchronized(this) in every reader and writer. Bit 1 is set when the included
     * action bar reports a change, and no mask in executeBindings tests it, because that pass runs
     * the included binding every time anyway.
     */
    private long dirtyFlags;

    static {
        // 13 is the total number of binding slots, and it must agree with the count passed to
        // mapBindings in the constructor.
        sIncludes = new IncludedLayouts(13);
        String[] includeLayouts = new String[]{"layout_actionbar_normal"};
        int[] includeIndexes = new int[]{4};
        int[] includeLayoutIds = new int[]{R.layout.layout_actionbar_normal};
        sIncludes.setIncludes(0, includeLayouts, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_order_pending, 5);
        sViewsWithIds.put(R.id.et_orderid, 6);
        sViewsWithIds.put(R.id.et_number, 7);
        sViewsWithIds.put(R.id.et_paymoney, 8);
        sViewsWithIds.put(R.id.et_message, 9);
        sViewsWithIds.put(R.id.lin_appeal_pic, 10);
        sViewsWithIds.put(R.id.btn_add_pic, 11);
        sViewsWithIds.put(R.id.btn_commit, 12);
    }

    public ActivityAppealAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: onFieldChange dispatches slot 0 to the
        // action bar handler and slot 1 to the order handler.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll, a few lines below, narrows the value to the
        // single full-invalidation bit.
        this.dirtyFlags = -1L;
        // Walks the inflated tree once and returns each view or included binding at its fixed
        // slot; the casts below rely on the slot numbers in sViewsWithIds and sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, because executeBindings
        // loads the order picture through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.addPicButton = (ImageButton) bindings[11];
        this.commitButton = (TextView) bindings[12];
        this.messageEdit = (EditText) bindings[9];
        this.numberEdit = (EditText) bindings[7];
        this.orderIdEdit = (EditText) bindings[6];
        this.payMoneyEdit = (EditText) bindings[8];
        this.actionbarNormal = (ActionbarNormalBinding) bindings[4];
        // Links the included action bar binding to this one, so its rebind requests are handled
        // through this binding.
        this.setContainedBinding(this.actionbarNormal);
        this.appealPicLayout = (LinearLayout) bindings[10];
        this.orderPendingLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views that carry expressions are found by their tag during mapping; the tag is cleared
        // once the reference is held.
        this.rootLayout.setTag(null);
        this.orderImage = (ImageView) bindings[1];
        this.orderImage.setTag(null);
        this.orderTitle = (TextView) bindings[2];
        this.orderTitle.setTag(null);
        this.orderNote = (TextView) bindings[3];
        this.orderNote.setTag(null);
        // Stores this binding on the root view, so that a later lookup from that view finds this
        // instance.
        this.setRootTag(root);
        // Schedules the first full bind, so every order-driven view is filled before it is shown.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, which drops any earlier single-property bits,
            // because bit 32 already selects every order-driven view.
            this.dirtyFlags = 32L;
        }

        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.actionbarNormal.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that the setters and change callbacks use to
            // write them.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include also counts, because executeBindings runs it at the end of
        // every pass.
        if (this.actionbarNormal.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 126 is accepted, and it is routed to setOrder; any other id leaves the
        // binding unchanged and returns false.
        switch (variableId) {
            case 126:
                this.setOrder((OrderDataViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setOrder(OrderDataViewModel Order) {
        // Moves the change listener at local field 1 to the new order, so property changes of a
        // replaced order no longer reach onChangeOrder. A null order leaves no listener, and the
        // next pass writes a null title and a null picture.
        this.updateRegistration(1, Order);
        this.order = Order;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Reports the change of variable 126 to this binding's own observers before the rebind is
        // queued.
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    public OrderDataViewModel getOrder() {
        return this.order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used at registration. The return value tells the caller
        // whether anything became dirty.
        switch (localFieldId) {
            case 0:
                return this.onChangeActionbarNormal((ActionbarNormalBinding) object, fieldId);
            case 1:
                return this.onChangeOrder((OrderDataViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActionbarNormal(ActionbarNormalBinding ActionbarNormal, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeOrder(OrderDataViewModel Order, int fieldId) {
        // fieldId 0 means the whole order changed and sets bit 2. The ids 65, 69 and 84 each set
        // one bit, and unknown ids return false, so no rebind is scheduled. For example, fieldId
        // 69 sets bit 8; only mask 42 tests bit 8, so the next pass refreshes the title alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            case 65:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            case 69:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            case 84:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String titleText = null;
        String picUrl = null;
        String createDateText = null;
        long dirtyFlags;
        synchronized (this) {
            // Takes the snapshot and clears the flags under one lock, so a change that lands while
            // views are being updated sets fresh bits and is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDataViewModel item = this.order;
        String noteText;
        // bit 2: whole order replaced, bits 4/8/16: single properties changed, bit 32: invalidate all
        if ((62L & dirtyFlags) != 0L) {
            // Mask 42 is bits 2, 8 and 32; mask 38 below is bits 2, 4 and 32; mask 50 is bits 2,
            // 16 and 32. When the item is null, the text or URL stays null.
            if ((42L & dirtyFlags) != 0L && item != null) {
                titleText = item.getTitle();
            }

            if ((38L & dirtyFlags) != 0L && item != null) {
                picUrl = item.getPicUrl();
            }

            if ((50L & dirtyFlags) != 0L) {
                if (item != null) {
                    createDateText = item.getCreateDateText();
                }

                // When the item is null, createDateText stays null, and string concatenation
                // writes the word null before the fixed suffix.
                noteText = createDateText + " 记录（丢单复查)";
            } else {
                noteText = null;
            }
        } else {
            noteText = null;
        }

        if ((38L & dirtyFlags) != 0L) {
            // Passes the URL, possibly null, to loadImageUrl whenever bit 2, 4 or 32 is set.
            this.mBindingComponent.ab().loadImageUrl(this.orderImage, picUrl);
        }

        if ((42L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.orderTitle, titleText);
        }

        if ((50L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.orderNote, noteText);
        }

        // Runs the included action bar's pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(this.actionbarNormal);
    }

    /**
     * Uses the globally set default component, which must not be null, because the constructor
     * rejects a missing component.
     */
    public static ActivityAppealAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAppealAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appeal_add, root, attachToRoot, bindingComponent);
    }

    public static ActivityAppealAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_appeal_add, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityAppealAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A different or absent tag throws, and the
        // message shows that tag.
        if (!"layout/activity_appeal_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAppealAddBinding(bindingComponent, view);
        }
    }
}
