/*
 * A plain bean of order counters: each int has one getter and setter pair that store it unchanged,
 * so a counter reads 0 until it is set.
 */
package com.dalvivia.cbm.model;

/**
 * Order counts by status (0 all, 2 pending, 3 error, 4 appeal) and the fans' orders.
 */
public class OrderCountData {
    /**
     * The digit in each name is the status it counts; there is no count1 field.
     */
    private int count0;
    private int count2;
    private int count3;
    private int count4;
    /**
     * Kept apart from count0 and not derived from it or any other counter here.
     */
    private int fansOrderCountAll;

    public int getCount0() {
        return count0;
    }

    public void setCount0(int count0) {
        this.count0 = count0;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }

    public int getFansOrderCountAll() {
        return fansOrderCountAll;
    }

    public void setFansOrderCountAll(int fansOrderCountAll) {
        this.fansOrderCountAll = fansOrderCountAll;
    }
}
