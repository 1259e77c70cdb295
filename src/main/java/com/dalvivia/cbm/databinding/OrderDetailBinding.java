/*
 * Keeps the views of activity_order_detail in step with one OrderDataViewModel. setOrder stores
 * and observes the model, and each property id the model reports that this class knows sets its
 * own bit in mDirtyFlags. executeBindings takes and clears those bits under the object lock. It
 * then calls only the getters whose bits are set and writes the results to the matching text,
 * image, visibility and enabled states. The constructor finds the views through mapBindings and
 * asks for a full refresh, and the static inflate and bind methods are the ways to create an
 * instance.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.ImageBindingComponent.ImageUrlAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.order.OrderDataViewModel;
import com.dalvivia.common.widget.StrikeTextView;

@SuppressWarnings("unchecked")
public class OrderDetailBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings gets null here and finds each view either by its binding
     * tag or by the resource ids in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are found by resource id and placed at slots 19 to 21,
        // after the tagged views in slots 0 to 18; mapBindings fills its array by these slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.rl_goods, 21);
    }
    // views
    public final android.widget.TextView tvVisibilityA;
    public final android.widget.TextView tvVisibilityB;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView ivImage;
    private final android.widget.TextView tvStatus;
    private final android.widget.TextView tvTimeA;
    private final StrikeTextView tvOriginalPrice;
    private final android.widget.TextView tvCoupon;
    private final android.widget.TextView tvPayType;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvTimeB;
    private final android.widget.TextView tvOrderId;
    private final android.widget.TextView btnCopy;
    private final android.widget.TextView tvGoodsName;
    private final android.widget.TextView btnAction;
    private final android.widget.TextView tvPrice;
    private final android.widget.TextView tvRemark;
    private final android.widget.TextView tvLogistics;
    private final android.widget.TextView tvShipTime;
    public final android.widget.LinearLayout llGoods;
    public final android.widget.TextView tvTitle;
    // variables
    private OrderDataViewModel mOrder;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed-object slots; slot 0 is where setOrder registers the
        // model and what onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // 22 is the length of the slot array, one entry for each index 0 to 21 read below; the
        // slot number decides which cast is applied.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The image in executeBindings is loaded through the binding component, so a missing
        // component makes construction fail here rather than at the first bind.
        this.ensureBindingComponentIsNotNull(ImageUrlAdapter.class);
        this.tvVisibilityA = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view; views found by
        // id (ivBack, llGoods, tvTitle) are left as they are.
        this.tvVisibilityA.setTag(null);
        this.tvVisibilityB = (android.widget.TextView) bindings[18];
        this.tvVisibilityB.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[10];
        this.ivImage.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[11];
        this.tvStatus.setTag(null);
        this.tvTimeA = (android.widget.TextView) bindings[12];
        this.tvTimeA.setTag(null);
        this.tvOriginalPrice = (StrikeTextView) bindings[13];
        this.tvOriginalPrice.setTag(null);
        this.tvCoupon = (android.widget.TextView) bindings[14];
        this.tvCoupon.setTag(null);
        this.tvPayType = (android.widget.TextView) bindings[15];
        this.tvPayType.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[16];
        this.tvAddress.setTag(null);
        this.tvTimeB = (android.widget.TextView) bindings[17];
        this.tvTimeB.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[2];
        this.tvOrderId.setTag(null);
        this.btnCopy = (android.widget.TextView) bindings[3];
        this.btnCopy.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[4];
        this.tvGoodsName.setTag(null);
        this.btnAction = (android.widget.TextView) bindings[5];
        this.btnAction.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvPrice.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.tvLogistics = (android.widget.TextView) bindings[8];
        this.tvLogistics.setTag(null);
        this.tvShipTime = (android.widget.TextView) bindings[9];
        this.tvShipTime.setTag(null);
        this.llGoods = (android.widget.LinearLayout) bindings[21];
        this.tvTitle = (android.widget.TextView) bindings[20];
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything stale and schedules the first executeBindings, replacing the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * 0x80000 is the bit kept for a full refresh. Every mask in executeBindings contains it, so
     * every getter runs and every view is written, even when no model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; it is read under the same
     * lock the writers hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 126 is accepted, and it is passed to setOrder with a cast that throws
     * ClassCastException for a value of another type. Any other id returns false so the caller can
     * tell nothing was bound.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 126 :
                    setOrder((OrderDataViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Moves the observation in slot 0 to the new model and stores it. It then sets bit 0x1, which
     * every read mask contains, so replacing the model recomputes all values. It also tells this
     * binding's own observers that id 126 changed and schedules a rebind.
     */
    public void setOrder(OrderDataViewModel Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public OrderDataViewModel getOrder() {
        return mOrder;
    }

    /**
     * The base class calls this when the object observed in slot localFieldId reports property
     * fieldId. Only slot 0 is handled, and the returned value tells the base class whether to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((OrderDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each known model property id its own bit, from 0x2 up to 0x40000, so a change
     * refreshes only the views that property feeds. For example, id 16 sets 0x4; of the masks in
     * executeBindings only 0x80005 shares that bit, so only getOutOrderId runs and only tvOrderId
     * is rewritten. An id not listed returns false and schedules nothing.
     */
    private boolean onChangeOrder(OrderDataViewModel Order, int fieldId) {
        switch (fieldId) {
            case 5 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 16 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 19 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 20 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 17 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 18 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 109 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            case 50 :
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            case 51 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            case 116 :
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            case 65 :
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            case 61 :
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            case 91 :
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            case 89 :
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            case 67 :
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            case 86 :
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            case 84 :
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            case 45 :
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            // Field id 0 stands for a change to the whole object, so it sets 0x1, the same bit a
            // new model sets, and every view is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the scheduled refresh. The bits are copied and cleared in one locked step, so a change
     * that arrives during the pass sets a fresh bit and leads to another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when order is null, because a value whose bit is clear
        // is never written. With a null model the texts get null, the visibilities get 0
        // (View.VISIBLE) and both buttons are disabled.
        String goodsNameText = null;
        String statusText = null;
        String orderIdText = null;
        int topTextVisibility = 0;
        String timeText = null;
        String originalPriceText = null;
        String imageUrl = null;
        String logisticsText = null;
        String payTypeText = null;
        String priceText = null;
        String shipTimeText = null;
        int bottomTextVisibility = 0;
        String couponText = null;
        boolean actionEnabled = false;
        String addressText = null;
        int logisticsVisibility = 0;
        boolean copyEnabled = false;
        String remarkText = null;
        OrderDataViewModel order = mOrder;

        // 0xfffff covers every bit from 0x1 to 0x80000, so any dirty bit leads into the read
        // phase.
        if ((dirtyFlags & 0xfffffL) != 0) {


                // Each mask is the getter's own property bit plus 0x1 (new or wholly changed
                // model) and 0x80000 (full refresh); here the own bit is 0x10, giving 0x80011.
                if ((dirtyFlags & 0x80011L) != 0) {
                        if (order != null) {
                            goodsNameText = order.getTitle();
                        }
                }
                if ((dirtyFlags & 0x81001L) != 0) {
                        if (order != null) {
                            statusText = order.getStatusText();
                        }
                }
                if ((dirtyFlags & 0x80005L) != 0) {
                        if (order != null) {
                            orderIdText = order.getOutOrderId();
                        }
                }
                if ((dirtyFlags & 0x80003L) != 0) {
                        if (order != null) {
                            topTextVisibility = order.getSuccessVisibility();
                        }
                }
                // One getter call feeds two views, because tvTimeA and tvTimeB both show this text
                // further down.
                if ((dirtyFlags & 0x82001L) != 0) {
                        if (order != null) {
                            timeText = order.getCreateDateText();
                        }
                }
                if ((dirtyFlags & 0x84001L) != 0) {
                        if (order != null) {
                            originalPriceText = order.getOrgPriceText();
                        }
                }
                if ((dirtyFlags & 0x80801L) != 0) {
                        if (order != null) {
                            imageUrl = order.getPicUrl();
                        }
                }
                if ((dirtyFlags & 0x80101L) != 0) {
                        if (order != null) {
                            logisticsText = order.getExpectedDateText();
                        }
                }
                // Own bit 0x10000 plus 0x80001 gives 0x90001; the same sum gives 0xa0001 for
                // 0x20000 and 0xc0001 for 0x40000 below.
                if ((dirtyFlags & 0x90001L) != 0) {
                        if (order != null) {
                            payTypeText = order.getFansLabel();
                        }
                }
                if ((dirtyFlags & 0x80041L) != 0) {
                        if (order != null) {
                            priceText = order.getPriceText();
                        }
                }
                if ((dirtyFlags & 0x80401L) != 0) {
                        if (order != null) {
                            shipTimeText = order.getSettlementText();
                        }
                }
                if ((dirtyFlags & 0xc0001L) != 0) {
                        if (order != null) {
                            bottomTextVisibility = order.getDetailVisibility();
                        }
                }
                if ((dirtyFlags & 0x88001L) != 0) {
                        if (order != null) {
                            couponText = order.getCouponText();
                        }
                }
                if ((dirtyFlags & 0x80021L) != 0) {
                        if (order != null) {
                            actionEnabled = order.isRewardPending();
                        }
                }
                if ((dirtyFlags & 0xa0001L) != 0) {
                        if (order != null) {
                            addressText = order.getRewardAmountText();
                        }
                }
                if ((dirtyFlags & 0x80201L) != 0) {
                        if (order != null) {
                            logisticsVisibility = order.getPendingVisibility();
                        }
                }
                if ((dirtyFlags & 0x80009L) != 0) {
                        if (order != null) {
                            copyEnabled = order.isSuccess();
                        }
                }
                if ((dirtyFlags & 0x80081L) != 0) {
                        if (order != null) {
                            remarkText = order.getReturnText();
                        }
                }
        }
        // The write phase reuses each read mask, so a view is written only when its value was
        // computed in this pass. Otherwise the null or zero default would overwrite what the view
        // already shows.
        if ((dirtyFlags & 0x80003L) != 0) {

            this.tvVisibilityA.setVisibility(topTextVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.tvVisibilityB.setVisibility(bottomTextVisibility);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            // The image goes through the binding component given to the constructor instead of a
            // view setter, which is why the constructor requires a component.
            this.mBindingComponent.ab().loadImageUrl(this.ivImage, imageUrl);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            // Both time views get the same text and share bit 0x2000.
            TextViewBindingAdapter.setText(this.tvTimeA, timeText);
            TextViewBindingAdapter.setText(this.tvTimeB, timeText);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPriceText);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            TextViewBindingAdapter.setText(this.tvCoupon, couponText);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            TextViewBindingAdapter.setText(this.tvPayType, payTypeText);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, addressText);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderId, orderIdText);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            this.btnCopy.setEnabled(copyEnabled);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            TextViewBindingAdapter.setText(this.tvGoodsName, goodsNameText);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            this.btnAction.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            TextViewBindingAdapter.setText(this.tvRemark, remarkText);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            TextViewBindingAdapter.setText(this.tvLogistics, logisticsText);
        }
        // tvLogistics gets its text from bit 0x100 and its visibility from bit 0x200 separately,
        // so one can change without rewriting the other.
        if ((dirtyFlags & 0x80201L) != 0) {

            this.tvLogistics.setVisibility(logisticsVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            TextViewBindingAdapter.setText(this.tvShipTime, shipTimeText);
        }
    }

    /**
     * Inflates under root through DataBindingUtil, using the default component set for the app.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the layout tag
     * check still applies.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static OrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag marks it as the activity_order_detail root. Any other view,
     * including a null tag, throws a RuntimeException that names the tag it found.
     */
    public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
