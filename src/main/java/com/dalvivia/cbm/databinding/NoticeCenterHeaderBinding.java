/*
 * Shows a notice and a push message in a header, each as a date line and a content line. Each of
 * the two plain models, NoticeData and PushData, supplies a creation time, which DateUtil.format
 * turns into yyyy-MM-dd, and a content text. Neither model is observed, so only setNoticeData and
 * setPushData mark views dirty, with bits 0x2 and 0x1, while 0x4 means refresh all.
 * executeBindings snapshots the bits and rebuilds each date-and-content pair whose model bit or
 * refresh bit is set.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.model.NoticeData;
import com.dalvivia.cbm.model.PushData;

public class NoticeCenterHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views without binding expressions are found by resource ID and placed at array slots 5
     * and 6, after the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_Notice, 5);
        sViewsWithIds.put(R.id.layout_msg, 6);
    }
    // views
    public final android.widget.LinearLayout msgLayout;
    public final android.widget.LinearLayout noticeLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView noticeTime;
    private final android.widget.TextView noticeContent;
    private final android.widget.TextView pushTime;
    private final android.widget.TextView pushContent;
    // variables
    private PushData pushData;
    private NoticeData noticeData;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public NoticeCenterHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: nothing inside the models is listened to.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the four text views at 1 to 4, noticeLayout at 5 and
        // msgLayout at 6, as mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // These two are found by ID rather than by binding tag, so there is no tag to clear on
        // them.
        this.msgLayout = (android.widget.LinearLayout) bindings[6];
        this.noticeLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeTime = (android.widget.TextView) bindings[1];
        this.noticeTime.setTag(null);
        this.noticeContent = (android.widget.TextView) bindings[2];
        this.noticeContent.setTag(null);
        this.pushTime = (android.widget.TextView) bindings[3];
        this.pushTime.setTag(null);
        this.pushContent = (android.widget.TextView) bindings[4];
        this.pushContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is contained in both pass masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 97 takes a PushData and 82 a NoticeData; a value of the wrong type fails in the cast.
        switch(variableId) {
            case 97 :
                setPushData((PushData) variable);
                return true;
            case 82 :
                setNoticeData((NoticeData) variable);
                return true;
        }
        return false;
    }

    public void setPushData(PushData pushData) {
        // No listener is registered, so editing fields of this object afterwards changes nothing
        // on screen until setPushData is called again.
        this.pushData = pushData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public PushData getPushData() {
        return pushData;
    }
    public void setNoticeData(NoticeData noticeData) {
        this.noticeData = noticeData;
        synchronized(this) {
            // Only the notice pair is refreshed for this bit; the push pair stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public NoticeData getNoticeData() {
        return noticeData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered, so no field notification is expected here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setter that races the pass marks new bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model its time stays 0 and its content stays null; the time is still
        // formatted.
        long noticeDataCreateTime = 0;
        com.dalvivia.cbm.model.PushData pushData = this.pushData;
        java.lang.String pushDataContent = null;
        java.lang.String pushDataCreatetimeFormatddMMyyyy = null;
        com.dalvivia.cbm.model.NoticeData noticeData = this.noticeData;
        long pushDataCreatetime = 0;
        java.lang.String noticeDataCreateTimeFormatddMMyyyy = null;
        java.lang.String noticeDataContent = null;

        // 0x5 is the push bit 0x1 or the refresh bit 0x4. After setPushData alone the flags are
        // 0x1, so this block runs and the 0x6 block below is skipped, leaving the notice views
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (pushData != null) {
                    // read pushData.createtime
                    pushDataCreatetime = pushData.getCreatetime();
                    // read pushData.content
                    pushDataContent = pushData.getContent();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    // read com.dalvivia.common.util.DateUtil.format(pushDataCreatetime, "yyyy-MM-dd")
                    pushDataCreatetimeFormatddMMyyyy = com.dalvivia.common.util.DateUtil.format(pushDataCreatetime, "yyyy-MM-dd");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (noticeData != null) {
                    // read noticeData.createTime
                    noticeDataCreateTime = noticeData.getCreateTime();
                    // read noticeData.content
                    noticeDataContent = noticeData.getContent();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    // read com.dalvivia.common.util.DateUtil.format(noticeDataCreateTime, "yyyy-MM-dd")
                    noticeDataCreateTimeFormatddMMyyyy = com.dalvivia.common.util.DateUtil.format(noticeDataCreateTime, "yyyy-MM-dd");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The date and content of one model are written together under one mask, so both
            // always come from the same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTime, noticeDataCreateTimeFormatddMMyyyy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeContent, noticeDataContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pushTime, pushDataCreatetimeFormatddMMyyyy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pushContent, pushDataContent);
        }
    }
    public static NoticeCenterHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NoticeCenterHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the same layout resource as the parentless inflate below.
        return (NoticeCenterHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_notice_center_header, root, attachToRoot, bindingComponent);
    }
    public static NoticeCenterHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NoticeCenterHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_notice_center_header, null, false), bindingComponent);
    }
    public static NoticeCenterHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NoticeCenterHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a root without this layout's tag before any cast is tried.
        if (!"layout/item_notice_center_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeCenterHeaderBinding(bindingComponent, view);
    }
}
