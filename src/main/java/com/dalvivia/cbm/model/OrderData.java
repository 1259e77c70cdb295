/*
 * Holds one order record as plain fields with getters and setters: userid, shareUserid and
 * productid, an outOrderid string, money and fan amounts, a status code, several timestamps, a
 * nested GoodsData and two UI flags. The @Parcelable annotation ties it to OrderData$$Parcelable,
 * which subclasses it so it can be put into a Parcel.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

@Parcelable
public class OrderData {

    /**
     * Status codes run from 0 to 4. setStatus stores any int without checking it, and a new
     * instance starts at 0, which equals STATUS_ORDER_PENDING.
     */
    public static final int STATUS_ORDER_PENDING = 0;//待结算
    public static final int STATUS_ORDER_DONE = 1;
    public static final int STATUS_ORDER_ERROR = 2;
    public static final int STATUS_ORDER_APPEALING = 3;//申诉中
    public static final int STATUS_ORDER_APPEAL_FAILED = 4;//申诉失败

    private long id;
    private long userid;
    private long shareUserid;
    private long productid;
    private String outOrderid;
    /**
     * Held as a double, so amounts carry binary rounding: storing 0.1 + 0.2 reads back as
     * 0.30000000000000004.
     */
    private double money;
    private int status;
    /**
     * Time values are raw longs with no unit handling in this class, and any one that has not been
     * set reads 0.
     */
    private long createTime;
    private long outOrderidTime;
    private long successTime;
    private long expecteDate;
    private int index;
    private double fansMoney1;
    private double fansMoney2;
    private int fanslv;
    public long getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public long getExpecteDate() {
        return expecteDate;
    }

    public void setExpecteDate(long expecteDate) {
        this.expecteDate = expecteDate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getFanslv() {
        return fanslv;
    }

    public void setFanslv(int fanslv) {
        this.fanslv = fanslv;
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

    /**
     * Null until setProductModel is called, so readers of getProductModel must allow for null.
     */
    private GoodsData productModel;

    public GoodsData getProductModel() {
        return productModel;
    }

    public void setProductModel(GoodsData productModel) {
        this.productModel = productModel;
    }

    /**
     * Selection and edit flags kept on the model itself; both start false and change only through
     * their setters.
     */
    private boolean isChecked;
    private boolean isEdited;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }
}
