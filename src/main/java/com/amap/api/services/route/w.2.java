package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class w implements Parcelable.Creator {

    /**
     * Reading is left entirely to the RouteBusWalkItem Parcel constructor, which must match its
     * write order.
     */
    public RouteBusWalkItem a(Parcel source) {
        return new RouteBusWalkItem(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public RouteBusWalkItem[] a(int size) {
        return null;
    }
}
