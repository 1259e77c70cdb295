/*
 * Binds the user-profile layout to a UserViewModel: the constructor locates 39 views, setUserInfo
 * installs the view model and watches it, and executeBindings copies its texts, visibilities and
 * head image into thirteen views. Changes flow through one long of dirty bits: onChangeUserInfo
 * turns each property id from the view model into a bit, requestRebind schedules a pass, and
 * executeBindings reads and clears the bits under the object's lock before touching only the views
 * whose bits are set. The static inflate and bind methods all funnel into the constructor, which
 * requires a non-null DataBindingComponent because the head image is loaded through it.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.UserViewModel;

public class FragmentUserBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 38 hold views found only by id, such as the buttons and section layouts; slots 0
     * to 13 belong to the views that carry binding tags and receive values, so the two ranges do
     * not overlap.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lin_unlogin, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.lin_logined, 16);
        sViewsWithIds.put(R.id.btn_share, 17);
        sViewsWithIds.put(R.id.lin_money, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.rl_order_go, 20);
        sViewsWithIds.put(R.id.tv_order_go_title, 21);
        sViewsWithIds.put(R.id.rl_order, 22);
        sViewsWithIds.put(R.id.tv_order_title, 23);
        sViewsWithIds.put(R.id.btn_order_all, 24);
        sViewsWithIds.put(R.id.btn_order_pending, 25);
        sViewsWithIds.put(R.id.textView, 26);
        sViewsWithIds.put(R.id.btn_order_done, 27);
        sViewsWithIds.put(R.id.btn_order_error, 28);
        sViewsWithIds.put(R.id.btn_order_appeal, 29);
        sViewsWithIds.put(R.id.rl_promote, 30);
        sViewsWithIds.put(R.id.tv_fans_title, 31);
        sViewsWithIds.put(R.id.lin_fans_count, 32);
        sViewsWithIds.put(R.id.btn_fan_order, 33);
        sViewsWithIds.put(R.id.btn_promote_money, 34);
        sViewsWithIds.put(R.id.lin_promote_how, 35);
        sViewsWithIds.put(R.id.btn_suggest, 36);
        sViewsWithIds.put(R.id.lin_help, 37);
        sViewsWithIds.put(R.id.btn_setting, 38);
    }
    /**
     * Twenty bits are used: 0x1 marks a new or wholly changed userInfo, 0x2 through 0x40000 each
     * stand for one view-model property set in onChangeUserInfo, and 0x80000 forces a full
     * refresh. Starting at -1 sets every bit, so the binding reports pending work before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout btnFanOrder;
    public final android.widget.TextView btnLogin;
    public final android.widget.TextView btnOrderAll;
    public final android.widget.FrameLayout btnOrderAppeal;
    public final android.widget.FrameLayout btnOrderDone;
    public final android.widget.FrameLayout btnOrderError;
    public final android.widget.FrameLayout btnOrderPending;
    public final android.widget.LinearLayout btnPromoteMoney;
    public final android.widget.LinearLayout btnSetting;
    public final android.widget.TextView btnShare;
    public final android.widget.LinearLayout btnSuggest;
    public final de.hdodenhof.circleimageview.CircleImageView userHeadImage;
    public final android.widget.LinearLayout linFansCount;
    public final android.widget.LinearLayout linHelp;
    public final android.widget.LinearLayout linLogined;
    public final android.widget.LinearLayout linMoney;
    public final android.widget.LinearLayout linPromoteHow;
    public final android.widget.LinearLayout linUnlogin;
    /**
     * Views with a bound expression but no id stay private and are named by slot number; only this
     * class writes to them.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.RelativeLayout rlOrder;
    public final android.widget.RelativeLayout rlOrderGo;
    public final android.widget.RelativeLayout rlPromote;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView3;
    public final android.widget.TextView tvFansTitle;
    public final android.widget.TextView tvOrderGoTitle;
    public final android.widget.TextView tvOrderTitle;
    public final android.widget.TextView tvUserName1;
    // variables
    private UserViewModel userInfo;

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
       // The 1 reserves one observer slot, which setUserInfo fills with updateRegistration(0,
       // ...).
       super(bindingComponent, root, 1);
       // 39 is the slot count: 14 tagged views in slots 0 to 13 plus the 25 id-only views listed
       // in sViewsWithIds.
       Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
       // Fails with an exception when no DataBindingComponent was given, including when the
       // default one was never set, since executeBindings reaches mBindingComponent to load the
       // head image; checking here surfaces that at inflation rather than on the first pass.
       this.ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.CircleImagePlaceholderAdapter.class);
        this.btnFanOrder = (android.widget.LinearLayout) bindings[33];
        this.btnLogin = (android.widget.TextView) bindings[15];
        this.btnOrderAll = (android.widget.TextView) bindings[24];
        this.btnOrderAppeal = (android.widget.FrameLayout) bindings[29];
        this.btnOrderDone = (android.widget.FrameLayout) bindings[27];
        this.btnOrderError = (android.widget.FrameLayout) bindings[28];
        this.btnOrderPending = (android.widget.FrameLayout) bindings[25];
        this.btnPromoteMoney = (android.widget.LinearLayout) bindings[34];
        this.btnSetting = (android.widget.LinearLayout) bindings[38];
        this.btnShare = (android.widget.TextView) bindings[17];
        this.btnSuggest = (android.widget.LinearLayout) bindings[36];
        this.userHeadImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Tagged views have their binding tags cleared once mapping is done; the id-only views
        // above get no such call.
        this.userHeadImage.setTag(null);
        this.linFansCount = (android.widget.LinearLayout) bindings[32];
        this.linHelp = (android.widget.LinearLayout) bindings[37];
        this.linLogined = (android.widget.LinearLayout) bindings[16];
        this.linMoney = (android.widget.LinearLayout) bindings[18];
        this.linPromoteHow = (android.widget.LinearLayout) bindings[35];
        this.linUnlogin = (android.widget.LinearLayout) bindings[14];
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlOrder = (android.widget.RelativeLayout) bindings[22];
        this.rlOrderGo = (android.widget.RelativeLayout) bindings[20];
        this.rlPromote = (android.widget.RelativeLayout) bindings[30];
        // The ScrollView in slot 0 is the root view passed in as root.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView = (android.widget.TextView) bindings[26];
        this.textView3 = (android.widget.TextView) bindings[19];
        this.tvFansTitle = (android.widget.TextView) bindings[31];
        this.tvOrderGoTitle = (android.widget.TextView) bindings[21];
        this.tvOrderTitle = (android.widget.TextView) bindings[23];
        this.tvUserName1 = (android.widget.TextView) bindings[10];
        this.tvUserName1.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it later;
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 19 is set, yet every mask in executeBindings includes 0x80000, so the
                // queued pass re-reads and rewrites all thirteen bound views.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the -1 from construction, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 126 is the only variable accepted, and its value is cast to UserViewModel, so another
        // type under that id throws ClassCastException; other ids return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 126 :
                setUserInfo((UserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUserInfo(UserViewModel userInfo) {
        // Runs before the field is replaced so the listener moves from the old view model to the
        // new one; passing null only removes it, after which property changes are no longer
        // delivered.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            // Bit 0 sits in every mask, so installing a view model refreshes each bound view
            // rather than a subset.
            mDirtyFlags |= 0x1L;
        }
        // Reports this binding's own property 126 as changed to anyone observing the binding, then
        // queues a pass through the base class.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public UserViewModel getUserInfo() {
        return userInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfo slot registered in setUserInfo; no other slot is used, so
        // anything else falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to the dirty bit of the view value that
     * depends on it, and returns true so the base class schedules a pass; an unlisted id returns
     * false and triggers nothing. Example: property 81 sets 0x8, and in executeBindings 0x80009 &
     * 0x8 is non-zero, so only the nickname is re-read and mboundView2 rewritten.
     */
    private boolean onChangeUserInfo(UserViewModel userInfo, int fieldId) {
        switch (fieldId) {
            // Id 0 is the data binding convention for every property changing at once; bit 0 is in
            // all masks, so every view is refreshed.
            case 0 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                    return true;
                }
            // Bit 0x4 here and bit 0x2 from case 72 both belong to the head-image mask 0x80007, so
            // either property reloads the image with the current url and placeholder.
            case 7 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                    return true;
                }
            case 9 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                    return true;
                }
            case 30 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x40L;
                        }
                    return true;
                }
            // Cases 35 and 36 both concern mboundView9: 0x2000 rewrites its text and 0x4000 its
            // visibility, each on its own.
            case 35 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x2000L;
                        }
                    return true;
                }
            case 36 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x4000L;
                        }
                    return true;
                }
            case 37 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x200L;
                        }
                    return true;
                }
            case 38 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x400L;
                        }
                    return true;
                }
            case 39 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x800L;
                        }
                    return true;
                }
            case 40 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x1000L;
                        }
                    return true;
                }
            case 42 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x80L;
                        }
                    return true;
                }
            case 43 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x100L;
                        }
                    return true;
                }
            case 44 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x20000L;
                        }
                    return true;
                }
            case 53 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x10000L;
                        }
                    return true;
                }
            case 72 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                    return true;
                }
            case 78 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x8000L;
                        }
                    return true;
                }
            case 81 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                    return true;
                }
            case 96 :
                {
                        synchronized(this) {
                                mDirtyFlags |= 0x40000L;
                        }
                    return true;
                }
            case 123 :
                {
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
            // Flags are copied and cleared under the lock, so a property change reported during
            // the pass sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written out when userInfo is null: texts become empty, visibility 0
        // equals View.VISIBLE, and placeholder 0 is passed to the image loader as is.
        java.lang.String userInfoHeadImageUrl = null;
        java.lang.String userInfoMboundView2Text = null;
        int userInfoMboundView7Visibility = 0;
        java.lang.String userInfoMboundView13Text = null;
        java.lang.String userInfoMboundView6Text = null;
        java.lang.String userInfoMboundView8Text = null;
        java.lang.String userInfoMboundView7Text = null;
        java.lang.String userInfoMboundView12Text = null;
        java.lang.String userInfoMboundView11Text = null;
        java.lang.String userInfoMboundView4Text = null;
        int userInfoMboundView9Visibility = 0;
        java.lang.String userInfoUserName = null;
        java.lang.String userInfoMboundView9Text = null;
        int userInfoMboundView6Visibility = 0;
        java.lang.String userInfoMboundView3Text = null;
        java.lang.String userInfoMboundView5Text = null;
        int userInfoHeadPlaceholder = 0;
        int userInfoMboundView8Visibility = 0;
        // Read once, so the whole pass works on one object even if setUserInfo runs meanwhile.
        UserViewModel userInfo = this.userInfo;

        // each value is read only when a dirty flag of the view showing it is set
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each mask is 0x80000 plus 0x1 plus the bits of the properties the value needs;
            // 0x80007 adds 0x2 and 0x4 because url and placeholder are read together.
            if ((dirtyFlags & 0x80007L) != 0 && userInfo != null) {
                userInfoHeadImageUrl = userInfo.getUserImg();
                userInfoHeadPlaceholder = userInfo.getHeadPortraitResId();
            }
            if ((dirtyFlags & 0x80009L) != 0 && userInfo != null) {
                userInfoMboundView2Text = userInfo.getNickname();
            }
            if ((dirtyFlags & 0x80401L) != 0 && userInfo != null) {
                userInfoMboundView7Visibility = userInfo.getB1Visibility();
            }
            // 0xc0001 is 0x80000 | 0x40000 | 0x1, where 0x40000 is the bit that property 96 sets.
            if ((dirtyFlags & 0xc0001L) != 0 && userInfo != null) {
                userInfoMboundView13Text = userInfo.getTuiGuangTotalText();
            }
            if ((dirtyFlags & 0x80081L) != 0 && userInfo != null) {
                userInfoMboundView6Text = userInfo.getCount2Text();
            }
            if ((dirtyFlags & 0x80801L) != 0 && userInfo != null) {
                userInfoMboundView8Text = userInfo.getCount3Text();
            }
            if ((dirtyFlags & 0x80201L) != 0 && userInfo != null) {
                userInfoMboundView7Text = userInfo.getB1Text();
            }
            if ((dirtyFlags & 0xa0001L) != 0 && userInfo != null) {
                userInfoMboundView12Text = userInfo.getTuiGuangDingDanShuText();
            }
            if ((dirtyFlags & 0x90001L) != 0 && userInfo != null) {
                userInfoMboundView11Text = userInfo.getFansCountAllText();
            }
            if ((dirtyFlags & 0x80021L) != 0 && userInfo != null) {
                userInfoMboundView4Text = userInfo.getBalanceText();
            }
            // Getters are only called when a related bit is set, so one changed property costs
            // only its own getter calls and one view write.
            if ((dirtyFlags & 0x84001L) != 0 && userInfo != null) {
                userInfoMboundView9Visibility = userInfo.getCount4Visibility();
            }
            if ((dirtyFlags & 0x88001L) != 0 && userInfo != null) {
                userInfoUserName = userInfo.getInviterIdText();
            }
            if ((dirtyFlags & 0x82001L) != 0 && userInfo != null) {
                userInfoMboundView9Text = userInfo.getCount4Text();
            }
            if ((dirtyFlags & 0x80101L) != 0 && userInfo != null) {
                userInfoMboundView6Visibility = userInfo.getCount2Visibility();
            }
            if ((dirtyFlags & 0x80011L) != 0 && userInfo != null) {
                userInfoMboundView3Text = userInfo.getUserIdText();
            }
            if ((dirtyFlags & 0x80041L) != 0 && userInfo != null) {
                userInfoMboundView5Text = userInfo.getComeCashText();
            }
            if ((dirtyFlags & 0x81001L) != 0 && userInfo != null) {
                userInfoMboundView8Visibility = userInfo.getCount3Visibility();
            }
        }
        // The write masks match the read masks one for one, so each view is set exactly when its
        // value was just computed.
        if ((dirtyFlags & 0x80007L) != 0) {
            // Goes through mBindingComponent, checked in the constructor, passing url and
            // placeholder resource together.
            this.mBindingComponent.ac().loadCircleImageWithPlaceholder(this.userHeadImage, userInfoHeadImageUrl, userInfoHeadPlaceholder);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, userInfoMboundView11Text);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, userInfoMboundView12Text);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userInfoMboundView13Text);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoMboundView2Text);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoMboundView3Text);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoMboundView4Text);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userInfoMboundView5Text);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userInfoMboundView6Text);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            // mboundView6 text and visibility carry separate bits, 0x80 and 0x100, so a visibility
            // change leaves the text alone; the same split holds for views 7, 8 and 9.
            this.mboundView6.setVisibility(userInfoMboundView6Visibility);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userInfoMboundView7Text);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            this.mboundView7.setVisibility(userInfoMboundView7Visibility);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userInfoMboundView8Text);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            this.mboundView8.setVisibility(userInfoMboundView8Visibility);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, userInfoMboundView9Text);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            this.mboundView9.setVisibility(userInfoMboundView9Visibility);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // tvUserName1 receives getInviterIdText, held in the local named userInfoUserName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName1, userInfoUserName);
        }
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so the constructor's null check fails
        // unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding registered for R.layout.fragment_user, which
        // the cast takes to be this class.
        return (FragmentUserBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree is never attached; bind then checks the root tag
        // before constructing.
        return bind(inflater.inflate(R.layout.fragment_user, null, false), bindingComponent);
    }
    public static FragmentUserBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_user carries this tag; any other view, or one with a null tag,
        // fails with a RuntimeException that prints the tag found.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
}
