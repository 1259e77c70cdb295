package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A page of goods; GoodsResultNew and GoodsResultSale extend it, so it is not final.
 */
public class GoodsResult extends BaseResult {
    private List<GoodsData> data;

    public List<GoodsData> getData() {
        return data;
    }

    public void setData(List<GoodsData> data) {
        this.data = data;
    }
}
