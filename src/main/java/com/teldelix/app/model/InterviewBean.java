/*
 * Holds one record in ten fields with plain getters and setters, and implements Serializable so it
 * can be passed wherever Java serialization is used. No serialVersionUID is declared, so the JVM
 * computes one from the class shape. Adding or changing members can therefore make copies
 * serialized earlier fail to load.
 */
package com.teldelix.app.model;

import java.io.Serializable;

public class InterviewBean implements Serializable{
    /**
     * Start and end are longs that default to 0, and nothing checks that x116Endtime is not before
     * x116Begintime.
     */
    private long x116Begintime;//开始时间
    private String x116Dataid;//数据 ID
    private long x116Endtime;//结束时间
    /**
     * A double, so fractional amounts may not be exact in binary. The setter accepts any value,
     * negative ones included.
     */
    private double x116Fee;//出场费，默认为 0
    /**
     * The initiator, receiver and invitee codes are three independent Strings, and nothing here
     * stops two of them from being equal.
     */
    private String x116Invitecode;//发起方
    private String x116Membercode;//接收方
    private String x116Partnercode;//受邀方
    private String x116Remark;//备注
    private String x116Resumecode;//简历编码
    private String x116Studiocode;



    public long getX116Begintime() {
        return x116Begintime;
    }

    public String getX116Dataid() {
        return x116Dataid;
    }

    public long getX116Endtime() {
        return x116Endtime;
    }

    public double getX116Fee() {
        return x116Fee;
    }

    public String getX116Invitecode() {
        return x116Invitecode;
    }

    public String getX116Membercode() {
        return x116Membercode;
    }

    public String getX116Partnercode() {
        return x116Partnercode;
    }

    public String getX116Remark() {
        return x116Remark;
    }

    public String getX116Resumecode() {
        return x116Resumecode;
    }

    public String getX116Studiocode() {
        return x116Studiocode;
    }

    public void setX116Begintime(long x116Begintime) {
        this.x116Begintime = x116Begintime;
    }

    public void setX116Dataid(String x116Dataid) {
        this.x116Dataid = x116Dataid;
    }

    public void setX116Endtime(long x116Endtime) {
        this.x116Endtime = x116Endtime;
    }

    public void setX116Fee(double x116Fee) {
        this.x116Fee = x116Fee;
    }

    public void setX116Invitecode(String x116Invitecode) {
        this.x116Invitecode = x116Invitecode;
    }

    public void setX116Membercode(String x116Membercode) {
        this.x116Membercode = x116Membercode;
    }

    public void setX116Partnercode(String x116Partnercode) {
        this.x116Partnercode = x116Partnercode;
    }

    public void setX116Remark(String x116Remark) {
        this.x116Remark = x116Remark;
    }

    public void setX116Resumecode(String x116Resumecode) {
        this.x116Resumecode = x116Resumecode;
    }

    public void setX116Studiocode(String x116Studiocode) {
        this.x116Studiocode = x116Studiocode;
    }
}
