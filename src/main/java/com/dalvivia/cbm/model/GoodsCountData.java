package com.dalvivia.cbm.model;

/**
 * The number of goods a search or list finds.
 */
public class GoodsCountData {
    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
