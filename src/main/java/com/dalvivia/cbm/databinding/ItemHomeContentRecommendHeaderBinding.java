/*
 * Wraps the recommend list's header: a banner pager, four section text views, a container and two
 * activity images. The setters store two image URL strings, mark one dirty bit each and schedule a
 * rebind. executeBindings then loads each URL into its image view through the binding component,
 * but only when that image's bit or the invalidate-all bit is set. The constructor fails fast when
 * no binding component is given, so this binding must be built with one.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Binds item_home_content_recommend_header: the banner pager, the four section shortcuts and the
 * two activity images. Variables 1 (activityad1Pic) and 2 (activityad2Pic) are the image URLs of
 * the left and right activity, loaded through the component's image adapter.
 * Dirty bits: 0x1 left image, 0x2 right image, 0x4 invalidate-all.
 */
public class ItemHomeContentRecommendHeaderBinding extends ViewDataBinding {
    /**
     * No includes: every view is found either by binding tag or by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager, the section texts and the container are found by id; the two images at
        // indices 1 and 2 are found by tag.
        sViewsWithIds.put(R.id.roll_pager, 3);
        sViewsWithIds.put(R.id.tv_section_none, 4);
        sViewsWithIds.put(R.id.tv_section_new, 5);
        sViewsWithIds.put(R.id.tv_section_hot, 6);
        sViewsWithIds.put(R.id.tv_section_recommend, 7);
        sViewsWithIds.put(R.id.layout_activity, 8);
    }

    public final ImageView ivActivityLeft;
    public final ImageView ivActivityRight;
    public final RollPagerView rollPager;
    public final TextView tvSectionNone;
    public final TextView tvSectionNew;
    public final TextView tvSectionHot;
    public final TextView tvSectionRecommend;
    public final LinearLayout layoutActivity;
    private final LinearLayout rootLayout;
    private String mActivityLeftImage;
    private String mActivityRightImage;
    private long mDirtyFlags = -1L;

    public ItemHomeContentRecommendHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, since no value here is observable, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Throws if no binding component was supplied, naming ImageUrlAdapter. It runs before any
        // field is set, so a missing component fails at construction rather than on the first
        // image load in executeBindings.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivActivityLeft = (ImageView) bindings[1];
        // The image views carried binding tags for mapBindings; clearing them once mapping is done
        // leaves their tags free.
        this.ivActivityLeft.setTag(null);
        this.ivActivityRight = (ImageView) bindings[2];
        this.ivActivityRight.setTag(null);
        this.rollPager = (RollPagerView) bindings[3];
        this.tvSectionNone = (TextView) bindings[4];
        this.tvSectionNew = (TextView) bindings[5];
        this.tvSectionHot = (TextView) bindings[6];
        this.tvSectionRecommend = (TextView) bindings[7];
        this.layoutActivity = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so the
            // first pass loads both images.
            mDirtyFlags = 0x4L;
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
        // There are no includes to ask, so only the binding's own flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The cast is unchecked: a non-String value throws ClassCastException, while null is
            // stored and later passed to loadImageUrl.
            setActivityLeftImage((String) variable);
        } else if (2 == variableId) {
            setActivityRightImage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivityLeftImage(String activityLeftImage) {
        // Stored outside the lock; only bit 0x1 is set under it.
        this.mActivityLeftImage = activityLeftImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public String getActivityLeftImage() {
        return mActivityLeftImage;
    }

    public void setActivityRightImage(String activityRightImage) {
        this.mActivityRightImage = activityRightImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public String getActivityRightImage() {
        return mActivityRightImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots were reserved, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String left = mActivityLeftImage;
        String right = mActivityRightImage;
        // 0x5 is the left bit 0x1 plus invalidate-all 0x4. After setActivityRightImage only, the
        // flags are 0x2: 0x2 & 0x5 = 0, so the left image is not reloaded, while 0x2 & 0x6 = 2
        // reloads the right one.
        if ((dirtyFlags & 0x5L) != 0) {
            // Relies on mBindingComponent being non-null, which the constructor's check already
            // guaranteed.
            this.mBindingComponent.ab().loadImageUrl(this.ivActivityLeft, left);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.ab().loadImageUrl(this.ivActivityRight, right);
        }
    }

    public static ItemHomeContentRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeContentRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeContentRecommendHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_content_recommend_header, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeContentRecommendHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeContentRecommendHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_content_recommend_header, null, false), bindingComponent);
    }

    public static ItemHomeContentRecommendHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeContentRecommendHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless view is this layout's root with its tag intact; the constructor clears
        // that tag, so binding the same root twice fails.
        if (!"layout/item_home_content_recommend_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeContentRecommendHeaderBinding(bindingComponent, view);
    }
}
