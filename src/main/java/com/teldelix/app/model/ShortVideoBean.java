/*
 * Holds one short-video record of eleven fields, dbid plus ten x066-prefixed ones, each with a
 * getter and setter that store and return the value unchanged. It implements Serializable so
 * instances can go through Java serialization, which works because every field is a primitive or a
 * String.
 */
package com.teldelix.app.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class ShortVideoBean implements Serializable {
    private int dbid;
    private String x066Compositioncode;
    private String x066Coverpicture;
    private long x066Createtime;
    private String x066Dataid;
    private String x066DownloadLink;
    /**
     * x066Durationsecond is an int and x066Size a double; neither is converted or range-checked
     * here.
     */
    private int x066Durationsecond;
    private String x066Fileurl;
    /**
     * x066Ispublic is an int, not a boolean, so any int value is accepted; it reads 0 until set.
     */
    private int x066Ispublic;
    private double x066Size;
    private String x066Thumbnailpicture;

    public int getDbid() {
        return dbid;
    }

    public String getX066Compositioncode() {
        return x066Compositioncode;
    }

    public String getX066Coverpicture() {
        return x066Coverpicture;
    }

    public long getX066Createtime() {
        return x066Createtime;
    }

    public String getX066Dataid() {
        return x066Dataid;
    }

    public String getX066DownloadLink() {
        return x066DownloadLink;
    }

    public int getX066Durationsecond() {
        return x066Durationsecond;
    }

    public String getX066Fileurl() {
        return x066Fileurl;
    }

    public int getX066Ispublic() {
        return x066Ispublic;
    }

    public double getX066Size() {
        return x066Size;
    }

    public String getX066Thumbnailpicture() {
        return x066Thumbnailpicture;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setX066Compositioncode(String x066Compositioncode) {
        this.x066Compositioncode = x066Compositioncode;
    }

    public void setX066Coverpicture(String x066Coverpicture) {
        this.x066Coverpicture = x066Coverpicture;
    }

    public void setX066Createtime(long x066Createtime) {
        this.x066Createtime = x066Createtime;
    }

    public void setX066Dataid(String x066Dataid) {
        this.x066Dataid = x066Dataid;
    }

    public void setX066DownloadLink(String x066DownloadLink) {
        this.x066DownloadLink = x066DownloadLink;
    }

    public void setX066Durationsecond(int x066Durationsecond) {
        this.x066Durationsecond = x066Durationsecond;
    }

    public void setX066Fileurl(String x066Fileurl) {
        this.x066Fileurl = x066Fileurl;
    }

    public void setX066Ispublic(int x066Ispublic) {
        this.x066Ispublic = x066Ispublic;
    }

    public void setX066Size(double x066Size) {
        this.x066Size = x066Size;
    }

    public void setX066Thumbnailpicture(String x066Thumbnailpicture) {
        this.x066Thumbnailpicture = x066Thumbnailpicture;
    }
}
