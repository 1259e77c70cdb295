/*
 * Extends BaseResult with a data field holding one PromoteCountData, which is null until set.
 */
package com.dalvivia.cbm.model;

public class PromoteCountResult extends BaseResult {
    private PromoteCountData data;

    public PromoteCountData getData() {
        return data;
    }

    public void setData(PromoteCountData data) {
        this.data = data;
    }
}
