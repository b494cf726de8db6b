package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class o implements Parcelable.Creator {

    /**
     * Reading is left entirely to the Path Parcel constructor, which must match its write order.
     */
    public Path a(Parcel source) {
        return new Path(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public Path[] a(int size) {
        return null;
    }
}
