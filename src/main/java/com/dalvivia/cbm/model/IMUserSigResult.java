package com.dalvivia.cbm.model;

/**
 * Wraps the user signature that signs the user in to the IM service; data stays null until set.
 */
public class IMUserSigResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
