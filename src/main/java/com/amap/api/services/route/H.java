package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RideRouteQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class H implements Parcelable.Creator {

    public RouteSearch.RideRouteQuery a(Parcel source) {
        return new RouteSearch.RideRouteQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.RideRouteQuery[] a(int size) {
        return new RouteSearch.RideRouteQuery[size];
    }
}
