package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class q implements Parcelable.Creator {

    /**
     * Rebuilds RailwaySpace objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public RailwaySpace a(Parcel source) {
        return new RailwaySpace(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RailwaySpace[] a(int size) {
        return new RailwaySpace[size];
    }
}
