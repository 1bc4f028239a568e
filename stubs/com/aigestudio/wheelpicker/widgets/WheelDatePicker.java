// Stand-in for the WheelPicker library (not served by any registry): only the members this app calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year, month (1-12) and day wheels side by side, each followed by its label. A wheel turned by
 * the user reports the whole date to the OnDateSelectedListener; the setters select silently.
 */
public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private final TextView textViewYear;
    private final TextView textViewMonth;
    private final TextView textViewDay;

    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        yearPicker = new WheelPicker(context);
        monthPicker = new WheelPicker(context);
        dayPicker = new WheelPicker(context);
        textViewYear = new TextView(context);
        textViewMonth = new TextView(context);
        textViewDay = new TextView(context);
        addView(yearPicker);
        addView(textViewYear);
        addView(monthPicker);
        addView(textViewMonth);
        addView(dayPicker);
        addView(textViewDay);

        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        monthPicker.setData(months);
        Calendar today = Calendar.getInstance();
        setYearFrame(1900, 2100);
        setSelectedYear(today.get(Calendar.YEAR));
        setSelectedMonth(today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));

        WheelPicker.OnItemSelectedListener listener = (picker, data, position) -> {
            if (picker != dayPicker) {
                updateDays();
            }
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(this, getCurrentDate());
            }
        };
        yearPicker.setOnItemSelectedListener(listener);
        monthPicker.setOnItemSelectedListener(listener);
        dayPicker.setOnItemSelectedListener(listener);
    }

    /** The years offered, both included. */
    public void setYearFrame(int start, int end) {
        int year = years.isEmpty() ? start : getYear();
        years.clear();
        for (int y = start; y <= end; y++) {
            years.add(y);
        }
        yearPicker.setData(years);
        setSelectedYear(year);
    }

    public void setSelectedYear(int year) {
        int index = years.indexOf(year);
        yearPicker.setSelectedItemPosition(index >= 0 ? index : year < years.get(0) ? 0 : years.size() - 1);
        updateDays();
    }

    /** month is 1 to 12. */
    public void setSelectedMonth(int month) {
        monthPicker.setSelectedItemPosition(month - 1);
        updateDays();
    }

    public void setSelectedDay(int day) {
        dayPicker.setSelectedItemPosition(day - 1);
    }

    /** The selected date at midnight, local time. */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }

    public TextView getTextViewYear() {
        return textViewYear;
    }

    public TextView getTextViewMonth() {
        return textViewMonth;
    }

    public TextView getTextViewDay() {
        return textViewDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setAtmospheric(boolean atmospheric) {
        yearPicker.setAtmospheric(atmospheric);
        monthPicker.setAtmospheric(atmospheric);
        dayPicker.setAtmospheric(atmospheric);
    }

    public void setCurved(boolean curved) {
        yearPicker.setCurved(curved);
        monthPicker.setCurved(curved);
        dayPicker.setCurved(curved);
    }

    public void setItemAlignYear(int align) {
        yearPicker.setItemAlign(align);
    }

    public void setItemAlignMonth(int align) {
        monthPicker.setItemAlign(align);
    }

    public void setItemAlignDay(int align) {
        dayPicker.setItemAlign(align);
    }

    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
    }

    public void setSelectedItemTextColor(int color) {
        yearPicker.setSelectedItemTextColor(color);
        monthPicker.setSelectedItemTextColor(color);
        dayPicker.setSelectedItemTextColor(color);
    }

    private int getYear() {
        return years.get(yearPicker.getCurrentItemPosition());
    }

    /** Refills the day wheel for the selected year and month, keeping the day when it exists. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), monthPicker.getCurrentItemPosition(), 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (days.size() != count) {
            days.clear();
            for (int day = 1; day <= count; day++) {
                days.add(day);
            }
            dayPicker.setData(days);
        }
    }
}
