package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class v implements Parcelable.Creator {

    /**
     * Reading is left entirely to the RouteBusLineItem Parcel constructor, which must match its
     * write order.
     */
    public RouteBusLineItem a(Parcel source) {
        return new RouteBusLineItem(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteBusLineItem[] a(int size) {
        return null;
    }
}
