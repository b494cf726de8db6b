/*
 * Describes one ticket in fourteen fields: times as longs, amounts as doubles, flags and counts as
 * ints, and codes and text as Strings. Each field has a plain getter and setter, and toString
 * prints all of them in declaration order. Nothing checks that beginTime precedes endTime or that
 * the amounts are non-negative.
 */
package com.teldelix.app.model;

public class CouponBean {
    private String owner;//所有者能秀 ID
    private long endTime;//结束时间
    private int minuteCount;//使用票据指定时长
    /**
     * An int flag rather than a boolean, and the setter accepts any int.
     */
    private int isSingle;//是否可合并使用
    private String ticketNotes;//票据说明
    private String ticketNo;//票据编码
    /**
     * A double, so a fractional amount such as 0.1 may not be stored exactly; compare it with a
     * tolerance, not ==.
     */
    private double agio;//票据优惠额度
    private long publishTime;//票据发放时间
    private double useSum;
    /**
     * Declared well after endTime but forms the other end of the same window. Both are longs that
     * read 0 when never set.
     */
    private long beginTime;//开始时间
    private String useMode;//票据使用方式
    /**
     * A free-form String, and nothing here restricts it to a fixed set of values.
     */
    private String ticketStatus;//票据状态
    private String ticketClassName;//票据分类名称
    private String ticketLimitCode;//票据限制

    public double getAgio() {
        return agio;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsSingle() {
        return isSingle;
    }

    public int getMinuteCount() {
        return minuteCount;
    }

    public String getOwner() {
        return owner;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTicketClassName() {
        return ticketClassName;
    }

    public String getTicketLimitCode() {
        return ticketLimitCode;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketNotes() {
        return ticketNotes;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getUseMode() {
        return useMode;
    }

    public double getUseSum() {
        return useSum;
    }

    public void setAgio(double agio) {
        this.agio = agio;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public void setMinuteCount(int minuteCount) {
        this.minuteCount = minuteCount;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setTicketClassName(String ticketClassName) {
        this.ticketClassName = ticketClassName;
    }

    public void setTicketLimitCode(String ticketLimitCode) {
        this.ticketLimitCode = ticketLimitCode;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketNotes(String ticketNotes) {
        this.ticketNotes = ticketNotes;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public void setUseSum(double useSum) {
        this.useSum = useSum;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset one prints as 'null'. Numbers print
        // bare, with doubles in Java's default form, such as 0.0 for an unset agio.
        return "CouponBean{" +
                "owner='" + owner + '\'' +
                ", endTime=" + endTime +
                ", minuteCount=" + minuteCount +
                ", isSingle=" + isSingle +
                ", ticketNotes='" + ticketNotes + '\'' +
                ", ticketNo='" + ticketNo + '\'' +
                ", agio=" + agio +
                ", publishTime=" + publishTime +
                ", useSum=" + useSum +
                ", beginTime=" + beginTime +
                ", useMode='" + useMode + '\'' +
                ", ticketStatus='" + ticketStatus + '\'' +
                ", ticketClassName='" + ticketClassName + '\'' +
                ", ticketLimitCode='" + ticketLimitCode + '\'' +
                '}';
    }
}
