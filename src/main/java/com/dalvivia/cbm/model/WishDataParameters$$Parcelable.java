/*
 * Carries a WishDataParameters across a Parcel: the copy constructor wraps a plain instance,
 * writeToParcel passes it to PGUtils.write, and CREATOR calls the Parcel constructor, which passes
 * the parcel to PGUtils.read.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

/**
 * Parcelable form of WishDataParameters; Android needs the static CREATOR to rebuild instances from a Parcel.
 */
public class WishDataParameters$$Parcelable extends WishDataParameters implements Parcelable {

    public static final Parcelable.Creator<WishDataParameters$$Parcelable> CREATOR = new Parcelable.Creator<WishDataParameters$$Parcelable>() {
        public WishDataParameters$$Parcelable createFromParcel(Parcel parcel) {
            return new WishDataParameters$$Parcelable(parcel);
        }

        public WishDataParameters$$Parcelable[] newArray(int size) {
            return new WishDataParameters$$Parcelable[size];
        }
    };

    /**
     * Reading depends on PGUtils.read matching the layout that PGUtils.write produced in
     * writeToParcel.
     */
    public WishDataParameters$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public WishDataParameters$$Parcelable(WishDataParameters wishDataParameters) {
        PGUtils.clone(wishDataParameters, this);
    }

    /**
     * Returns 0 because the contents carry no file descriptors, as the Parcelable contract
     * defines.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
