package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class i_2 implements Parcelable.Creator {

    /**
     * Reading is left entirely to the DrivePath Parcel constructor, which must match its write
     * order.
     */
    public DrivePath a(Parcel source) {
        return new DrivePath(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DrivePath[] a(int size) {
        return null;
    }
}
