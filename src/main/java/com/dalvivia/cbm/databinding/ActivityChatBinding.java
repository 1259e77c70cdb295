/*
 * Binds the activity_chat layout: it exposes the list, the chat input panel, the voice sending
 * view and an included action bar binding as fields. mapBindings() fills a five-slot array from
 * the include table and the id map, and the constructor casts each slot to its field. There are no
 * variables, so the dirty bits in mDirtyFlags only track whether a pass is pending. Each
 * executeBindings() pass clears them and runs the action bar binding's work. The static inflate()
 * overloads end in a constructor call, either through DataBindingUtil or through bind() and its
 * tag check.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.chat.ui.ChatInput;
import com.dalvivia.cbm.business.chat.ui.VoiceSendingView;

public class ActivityChatBinding extends ViewDataBinding {

    /**
     * Five slots: 0 is the root, 1 is the action bar include, and 2 to 4 are the views mapped by
     * id below.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include fills slot 1 under the root at slot 0. The constructor casts that slot to
        // ActionbarNormalBinding, so the two must match.
        includes.setIncludes(0, new String[]{"layout_actionbar_normal"}, new int[]{1}, new int[]{R.layout.layout_actionbar_normal});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 2);
        // The input_panel id feeds slot 3, which the constructor casts to ChatInput for the
        // chatInput field.
        sViewsWithIds.put(R.id.input_panel, 3);
        sViewsWithIds.put(R.id.voice_sending, 4);
    }

    public final ChatInput chatInput;
    public final ListView listView;
    public final ActionbarNormalBinding layoutActionbar;
    public final LinearLayout rootLayout;
    public final VoiceSendingView voiceSending;
    /**
     * Every bit stays set until invalidateAll() at the end of the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBinding(android.databinding.DataBindingComponent e, View v) {
        // One observed local field, matching localFieldId 0 in onFieldChange().
        super(e, v, 1);

        Object[] bindings = mapBindings(e, v, 5, includes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so bind() on this view a second time
        // fails its tag check.
        rootLayout.setTag(null);
        layoutActionbar = (ActionbarNormalBinding) bindings[1];
        // Registers the action bar as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(layoutActionbar);
        chatInput = (ChatInput) bindings[3];
        listView = (ListView) bindings[2];
        voiceSending = (VoiceSendingView) bindings[4];
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set. executeBindings() never tests it, so it only keeps hasPendingBindings() true until the next
            // executeBindings().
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
        // A pending pass in the action bar alone is enough: with mDirtyFlags at 0 and the include
        // dirty, this returns true.
        if (layoutActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With no variable ids handled, every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any localFieldId other than 0 returns false, and no rebind follows.
                return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionbar(ActionbarNormalBinding object, int fieldId) {
        switch (fieldId) {
            // Only field 0 sets bit 0x1. Returning true lets the base class schedule a rebind, and
            // other field ids return false.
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
        // Taking the flags and zeroing them under one lock keeps bits set during the pass for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs any pending work of the included action bar as part of this pass.
        executeBindingsOn(layoutActionbar);
    }

    public static ActivityChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        // Uses DataBindingUtil's default component. root says whether the inflated view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChatBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_chat, viewGroup, root, bindingComponent);
    }

    public static ActivityChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then routes through bind() so the tag is
        // checked.
        return bind(layoutInflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }

    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The comparison starts from the constant, so a null tag fails cleanly rather than
        // throwing NullPointerException.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityChatBinding(bindingComponent, view);
    }
}
