package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TruckStep objects from a Parcel; the array helper returns a sized array of nulls.
 */
final class T implements Parcelable.Creator {

    public TruckStep a(Parcel source) {
        return new TruckStep(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TruckStep[] a(int size) {
        return new TruckStep[size];
    }
}
