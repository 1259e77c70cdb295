/*
 * Lets AdData travel in a Parcel: a subclass whose fields are filled from a Parcel or copied from
 * an existing AdData, and written back out, all through PGUtils.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

/**
 * Parcelable form of AdData; Android needs the static CREATOR to rebuild instances from a Parcel.
 */
public class AdData$$Parcelable extends AdData implements Parcelable {

    public static final Parcelable.Creator<AdData$$Parcelable> CREATOR = new Parcelable.Creator<AdData$$Parcelable>() {
        public AdData$$Parcelable createFromParcel(Parcel parcel) {
            return new AdData$$Parcelable(parcel);
        }

        public AdData$$Parcelable[] newArray(int size) {
            return new AdData$$Parcelable[size];
        }
    };

    /**
     * CREATOR calls this; a Parcel is read in the order it was written, so this must match
     * writeToParcel.
     */
    public AdData$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public AdData$$Parcelable(AdData adData) {
        PGUtils.clone(adData, this);
    }

    /**
     * 0 declares no file descriptors in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
