package com.dalvivia.cbm.model;

/**
 * Wraps the AccountData of the signed-in user; data stays null until it is set.
 */
public class AccountResult extends BaseResult {
    private AccountData data;

    public AccountData getData() {
        return data;
    }

    public void setData(AccountData data) {
        this.data = data;
    }
}
