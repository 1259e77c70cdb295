/*
 * Extends BaseResult with a single BankBindData field, null until setData stores a reference.
 */
package com.dalvivia.cbm.model;

public class BankBindResult extends BaseResult {
    private BankBindData data;

    public BankBindData getData() {
        return data;
    }

    public void setData(BankBindData data) {
        this.data = data;
    }
}
