package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class p implements Parcelable.Creator {

    /**
     * Rebuilds Railway objects from a Parcel; the array helper returns a sized array of nulls.
     */
    public Railway a(Parcel source) {
        return new Railway(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public Railway[] a(int size) {
        return new Railway[size];
    }
}
