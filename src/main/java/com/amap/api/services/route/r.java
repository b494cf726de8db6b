package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class r implements Parcelable.Creator {

    public RailwayStationItem a(Parcel source) {
        return new RailwayStationItem(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RailwayStationItem[] a(int size) {
        return new RailwayStationItem[size];
    }
}
