package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DrivePlanQuery objects from a Parcel, with the typed array helper behind the untyped
 * Creator methods.
 */
final class B implements Parcelable.Creator {

    public RouteSearch.DrivePlanQuery a(Parcel source) {
        return new RouteSearch.DrivePlanQuery(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteSearch.DrivePlanQuery[] a(int size) {
        return new RouteSearch.DrivePlanQuery[size];
    }
}
