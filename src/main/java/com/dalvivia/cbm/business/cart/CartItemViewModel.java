package com.dalvivia.cbm.business.cart;

import android.databinding.Bindable;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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

    @Bindable
    public String getPortraitImage() {
        return getPicUrl();
    }

    /**
     * The coupon text on a coloured background, two spaces, then the short title.
     */
    @Bindable
    public CharSequence getTitleWithCoupon() {
        if (goods == null) {
            return "";
        }
        String coupon = getCouponText();
        SpannableString text = new SpannableString(coupon + "  " + goods.getDTitle());
        text.setSpan(new BackgroundColorSpan(Color.rgb(0xf6, 0x46, 0x63)), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
