/*
 * Plain bean that only has accessors. The @Parcelable annotation pairs it with AdData$$Parcelable,
 * which reads, writes and clones these fields through PGUtils so that an ad can be put into an
 * Intent.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

/**
 * One ad: image, what a tap opens (openType 0 nothing, 1 web page url/title, 2 goods), the goods and its Taobao code.
 */
@Parcelable
public class AdData {
    private String image;
    /**
     * A primitive, so an ad without this value reads 0, the case where a tap opens nothing.
     */
    private int openType;
    private String url;
    private String title;
    /**
     * A primitive like productid below, so each reads 0 when unset rather than null.
     */
    private long goodsId;
    private long productid;
    private String taoKouLing;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getProductid() {
        return productid;
    }

    public void setProductid(long productid) {
        this.productid = productid;
    }

    public String getTaoKouLing() {
        return taoKouLing;
    }

    public void setTaoKouLing(String taoKouLing) {
        this.taoKouLing = taoKouLing;
    }
}
