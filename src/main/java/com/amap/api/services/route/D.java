package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FromAndTo objects from a Parcel, with the typed array helper behind the untyped Creator
 * methods.
 */
final class D implements Parcelable.Creator {

    public RouteSearch.FromAndTo a(Parcel source) {
        return new RouteSearch.FromAndTo(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.FromAndTo[] a(int size) {
        return new RouteSearch.FromAndTo[size];
    }
}
