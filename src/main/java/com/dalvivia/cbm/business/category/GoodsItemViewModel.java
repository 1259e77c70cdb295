/*
 * Wraps one GoodsData for binding in a goods grid cell. It exposes the picture URL and formatted
 * price, and both give empty strings when the goods are null.
 */
package com.dalvivia.cbm.business.category;

import android.databinding.Bindable;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.GoodsData;

public class GoodsItemViewModel extends ImageInfoModel {

    private GoodsData goods;

    public GoodsItemViewModel(GoodsData goods) {
        setGoods(goods);
    }

    public GoodsData getGoods() {
        return goods;
    }

    /**
     * Private, so the goods are set once, by the constructor.
     */
    private void setGoods(GoodsData goods) {
        this.goods = goods;
        // refresh the bound properties of this item
        notifyPropertyChanged(65);
        notifyPropertyChanged(91);
    }

    @Bindable
    public String getPicUrl() {
        return goods == null ? "" : goods.getPic();
    }

    @Bindable
    public String getPriceText() {
        // Formats with two decimals in the default locale, so a price of 12.5 becomes "￥12.50".
        return goods == null ? "" : String.format("￥%.2f", goods.getPrice());
    }

}
