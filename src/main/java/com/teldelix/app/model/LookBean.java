/*
 * Holds one record in six fields: a numeric dbid, four x113 Strings and a long time. Each field
 * has a plain getter and setter, and there is no other logic.
 */
package com.teldelix.app.model;

public class LookBean {
    /**
     * An int that reads 0 until set, and it is separate from the String x113Dataid.
     */
    private int dbid;
    private String x113Dataid;//数据 ID
    private String x113Enterprisemembercode;//企业会员编码
    private String x113Remark;//备注
    private String x113Resumecode;//简历编码
    /**
     * A long with no description that reads 0 when unset; nothing here fixes its unit.
     */
    private long x113Time;

    public int getDbid() {
        return dbid;
    }

    public String getX113Dataid() {
        return x113Dataid;
    }

    public String getX113Enterprisemembercode() {
        return x113Enterprisemembercode;
    }

    public String getX113Remark() {
        return x113Remark;
    }

    public String getX113Resumecode() {
        return x113Resumecode;
    }

    public long getX113Time() {
        return x113Time;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setX113Dataid(String x113Dataid) {
        this.x113Dataid = x113Dataid;
    }

    public void setX113Enterprisemembercode(String x113Enterprisemembercode) {
        this.x113Enterprisemembercode = x113Enterprisemembercode;
    }

    public void setX113Remark(String x113Remark) {
        this.x113Remark = x113Remark;
    }

    public void setX113Resumecode(String x113Resumecode) {
        this.x113Resumecode = x113Resumecode;
    }

    public void setX113Time(long x113Time) {
        this.x113Time = x113Time;
    }
}
