package com.dalvivia.cbm.model;

import java.util.ArrayList;

/**
 * The cart rows; the list is null until set.
 */
public class CartResult extends BaseResult {
    private ArrayList<CartData> data;

    public ArrayList<CartData> getData() {
        return data;
    }

    public void setData(ArrayList<CartData> data) {
        this.data = data;
    }
}
