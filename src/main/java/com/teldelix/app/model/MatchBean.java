/*
 * Holds a flat set of counts, times, codes, int flags and text for one record as plain mutable
 * state, and each private field is read and written only through its own getter and setter, with
 * no checks, conversion or derived values. Unset String fields read as null and unset numeric
 * fields as 0. The class implements Serializable without declaring a serialVersionUID, so Java
 * computes the version from the class structure. Adding, removing or retyping a field therefore
 * makes previously serialized instances fail to deserialize.
 */
package com.teldelix.app.model;

import java.io.Serializable;

public class MatchBean implements Serializable {

    /**
     * approveCount and compositionCount are long while x042Count is int. Copying a long count into
     * x042Count needs a narrowing cast, which silently wraps any value above 2147483647; for
     * example, 2147483648 becomes -2147483648.
     */
    private long approveCount;
    private long compositionCount;
    private int dbid;
    private long statisticsTime;
    /**
     * x042Begintime and x042Endtime are independent longs. Nothing here checks that the begin time
     * is not after the end time, so any ordering rule must be enforced by the code that sets them.
     */
    private long x042Begintime;
    private String x042Citycode;
    private String x042Compositionclasscode;
    private String x042Compositionstatuscode;
    private int x042Count;
    private String x042Countrycode;
    private long x042Endtime;
    /**
     * x042Fee is a whole-number int that is stored separately from x042Isneedfees, and setting one
     * never changes the other.
     */
    private int x042Fee;
    private String x042Intro;
    /**
     * The x042Is... fields are int rather than boolean, so any integer is stored as given. Code
     * that tests them must agree on which values it checks for.
     */
    private int x042IsFinal;
    private int x042Isneedfees;
    private int x042Isopen;
    private int x042Isspecifybackground;
    private int x042Isspecifysong;
    private String x042Partnercode;
    /**
     * x042Pic and x042Pic2 are separate Strings, and either may be null while the other is set.
     */
    private String x042Pic;
    private String x042Pic2;
    private String x042Provincecode;
    private String x042Remark;
    private String x042SubjectTypeCode;
    private String x042Subjectcode;
    private String x042Subjecttitle;

    public long getApproveCount() {
        return approveCount;
    }

    public long getCompositionCount() {
        return compositionCount;
    }

    public int getDbid() {
        return dbid;
    }

    public long getStatisticsTime() {
        return statisticsTime;
    }

    public long getX042Begintime() {
        return x042Begintime;
    }

    public String getX042Citycode() {
        return x042Citycode;
    }

    public String getX042Compositionclasscode() {
        return x042Compositionclasscode;
    }

    public String getX042Compositionstatuscode() {
        return x042Compositionstatuscode;
    }

    public int getX042Count() {
        return x042Count;
    }

    public String getX042Countrycode() {
        return x042Countrycode;
    }

    public long getX042Endtime() {
        return x042Endtime;
    }

    public int getX042Fee() {
        return x042Fee;
    }

    public String getX042Intro() {
        return x042Intro;
    }

    public int getX042IsFinal() {
        return x042IsFinal;
    }

    public int getX042Isneedfees() {
        return x042Isneedfees;
    }

    public int getX042Isopen() {
        return x042Isopen;
    }

    public int getX042Isspecifybackground() {
        return x042Isspecifybackground;
    }

    public int getX042Isspecifysong() {
        return x042Isspecifysong;
    }

    public String getX042Partnercode() {
        return x042Partnercode;
    }

    public String getX042Pic() {
        return x042Pic;
    }

    public String getX042Pic2() {
        return x042Pic2;
    }

    public String getX042Provincecode() {
        return x042Provincecode;
    }

    public String getX042Remark() {
        return x042Remark;
    }

    public String getX042SubjectTypeCode() {
        return x042SubjectTypeCode;
    }

    public String getX042Subjectcode() {
        return x042Subjectcode;
    }

    public String getX042Subjecttitle() {
        return x042Subjecttitle;
    }

    /**
     * Each setter assigns its argument directly, so a null String is stored as is and the matching
     * getter returns that same null.
     */
    public void setApproveCount(long approveCount) {
        this.approveCount = approveCount;
    }

    public void setCompositionCount(long compositionCount) {
        this.compositionCount = compositionCount;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setStatisticsTime(long statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public void setX042Begintime(long x042Begintime) {
        this.x042Begintime = x042Begintime;
    }

    public void setX042Citycode(String x042Citycode) {
        this.x042Citycode = x042Citycode;
    }

    public void setX042Compositionclasscode(String x042Compositionclasscode) {
        this.x042Compositionclasscode = x042Compositionclasscode;
    }

    public void setX042Compositionstatuscode(String x042Compositionstatuscode) {
        this.x042Compositionstatuscode = x042Compositionstatuscode;
    }

    public void setX042Count(int x042Count) {
        this.x042Count = x042Count;
    }

    public void setX042Countrycode(String x042Countrycode) {
        this.x042Countrycode = x042Countrycode;
    }

    public void setX042Endtime(long x042Endtime) {
        this.x042Endtime = x042Endtime;
    }

    public void setX042Fee(int x042Fee) {
        this.x042Fee = x042Fee;
    }

    public void setX042Intro(String x042Intro) {
        this.x042Intro = x042Intro;
    }

    public void setX042IsFinal(int x042IsFinal) {
        this.x042IsFinal = x042IsFinal;
    }

    public void setX042Isneedfees(int x042Isneedfees) {
        this.x042Isneedfees = x042Isneedfees;
    }

    public void setX042Isopen(int x042Isopen) {
        this.x042Isopen = x042Isopen;
    }

    public void setX042Isspecifybackground(int x042Isspecifybackground) {
        this.x042Isspecifybackground = x042Isspecifybackground;
    }

    public void setX042Isspecifysong(int x042Isspecifysong) {
        this.x042Isspecifysong = x042Isspecifysong;
    }

    public void setX042Partnercode(String x042Partnercode) {
        this.x042Partnercode = x042Partnercode;
    }

    public void setX042Pic(String x042Pic) {
        this.x042Pic = x042Pic;
    }

    public void setX042Pic2(String x042Pic2) {
        this.x042Pic2 = x042Pic2;
    }

    public void setX042Provincecode(String x042Provincecode) {
        this.x042Provincecode = x042Provincecode;
    }

    public void setX042Remark(String x042Remark) {
        this.x042Remark = x042Remark;
    }

    public void setX042SubjectTypeCode(String x042SubjectTypeCode) {
        this.x042SubjectTypeCode = x042SubjectTypeCode;
    }

    public void setX042Subjectcode(String x042Subjectcode) {
        this.x042Subjectcode = x042Subjectcode;
    }

    public void setX042Subjecttitle(String x042Subjecttitle) {
        this.x042Subjecttitle = x042Subjecttitle;
    }
}
