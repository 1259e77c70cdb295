package com.dalvivia.cbm.model;

/**
 * Wraps the UserLoginData of a sign-in; data stays null until it is set.
 */
public class UserLoginResult extends BaseResult {
    private UserLoginData data;

    public UserLoginData getData() {
        return data;
    }

    public void setData(UserLoginData data) {
        this.data = data;
    }
}
