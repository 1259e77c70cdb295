/*
 * Holds one user's account figures as a plain bean: a long user id, one int count and eleven
 * double amounts. Each is exposed through a getter and setter that store and return the value
 * unchanged. Nothing here derives one figure from another, so totals such as totalIncome are only
 * as consistent as whoever sets them.
 */
package com.dalvivia.cbm.model;

public class AccountData {
    private long userid;
    /**
     * Amounts are binary doubles, so values such as 0.1 are not stored exactly. Sums of these
     * fields can drift by tiny fractions and should be rounded before they are shown or compared.
     */
    private double balance;
    private double comeCash;
    private double fisrtFensiCash;
    private double secondFensiCash;
    private double totalIncome;
    private double totalFensiIncome;
    private double shareCash;
    private double totalTixian;
    private double fansComeCash;
    /**
     * An int count, unlike the neighbouring tuiGuang amounts, which are doubles.
     */
    private int tuiGuangDingDanShu;
    private double tuiGuangTotal;
    private double tuiGuangJiJiangDaoZhang;


    public int getTuiGuangDingDanShu() {
        return tuiGuangDingDanShu;
    }

    public void setTuiGuangDingDanShu(int tuiGuangDingDanShu) {
        this.tuiGuangDingDanShu = tuiGuangDingDanShu;
    }

    public double getTuiGuangTotal() {
        return tuiGuangTotal;
    }

    public void setTuiGuangTotal(double tuiGuangTotal) {
        this.tuiGuangTotal = tuiGuangTotal;
    }

    public double getTuiGuangJiJiangDaoZhang() {
        return tuiGuangJiJiangDaoZhang;
    }

    public void setTuiGuangJiJiangDaoZhang(double tuiGuangJiJiangDaoZhang) {
        this.tuiGuangJiJiangDaoZhang = tuiGuangJiJiangDaoZhang;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Setters do no checking, so negative or NaN amounts are stored as given.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getComeCash() {
        return comeCash;
    }

    public void setComeCash(double comeCash) {
        this.comeCash = comeCash;
    }

    public double getFisrtFensiCash() {
        return fisrtFensiCash;
    }

    public void setFisrtFensiCash(double fisrtFensiCash) {
        this.fisrtFensiCash = fisrtFensiCash;
    }

    public double getSecondFensiCash() {
        return secondFensiCash;
    }

    public void setSecondFensiCash(double secondFensiCash) {
        this.secondFensiCash = secondFensiCash;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalFensiIncome() {
        return totalFensiIncome;
    }

    public void setTotalFensiIncome(double totalFensiIncome) {
        this.totalFensiIncome = totalFensiIncome;
    }

    public double getShareCash() {
        return shareCash;
    }

    public void setShareCash(double shareCash) {
        this.shareCash = shareCash;
    }

    public double getTotalTixian() {
        return totalTixian;
    }

    public void setTotalTixian(double totalTixian) {
        this.totalTixian = totalTixian;
    }

    public double getFansComeCash() {
        return fansComeCash;
    }

    public void setFansComeCash(double fansComeCash) {
        this.fansComeCash = fansComeCash;
    }
}
