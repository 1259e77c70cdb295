package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A list of strings (hot search keywords); the list is null until set.
 */
public class StringResult extends BaseResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
