/*
 * Describes one ranking board: its code, name, intro, subject code, begin, end and creation times,
 * remark, class and status codes, a month board code, three image URLs, and the list of
 * ChartItemBean entries it ranks. Times are stored as long values and every other scalar field is
 * a string. Every field is read and written through plain accessors with no validation, and
 * toString prints all of them, including the nested items.
 */
package com.teldelix.app.model;

import java.util.List;

public class ChartsBean {

    //榜单编号
    private String x129Chartcode;

    //榜单名称
    private String x129Chartname;

    //榜单介绍
    private String x129Intro;

    //主题编号
    private String x129Subjectcode;

    //开始时间
    private long x129Begintime;

    //结束时间
    private long x129Endtime;

    //创建时间
    private long x129Createtime;

    //描述
    private String x129Remark;

    //类型
    private String x129Chartclasscode;

    //状态
    private String x129Chartstatuscode;

    //月榜编号
    private String monthChartcode;

    //榜单图片
    private String x129Pic;

    //第二张榜单图片
    private String x129Pic2;

    //轮播图片
    private String x129SlidePic;

    /**
     * Returns the entry list declared near the bottom of the class; it is null until setInfoList
     * is called, so callers should check before iterating.
     */
    public List<ChartItemBean> getInfoList() {
        return infoList;
    }

    /**
     * Returns the month board code as a plain string; it is a separate field from x129Chartcode,
     * so the two codes may differ.
     */
    public String getMonthChartcode() {
        return monthChartcode;
    }

    /**
     * Begin, end and creation times are raw long values; this class fixes no unit for them, so any
     * conversion is left to callers.
     */
    public long getX129Begintime() {
        return x129Begintime;
    }

    /**
     * Class and status codes are kept as strings rather than enums, so any value that arrives is
     * accepted unchanged.
     */
    public String getX129Chartclasscode() {
        return x129Chartclasscode;
    }

    public String getX129Chartcode() {
        return x129Chartcode;
    }

    public String getX129Chartname() {
        return x129Chartname;
    }

    public String getX129Chartstatuscode() {
        return x129Chartstatuscode;
    }

    public long getX129Createtime() {
        return x129Createtime;
    }

    public long getX129Endtime() {
        return x129Endtime;
    }

    public String getX129Intro() {
        return x129Intro;
    }

    /**
     * x129Pic, x129Pic2 and x129SlidePic are three separate image URLs, and each getter returns
     * only its own field.
     */
    public String getX129Pic() {
        return x129Pic;
    }

    public String getX129Pic2() {
        return x129Pic2;
    }

    public String getX129Remark() {
        return x129Remark;
    }

    public String getX129SlidePic() {
        return x129SlidePic;
    }

    public String getX129Subjectcode() {
        return x129Subjectcode;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up through getInfoList.
     */
    public void setInfoList(List<ChartItemBean> infoList) {
        this.infoList = infoList;
    }

    public void setMonthChartcode(String monthChartcode) {
        this.monthChartcode = monthChartcode;
    }

    public void setX129Begintime(long x129Begintime) {
        this.x129Begintime = x129Begintime;
    }

    public void setX129Chartclasscode(String x129Chartclasscode) {
        this.x129Chartclasscode = x129Chartclasscode;
    }

    public void setX129Chartcode(String x129Chartcode) {
        this.x129Chartcode = x129Chartcode;
    }

    public void setX129Chartname(String x129Chartname) {
        this.x129Chartname = x129Chartname;
    }

    public void setX129Chartstatuscode(String x129Chartstatuscode) {
        this.x129Chartstatuscode = x129Chartstatuscode;
    }

    public void setX129Createtime(long x129Createtime) {
        this.x129Createtime = x129Createtime;
    }

    public void setX129Endtime(long x129Endtime) {
        this.x129Endtime = x129Endtime;
    }

    public void setX129Intro(String x129Intro) {
        this.x129Intro = x129Intro;
    }

    public void setX129Pic(String x129Pic) {
        this.x129Pic = x129Pic;
    }

    public void setX129Pic2(String x129Pic2) {
        this.x129Pic2 = x129Pic2;
    }

    public void setX129Remark(String x129Remark) {
        this.x129Remark = x129Remark;
    }

    public void setX129SlidePic(String x129SlidePic) {
        this.x129SlidePic = x129SlidePic;
    }

    public void setX129Subjectcode(String x129Subjectcode) {
        this.x129Subjectcode = x129Subjectcode;
    }

    /**
     * 榜单节目信息
     */
    private List<ChartItemBean> infoList;

    /**
     * Includes every field; the infoList part calls toString on the list, which for standard lists
     * prints each ChartItemBean through its own toString.
     */
    @Override
    public String toString() {
        return "ChartsBean{" +
                "x129Chartcode='" + x129Chartcode + '\'' +
                ", x129Chartname='" + x129Chartname + '\'' +
                ", x129Intro='" + x129Intro + '\'' +
                ", x129Subjectcode='" + x129Subjectcode + '\'' +
                ", x129Begintime=" + x129Begintime +
                ", x129Endtime=" + x129Endtime +
                ", x129Createtime=" + x129Createtime +
                ", x129Remark='" + x129Remark + '\'' +
                ", x129Chartclasscode='" + x129Chartclasscode + '\'' +
                ", x129Chartstatuscode='" + x129Chartstatuscode + '\'' +
                ", monthChartcode='" + monthChartcode + '\'' +
                ", x129Pic='" + x129Pic + '\'' +
                ", x129Pic2='" + x129Pic2 + '\'' +
                ", x129SlidePic='" + x129SlidePic + '\'' +
                ", infoList=" + infoList +
                '}';
    }
}
