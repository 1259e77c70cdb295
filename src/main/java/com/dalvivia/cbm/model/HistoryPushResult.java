/*
 * Adds a List of HistoryPushData to BaseResult; the reference is stored as passed and is null
 * until setData.
 */
package com.dalvivia.cbm.model;

import java.util.List;

public class HistoryPushResult extends BaseResult {
    private List<HistoryPushData> data;

    public List<HistoryPushData> getData() {
        return data;
    }

    public void setData(List<HistoryPushData> data) {
        this.data = data;
    }
}
