package com.dalvivia.cbm.model;

import java.util.List;

/**
 * The activity ads of the home page ([0] left, [1] right); not an AdResult, so callers can tell them apart.
 */
public class ActivityAdResult extends BaseResult {
    private List<AdData> data;

    public List<AdData> getData() {
        return data;
    }

    public void setData(List<AdData> data) {
        this.data = data;
    }
}
