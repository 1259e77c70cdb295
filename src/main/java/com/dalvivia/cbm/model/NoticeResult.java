package com.dalvivia.cbm.model;

import java.util.List;

/**
 * A page of notices; the list is null until set.
 */
public class NoticeResult extends BaseResult {
    private List<NoticeData> data;

    public List<NoticeData> getData() {
        return data;
    }

    public void setData(List<NoticeData> data) {
        this.data = data;
    }
}
