package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * TMC封装类
 * 
 */
public class TMC implements Parcelable{
    private int a;
    private String b;
    private List<LatLonPoint> c =  new ArrayList<LatLonPoint>();
    
    /**
     *实例化一个tmc
     */
    public TMC(){
    }
    
    /**
     * Fields are read in the same order writeToParcel writes them; changing one side alone
     * corrupts every later field.
     */
    public TMC(Parcel in) {
        a = in.readInt();
        b = in.readString();
        // Replaces the empty default list with the list read from the parcel.
        c = in.createTypedArrayList(LatLonPoint.CREATOR);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        // Written as a typed list so the constructor can rebuild it with LatLonPoint.CREATOR.
        dest.writeTypedList(c);
    }
    
    public static final Parcelable.Creator<TMC> CREATOR = new M();
}
