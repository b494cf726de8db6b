/*
 * Holds one record of thirteen p13-prefixed fields as a plain data holder: three doubles, two
 * longs and eight Strings, each with a getter and setter that store and return the value
 * unchanged. No method reads one field to set another, so whoever fills the bean must keep any
 * relation between the values.
 */
package com.teldelix.app.model;

public class PointDetailsBean {
    
    /**
     * Nothing checks that p13Afterbalance, p13Beforebalance and p13Sum agree with one another;
     * each is set on its own and reads 0.0 until then.
     */
    private double p13Afterbalance;
    private double p13Beforebalance;
    private String p13Businesscode;
    private String p13Currencycode;
    private String p13Dataid;
    private String p13Note;
    private String p13Oper;
    /**
     * p13Optime and p13Time are separate long fields that read 0 until set; the class never
     * compares or converts them.
     */
    private long p13Optime;
    private String p13Pursecode;
    private String p13Remark;
    /**
     * The String fields, p13Serialnumber and p13Dataid among them, are stored as given with no
     * format or uniqueness check, and read null until set.
     */
    private String p13Serialnumber;
    private double p13Sum;
    private long p13Time;

    public double getP13Afterbalance() {
        return p13Afterbalance;
    }

    public double getP13Beforebalance() {
        return p13Beforebalance;
    }

    public String getP13Businesscode() {
        return p13Businesscode;
    }

    public String getP13Currencycode() {
        return p13Currencycode;
    }

    public String getP13Dataid() {
        return p13Dataid;
    }

    public String getP13Note() {
        return p13Note;
    }

    public String getP13Oper() {
        return p13Oper;
    }

    public long getP13Optime() {
        return p13Optime;
    }

    public String getP13Pursecode() {
        return p13Pursecode;
    }

    public String getP13Remark() {
        return p13Remark;
    }

    public String getP13Serialnumber() {
        return p13Serialnumber;
    }

    public double getP13Sum() {
        return p13Sum;
    }

    public long getP13Time() {
        return p13Time;
    }

    public void setP13Afterbalance(double p13Afterbalance) {
        this.p13Afterbalance = p13Afterbalance;
    }

    public void setP13Beforebalance(double p13Beforebalance) {
        this.p13Beforebalance = p13Beforebalance;
    }

    public void setP13Businesscode(String p13Businesscode) {
        this.p13Businesscode = p13Businesscode;
    }

    public void setP13Currencycode(String p13Currencycode) {
        this.p13Currencycode = p13Currencycode;
    }

    public void setP13Dataid(String p13Dataid) {
        this.p13Dataid = p13Dataid;
    }

    public void setP13Note(String p13Note) {
        this.p13Note = p13Note;
    }

    public void setP13Oper(String p13Oper) {
        this.p13Oper = p13Oper;
    }

    public void setP13Optime(long p13Optime) {
        this.p13Optime = p13Optime;
    }

    public void setP13Pursecode(String p13Pursecode) {
        this.p13Pursecode = p13Pursecode;
    }

    public void setP13Remark(String p13Remark) {
        this.p13Remark = p13Remark;
    }

    public void setP13Serialnumber(String p13Serialnumber) {
        this.p13Serialnumber = p13Serialnumber;
    }

    public void setP13Sum(double p13Sum) {
        this.p13Sum = p13Sum;
    }

    public void setP13Time(long p13Time) {
        this.p13Time = p13Time;
    }
}
