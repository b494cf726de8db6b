/*
 * Holds one group record in six String fields with plain getters and setters. toString returns
 * only x082Subjectgroupname, so wherever an instance is turned into text, just that name appears.
 */
package com.teldelix.app.model;

public class GroupBean {
    private String x082Notes;//分组说明
    private String x082Oper;//操作人
    /**
     * The operation time is a String here, not a long, so it must be parsed before it can be
     * compared.
     */
    private String x082Opertime;//操作时间
    private String x082Subjectcode;//报考级别编码
    private String x082Subjectgroupcode;//报考分组编码
    private String x082Subjectgroupname;//分组名称

    public String getX082Notes() {
        return x082Notes;
    }

    public String getX082Oper() {
        return x082Oper;
    }

    public String getX082Opertime() {
        return x082Opertime;
    }

    public String getX082Subjectcode() {
        return x082Subjectcode;
    }

    public String getX082Subjectgroupcode() {
        return x082Subjectgroupcode;
    }

    public String getX082Subjectgroupname() {
        return x082Subjectgroupname;
    }

    public void setX082Notes(String x082Notes) {
        this.x082Notes = x082Notes;
    }

    public void setX082Oper(String x082Oper) {
        this.x082Oper = x082Oper;
    }

    public void setX082Opertime(String x082Opertime) {
        this.x082Opertime = x082Opertime;
    }

    public void setX082Subjectcode(String x082Subjectcode) {
        this.x082Subjectcode = x082Subjectcode;
    }

    public void setX082Subjectgroupcode(String x082Subjectgroupcode) {
        this.x082Subjectgroupcode = x082Subjectgroupcode;
    }

    public void setX082Subjectgroupname(String x082Subjectgroupname) {
        this.x082Subjectgroupname = x082Subjectgroupname;
    }

    @Override
    public String toString() {
        // Returns the field itself. An unset name makes a direct toString() call return null,
        // while string concatenation shows the text null.
        return x082Subjectgroupname;
    }
}
