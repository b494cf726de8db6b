package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class m implements Parcelable.Creator {

    /**
     * Rebuilds DriveRouteResult objects from a Parcel; the array helper returns a sized array of
     * nulls.
     */
    public DriveRouteResult a(Parcel source) {
        return new DriveRouteResult(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DriveRouteResult[] a(int size) {
        return new DriveRouteResult[size];
    }
}
