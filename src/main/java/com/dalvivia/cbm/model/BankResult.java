package com.dalvivia.cbm.model;

import java.util.List;

/**
 * The banks a card can be bound with; the list is null until set.
 */
public class BankResult extends BaseResult {
    private List<BankData> data;

    public List<BankData> getData() {
        return data;
    }

    public void setData(List<BankData> data) {
        this.data = data;
    }
}
