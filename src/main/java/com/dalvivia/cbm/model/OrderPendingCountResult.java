package com.dalvivia.cbm.model;

/**
 * Wraps the number of pending orders; data stays null until it is set.
 */
public class OrderPendingCountResult extends BaseResult {
    private OrderPendingData data;

    public OrderPendingData getData() {
        return data;
    }

    public void setData(OrderPendingData data) {
        this.data = data;
    }

    /**
     * The number of pending orders.
     */
    public static class OrderPendingData {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
