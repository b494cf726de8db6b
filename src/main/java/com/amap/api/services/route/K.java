package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class K implements Parcelable.Creator {

    /**
     * Reading is left entirely to the RouteSearchCity Parcel constructor, which must match its
     * write order.
     */
    public RouteSearchCity a(Parcel source) {
        return new RouteSearchCity(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearchCity[] a(int size) {
        return null;
    }
}
