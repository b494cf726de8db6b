package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class U implements Parcelable.Creator {

    /**
     * Reading is left entirely to the WalkPath Parcel constructor, which must match its write
     * order.
     */
    public WalkPath a(Parcel source) {
        return new WalkPath(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public WalkPath[] a(int size) {
        return null;
    }
}
