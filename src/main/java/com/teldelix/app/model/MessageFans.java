/*
 * Holds one record made of a member code plus x094-prefixed sender details, a time, three int
 * flags and an id, each read and written through plain accessors with no checks or conversion.
 * x001Membercode carries a different prefix from the other fields but is handled the same way.
 */
package com.teldelix.app.model;

public class MessageFans {
    private String x001Membercode;
    private String x094Frommember;
    private String x094Fromneme;
    private String x094Fromphoto;
    /**
     * x094Fromtime is a raw long. An unset record reports 0, which sorts before any positive time
     * value.
     */
    private long x094Fromtime;
    /**
     * x094Ishxgz, x094Isread and x094Issend are ints, so values other than 0 and 1 are stored
     * unchanged, and each reads as 0 until it is set.
     */
    private int x094Ishxgz;
    private int x094Isread;
    private int x094Issend;
    private String x094Messageid;

    public String getX001Membercode() {
        return x001Membercode;
    }

    public String getX094Frommember() {
        return x094Frommember;
    }

    public String getX094Fromneme() {
        return x094Fromneme;
    }

    public String getX094Fromphoto() {
        return x094Fromphoto;
    }

    public long getX094Fromtime() {
        return x094Fromtime;
    }

    public int getX094Ishxgz() {
        return x094Ishxgz;
    }

    public int getX094Isread() {
        return x094Isread;
    }

    public int getX094Issend() {
        return x094Issend;
    }

    public String getX094Messageid() {
        return x094Messageid;
    }

    public void setX001Membercode(String x001Membercode) {
        this.x001Membercode = x001Membercode;
    }

    public void setX094Frommember(String x094Frommember) {
        this.x094Frommember = x094Frommember;
    }

    public void setX094Fromneme(String x094Fromneme) {
        this.x094Fromneme = x094Fromneme;
    }

    public void setX094Fromphoto(String x094Fromphoto) {
        this.x094Fromphoto = x094Fromphoto;
    }

    public void setX094Fromtime(long x094Fromtime) {
        this.x094Fromtime = x094Fromtime;
    }

    public void setX094Ishxgz(int x094Ishxgz) {
        this.x094Ishxgz = x094Ishxgz;
    }

    public void setX094Isread(int x094Isread) {
        this.x094Isread = x094Isread;
    }

    public void setX094Issend(int x094Issend) {
        this.x094Issend = x094Issend;
    }

    public void setX094Messageid(String x094Messageid) {
        this.x094Messageid = x094Messageid;
    }
}
