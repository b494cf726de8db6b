package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class L implements Parcelable.Creator {

    /**
     * Reading is left entirely to the SearchCity Parcel constructor, which must match its write
     * order.
     */
    public SearchCity a(Parcel source) {
        return new SearchCity(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public SearchCity[] a(int size) {
        return null;
    }
}
