package com.dalvivia.cbm.model;

/**
 * Badge counts; b1 is the number of newly done orders.
 */
public class BadgeData {
    private int b1;

    public int getB1() {
        return b1;
    }

    public void setB1(int b1) {
        this.b1 = b1;
    }
}
