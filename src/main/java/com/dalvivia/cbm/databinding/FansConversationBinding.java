/*
 * Binds one conversation row to a ConversationViewModel that is set through setItem or setVariable
 * and then observed for property changes. Each reported change becomes a bit in mDirtyFlags. The
 * next executeBindings pass takes and clears those bits under the lock, calls only the getters
 * whose bits are set, and writes the avatar, the unread badge visibility and three texts. Bit 0x1
 * (new item) and bit 0x80 (invalidateAll) are part of every view's mask, so either one refreshes
 * the whole row. The static inflate and bind methods build instances from the
 * item_fans_conversation layout.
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

import com.dalvivia.ImageBindingComponent;
import com.dalvivia.cbm.business.notice.ConversationViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansConversationBinding extends ViewDataBinding {
    /**
     * No included layouts and no id lookup table, so all six views are found by their binding tags
     * alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final CircleImageView avatar;
    private final TextView timeBadge;
    private final TextView subtitle;
    private final TextView title;
    private final TextView content;
    // variables
    private ConversationViewModel item;

    public FansConversationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the item and is the only
        // localFieldId onFieldChange accepts.
        super(bindingComponent, root, 1);
        // mapBindings fills six slots, the root at 0 and the bound children at 1 to 5, which is
        // the index order the casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component with the placeholder adapter was given,
        // rather than later when executeBindings loads the avatar through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindingComponent.CircleImagePlaceholderAdapter.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.timeBadge = (TextView) bindings[2];
        this.timeBadge.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        this.content = (TextView) bindings[5];
        this.content.setTag(null);
        setRootTag(root);
        // The first pass writes every view even before an item exists, because the 0x80 bit set
        // here is contained in every mask.
        invalidateAll();
    }
    /**
     * Starts as -1 (all bits) but is replaced by 0x80 in the constructor's invalidateAll. Bit 0x1
     * means a new item or all properties, 0x2 to 0x40 each mark one property, 0x80 marks a full
     * refresh.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x80 on its own already selects every view.
                mDirtyFlags = 0x80L;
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
                // 126 is the item variable id, the same id setItem reports through
                // notifyPropertyChanged; any other id returns false and changes nothing. A value
                // that is not a ConversationViewModel fails the cast with a ClassCastException.
                case 126 :
                    setItem((ConversationViewModel) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(ConversationViewModel item) {
        // Registers the new item in slot 0 so its property changes reach onFieldChange. With a
        // null item, executeBindings later writes null texts, visibility 0 and placeholder 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass rereads all getters of the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public ConversationViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; anything else returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ConversationViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the item to its dirty flag
    private boolean onItemChanged(ConversationViewModel item, int fieldId) {
        // Each known property id sets one bit and returns true; an unknown id returns false and
        // leaves the flags unchanged.
        switch (fieldId) {
            // Property id 0 sets the same bit as a new item, so every view is refreshed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 7 and 8 both fall inside the avatar mask 0x87, so a change to either reloads the
            // image with both the URL and the placeholder.
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x40 appears only in the content mask 0xc1, so this id refreshes the
            // last-message text alone.
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 122: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are copied and cleared inside the lock, so a change reported while views
            // are being written sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemLastTime = null;
        int itemPlaceholder = 0;
        int itemUnreadVisibility = 0;
        java.lang.String javaLangStringItemNickname = null;
        java.lang.String javaLangStringItemAvatarUrl = null;
        java.lang.String javaLangStringItemLastMessage = null;
        com.dalvivia.cbm.business.notice.ConversationViewModel item = this.item;

        // 0xff covers all eight bits; with no bit set, no getter is called at all.
        if ((dirtyFlags & 0xffL) != 0) {


                // Example: only property 119 changed, so dirtyFlags is 0x20. 0x20 & 0xa1 is
                // nonzero while the masks 0x89, 0x91, 0x87 and 0xc1 give zero, so only lastTime is
                // read and only the title is written.
                if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                    // read item.lastTime
                    javaLangStringItemLastTime = item.getLastTime();
                }
                if ((dirtyFlags & 0x89L) != 0 && item != null) {
                    // read item.getUnreadVisibility()
                    itemUnreadVisibility = item.getUnreadVisibility();
                }
                if ((dirtyFlags & 0x91L) != 0 && item != null) {
                    // read item.nickname
                    javaLangStringItemNickname = item.getNickname();
                }
                // URL and placeholder share one mask because the single image call below needs
                // both.
                if ((dirtyFlags & 0x87L) != 0 && item != null) {
                    // read item.avatarUrl
                    javaLangStringItemAvatarUrl = item.getAvatarUrl();
                    // read item.headPortraitResId
                    itemPlaceholder = item.getHeadPortraitResId();
                }
                if ((dirtyFlags & 0xc1L) != 0 && item != null) {
                    // read item.lastMessage
                    javaLangStringItemLastMessage = item.getLastMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x87L) != 0) {

            // Guarded by the same mask as the reads, so the values passed here are either freshly
            // read or the null and 0 defaults for a missing item.
            mBindingComponent.ac().loadCircleImageWithPlaceholder(this.avatar, javaLangStringItemAvatarUrl, itemPlaceholder);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // When the item is null this writes 0, which is View.VISIBLE.
            this.timeBadge.setVisibility(itemUnreadVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, javaLangStringItemNickname);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.title, javaLangStringItemLastTime);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.content, javaLangStringItemLastMessage);
        }
    }
    /**
     * Uses the default binding component, so the constructor's component check fails if no default
     * has been set.
     */
    public static FansConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FansConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FansConversationBinding)DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.item_fans_conversation, root, attachToRoot, bindingComponent);
    }
    public static FansConversationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FansConversationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.item_fans_conversation, null, false), bindingComponent);
    }
    public static FansConversationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FansConversationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view of item_fans_conversation carries this tag; any other view is
        // rejected with a RuntimeException that names the tag it found.
        if (!"layout/item_fans_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FansConversationBinding(bindingComponent, view);
    }
}
