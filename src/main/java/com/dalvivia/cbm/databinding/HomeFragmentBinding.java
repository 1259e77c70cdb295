/*
 * Gives typed access to the home fragment views: the search row, icons, the unread marker, a
 * MagicIndicator and a ViewPager. No variables or expressions are declared, so setVariable refuses
 * every id, onFieldChange ignores every change, and executeBindings only clears the flag raised by
 * invalidateAll. Instances are built through the inflate overloads or through bind, which first
 * checks the root's layout tag.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven views found by id fill slots 1 to 7; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.btn_bar_right, 3);
        sViewsWithIds.put(R.id.iv_notice, 4);
        sViewsWithIds.put(R.id.point_unread, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    public final FrameLayout btnBarRight;
    public final TextView etSearch;
    public final ImageView ivIcon;
    public final ImageView ivNotice;
    public final MagicIndicator magicIndicator;
    private final LinearLayout rootLayout;
    public final TextView pointUnread;
    public final ViewPager viewpager;

    /**
     * Only bit 0x1 is used after construction; the starting -1 is replaced by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since no variable is ever registered.
        super(bindingComponent, root, 0);
        // Eight slots, the root plus seven views; each cast below assumes its index holds that
        // view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBarRight = (FrameLayout) bindings[3];
        // etSearch is held as a TextView, so callers get only the TextView API from this field.
        this.etSearch = (TextView) bindings[2];
        this.ivIcon = (ImageView) bindings[1];
        this.ivNotice = (ImageView) bindings[4];
        this.magicIndicator = (MagicIndicator) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared once captured, and setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        this.pointUnread = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With a single flag, a full refresh sets it and queues a pass that only clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variables are declared for this layout.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset under the lock is the entire pass.
            mDirtyFlags = 0;
        }
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static HomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag does not name fragment_home, including a null tag, throws here.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
