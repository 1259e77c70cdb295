/*
 * Holds the cart result and edit flag for data binding, deriving list visibility, a title with the
 * item count, and edit-button text and done visibility from them.
 */
package com.dalvivia.cbm.business.cart;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.CartData;
import com.dalvivia.cbm.model.CartResult;
import com.dalvivia.common.util.CollectionUtils;

import java.util.ArrayList;

public class CartViewModel extends ImageInfoModel {

    private CartResult cartResult;
    private boolean edited;

    public CartResult getCartResult() {
        return cartResult;
    }

    public void setCartResult(CartResult cartResult) {
        this.cartResult = cartResult;
        // Each setter raises change notices for two binding ids so views read the derived getters
        // again.
        notifyPropertyChanged(14);
        notifyPropertyChanged(46);
    }

    @Bindable
    public int getListVisibility() {
        // Null result and empty data both hide the list.
        if (cartResult == null || CollectionUtils.isEmpty(cartResult.getData())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    @Bindable
    public String getTitle() {
        // Null result gives "购物车"; empty data "购物车(0)"; three items give "购物车(3)".
        String title;
        if (cartResult == null) {
            title = "购物车";
        } else {
            ArrayList<CartData> data = cartResult.getData();
            if (CollectionUtils.isEmpty(data)) {
                title = "购物车(0)";
            } else {
                title = String.format("购物车(%s)", data.size());
            }
        }
        return title;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
        notifyPropertyChanged(15);
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getEditButtonText() {
        // One flag drives both the button text and the done bar, so they always switch together.
        return this.edited ? "完成" : "编辑";
    }

    @Bindable
    public int getDoneVisibility() {
        return this.edited ? View.VISIBLE : View.GONE;
    }


}
