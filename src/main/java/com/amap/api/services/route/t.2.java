package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class t implements Parcelable.Creator {

    /**
     * Rebuilds RideRouteResult objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public RideRouteResult a(Parcel source) {
        return new RideRouteResult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RideRouteResult[] a(int size) {
        return new RideRouteResult[size];
    }
}
