package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class W implements Parcelable.Creator {

    /**
     * Reading is left entirely to the WalkStep Parcel constructor, which must match its write
     * order.
     */
    public WalkStep a(Parcel source) {
        return new WalkStep(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public WalkStep[] a(int size) {
        return null;
    }
}
