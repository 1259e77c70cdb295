/*
 * Lets SearchParameters travel in a Parcel. This subclass adds Parcelable, its CREATOR rebuilds
 * instances, and PGUtils performs the reading, writing and copying of fields.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class SearchParameters$$Parcelable extends SearchParameters implements Parcelable {

    public static final Parcelable.Creator<SearchParameters$$Parcelable> CREATOR = new Parcelable.Creator<SearchParameters$$Parcelable>() {
        public SearchParameters$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchParameters$$Parcelable(parcel);
        }

        public SearchParameters$$Parcelable[] newArray(int size) {
            return new SearchParameters$$Parcelable[size];
        }
    };

    public SearchParameters$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    /**
     * Turns an existing plain SearchParameters into this parcelable form by letting PGUtils.clone
     * fill the new object from it.
     */
    public SearchParameters$$Parcelable(SearchParameters SearchParameters) {
        PGUtils.clone(SearchParameters, this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
