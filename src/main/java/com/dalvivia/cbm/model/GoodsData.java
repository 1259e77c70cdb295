/*
 * Plain bean for one goods item: identifiers, titles, picture, prices, sales figures, a group of
 * quan fields, links, ranking values and money amounts, plus four sort-key string constants. Every
 * accessor stores or returns its field unchanged, with no validation and no derived values. The
 * annotation ties it to GoodsData$$Parcelable, which subclasses it so items can pass through an
 * Android Parcel. FansOrderData nests it as productModel.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

/**
 * Annotation from com.baoyz.pg. GoodsData itself does not implement android.os.Parcelable, so hand
 * GoodsData$$Parcelable, not this class, to a Parcel or Intent.
 */
@Parcelable
public class GoodsData {
    /**
     * id is a long while goodsid and did are Strings; they are separate fields and none is derived
     * from another.
     */
    private long id;
    private String goodsid;
    private String did;
    private String title;
    private String dTitle;
    private String pic;
    private long cid;
    /**
     * orgPrice and price are doubles, with no check that price is at most orgPrice. Doubles store
     * amounts such as 0.1 inexactly, so round them before showing or comparing.
     */
    private double orgPrice;
    private double price;
    /**
     * istmall is a raw int; no meaning for its values is defined in this class.
     */
    private int istmall;
    private int salesNum;
    private String dsr;
    private long sellerid;// 卖家ID
    private String introduce;
    private String quanId;
    /**
     * quanPrice is an int, unlike the double prices above, so it holds only whole amounts, for
     * example 5 but not 5.5.
     */
    private int quanPrice;
    /**
     * quanTime and createTime are plain longs; this class does not fix their unit.
     */
    private long quanTime;
    private int quanSurplus; //余量
    private int quanReceive;

    private String quanCondition;
    private String quanMLink;
    private String aliClick;
    private long createTime;
    /**
     * saletimeStr keeps a time as text, apart from the long time fields, and is never parsed here.
     */
    private String saletimeStr;
    private String tblink;
    /**
     * recommend and priority are raw ints, and no ordering by them happens in this class.
     */
    private int recommend;
    private int priority;
    private double returnMoney;
    private double shareMoney;

    public String getSaletimeStr() {
        return saletimeStr;
    }

    public void setSaletimeStr(String saletimeStr) {
        this.saletimeStr = saletimeStr;
    }

    public String getTblink() {
        return tblink;
    }

    public void setTblink(String tblink) {
        this.tblink = tblink;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDTitle() {
        return dTitle;
    }

    public void setDTitle(String dTitle) {
        this.dTitle = dTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIstmall() {
        return istmall;
    }

    public void setIstmall(int istmall) {
        this.istmall = istmall;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getDsr() {
        return dsr;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public long getSellerid() {
        return sellerid;
    }

    public void setSellerid(long sellerid) {
        this.sellerid = sellerid;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getQuanId() {
        return quanId;
    }

    public void setQuanId(String quanId) {
        this.quanId = quanId;
    }

    public int getQuanPrice() {
        return quanPrice;
    }

    public void setQuanPrice(int quanPrice) {
        this.quanPrice = quanPrice;
    }

    public long getQuanTime() {
        return quanTime;
    }

    public void setQuanTime(long quanTime) {
        this.quanTime = quanTime;
    }

    public int getQuanSurplus() {
        return quanSurplus;
    }

    public void setQuanSurplus(int quanSurplus) {
        this.quanSurplus = quanSurplus;
    }

    public int getQuanReceive() {
        return quanReceive;
    }

    public void setQuanReceive(int quanReceive) {
        this.quanReceive = quanReceive;
    }

    public String getQuanCondition() {
        return quanCondition;
    }

    public void setQuanCondition(String quanCondition) {
        this.quanCondition = quanCondition;
    }

    public String getQuanMLink() {
        return quanMLink;
    }

    public void setQuanMLink(String quanMLink) {
        this.quanMLink = quanMLink;
    }

    public String getAliClick() {
        return aliClick;
    }

    public void setAliClick(String aliClick) {
        this.aliClick = aliClick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public double getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(double shareMoney) {
        this.shareMoney = shareMoney;
    }


    /**
     * Sort keys declared beside the bean: two sort-mode strings and two price-direction strings.
     * Nothing in this class reads them.
     */
    public static final String KEY_SORT_NEW = "new";
    public static final String KEY_SORT_SALE = "sale";
    public static final String KEY_PRICE_SORT_ASC = "asc";
    public static final String KEY_PRICE_SORT_DESC = "desc";



}
