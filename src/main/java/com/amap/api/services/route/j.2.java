package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class j implements Parcelable.Creator {

    /**
     * Reading is left entirely to the DrivePlanPath Parcel constructor, which must match its write
     * order.
     */
    public DrivePlanPath a(Parcel source) {
        return new DrivePlanPath(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DrivePlanPath[] a(int size) {
        return null;
    }
}
