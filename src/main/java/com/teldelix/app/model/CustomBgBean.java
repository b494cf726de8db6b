/*
 * Holds one image record in sixteen fields, with text and codes as Strings, times as longs and two
 * flags as ints. Each field has a plain getter and setter and nothing else. There is no toString,
 * equals or hashCode, so logging or comparing an instance shows only its identity.
 */
package com.teldelix.app.model;

public class CustomBgBean {
    /**
     * The only field without the x139 prefix. It is independent of x139Fileurl, and nothing here
     * keeps the two in step.
     */
    private String coverURL;
    private String x139Auditinfo;//审核意见
    private String x139Auditor;//审核人
    /**
     * A free-form String that the class neither restricts nor relates to x139Audittime.
     */
    private String x139Auditstatuscode;//审核状态
    private long x139Audittime;//审核时间
    private String x139Dataid;//数据 ID
    private String x139Filename;//图片名称
    private String x139Fileurl;//图片地址
    /**
     * Stored as an int rather than a boolean. An unset bean reads 0 here and in x139Issuccess.
     */
    private int x139Issend;//是否发送
    /**
     * Has no description. Like x139Issend, it is an int that the setter accepts unchecked.
     */
    private int x139Issuccess;
    private String x139Membercode;//用户编码-能秀个人
    private String x139Remark;//备注
    private String x139Sendnotes;//发送通知
    /**
     * The audit, send and upload times are all longs that default to 0, and no order among them is
     * enforced.
     */
    private long x139Sendtime;//发送时间
    private String x139Studiocode;//能秀工作室
    private long x139Uploadtime;//上传时间

    public String getCoverURL() {
        return coverURL;
    }

    public String getX139Auditinfo() {
        return x139Auditinfo;
    }

    public String getX139Auditor() {
        return x139Auditor;
    }

    public String getX139Auditstatuscode() {
        return x139Auditstatuscode;
    }

    public long getX139Audittime() {
        return x139Audittime;
    }

    public String getX139Dataid() {
        return x139Dataid;
    }

    public String getX139Filename() {
        return x139Filename;
    }

    public String getX139Fileurl() {
        return x139Fileurl;
    }

    public int getX139Issend() {
        return x139Issend;
    }

    public int getX139Issuccess() {
        return x139Issuccess;
    }

    public String getX139Membercode() {
        return x139Membercode;
    }

    public String getX139Remark() {
        return x139Remark;
    }

    public String getX139Sendnotes() {
        return x139Sendnotes;
    }

    public long getX139Sendtime() {
        return x139Sendtime;
    }

    public String getX139Studiocode() {
        return x139Studiocode;
    }

    public long getX139Uploadtime() {
        return x139Uploadtime;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setX139Auditinfo(String x139Auditinfo) {
        this.x139Auditinfo = x139Auditinfo;
    }

    public void setX139Auditor(String x139Auditor) {
        this.x139Auditor = x139Auditor;
    }

    public void setX139Auditstatuscode(String x139Auditstatuscode) {
        this.x139Auditstatuscode = x139Auditstatuscode;
    }

    public void setX139Audittime(long x139Audittime) {
        this.x139Audittime = x139Audittime;
    }

    public void setX139Dataid(String x139Dataid) {
        this.x139Dataid = x139Dataid;
    }

    public void setX139Filename(String x139Filename) {
        this.x139Filename = x139Filename;
    }

    public void setX139Fileurl(String x139Fileurl) {
        this.x139Fileurl = x139Fileurl;
    }

    public void setX139Issend(int x139Issend) {
        this.x139Issend = x139Issend;
    }

    public void setX139Issuccess(int x139Issuccess) {
        this.x139Issuccess = x139Issuccess;
    }

    public void setX139Membercode(String x139Membercode) {
        this.x139Membercode = x139Membercode;
    }

    public void setX139Remark(String x139Remark) {
        this.x139Remark = x139Remark;
    }

    public void setX139Sendnotes(String x139Sendnotes) {
        this.x139Sendnotes = x139Sendnotes;
    }

    public void setX139Sendtime(long x139Sendtime) {
        this.x139Sendtime = x139Sendtime;
    }

    public void setX139Studiocode(String x139Studiocode) {
        this.x139Studiocode = x139Studiocode;
    }

    public void setX139Uploadtime(long x139Uploadtime) {
        this.x139Uploadtime = x139Uploadtime;
    }
}
