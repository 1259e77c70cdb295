package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A list of ads (banners, the launch ad, category banners); the list is null until set.
 */
public class AdResult extends BaseResult {
    private List<AdData> data;

    public List<AdData> getData() {
        return data;
    }

    public void setData(List<AdData> data) {
        this.data = data;
    }
}
