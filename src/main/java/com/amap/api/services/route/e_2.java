package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class e_2 implements Parcelable.Creator {

    /**
     * Rebuilds DistanceResult objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public DistanceResult a(Parcel source) {
        return new DistanceResult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DistanceResult[] a(int size) {
        return new DistanceResult[size];
    }
}
