package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class n implements Parcelable.Creator {

    /**
     * Reading is left entirely to the DriveStep Parcel constructor, which must match its write
     * order.
     */
    public DriveStep a(Parcel source) {
        return new DriveStep(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DriveStep[] a(int size) {
        return null;
    }
}
