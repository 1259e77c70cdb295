package com.dalvivia.cbm.model;

import java.util.List;

/**
 * The goods categories; the list is null until set.
 */
public class CategoryResult extends BaseResult {
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    public void setData(List<CategoryData> data) {
        this.data = data;
    }
}
