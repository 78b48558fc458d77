package com.alvivia.battlenet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

/**
 * One row of a settings form: a title and a value. An editable row (android:editable) takes the
 * value in inputEdit; any other row shows it in hintText, with the arrow icon of a row that opens a
 * picker.
 */
public class SettingItemView extends LinearLayout {

	TextView hintText;

	EditText inputEdit;

	TextView titleText;

	ImageView iconView;

	String title;
	String hint;
	boolean editable;
	int inputType;

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		title = a.getString(R.styleable.SettingItemView_android_text);
		hint = a.getString(R.styleable.SettingItemView_android_hint);
		editable = a.getBoolean(R.styleable.SettingItemView_android_editable, false);
		inputType = a.getInt(R.styleable.SettingItemView_android_inputType, 0);
		a.recycle();
	}

	void initViews() {
		titleText.setText(title);
		hintText.setHint(hint);
		inputEdit.setHint(hint);
		if (inputType != 0) {
			inputEdit.setInputType(inputType);
		}
		inputEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
		hintText.setVisibility(editable ? View.GONE : View.VISIBLE);
		iconView.setVisibility(editable ? View.GONE : View.VISIBLE);
	}

	public void setDefaultText(String text) {
		inputEdit.setText(text);
		hintText.setText(text);
	}

	public String getValue() {
		return editable ? inputEdit.getText().toString() : hintText.getText().toString();
	}
}
