package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WalkRouteQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class J implements Parcelable.Creator {

    public RouteSearch.WalkRouteQuery a(Parcel source) {
        return new RouteSearch.WalkRouteQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.WalkRouteQuery[] a(int size) {
        return new RouteSearch.WalkRouteQuery[size];
    }
}
