/*
 * Holds one location entry in seven fields and makes it Parcelable, so it can travel inside an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types. CREATOR is the hook Android uses to rebuild instances from a
 * Parcel.
 */
package com.teldelix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DevicesBean implements Parcelable {
    private String address;
    private String address_detail;
    private String address_type;
    private double latitude;
    private double longitude;
    /**
     * Stored as a String rather than a number, so sorting or comparing entries by it needs parsing
     * first.
     */
    private String distance;
    private String worktime;


    public String getAddress() {
        return address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.address_detail);
        dest.writeString(this.address_type);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.distance);
        dest.writeString(this.worktime);
    }

    public DevicesBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A mismatch would shift every later value
     * into the wrong field or read the wrong type.
     */
    protected DevicesBean(Parcel in) {
        this.address = in.readString();
        this.address_detail = in.readString();
        this.address_type = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readString();
        this.worktime = in.readString();
    }

    /**
     * Android finds this field by its name when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<DevicesBean> CREATOR = new Parcelable.Creator<DevicesBean>() {
        @Override
        public DevicesBean createFromParcel(Parcel source) {
            return new DevicesBean(source);
        }

        @Override
        public DevicesBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new DevicesBean[size];
        }
    };
}
