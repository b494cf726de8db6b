package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class k implements Parcelable.Creator {

    /**
     * Reading is left entirely to the DrivePlanStep Parcel constructor, which must match its write
     * order.
     */
    public DrivePlanStep a(Parcel source) {
        return new DrivePlanStep(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public DrivePlanStep[] a(int size) {
        return null;
    }
}
