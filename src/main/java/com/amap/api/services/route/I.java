package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TruckRouteQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class I implements Parcelable.Creator {

    public RouteSearch.TruckRouteQuery a(Parcel source) {
        return new RouteSearch.TruckRouteQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.TruckRouteQuery[] a(int size) {
        return new RouteSearch.TruckRouteQuery[size];
    }
}
