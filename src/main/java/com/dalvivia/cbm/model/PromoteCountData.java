/*
 * Carries three double totals named tuiGuangXiaoLiang, tuiGuangTotal and jiJiangDaoZhang. Each has
 * a getter and a setter, there is no other logic, and each reads 0.0 until set.
 */
package com.dalvivia.cbm.model;

public class PromoteCountData {
    /**
     * Declared as a double, so this value can hold fractions.
     */
    private double tuiGuangXiaoLiang;

    private double tuiGuangTotal;

    private double jiJiangDaoZhang;

    public double getTuiGuangXiaoLiang() {
        return tuiGuangXiaoLiang;
    }

    public void setTuiGuangXiaoLiang(double tuiGuangXiaoLiang) {
        this.tuiGuangXiaoLiang = tuiGuangXiaoLiang;
    }

    public double getTuiGuangTotal() {
        return tuiGuangTotal;
    }

    public void setTuiGuangTotal(double tuiGuangTotal) {
        this.tuiGuangTotal = tuiGuangTotal;
    }

    public double getJiJiangDaoZhang() {
        return jiJiangDaoZhang;
    }

    public void setJiJiangDaoZhang(double jiJiangDaoZhang) {
        this.jiJiangDaoZhang = jiJiangDaoZhang;
    }
}
