/*
 * Carries one preview item for an image viewer, made of an image URL, an optional video URL, an
 * optional bounds Rect and a user string, and moves it between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the four fields in the same order, url, bounds,
 * user, videoUrl, and must keep matching or values land in the wrong fields.
 */
package com.teldelix.app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * @类描述 图片信息类，用于预览图片
 */
public class UserViewInfo implements IThumbViewInfo {

    /**
     * Parcelable needs this public static CREATOR; it rebuilds items through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
    private String url; //图片资源地址
    private Rect mBounds;// 动画效果使用到的坐标数据
    /**
     * Starts as an empty string, but a null passed to setUser is parcelled and read back as null.
     */
    private String user = "";
    private String videoUrl;

    public UserViewInfo(String url) {
        this.url = url;
    }

    /**
     * Takes the video URL first and the image URL second, so swapped arguments silently mix up the
     * two fields.
     */
    public UserViewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public UserViewInfo(String url, Rect mBounds) {
        this.url = url;
        this.mBounds = mBounds;
    }

    protected UserViewInfo(Parcel in) {
        url = in.readString();
        mBounds = (Rect) in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }
}
