/*
 * Shows seven day cells from the start of today and fourteen hourly slots from 08:00 to 21:00. The
 * chosen day is kept as a yyyy-MM-dd string and the chosen slot as an HH:mm string. initTime must
 * run after the views are bound, and openDatePicker can replace the date with any picked day.
 * confirmTime joins both strings, parses them and stores the start time in seconds on detail.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.CalendarItem;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.TimeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks the start time of a detail: a day of the coming week (or any date from the picker) and
 * an hourly slot. confirmTime returns the detail as ACTI_DETAIL.
 */
public class ActiCreateTimeAct extends Activity {

    NewNavigationBar navBar;
    TextView dateText;
    TextView timeText;
    LinearLayout dateLayout;
    LinearLayout timeLayout;

    List<CalendarItem> calendarItems = new ArrayList<CalendarItem>();
    List<TimeItem> timeItems = new ArrayList<TimeItem>();
    /**
     * Slot strings in the same order as timeItems, so an index into one names the same slot in the
     * other.
     */
    List<String> timeValues = new ArrayList<String>();
    /**
     * Both start at 0, matching the first day and slot that initTime checks.
     */
    Index dayIndex = new Index();
    Index slotIndex = new Index();
    String selectedDate;
    String selectedTime;

    ActiDetailInfo detail;

    /**
     * Index of the checked item in a list.
     */
    static class Index {
        int value;

        int getValue() {
            return value;
        }

        void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Runs once the views are bound. The first day and slot start checked.
     */
    void initTime() {
        long day = DateUtils.getTodayStartMillis();
        Calendar calendar = DateUtils.getCalendar();
        // Steps by 86400000 ms, one day: i = 2 gives the start of today plus 172800000 ms, and the
        // tag keeps that millisecond value on the cell.
        for (int i = 0; i < 7; i++, day += 86400000L) {
            calendar.setTimeInMillis(day);
            CalendarItem item = new CalendarItem(this, null);
            item.setData(calendar.get(Calendar.DAY_OF_MONTH), getString(DateUtils.getWeekDayNameRes(day)), i == 0);
            item.setTag(day);
            item.setOnClickListener(new ActiCreateTimeCalendarClickListener(this));
            calendarItems.add(item);
            dateLayout.addView(item);
        }
        // Hours 8 to 21 inclusive give 14 slots. The zero padding turns 8 into 08:00 while 13
        // stays 13:00, the HH:mm form that confirmTime parses.
        for (int hour = 8; hour <= 21; hour++) {
            String value = (hour < 10 ? "0" : "") + hour + ":00";
            TimeItem item = new TimeItem(this, null);
            item.setData(value, hour == 8);
            item.setOnClickListener(new ActiCreateTimeSlotClickListener(this));
            timeValues.add(value);
            timeItems.add(item);
            timeLayout.addView(item);
        }
        selectedDate = DateUtils.formatTime(DateUtils.getTodayStartMillis(), "yyyy-MM-dd");
        selectedTime = timeValues.get(0);
        updateTimeText();
    }

    void updateTimeText() {
        dateText.setText(selectedDate);
        timeText.setText(selectedTime);
    }

    void openDatePicker() {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(DateUtils.parseTime(selectedDate, "yyyy-MM-dd"));
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Unchecks the highlighted day cell, since the picked date need not be one of the
                // seven shown. DatePicker months count from 0, hence month + 1.
                calendarItems.get(dayIndex.getValue()).setCheck(false);
                selectedDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                updateTimeText();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void cancelTime() {
        // No intent is set, so the caller gets no detail back.
        setResult(RESULT_CANCELED);
        finish();
    }

    void confirmTime() {
        // parseTime yields milliseconds, as its use with setTimeInMillis in openDatePicker shows,
        // so dividing by 1000 stores seconds.
        detail.setStart_time(DateUtils.parseTime(selectedDate + " " + selectedTime, "yyyy-MM-dd HH:mm") / 1000L);
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", detail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
