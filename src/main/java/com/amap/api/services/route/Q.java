package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TruckPath objects from a Parcel; the array helper returns a sized array of nulls.
 */
final class Q implements Parcelable.Creator {

    public TruckPath a(Parcel source) {
        return new TruckPath(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TruckPath[] a(int size) {
        return new TruckPath[size];
    }
}
