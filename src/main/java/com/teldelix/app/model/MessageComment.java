/*
 * Holds one record of x096-prefixed ids, codes, text, a sender's details, a time and two int flags
 * as independent mutable fields. Each field is exposed through a matching getter and setter with
 * no validation or derived values. String fields start as null and numeric fields as 0 until they
 * are set. Unlike MatchBean and OffersBean, this class does not implement Serializable, so Java
 * object serialization of an instance throws NotSerializableException.
 */
package com.teldelix.app.model;

public class MessageComment {
    private String x096Commentcontent;
    private String x096Commentid;
    private String x096Compositioncode;
    private String x096Coverpicture;
    private String x096Dataid;
    private String x096Frommember;
    private String x096Fromneme;
    private String x096Fromphoto;
    /**
     * x096Fromtime is a raw long kept without unit conversion, so sorting or comparing by time
     * works on the stored number. An unset value reads as 0 and sorts before any positive time.
     */
    private long x096Fromtime;
    /**
     * x096Isread and x096Issend are ints, not booleans, so any value can be stored, and the class
     * applies no rule linking the two.
     */
    private int x096Isread;
    private int x096Issend;
    private String x096Membercode;

    public String getX096Commentcontent() {
        return x096Commentcontent;
    }

    public String getX096Commentid() {
        return x096Commentid;
    }

    public String getX096Compositioncode() {
        return x096Compositioncode;
    }

    public String getX096Coverpicture() {
        return x096Coverpicture;
    }

    public String getX096Dataid() {
        return x096Dataid;
    }

    public String getX096Frommember() {
        return x096Frommember;
    }

    public String getX096Fromneme() {
        return x096Fromneme;
    }

    public String getX096Fromphoto() {
        return x096Fromphoto;
    }

    public long getX096Fromtime() {
        return x096Fromtime;
    }

    public int getX096Isread() {
        return x096Isread;
    }

    public int getX096Issend() {
        return x096Issend;
    }

    public String getX096Membercode() {
        return x096Membercode;
    }

    /**
     * Setters store the reference as given; an empty string and null stay distinct.
     */
    public void setX096Commentcontent(String x096Commentcontent) {
        this.x096Commentcontent = x096Commentcontent;
    }

    public void setX096Commentid(String x096Commentid) {
        this.x096Commentid = x096Commentid;
    }

    public void setX096Compositioncode(String x096Compositioncode) {
        this.x096Compositioncode = x096Compositioncode;
    }

    public void setX096Coverpicture(String x096Coverpicture) {
        this.x096Coverpicture = x096Coverpicture;
    }

    public void setX096Dataid(String x096Dataid) {
        this.x096Dataid = x096Dataid;
    }

    public void setX096Frommember(String x096Frommember) {
        this.x096Frommember = x096Frommember;
    }

    public void setX096Fromneme(String x096Fromneme) {
        this.x096Fromneme = x096Fromneme;
    }

    public void setX096Fromphoto(String x096Fromphoto) {
        this.x096Fromphoto = x096Fromphoto;
    }

    public void setX096Fromtime(long x096Fromtime) {
        this.x096Fromtime = x096Fromtime;
    }

    public void setX096Isread(int x096Isread) {
        this.x096Isread = x096Isread;
    }

    public void setX096Issend(int x096Issend) {
        this.x096Issend = x096Issend;
    }

    public void setX096Membercode(String x096Membercode) {
        this.x096Membercode = x096Membercode;
    }
}
