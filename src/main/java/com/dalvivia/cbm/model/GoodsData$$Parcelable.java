/*
 * Makes GoodsData passable through an Android Parcel by subclassing it and delegating the reading,
 * writing and cloning of its state to PGUtils.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class GoodsData$$Parcelable extends GoodsData implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<GoodsData$$Parcelable> CREATOR = new Creator<GoodsData$$Parcelable>() {

        @Override
        public GoodsData$$Parcelable createFromParcel(Parcel parcel) {
            return new GoodsData$$Parcelable(parcel);
        }

        @Override
        public GoodsData$$Parcelable[] newArray(int size) {
            return new GoodsData$$Parcelable[size];
        }
    };

    public GoodsData$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public GoodsData$$Parcelable(GoodsData goodsData) {
        PGUtils.clone(goodsData, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PGUtils.write(this, dest);
    }
}
