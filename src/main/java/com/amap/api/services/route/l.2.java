package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class l implements Parcelable.Creator {

    /**
     * Rebuilds DriveRoutePlanResult objects from a Parcel; the array helper returns a sized array
     * of nulls.
     */
    public DriveRoutePlanResult a(Parcel source) {
        return new DriveRoutePlanResult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DriveRoutePlanResult[] a(int size) {
        return new DriveRoutePlanResult[size];
    }
}
