package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class M implements Parcelable.Creator {

    /**
     * Reading is left entirely to the TMC Parcel constructor, which reads int, string, then point
     * list.
     */
    public TMC a(Parcel source) {
        return new TMC(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TMC[] a(int size) {
        return null;
    }
}
