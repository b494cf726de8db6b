package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class s implements Parcelable.Creator {

    /**
     * Reading is left entirely to the RidePath Parcel constructor, which must match its write
     * order.
     */
    public RidePath a(Parcel source) {
        return new RidePath(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RidePath[] a(int size) {
        return null;
    }
}
