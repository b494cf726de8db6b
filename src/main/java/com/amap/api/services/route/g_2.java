package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class g_2 implements Parcelable.Creator {

    /**
     * Reading is left entirely to the District Parcel constructor, which must match its write
     * order.
     */
    public District a(Parcel source) {
        return new District(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public District[] a(int size) {
        return null;
    }
}
