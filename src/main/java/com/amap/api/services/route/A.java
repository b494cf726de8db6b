package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds BusRouteQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class A implements Parcelable.Creator {

    public RouteSearch.BusRouteQuery a(Parcel source) {
        return new RouteSearch.BusRouteQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.BusRouteQuery[] a(int size) {
        return new RouteSearch.BusRouteQuery[size];
    }
}
