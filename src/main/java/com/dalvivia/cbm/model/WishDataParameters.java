/*
 * A plain bean marked with the PG @Parcelable annotation, so that WishDataParameters$$Parcelable
 * can copy it with PGUtils.clone and write it to a Parcel.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

/**
 * The editable fields of a wish, passed to the wish form; a null id means a new wish.
 */
@Parcelable
public class WishDataParameters {
    /**
     * Boxed Long and Double let a missing value be null rather than 0.
     */
    private Long id;
    private String tags;
    private String name;
    /**
     * Nothing checks that priceMin is at most priceMax, and either one may be null.
     */
    private Double priceMin;
    private Double priceMax;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
