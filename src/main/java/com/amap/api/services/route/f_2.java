package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class f_2 implements Parcelable.Creator {

    /**
     * Rebuilds DistanceSearch.DistanceQuery objects from a Parcel; the array helper returns a
     * sized array of nulls.
     */
    public DistanceSearch.DistanceQuery a(Parcel source) {
        return new DistanceSearch.DistanceQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DistanceSearch.DistanceQuery[] a(int size) {
        return new DistanceSearch.DistanceQuery[size];
    }
}
