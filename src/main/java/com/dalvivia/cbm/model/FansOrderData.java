/*
 * Holds one entry of FansOrderResult's list: ids, several double amounts, an int status and level,
 * three long time values, and the related goods as a nested GoodsData. The getters and setters
 * only store and return fields; no amount is derived from another and no status value is checked.
 */
package com.dalvivia.cbm.model;

public class FansOrderData {
    private long id;
    private long userid;
    private long shareUserid;
    /**
     * goodsid is a String while productid is a long, so the two ids cannot be compared directly
     * without a conversion.
     */
    private String goodsid;
    private long productid;
    /**
     * The money fields are doubles and are not rounded or range-checked here, so a negative or
     * fractional-cent value is kept as set.
     */
    private double money;
    private double fansMoney1;
    private double fansMoney2;
    private String outOrderid;
    /**
     * outOrderidTime, createTime and expecteDate are plain longs; this class does not fix their
     * unit or epoch.
     */
    private long outOrderidTime;
    private double shareMoney;
    /**
     * status and fanslv are raw ints. No constants for their values exist in this class, so
     * callers decide what each number means.
     */
    private int status;
    private long createTime;
    private long parentid;
    private int fanslv;
    private long expecteDate;
    /**
     * Nested goods record, null unless set. Its type carries the com.baoyz.pg annotation, but
     * FansOrderData itself is not parcelable.
     */
    private GoodsData productModel;

    public GoodsData getProductModel() {
        return productModel;
    }

    public void setProductModel(GoodsData productModel) {
        this.productModel = productModel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getShareUserid() {
        return shareUserid;
    }

    public void setShareUserid(long shareUserid) {
        this.shareUserid = shareUserid;
    }

    public long getProductid() {
        return productid;
    }

    public void setProductid(long productid) {
        this.productid = productid;
    }

    public String getOutOrderid() {
        return outOrderid;
    }

    public void setOutOrderid(String outOrderid) {
        this.outOrderid = outOrderid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getFansMoney1() {
        return fansMoney1;
    }

    public void setFansMoney1(double fansMoney1) {
        this.fansMoney1 = fansMoney1;
    }

    public double getFansMoney2() {
        return fansMoney2;
    }

    public void setFansMoney2(double fansMoney2) {
        this.fansMoney2 = fansMoney2;
    }

    public double getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(double shareMoney) {
        this.shareMoney = shareMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOutOrderidTime() {
        return outOrderidTime;
    }

    public void setOutOrderidTime(long outOrderidTime) {
        this.outOrderidTime = outOrderidTime;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    public int getFanslv() {
        return fanslv;
    }

    public void setFanslv(int fanslv) {
        this.fanslv = fanslv;
    }

    public long getExpecteDate() {
        return expecteDate;
    }

    public void setExpecteDate(long expecteDate) {
        this.expecteDate = expecteDate;
    }
}
