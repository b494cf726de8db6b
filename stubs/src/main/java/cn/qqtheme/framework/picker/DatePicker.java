/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker, not served): DatePicker, year/month/day wheels limited to a date range;
 * the month and day wheels follow the year and month chosen. Months are 1-12.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(int year, int month, int day);
    }

    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2020;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    public DatePicker(Activity activity) {
        super(activity);
        selectedYear = startYear;
        selectedMonth = startMonth;
        selectedDay = startDay;
    }

    /** Text shown after each year, month and day value. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel == null ? "" : yearLabel;
        this.monthLabel = monthLabel == null ? "" : monthLabel;
        this.dayLabel = dayLabel == null ? "" : dayLabel;
    }

    /** First selectable date. */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** Last selectable date. */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Date shown when the picker opens. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newColumnRow();
        yearView = createWheel();
        monthView = createWheel();
        dayView = createWheel();
        row.addView(yearView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(monthView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(dayView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        if (endYear < startYear) {
            endYear = startYear;
        }
        selectedYear = clamp(selectedYear, startYear, endYear);
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + yearLabel);
        }
        yearView.setItems(years, selectedYear - startYear);
        yearView.setOnItemSelectListener(index -> {
            selectedYear = startYear + index;
            refreshMonths();
        });
        monthView.setOnItemSelectListener(index -> {
            selectedMonth = firstMonth() + index;
            refreshDays();
        });
        dayView.setOnItemSelectListener(index -> selectedDay = firstDay() + index);
        refreshMonths();
        return row;
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int max = daysInMonth(selectedYear, selectedMonth);
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
    }

    private void refreshMonths() {
        int first = firstMonth();
        int last = Math.max(first, lastMonth());
        selectedMonth = clamp(selectedMonth, first, last);
        List<String> months = new ArrayList<>();
        for (int m = first; m <= last; m++) {
            months.add(fillZero(m) + monthLabel);
        }
        monthView.setItems(months, selectedMonth - first);
        refreshDays();
    }

    private void refreshDays() {
        int first = firstDay();
        int last = Math.max(first, lastDay());
        selectedDay = clamp(selectedDay, first, last);
        List<String> days = new ArrayList<>();
        for (int d = first; d <= last; d++) {
            days.add(fillZero(d) + dayLabel);
        }
        dayView.setItems(days, selectedDay - first);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(selectedYear, selectedMonth, selectedDay);
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String fillZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
