/*
 * Formats timestamps and durations into display strings, mostly with Chinese labels, and reads the
 * current date parts from the default Calendar. The relative formatters sort a time by comparing
 * its year, month and day-of-month with now. They then pass the exact text to formatTime, which
 * builds a fresh SimpleDateFormat on each call through formatDate. No state is kept between calls
 * apart from the public pattern strings.
 */
package com.teldelix.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Single-digit months and days get no leading zero with this pattern, unlike the other date
     * patterns here.
     */
    public static String shortDatePattern = "yyyy-M-d";
    public static String cnDatePattern = "yyyy年MM月dd日";
    public static String cnDateTimePattern = "yyyy年MM月dd日 HH:mm";
    public static String dateTimeSecondPattern = "yyyy-MM-dd HH:mm:ss";

    public static String dateTimePattern = "yyyy-MM-dd HH:mm";

    public static String dottedDateTimePattern = "yyyy.MM.dd HH:mm";

    /**
     * Counts down to futureTime in one coarse unit: whole days only when at least two days remain,
     * otherwise whole hours when at least two hours remain, otherwise whole minutes. For example,
     * 30 hours left gives day 1, so it shows "30小时", and 90 minutes left gives hour 1, so it shows
     * "90分钟". A time not after now returns "0天".
     */
    public static String getRemainingTime(long futureTime){
        String remainingTime = "";
        long currentTime = System.currentTimeMillis();
        if(futureTime > currentTime){
            long diff = futureTime - currentTime;
            long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
            long nh = 1000 * 60 * 60;// 一小时的毫秒数
            long nm = 1000 * 60;// 一分钟的毫秒数
            long day = diff / nd;// 计算差多少天
            long hour = diff / nh;// 计算差多少小时
            long min = diff / nm;// 计算差多少分钟
            if(day > 1){
                remainingTime = day + "天";
            }else{
                if(hour > 1){
                    remainingTime = hour + "小时";
                }else{
                    remainingTime = min + "分钟";
                }

            }
        }
        else{
            remainingTime = "0天";
        }

        return remainingTime;

    }

    /**
     * A same-day time reads "刚刚" within a minute, "N分钟前" within an hour and "今天 HH:mm" after that;
     * a one-day gap gives "昨天 HH:mm" and a two- to six-day gap gives "N天前". The gap is only
     * computed inside the same calendar month, so a yesterday in the previous month falls to
     * "MM-dd HH:mm", as do later days this month (negative gap). Times in other years add the
     * year. Example: now 15:00 and the time 14:30 the same day give diff 1,800,000 ms, so "30分钟前".
     */
    public static String formatRelativeTime(long timeMillis) {
        String formatTime;
        try {
            Calendar curCalendar = Calendar.getInstance();
            Calendar nCalendar = Calendar.getInstance();
            nCalendar.setTimeInMillis(timeMillis);

            if (curCalendar.get(Calendar.YEAR) == nCalendar.get(Calendar.YEAR)) {
                if (curCalendar.get(Calendar.MONTH) == nCalendar.get(Calendar.MONTH)) {
                    int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
                    int nDay = nCalendar.get(Calendar.DAY_OF_MONTH);

                    switch (curDay - nDay) {
                        case 0:
                            // This is negative for a later time today, which then lands in the
                            // first branch.
                            long diff = curCalendar.getTimeInMillis() - timeMillis;
                            if (diff < 60000L) {
                                formatTime = "刚刚";
                            } else if (diff < 3600000L) {
                                formatTime = diff / 60000L + "分钟前";
                            } else {
                                formatTime = "今天 " + formatTime(timeMillis, "HH:mm");
                            }
                            break;
                        case 1:
                            formatTime = "昨天 " + formatTime(timeMillis, "HH:mm");
                            break;
                        case 2:
                            formatTime = (curDay - nDay) + "天前";
                            break;
                        case 3:
                            formatTime = (curDay - nDay) + "天前";
                            break;
                        case 4:
                            formatTime = (curDay - nDay) + "天前";
                            break;
                        case 5:
                            formatTime = (curDay - nDay) + "天前";
                            break;
                        case 6:
                            formatTime = (curDay - nDay) + "天前";
                            break;
                        default:
                            formatTime = formatTime(timeMillis, "MM-dd HH:mm");
                            break;
                    }
                } else {
                    formatTime = formatTime(timeMillis, "MM-dd HH:mm");
                }
            } else {
                formatTime = formatTime(timeMillis, "yyyy-MM-dd HH:mm");
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            formatTime = "";
        }
        return formatTime;
    }

    /**
     * Uses the same year and month checks as formatRelativeTime but drops the minute and day-count
     * steps. Today and yesterday (same month only) get a prefix with HH:mm; everything else gets a
     * full date.
     */
    public static String formatDayTime(long timeMillis) {
        String formatTime;
        try {
            Calendar curCalendar = Calendar.getInstance();
            Calendar nCalendar = Calendar.getInstance();
            nCalendar.setTimeInMillis(timeMillis);

            if (curCalendar.get(Calendar.YEAR) == nCalendar.get(Calendar.YEAR)) {
                if (curCalendar.get(Calendar.MONTH) == nCalendar.get(Calendar.MONTH)) {
                    int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
                    int nDay = nCalendar.get(Calendar.DAY_OF_MONTH);

                    switch (curDay - nDay) {
                        case 0:
                            formatTime = "今天 " + formatTime(timeMillis, "HH:mm");
                            break;
                        case 1:
                            formatTime = "昨天 " + formatTime(timeMillis, "HH:mm");
                            break;
                        default:
                            formatTime = formatTime(timeMillis, "MM-dd HH:mm");
                            break;
                    }
                } else {
                    formatTime = formatTime(timeMillis, "MM-dd HH:mm");
                }
            } else {
                formatTime = formatTime(timeMillis, "yyyy-MM-dd HH:mm");
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            formatTime = "";
        }
        return formatTime;
    }

    /**
     * The time must be strictly earlier than the current clock; a time equal to now is not past.
     */
    public static boolean isPast(long timeMillis) {
        return timeMillis < System.currentTimeMillis();
    }

    public static String formatTime(long timeMillis, String pattern) {
        return formatDate(new Date(timeMillis), pattern);
    }

    /**
     * A new SimpleDateFormat per call means no instance of that non-thread-safe class is shared
     * across threads. It uses the default locale and time zone.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Renders seconds as [HH:]MM:SS. Hours appear only when nonzero and get a leading zero below
     * 10; minutes and seconds always take two digits. Example: 3725 gives hour 1, minute 2, second
     * 5, so "01:02:05"; 65 gives "01:05".
     */
    public static String formatDuration(int secondTotal) {

        int second = secondTotal % 60;//秒
        int minute = secondTotal / 60 % 60;//分
        int hour = secondTotal / 3600;//时
        StringBuilder result = new StringBuilder();
        if(hour>9){
            result.append(hour);
            result.append(":");
        }else if (hour > 0) {
            result.append("0");
            result.append(hour);
            result.append(":");
        }
        if (minute>9) {
            result.append(minute);
            result.append(":");
        }else if (minute > 0) {
            result.append("0");
            result.append(minute);
            result.append(":");
        }
        else{
            result.append("00");
            result.append(":");
        }
        if (second>9) {
            result.append(second);
        }else if (second > 0) {
            result.append("0");
            result.append(second);
        }
        else{
            result.append("00");
        }

        return result.toString();
    }
    public static int getCurrentYear(){
        Calendar date = Calendar.getInstance();
        return date.get(Calendar.YEAR);
    }
    public static int getCurrentMonth(){
        Calendar date = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding one yields 1 to 12.
        return date.get(Calendar.MONTH)+1;
    }
    public static int getCurrentDay(){
        Calendar date = Calendar.getInstance();
        return date.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Gives the same result as formatTime, with the pattern passed in as time.
     */
    public static String formatTimestamp(long timestamp,String time){
          Date date=new Date(timestamp);
          SimpleDateFormat format=new SimpleDateFormat(time);
          String d1=format.format(date);
          return d1;
    }
}
