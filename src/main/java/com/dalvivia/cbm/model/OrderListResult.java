package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A page of orders; the list is null until set.
 */
public class OrderListResult extends BaseResult {
    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public void setData(List<OrderData> data) {
        this.data = data;
    }
}
