/*
 * A BaseResult whose data field holds a single WishData, which is null until set.
 */
package com.dalvivia.cbm.model;

public class WishItemResult extends BaseResult {
    private WishData data;

    public WishData getData() {
        return data;
    }

    public void setData(WishData data) {
        this.data = data;
    }
}
