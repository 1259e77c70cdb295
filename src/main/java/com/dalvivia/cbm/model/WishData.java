/*
 * Describes one wish entry: ids, a name, a tags string, a price range, two int settings,
 * timestamps, a product count and a list of GoodsData. It has only accessors, so nothing keeps
 * productCount equal to the size of products, or pricemin at or below pricemax.
 */
package com.dalvivia.cbm.model;

import java.util.List;

public class WishData {
    private long id;
    private long userid;
    private String name;
    /**
     * tags is held as one String rather than a list, and this class never splits it.
     */
    private String tags;
    /**
     * Unlike in SearchParameters, these bounds are primitive doubles, so an unset bound reads 0.0
     * rather than null.
     */
    private double pricemin;
    private double pricemax;
    /**
     * remind and updateFlag are stored exactly as given, with no range check.
     */
    private int remind;
    private int updateFlag;
    private long createTime;
    private long updateTime;
    private int productCount;
    /**
     * Null until setProducts is called. The getter returns the list object held here, so changes
     * made through it show up in this WishData.
     */
    private List<GoodsData> products;

    public List<GoodsData> getProducts() {
        return products;
    }

    public void setProducts(List<GoodsData> products) {
        this.products = products;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public double getPricemin() {
        return pricemin;
    }

    public void setPricemin(double pricemin) {
        this.pricemin = pricemin;
    }

    public double getPricemax() {
        return pricemax;
    }

    public void setPricemax(double pricemax) {
        this.pricemax = pricemax;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
