/*
 * A plain bean for one user, read both for the signed-in user and for each entry of a fan list.
 * Each field has one getter and setter that store it unchanged, so a field that is never set keeps
 * its default of 0, 0.0 or null.
 */
package com.dalvivia.cbm.model;

/**
 * A user (also a fan): profile, bound mobile, fan counts, parent (inviter) and fan incomes.
 */
public class UserData {
    private long userid;
    private String nickname;
    private String userImg;
    /**
     * Stays null until set.
     */
    private String mobile;
    /**
     * fansCountAll is its own field, not computed here from fansCountOne and fansCountTwo, so the
     * three values can disagree.
     */
    private int fansCountOne;
    private int fansCountTwo;
    private int fansCountAll;
    /**
     * A long like userid; it reads 0 when no parent was set.
     */
    private long parentId;
    /**
     * The incomes are doubles, so sums of them can show binary rounding; 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format them before display.
     */
    private double fansIncome1;
    private double fansIncome2;
    private double secondFansIncome;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getFansCountOne() {
        return fansCountOne;
    }

    public void setFansCountOne(int fansCountOne) {
        this.fansCountOne = fansCountOne;
    }

    public int getFansCountTwo() {
        return fansCountTwo;
    }

    public void setFansCountTwo(int fansCountTwo) {
        this.fansCountTwo = fansCountTwo;
    }

    public int getFansCountAll() {
        return fansCountAll;
    }

    public void setFansCountAll(int fansCountAll) {
        this.fansCountAll = fansCountAll;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public double getFansIncome1() {
        return fansIncome1;
    }

    public void setFansIncome1(double fansIncome1) {
        this.fansIncome1 = fansIncome1;
    }

    public double getFansIncome2() {
        return fansIncome2;
    }

    public void setFansIncome2(double fansIncome2) {
        this.fansIncome2 = fansIncome2;
    }

    public double getSecondFansIncome() {
        return secondFansIncome;
    }

    public void setSecondFansIncome(double secondFansIncome) {
        this.secondFansIncome = secondFansIncome;
    }
}
