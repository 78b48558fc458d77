/*
 * Shows one calendar cell, a day number and a week label, inflated from calender_item into this
 * LinearLayout by the constructor. setData fills both texts and passes the flag to setCheck, which
 * stores it for getIsCheck and restyles only the week label. Both views come from findViewById in
 * the constructor, so neither method may run before construction finishes.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public class CalendarItem extends LinearLayout{
    private TextView dayText;
    private TextView weekText;
    /**
     * Starts false; only setCheck changes it.
     */
    private Boolean checked = false;

    public void setData(int day, String week ,boolean isCheck) {
        dayText.setText(String.valueOf(day));
        weekText.setText(week);
        setCheck(isCheck);
    }

    public Boolean getIsCheck() {
        return this.checked;
    }


    /**
     * When checked, the week label gets a rounded background and white text. When unchecked, it
     * gets a transparent colour as background and dark text; the day text is never restyled.
     */
    public void setCheck(boolean isCheck) {
        this.checked = isCheck;
        if (isCheck) {
            weekText.setBackgroundResource(R.drawable.shape_round_cornet_normal);
            weekText.setTextColor(getResources().getColor(R.color.bn_white));
        } else {
            weekText.setBackgroundResource(R.color.bn_transparent);
            weekText.setTextColor(getResources().getColor(R.color.text_black_dark));
        }
    }

    public CalendarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.calender_item, this, true);
        dayText = (TextView)findViewById(R.id.day_text);
        weekText = (TextView)findViewById(R.id.week_text);
    }
}
