package com.dalvivia.cbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b_2;

/**
 * Parcelable form of OrderData; Android needs the static CREATOR to rebuild instances from a
 * Parcel.
 */
public class OrderData$$Parcelable extends OrderData implements Parcelable {

    public static final Parcelable.Creator<OrderData$$Parcelable> CREATOR = new Parcelable.Creator<OrderData$$Parcelable>() {
        public OrderData$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderData$$Parcelable(parcel);
        }

        public OrderData$$Parcelable[] newArray(int size) {
            return new OrderData$$Parcelable[size];
        }
    };

    /**
     * Filling fields from the Parcel is handed to b_2.
     */
    public OrderData$$Parcelable(Parcel parcel) {
        b_2.b(this, parcel);
    }

    public OrderData$$Parcelable(OrderData orderData) {
        b_2.G(orderData, this);
    }

    /**
     * 0 means the parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        b_2.a(this, parcel);
    }
}
