/*
 * Shows a row with a title and a check icon, inflated from check_item. The constructor reads the
 * title and the initial checked state from the CheckItem XML attributes and routes the flag
 * through setCheck, so the icon matches the stored value from the first draw. Callers then toggle
 * with setCheck and read the state back with getIsCheck.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public class CheckItem extends LinearLayout {
    private TextView titleText;
    private ImageView iconView;
    private Boolean checked = false;

    public CheckItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.check_item, this, true);
        titleText = (TextView)findViewById(R.id.title_text);
        iconView = (ImageView)findViewById(R.id.icon_view);

        // The initial checked flag defaults to false. recycle must stay after the last read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckItem);
        this.setItemText(attributes.getString(R.styleable.CheckItem_title));
        this.checked = attributes.getBoolean(R.styleable.CheckItem_checked, false);
        this.setCheck(checked);
        attributes.recycle();
    }

    public Boolean getIsCheck() {
        return this.checked;
    }

    public void setCheck(boolean isCheck) {
        this.checked = isCheck;
        // Only the icon shows the state; the title text is left alone.
        iconView.setImageResource(isCheck ? R.drawable.checked : R.drawable.unchecked);
    }

    public void setItemText(String text) {
        titleText.setText(text);
    }

}
