package com.dalvivia.cbm.model;

/**
 * Wraps one OrderData; null data means there is no order for the goods yet.
 */
public class OrderResult extends BaseResult {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
