package com.dalvivia.cbm.model;

/**
 * Wraps the signed-in user's UserData; data stays null until it is set.
 */
public class UserResult extends BaseResult {
    private UserData data;

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
