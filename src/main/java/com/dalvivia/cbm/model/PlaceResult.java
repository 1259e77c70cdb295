package com.dalvivia.cbm.model;

import java.util.List;

/**
 * The places (province, city or district) under one parent; the list is null until set.
 */
public class PlaceResult extends BaseResult {
    private List<PlaceData> data;

    public List<PlaceData> getData() {
        return data;
    }

    public void setData(List<PlaceData> data) {
        this.data = data;
    }
}
