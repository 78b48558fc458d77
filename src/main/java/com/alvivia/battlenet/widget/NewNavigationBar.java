/*
 * Configurable three-slot title bar with left, title and right slots, each holding either an icon
 * or text. The constructor only obtains the NewNavigationBar XML attributes. NewNavigationBar_
 * binds the child views and then calls applyAttributes once, which pushes those attributes into
 * the views and recycles the TypedArray. Each setter ignores null or empty input; otherwise it
 * reveals its slot and hides the slot's other child, so whichever of icon or text is set last is
 * the one shown.
 */
package com.alvivia.battlenet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public class NewNavigationBar extends LinearLayout {

	/**
	 * Stays open from the constructor until applyAttributes recycles it, and must not be read
	 * after that.
	 */
	TypedArray styleAttributes;

	View leftContainer;
	View titleContainer;
	View rightContainer;

	TextView titleText;
	TextView leftText;
	TextView rightText;
	ImageView titleIcon;
	ImageView leftIcon;
	ImageView rightIcon;
	ImageView leftTagView;
	ImageView rightTagView;

	public NewNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.NewNavigationBar);
	}

	void applyAttributes() {
		//get styles
		boolean showLeft      = styleAttributes.getBoolean(R.styleable.NewNavigationBar_showLeft, true);
		// The right slot is hidden by default, while the left and title slots are shown by
		// default.
		boolean showRight     = styleAttributes.getBoolean(R.styleable.NewNavigationBar_showRight, false);
		boolean showTitle     = styleAttributes.getBoolean(R.styleable.NewNavigationBar_showTitle, true);

		Drawable titleIconSrc = styleAttributes.getDrawable(R.styleable.NewNavigationBar_titleIcon);
		Drawable leftIconSrc  = styleAttributes.getDrawable(R.styleable.NewNavigationBar_leftIcon);
		Drawable rightIconSrc = styleAttributes.getDrawable(R.styleable.NewNavigationBar_rightIcon);

		String titleStr       = styleAttributes.getString(R.styleable.NewNavigationBar_title);
		String leftStr        = styleAttributes.getString(R.styleable.NewNavigationBar_leftText);
		String rightStr       = styleAttributes.getString(R.styleable.NewNavigationBar_rightText);
		// Uses the theme colour when navBackground is not set.
		int backgroundColor   = styleAttributes.getColor(R.styleable.NewNavigationBar_navBackground, getResources().getColor(R.color.theme));

		//setup title
		titleContainer.setVisibility(showTitle ? View.VISIBLE: View.INVISIBLE);
		setTitleIcon(titleIconSrc);
		setTitleText(titleStr);

		//setup left
		leftContainer.setVisibility(showLeft ? View.VISIBLE: View.INVISIBLE);
		setLeftIcon(leftIconSrc);
		setLeftText(leftStr);

		//setup right
		rightContainer.setVisibility(showRight ? View.VISIBLE: View.INVISIBLE);
		setRightIcon(rightIconSrc);
		setRightText(rightStr);

		setBackgroundColor(backgroundColor);

		styleAttributes.recycle();
	}

	public void showSlot(int slot) {
		if (slot == 1) {
			leftContainer.setVisibility(View.VISIBLE);
		}
		else if (slot == 2) {
			titleContainer.setVisibility(View.VISIBLE);
		}
		else if (slot == 3) {
			rightContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Click handler for the left container, attached in NewNavigationBar_. It acts only when the
	 * container is visible. The context is cast to Activity, so the bar must sit inside an
	 * Activity.
	 */
	void leftContainer() {
		if (leftContainer.getVisibility() != View.VISIBLE) return;
		((Activity)getContext()).onBackPressed();
	}

	/**
	 * Uses INVISIBLE rather than GONE, so a hidden slot still keeps its space and the title does
	 * not shift.
	 */
	public void hideSlot(int slot) {
		if (slot == 1) {
			leftContainer.setVisibility(View.INVISIBLE);
		}
		else if (slot == 2) {
			titleContainer.setVisibility(View.INVISIBLE);
		}
		else if (slot == 3) {
			rightContainer.setVisibility(View.INVISIBLE);
		}
	}

	public void setLeftIcon(Drawable icon) {
		if (icon == null) return;
		showSlot(1);
		leftText.setVisibility(View.GONE);
		leftIcon.setVisibility(View.VISIBLE);
		leftIcon.setImageDrawable(icon);
	}

	public void setLeftListener(OnClickListener listener) {
		leftContainer.setOnClickListener(listener);
	}

	/**
	 * The badge uses GONE when hidden, unlike the slots.
	 */
	public void setLeftMessageTagVisible(boolean b) {
		leftTagView.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setLeftText(String text) {
		if (TextUtils.isEmpty(text)) return;
		showSlot(1);
		leftText.setVisibility(View.VISIBLE);
		leftIcon.setVisibility(View.GONE);
		leftText.setText(text);
	}

	public void setRightIcon(Drawable icon) {
		if (icon == null) return;
		showSlot(3);
		rightText.setVisibility(View.GONE);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageDrawable(icon);
	}

	public void setRightListener(OnClickListener listener) {
		rightContainer.setOnClickListener(listener);
	}

	public void setRightMessageTagVisible(boolean b) {
		rightTagView.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setRightText(String text) {
		if (TextUtils.isEmpty(text)) return;
		showSlot(3);
		rightText.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		rightText.setText(text);
	}

	public void setTitleIcon(Drawable icon) {
		if (icon == null) return;
		showSlot(2);
		titleText.setVisibility(View.GONE);
		titleIcon.setVisibility(View.VISIBLE);
		titleIcon.setImageDrawable(icon);
	}

	public void setTitleText(int titleAsInt) {
		// 0 is treated as no resource id and ignored.
		if (titleAsInt == 0) return;
		showSlot(2);
		titleText.setVisibility(View.VISIBLE);
		titleIcon.setVisibility(View.GONE);
		titleText.setText(titleAsInt);
	}
	
	public void setTitleText(String title) {
		if (TextUtils.isEmpty(title)) return;
		showSlot(2);
		titleText.setVisibility(View.VISIBLE);
		titleIcon.setVisibility(View.GONE);
		titleText.setText(title);
	}

}
