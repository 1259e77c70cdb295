/*
 * Bundles the criteria of one search: cid, a keyword, two sort keys, an int named all and an
 * optional price range. Three constructors cover the empty, keyword-only and full cases, and every
 * field can be changed later through setters. @Parcelable links the class to
 * SearchParameters$$Parcelable.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

@Parcelable
public class SearchParameters {
    /**
     * cid, priceMin and priceMax are boxed types, so null can mean a criterion is absent; the
     * primitive all defaults to 0 instead.
     */
    private Integer cid;
    private String key;
    private String sortKey;
    private String priceSortKey;
    private int all;
    private Double priceMin;
    private Double priceMax;

    /**
     * Leaves every field null except all, which is 0.
     */
    public SearchParameters() {
    }

    public SearchParameters(String key) {
        this.key = key;
    }

    public SearchParameters(Integer cid, String key, String sortKey, String priceSortKey, int all, Double priceMin, Double priceMax) {
        this.cid = cid;
        this.key = key;
        this.sortKey = sortKey;
        this.priceSortKey = priceSortKey;
        this.all = all;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(Double priceMin) {
        this.priceMin = priceMin;
    }

    public Double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(Double priceMax) {
        this.priceMax = priceMax;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getPriceSortKey() {
        return priceSortKey;
    }

    public void setPriceSortKey(String priceSortKey) {
        this.priceSortKey = priceSortKey;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
