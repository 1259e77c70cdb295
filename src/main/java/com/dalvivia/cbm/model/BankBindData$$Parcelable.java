/*
 * Lets a BankBindData travel in a Parcel: writeToParcel hands the object to PGUtils.write, and
 * CREATOR rebuilds it through the Parcel constructor, which hands the same parcel to PGUtils.read.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

/**
 * Parcelable form of BankBindData; Android needs the static CREATOR to rebuild instances from a Parcel.
 */
public class BankBindData$$Parcelable extends BankBindData implements Parcelable {

    public static final Parcelable.Creator<BankBindData$$Parcelable> CREATOR = new Parcelable.Creator<BankBindData$$Parcelable>() {
        public BankBindData$$Parcelable createFromParcel(Parcel parcel) {
            return new BankBindData$$Parcelable(parcel);
        }

        public BankBindData$$Parcelable[] newArray(int size) {
            return new BankBindData$$Parcelable[size];
        }
    };

    /**
     * Must read the parcel in the layout writeToParcel wrote, and both sides leave that layout to
     * PGUtils.
     */
    public BankBindData$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    /**
     * Copies a plain BankBindData into this Parcelable subclass so that it can be written to a
     * Parcel.
     */
    public BankBindData$$Parcelable(BankBindData bankBindData) {
        PGUtils.clone(bankBindData, this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
