package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class V implements Parcelable.Creator {

    /**
     * Rebuilds WalkRouteResult objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public WalkRouteResult a(Parcel source) {
        return new WalkRouteResult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public WalkRouteResult[] a(int size) {
        return new WalkRouteResult[size];
    }
}
