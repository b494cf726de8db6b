package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class O implements Parcelable.Creator {

    /**
     * Reading is left entirely to the TimeInfo Parcel constructor, which must match its write
     * order.
     */
    public TimeInfo a(Parcel source) {
        return new TimeInfo(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TimeInfo[] a(int size) {
        return null;
    }
}
