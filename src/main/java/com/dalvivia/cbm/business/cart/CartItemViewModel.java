package com.dalvivia.cbm.business.cart;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.model.CartData;

/**
 * One cart row: the goods texts of GoodsItemViewModel plus the row's edit and check state, which
 * live on the CartData itself (CartAdapter sets them there).
 */
public class CartItemViewModel extends GoodsItemViewModel {

    private CartData cartData;

    public CartItemViewModel(CartData cartData) {
        super(cartData.getProductModel(), -1);
        this.cartData = cartData;
    }

    @Bindable
    public boolean getNotEdited() {
        return !cartData.isEdited();
    }

    @Bindable
    public boolean isChecked() {
        return cartData.isChecked();
    }

    @Bindable
    public int getEditedVisibility() {
        return cartData.isEdited() ? View.VISIBLE : View.GONE;
    }

    /**
     * The coupon text on a coloured background, two spaces, then the short title.
     */
    @Bindable
    public CharSequence getTitleWithCoupon() {
        if (goods == null) {
            return "";
        }
        return tagged(getCouponText(), goods.getDTitle());
    }
}
