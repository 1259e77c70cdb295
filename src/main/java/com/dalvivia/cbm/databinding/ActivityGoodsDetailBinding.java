/*
 * Binds the goods-detail activity layout to one GoodsItemViewModel held in mGoodsDetail.
 * setGoodsDetail(), also reached through setVariable(), stores the model, listens for its property
 * changes and sets dirty bit 0x1. onFieldChange() sets a separate bit for each observed property,
 * and invalidateAll() sets 0x400. executeBindings() takes and clears the bits under the lock,
 * calls only the getters whose masks match, and writes the results to nine views, including the
 * image, which is loaded through the binding component. The buttons, popup rows and other id-only
 * views get no values here and are exposed for the activity to handle.
 */
package com.dalvivia.cbm.databinding;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;

public class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views take indices 10 to 21, after the root at 0 and the nine bound views at 1
        // to 9, which is why mapBindings is asked for 22 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_content, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.btn_join_shopping_car, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.btn_bar_right, 14);
        sViewsWithIds.put(R.id.ll_pop, 15);
        sViewsWithIds.put(R.id.ll_correct, 16);
        sViewsWithIds.put(R.id.ll_share, 17);
        sViewsWithIds.put(R.id.tv_commit_orderid, 18);
        sViewsWithIds.put(R.id.btn_shopping_car, 19);
        sViewsWithIds.put(R.id.btn_share, 20);
        sViewsWithIds.put(R.id.btn_buy, 21);
    }

    // views
    public final android.widget.ImageButton btnBarRight;
    public final android.widget.TextView btnBuy;
    public final android.support.design.widget.FloatingActionButton btnJoinShoppingCar;
    public final android.widget.TextView btnShare;
    public final android.widget.TextView btnShoppingCar;
    public final android.widget.ImageButton ivBack;
    public final android.widget.LinearLayout llCorrect;
    public final android.widget.LinearLayout llPop;
    public final android.widget.LinearLayout llShare;
    private final android.widget.RelativeLayout rootLayout;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView tvBrand;

    public final android.widget.TextView tvCommitOrderId;

    public final android.widget.TextView tvLabel;
    // variables
    private com.dalvivia.cbm.business.home.GoodsItemViewModel mGoodsDetail;

    public final com.zhy.android.percent.support.PercentLinearLayout slContent;

    private final com.dalvivia.common.widget.StrikeTextView tvOriginalPrice;
    /**
     * Bits 0x1 to 0x200 track the model and its nine observed properties, and 0x400 tracks a full
     * invalidate; the initial -1 sets them all, so the first pass reads every getter.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is local field 0, the model registered by updateRegistration in setGoodsDetail().
        super(bindingComponent, root, 1);
        // Returns the 22 views by index; the nine with binding expressions are at 1 to 9 and have
        // their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is supplied, since executeBindings() loads the goods
        // image through mBindingComponent.
        ensureBindingComponentIsNotNull(com.dalvivia.ImageBindingComponent.ImageUrlAdapter.class);
        this.btnBarRight = (android.widget.ImageButton) bindings[14];
        this.btnBuy = (android.widget.TextView) bindings[21];
        this.btnJoinShoppingCar = (android.support.design.widget.FloatingActionButton) bindings[12];
        this.btnShare = (android.widget.TextView) bindings[20];
        this.btnShoppingCar = (android.widget.TextView) bindings[19];
        this.ivBack = (android.widget.ImageButton) bindings[13];
        this.llCorrect = (android.widget.LinearLayout) bindings[16];
        this.llPop = (android.widget.LinearLayout) bindings[15];
        this.llShare = (android.widget.LinearLayout) bindings[17];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag that bind() checked makes a second bind() on this view throw.
        this.rootLayout.setTag(null);
        this.ivGoods = (android.widget.ImageView) bindings[1];
        this.ivGoods.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[4];
        this.tvGoodsName.setTag(null);
        this.tvGoodsDesc = (android.widget.TextView) bindings[5];
        this.tvGoodsDesc.setTag(null);
        this.tvOriginalPrice = (com.dalvivia.common.widget.StrikeTextView) bindings[6];
        this.tvOriginalPrice.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[8];
        this.tvSubtitle.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        // slContent, tvLabel and tvCommitOrderId are id-only views with no expressions, so their
        // tags are left as they are.
        this.slContent = (com.zhy.android.percent.support.PercentLinearLayout) bindings[10];
        this.tvStock = (android.widget.TextView) bindings[7];
        this.tvStock.setTag(null);
        this.tvBrand = (android.widget.TextView) bindings[2];
        this.tvBrand.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[11];
        this.tvCommitOrderId = (android.widget.TextView) bindings[18];
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the bit above all ten model bits. Every mask in executeBindings() includes it, so
            // a full invalidate rebinds every view.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // variable id of goodsDetail
            case 126:
                // A value that is not a GoodsItemViewModel throws ClassCastException here, and
                // null is accepted.
                setGoodsDetail((com.dalvivia.cbm.business.home.GoodsItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Setting bit 0x1 forces all nine getters to be re-read, because every mask in executeBindings() includes
     * 0x1. A null model leaves every text null and the progress at 0.
     */
    public void setGoodsDetail(com.dalvivia.cbm.business.home.GoodsItemViewModel GoodsDetail) {
        // Drops the listener on the previous model and registers one on the new model as local
        // field 0, so its property changes arrive in onFieldChange().
        updateRegistration(0, GoodsDetail);
        this.mGoodsDetail = GoodsDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the goodsDetail variable changed.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public com.dalvivia.cbm.business.home.GoodsItemViewModel getGoodsDetail() {
        return mGoodsDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeGoodsDetail((com.dalvivia.cbm.business.home.GoodsItemViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the id of the changed view model property, each maps to its own dirty bit
    private boolean onChangeGoodsDetail(GoodsItemViewModel GoodsDetail, int fieldId) {
        switch (fieldId) {
            // Id 0 reports the whole model as changed, and it sets 0x1, the bit every mask in
            // executeBindings() contains.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 64: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Example: property 91 sets 0x20, which matches only mask 0x421 in executeBindings(),
            // so only getPriceText() is read again and only tvGoodsDesc is updated.
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 100: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 103: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Unlisted property ids return false, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String goodsDetailReceivedText = null;
        java.lang.String goodsDetailCouponText = null;
        java.lang.String goodsDetailSalesText = null;
        java.lang.String goodsDetailOrgPriceText = null;
        java.lang.String goodsDetailPicUrl = null;
        java.lang.String goodsDetailPriceText = null;
        int goodsDetailProgress = 0;
        java.lang.String goodsDetailIntroduce = null;
        java.lang.CharSequence goodsDetailTitleSpannable = null;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets its bit
            // again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; if setGoodsDetail() runs during the pass it sets 0x1
        // again, and the next pass binds the new model.
        com.dalvivia.cbm.business.home.GoodsItemViewModel goodsDetail = mGoodsDetail;

        // 0x7ff covers all eleven bits, so the getters are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is 0x400, plus 0x1, plus the property's own bit; 0x405 is 0x400 + 0x4 +
            // 0x1, and 0x4 is the bit set for property 103.
            if ((dirtyFlags & 0x405L) != 0 && goodsDetail != null) {
                goodsDetailCouponText = goodsDetail.getCouponText();
            }
            if ((dirtyFlags & 0x411L) != 0 && goodsDetail != null) {
                goodsDetailReceivedText = goodsDetail.getReceivedText();
            }
            if ((dirtyFlags & 0x421L) != 0 && goodsDetail != null) {
                goodsDetailPriceText = goodsDetail.getPriceText();
            }
            if ((dirtyFlags & 0x441L) != 0 && goodsDetail != null) {
                goodsDetailOrgPriceText = goodsDetail.getOrgPriceText();
            }
            if ((dirtyFlags & 0x403L) != 0 && goodsDetail != null) {
                goodsDetailPicUrl = goodsDetail.getPicUrl();
            }
            if ((dirtyFlags & 0x481L) != 0 && goodsDetail != null) {
                goodsDetailSalesText = goodsDetail.getSalesText();
            }
            if ((dirtyFlags & 0x409L) != 0 && goodsDetail != null) {
                goodsDetailProgress = goodsDetail.getProgress();
            }
            if ((dirtyFlags & 0x601L) != 0 && goodsDetail != null) {
                goodsDetailIntroduce = goodsDetail.getIntroduce();
            }
            if ((dirtyFlags & 0x501L) != 0 && goodsDetail != null) {
                goodsDetailTitleSpannable = goodsDetail.getTitleSpannable();
            }
        }
        // The write step reuses the read masks, so a view is touched only when its value was just
        // read, and views whose property did not change keep their content.
        if ((dirtyFlags & 0x403L) != 0) {
            // Goes through mBindingComponent, which the constructor required to be non-null; the
            // URL stays null when the model is null.
            this.mBindingComponent.ab().loadImageUrl(this.ivGoods, goodsDetailPicUrl);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The pairing of getters to views is fixed here, for example getReceivedText() to
            // tvGoodsName and getPriceText() to tvGoodsDesc.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsDetailReceivedText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsDesc, goodsDetailPriceText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, goodsDetailOrgPriceText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // The title is passed as a CharSequence, as returned, not converted to a String.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, goodsDetailTitleSpannable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsDetailIntroduce);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Progress is an int and is set directly on the ProgressBar without a binding adapter.
            this.progressBar.setProgress(goodsDetailProgress);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, goodsDetailSalesText);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrand, goodsDetailCouponText);
        }
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the constructor's ensureBindingComponentIsNotNull check
        // fails unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_goods_detail, root, attachToRoot, bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() then checks the root tag before the constructor runs.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_goods_detail, null, false), bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_goods_detail carries this tag, so any other
        // view throws, and so does a root already bound.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding(bindingComponent, view);
    }
    /**
     * Declared after the methods but still final, so the constructor assigns each one once from
     * bindings 1, 4, 5, 8 and 9.
     */
    private final android.widget.ImageView ivGoods;
    private final android.widget.TextView tvGoodsName;
    private final android.widget.TextView tvGoodsDesc;
    private final android.widget.TextView tvSubtitle;
    private final android.widget.TextView tvPrice;
    public final android.widget.TextView tvStock;
}
