package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A page of push messages; the list is null until set.
 */
public class PushResult extends BaseResult {
    private List<PushData> data;

    public List<PushData> getData() {
        return data;
    }

    public void setData(List<PushData> data) {
        this.data = data;
    }
}
