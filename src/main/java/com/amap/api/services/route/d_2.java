package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class d_2 implements Parcelable.Creator {

    /**
     * Rebuilds DistanceItem objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public DistanceItem a(Parcel source) {
        return new DistanceItem(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DistanceItem[] a(int size) {
        return new DistanceItem[size];
    }
}
