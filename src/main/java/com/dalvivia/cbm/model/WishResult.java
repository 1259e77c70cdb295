/*
 * A BaseResult whose data field holds a list of WishData; a null field (never set) is distinct
 * from an empty list.
 */
package com.dalvivia.cbm.model;

import java.util.List;

public class WishResult extends BaseResult {
    private List<WishData> data;

    public List<WishData> getData() {
        return data;
    }

    public void setData(List<WishData> data) {
        this.data = data;
    }
}
