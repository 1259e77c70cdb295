/*
 * Adds one GoodsCountData payload to BaseResult, stored by reference and null until set.
 */
package com.dalvivia.cbm.model;

public class GoodsCountResult extends BaseResult {
    private GoodsCountData data;

    public GoodsCountData getData() {
        return data;
    }

    public void setData(GoodsCountData data) {
        this.data = data;
    }
}
