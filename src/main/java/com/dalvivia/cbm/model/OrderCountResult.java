/*
 * Extends BaseResult with one OrderCountData, kept as the given reference and null until set.
 */
package com.dalvivia.cbm.model;

public class OrderCountResult extends BaseResult {
    private OrderCountData data;

    public OrderCountData getData() {
        return data;
    }

    public void setData(OrderCountData data) {
        this.data = data;
    }
}
