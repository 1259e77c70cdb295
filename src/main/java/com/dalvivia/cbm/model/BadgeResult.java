/*
 * Adds one BadgeData payload, null until set, to what BaseResult holds.
 */
package com.dalvivia.cbm.model;

public class BadgeResult extends BaseResult {
    private BadgeData data;

    public BadgeData getData() {
        return data;
    }

    public void setData(BadgeData data) {
        this.data = data;
    }
}
