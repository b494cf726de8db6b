package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class u implements Parcelable.Creator {

    /**
     * Rebuilds RideStep objects from a Parcel; the array helper returns a sized array of nulls.
     */
    public RideStep a(Parcel source) {
        return new RideStep(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RideStep[] a(int size) {
        return new RideStep[size];
    }
}
