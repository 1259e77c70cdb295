/*
 * Pairs the session key string with the UserData model. Both are null until set, and the class has
 * no logic besides its accessors.
 */
package com.dalvivia.cbm.model;

public class UserLoginData {
    private String sessionKey;
    private UserData userModel;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public UserData getUserModel() {
        return userModel;
    }

    public void setUserModel(UserData userModel) {
        this.userModel = userModel;
    }
}
