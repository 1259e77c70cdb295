package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A page of users (fans); the list is null until set.
 */
public class UserListResult extends BaseResult {
    private List<UserData> data;

    public List<UserData> getData() {
        return data;
    }

    public void setData(List<UserData> data) {
        this.data = data;
    }
}
