/*
 * Shows one selectable time label, inflated from time_text_item by the constructor. setData sets
 * the text and hands the flag to setCheck. setCheck stores the flag for getIsCheck and restyles
 * the label: a rounded background with white text when checked, or a transparent background with
 * dark text when not.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public class TimeItem extends LinearLayout {
    private TextView timeText;
    /**
     * Starts false; only setCheck changes it.
     */
    private Boolean checked = false;

    public void setData(String day, boolean isCheck) {
        timeText.setText(day);
        setCheck(isCheck);
    }

    public Boolean getIsCheck() {
        return this.checked;
    }


    public void setCheck(boolean isCheck) {
        this.checked = isCheck;
        if (isCheck) {
            timeText.setBackgroundResource(R.drawable.shape_round_cornet_sky);
            timeText.setTextColor(getResources().getColor(R.color.bn_white));
        } else {
            timeText.setBackgroundResource(R.color.bn_transparent);
            timeText.setTextColor(getResources().getColor(R.color.text_black_dark));
        }
    }

    public TimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.time_text_item, this, true);
        timeText = (TextView)findViewById(R.id.time_text);
    }
}
