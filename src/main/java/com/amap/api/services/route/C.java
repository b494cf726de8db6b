package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DriveRouteQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class C implements Parcelable.Creator {

    public RouteSearch.DriveRouteQuery a(Parcel source) {
        return new RouteSearch.DriveRouteQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.DriveRouteQuery[] a(int size) {
        return new RouteSearch.DriveRouteQuery[size];
    }
}
