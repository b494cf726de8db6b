/*
 * Holds one record of file name, file path, record and member codes, an upload time as a long, a
 * remark, an int delete flag and dbid, using plain getters and setters that store values
 * unchanged.
 */
package com.teldelix.app.model;

/**
 * Has no explicit constructor, so instances start with null Strings and zero numbers until the
 * setters run.
 */
public class WordBean {

    private String x119Recordcode;
    private String x119Membercode;
    private String x119Filename;
    private String x119Filepath;
    private long x119Uploadtime;
    private String x119Remark;
    /**
     * An int flag with no range check; setX119Isdelete stores any value, and the field reads 0
     * until set.
     */
    private int x119Isdelete;
    private int dbid;

    public int getDbid() {
        return dbid;
    }

    public String getX119Filename() {
        return x119Filename;
    }

    public String getX119Filepath() {
        return x119Filepath;
    }

    public int getX119Isdelete() {
        return x119Isdelete;
    }

    public String getX119Membercode() {
        return x119Membercode;
    }

    public String getX119Recordcode() {
        return x119Recordcode;
    }

    public String getX119Remark() {
        return x119Remark;
    }

    public long getX119Uploadtime() {
        return x119Uploadtime;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setX119Filename(String x119Filename) {
        this.x119Filename = x119Filename;
    }

    public void setX119Filepath(String x119Filepath) {
        this.x119Filepath = x119Filepath;
    }

    public void setX119Isdelete(int x119Isdelete) {
        this.x119Isdelete = x119Isdelete;
    }

    public void setX119Membercode(String x119Membercode) {
        this.x119Membercode = x119Membercode;
    }

    public void setX119Recordcode(String x119Recordcode) {
        this.x119Recordcode = x119Recordcode;
    }

    public void setX119Remark(String x119Remark) {
        this.x119Remark = x119Remark;
    }

    public void setX119Uploadtime(long x119Uploadtime) {
        this.x119Uploadtime = x119Uploadtime;
    }

    /**
     * Lists all eight fields in declaration order with dbid last; String fields are wrapped in
     * single quotes, so a null prints as 'null' inside quotes while the int and long fields print
     * bare.
     */
    @Override
    public String toString() {
        return "WordBean{" +
                "x119Recordcode='" + x119Recordcode + '\'' +
                ", x119Membercode='" + x119Membercode + '\'' +
                ", x119Filename='" + x119Filename + '\'' +
                ", x119Filepath='" + x119Filepath + '\'' +
                ", x119Uploadtime=" + x119Uploadtime +
                ", x119Remark='" + x119Remark + '\'' +
                ", x119Isdelete=" + x119Isdelete +
                ", dbid=" + dbid +
                '}';
    }
}
