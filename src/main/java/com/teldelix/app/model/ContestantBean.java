/*
 * Carries one record in seventeen fields, each reached through a matching getter and setter that
 * do no checks and derive nothing. Sixteen fields share the x064 prefix and dbid stands apart. The
 * class has no toString, equals or hashCode, so instances compare by identity and print in the
 * default Object form.
 */
package com.teldelix.app.model;

public class ContestantBean {
    /**
     * An int, unlike the String x064Dataid. It reads 0 until set, so a stored 0 cannot be told
     * apart from an unset one.
     */
    private int dbid;
    private String x064Dataid;//数据 ID
    private String x064Leaveword;//留言
    private String x064Mobile;
    private String x064Name;
    private String x064Papperno;
    private String x064Photo;
    private String x064Processnotes;
    /**
     * Stored as a String while x064Time is a long, so this value must be parsed before the two can
     * be compared.
     */
    private String x064Processtime;//处理时间
    private String x064Remark;//备注
    private String x064Showprogram;//报考节目
    private String x064Studiocode;
    /**
     * The area, level and group codes are three independent Strings, and nothing here checks that
     * they agree with one another.
     */
    private String x064Subjectareacode;//报考领域
    private String x064Subjectcode;//报考级别
    private String x064Subjectgroupcode;//报考分组
    /**
     * A long with no description that reads 0 when never set; this class fixes no unit for it.
     */
    private long x064Time;
    /**
     * An int status. The setter accepts any value, and a bean that was never filled reads 0.
     */
    private int x064Isprocess;//处理状态

    public int getDbid() {
        return dbid;
    }

    public String getX064Dataid() {
        return x064Dataid;
    }

    public int getX064Isprocess() {
        return x064Isprocess;
    }

    public String getX064Leaveword() {
        return x064Leaveword;
    }

    public String getX064Mobile() {
        return x064Mobile;
    }

    public String getX064Name() {
        return x064Name;
    }

    public String getX064Papperno() {
        return x064Papperno;
    }

    public String getX064Photo() {
        return x064Photo;
    }

    public String getX064Processnotes() {
        return x064Processnotes;
    }

    public String getX064Processtime() {
        return x064Processtime;
    }

    public String getX064Remark() {
        return x064Remark;
    }

    public String getX064Showprogram() {
        return x064Showprogram;
    }

    public String getX064Studiocode() {
        return x064Studiocode;
    }

    public String getX064Subjectareacode() {
        return x064Subjectareacode;
    }

    public String getX064Subjectcode() {
        return x064Subjectcode;
    }

    public String getX064Subjectgroupcode() {
        return x064Subjectgroupcode;
    }

    public long getX064Time() {
        return x064Time;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    /**
     * Like every setter here, this overwrites the field without checks, and the getter returns the
     * same reference, null included.
     */
    public void setX064Dataid(String x064Dataid) {
        this.x064Dataid = x064Dataid;
    }

    public void setX064Isprocess(int x064Isprocess) {
        this.x064Isprocess = x064Isprocess;
    }

    public void setX064Leaveword(String x064Leaveword) {
        this.x064Leaveword = x064Leaveword;
    }

    public void setX064Mobile(String x064Mobile) {
        this.x064Mobile = x064Mobile;
    }

    public void setX064Name(String x064Name) {
        this.x064Name = x064Name;
    }

    public void setX064Papperno(String x064Papperno) {
        this.x064Papperno = x064Papperno;
    }

    public void setX064Photo(String x064Photo) {
        this.x064Photo = x064Photo;
    }

    public void setX064Processnotes(String x064Processnotes) {
        this.x064Processnotes = x064Processnotes;
    }

    public void setX064Processtime(String x064Processtime) {
        this.x064Processtime = x064Processtime;
    }

    public void setX064Remark(String x064Remark) {
        this.x064Remark = x064Remark;
    }

    public void setX064Showprogram(String x064Showprogram) {
        this.x064Showprogram = x064Showprogram;
    }

    public void setX064Studiocode(String x064Studiocode) {
        this.x064Studiocode = x064Studiocode;
    }

    public void setX064Subjectareacode(String x064Subjectareacode) {
        this.x064Subjectareacode = x064Subjectareacode;
    }

    public void setX064Subjectcode(String x064Subjectcode) {
        this.x064Subjectcode = x064Subjectcode;
    }

    public void setX064Subjectgroupcode(String x064Subjectgroupcode) {
        this.x064Subjectgroupcode = x064Subjectgroupcode;
    }

    public void setX064Time(long x064Time) {
        this.x064Time = x064Time;
    }
}
