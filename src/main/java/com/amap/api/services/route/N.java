package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TaxiItem objects from a Parcel; the array helper returns a sized array of nulls.
 */
final class N implements Parcelable.Creator {

    public TaxiItem a(Parcel source) {
        return new TaxiItem(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return a(source);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public TaxiItem[] a(int size) {
        return new TaxiItem[size];
    }
}
