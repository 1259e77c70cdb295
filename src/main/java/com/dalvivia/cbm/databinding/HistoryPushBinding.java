/*
 * Binds one push-history row to a HistoryPushViewModel that is set through setItem or setVariable
 * and then observed for property changes. Each recognised change sets one bit in mDirtyFlags.
 * executeBindings takes and clears the bits under the lock and rewrites only the matching texts
 * among label, value and note. Bit 0x1 (new item) and bit 0x10 (invalidateAll) are part of every
 * mask, so either one refreshes all three. The static inflate and bind methods build instances
 * from the item_history_push layout, and line is only exposed, never written.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.notice.HistoryPushViewModel;

public class HistoryPushBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.line to slot 4 so mapBindings can find that view by its id, since no binding
     * expression tags it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView label;
    private final TextView value;
    private final TextView note;
    /**
     * Public so callers can reach the line view directly; executeBindings never writes to it.
     */
    public final TextView line;
    // variables
    private HistoryPushViewModel item;

    public HistoryPushBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; slot 0 holds the item and is the only localFieldId onFieldChange
        // accepts.
        super(bindingComponent, root, 1);
        // Five slots: the root at 0, the three bound texts at 1 to 3, and line at 4 through the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // line keeps its tag because it was found by id and no binding writes to it; the bound
        // views below have their tags cleared.
        this.line = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.value = (TextView) bindings[2];
        this.value.setTag(null);
        this.note = (TextView) bindings[3];
        this.note.setTag(null);
        setRootTag(root);
        // No image is loaded here, so unlike the other rows there is no binding component check,
        // and this first invalidate writes all three texts.
        invalidateAll();
    }
    /**
     * Starts as -1 and is replaced by 0x10 in the constructor. Bit 0x1 means a new item or all
     * properties, 0x2 to 0x8 each mark one property, and 0x10 marks a full refresh.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x10 alone already selects every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 126 is the item variable id that setItem also reports; any other id returns
                // false. A value of another type fails the cast with a ClassCastException.
                case 126 :
                    setItem((HistoryPushViewModel) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(HistoryPushViewModel item) {
        // Registers the new item in slot 0 so its property changes reach onFieldChange; with a
        // null item all three texts are set to null.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so all three getters are read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public HistoryPushViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((HistoryPushViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the item to its dirty flag
    private boolean onItemChanged(HistoryPushViewModel item, int fieldId) {
        // Each known property id sets one bit and returns true; an unknown id returns false and
        // the flags stay unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 is only in mask 0x13, so this id rewrites the label alone.
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 120: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared inside the lock, so a change reported during the
            // writes sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemPushTime = null;
        java.lang.String javaLangStringItemContent = null;
        java.lang.String javaLangStringItemTitle = null;
        com.dalvivia.cbm.business.notice.HistoryPushViewModel item = this.item;

        // 0x1f covers all five bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: only property 31 changed, so dirtyFlags is 0x8. 0x8 & 0x13 and 0x8 &
                // 0x15 are zero while 0x8 & 0x19 is nonzero, so only the content is read and only
                // note is written.
                if ((dirtyFlags & 0x13L) != 0 && item != null) {
                    // read item.pushTime
                    javaLangStringItemPushTime = item.getPushTime();
                }
                if ((dirtyFlags & 0x19L) != 0 && item != null) {
                    // read item.content
                    javaLangStringItemContent = item.getContent();
                }
                if ((dirtyFlags & 0x15L) != 0 && item != null) {
                    // read item.title
                    javaLangStringItemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // label shows the push time; each of the three writes shares its guard mask with its
            // read, so the value passed is either freshly read or null.
            TextViewBindingAdapter.setText(this.label, javaLangStringItemPushTime);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.value, javaLangStringItemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.note, javaLangStringItemContent);
        }
    }
    public static HistoryPushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HistoryPushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HistoryPushBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.item_history_push, root, attachToRoot, bindingComponent);
    }
    public static HistoryPushBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HistoryPushBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.item_history_push, null, false), bindingComponent);
    }
    public static HistoryPushBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HistoryPushBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_history_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryPushBinding(bindingComponent, view);
    }
}
