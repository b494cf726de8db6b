package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TruckRouteRestult objects from a Parcel; the array helper returns a sized array of
 * nulls.
 */
final class S implements Parcelable.Creator {

    public TruckRouteRestult a(Parcel source) {
        return new TruckRouteRestult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TruckRouteRestult[] a(int size) {
        return new TruckRouteRestult[size];
    }
}
