package com.dalvivia.cbm.model;

/**
 * Wraps one GoodsData (goods detail); data stays null until it is set.
 */
public class GoodResult extends BaseResult {
    private GoodsData data;

    public GoodsData getData() {
        return data;
    }

    public void setData(GoodsData data) {
        this.data = data;
    }
}
