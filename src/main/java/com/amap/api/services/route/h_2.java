package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class h_2 implements Parcelable.Creator {

    /**
     * Reading is left entirely to the Doorway Parcel constructor, which must match its write
     * order.
     */
    public Doorway a(Parcel source) {
        return new Doorway(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public Doorway[] a(int size) {
        return null;
    }
}
