package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class P implements Parcelable.Creator {

    /**
     * Reading is left entirely to the TimeInfosElement Parcel constructor, which must match its
     * write order.
     */
    public TimeInfosElement a(Parcel source) {
        return new TimeInfosElement(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TimeInfosElement[] a(int size) {
        return null;
    }
}
