/*
 * Holds one record of x095-prefixed codes, a cover picture, sender details, a time and two int
 * flags as mutable fields behind plain getters and setters. There are no checks or computed
 * values: Strings read as null and numbers as 0 until set. It has the same shape as the x096
 * record without the comment text and comment id, and like it, it does not implement Serializable.
 */
package com.teldelix.app.model;

public class MessageThumbup {
    private String x095Compositioncode;
    private String x095Coverpicture;
    private String x095Dataid;
    private String x095Frommember;
    private String x095Fromneme;
    private String x095Fromphoto;
    /**
     * x095Fromtime is stored as a long with no unit conversion, so ordering by time compares the
     * raw numbers.
     */
    private long x095Fromtime;
    /**
     * x095Isread and x095Issend are plain ints. Any integer is accepted and neither is derived
     * from the other.
     */
    private int x095Isread;
    private int x095Issend;
    /**
     * x095Membercode and x095Frommember are separate Strings, and nothing here requires them to
     * differ or match.
     */
    private String x095Membercode;

    public String getX095Compositioncode() {
        return x095Compositioncode;
    }

    public String getX095Coverpicture() {
        return x095Coverpicture;
    }

    public String getX095Dataid() {
        return x095Dataid;
    }

    public String getX095Frommember() {
        return x095Frommember;
    }

    public String getX095Fromneme() {
        return x095Fromneme;
    }

    public String getX095Fromphoto() {
        return x095Fromphoto;
    }

    public long getX095Fromtime() {
        return x095Fromtime;
    }

    public int getX095Isread() {
        return x095Isread;
    }

    public int getX095Issend() {
        return x095Issend;
    }

    public String getX095Membercode() {
        return x095Membercode;
    }

    public void setX095Compositioncode(String x095Compositioncode) {
        this.x095Compositioncode = x095Compositioncode;
    }

    public void setX095Coverpicture(String x095Coverpicture) {
        this.x095Coverpicture = x095Coverpicture;
    }

    public void setX095Dataid(String x095Dataid) {
        this.x095Dataid = x095Dataid;
    }

    public void setX095Frommember(String x095Frommember) {
        this.x095Frommember = x095Frommember;
    }

    public void setX095Fromneme(String x095Fromneme) {
        this.x095Fromneme = x095Fromneme;
    }

    public void setX095Fromphoto(String x095Fromphoto) {
        this.x095Fromphoto = x095Fromphoto;
    }

    public void setX095Fromtime(long x095Fromtime) {
        this.x095Fromtime = x095Fromtime;
    }

    public void setX095Isread(int x095Isread) {
        this.x095Isread = x095Isread;
    }

    public void setX095Issend(int x095Issend) {
        this.x095Issend = x095Issend;
    }

    public void setX095Membercode(String x095Membercode) {
        this.x095Membercode = x095Membercode;
    }
}
