/*
 * Extends BaseResult with a FansOrderData list that stays null, not empty, until setData is
 * called.
 */
package com.dalvivia.cbm.model;

import java.util.List;

public class FansOrderResult extends BaseResult {
    private List<FansOrderData> data;

    public List<FansOrderData> getData() {
        return data;
    }

    public void setData(List<FansOrderData> data) {
        this.data = data;
    }
}
