/*
 * Makes OrderData passable between Android components. This subclass adds Parcelable, its CREATOR
 * rebuilds instances from a Parcel, and the library's PGUtils does all the field-level reading,
 * writing and copying.
 */
package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class OrderData$$Parcelable extends OrderData implements Parcelable {

    /**
     * Android finds this static CREATOR by name when unmarshalling; newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Parcelable.Creator<OrderData$$Parcelable> CREATOR = new Parcelable.Creator<OrderData$$Parcelable>() {
        public OrderData$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderData$$Parcelable(parcel);
        }

        public OrderData$$Parcelable[] newArray(int size) {
            return new OrderData$$Parcelable[size];
        }
    };

    /**
     * Filling fields from the Parcel is handed to PGUtils.
     */
    public OrderData$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public OrderData$$Parcelable(OrderData orderData) {
        PGUtils.clone(orderData, this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
