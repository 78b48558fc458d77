/*
 * Title bar with a left icon, a title and a right slot that holds either an icon or text, inflated
 * from navigation_item. The constructor builds the views first and then applies the NavigationBar
 * XML attributes: the title, whether the left icon shows and which drawable it uses, and an
 * optional right icon or text. Clicks on the left icon and the right container go to a
 * NavigationBarClickListener built with this bar, until setLeftListener or setRightListener
 * replaces it.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public class NavigationBar extends RelativeLayout {



	ImageView leftIconView;
	public ImageView rightIconView;

	public View rightContainer;
	public TextView rightTextView;

	private TextView titleView;

	NavigationBarListener listener = null;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initViews attaches it.
	 */
	OnClickListener clickListener = new NavigationBarClickListener(this);

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);
		// showLeft defaults to true. When it is false, the left icon is made INVISIBLE, so it
		// still keeps its space in the layout.
		boolean showLeft = styledAttributes.getBoolean(R.styleable.NavigationBar_showLeft, true);
		Drawable leftIcon = styledAttributes.getDrawable(R.styleable.NavigationBar_leftIcon);
		String title = styledAttributes.getString(R.styleable.NavigationBar_title);

		String rightText = styledAttributes.getString(R.styleable.NavigationBar_rightText);
		Drawable rightIcon = styledAttributes.getDrawable(R.styleable.NavigationBar_rightIcon);

		setTitle(title);
		if (showLeft) {
			if (leftIcon != null) {
				leftIconView.setImageDrawable(leftIcon);
			}

		} else {
			leftIconView.setVisibility(View.INVISIBLE);
		}

		// If both right attributes are given, the text is applied second and wins, hiding the
		// icon.
		if (rightIcon != null) setRightIcon(rightIcon);
		if (!TextUtils.isEmpty(rightText)) {
			setRightText(rightText);
		}

		styledAttributes.recycle();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.navigation_item, this, true);
		leftIconView = (ImageView)findViewById(R.id.nav_left);
		titleView = (TextView)findViewById(R.id.title);
		rightContainer = findViewById(R.id.nav_right_view);
		rightIconView = (ImageView)findViewById(R.id.rightIcon);
		rightTextView = (TextView) findViewById(R.id.rightText);

		leftIconView.setOnClickListener(clickListener);
		rightContainer.setOnClickListener(clickListener);
	}


	/**
	 * Slots are 1 for left, 2 for title and 3 for right; any other number does nothing. This
	 * method only shows a slot and never hides one.
	 */
	public void showSlot(int slot) {
		if (slot == 1) {
			leftIconView.setVisibility(View.VISIBLE);
		} else if (slot == 2) {
			titleView.setVisibility(View.VISIBLE);
		} else if (slot == 3) {
			rightContainer.setVisibility(View.VISIBLE);
		}

	}


	public void setLeftListener(OnClickListener listener) {
		leftIconView.setOnClickListener(listener);
	}

	public void setListener(NavigationBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Icon and text share the right container, so showing one sets the other to GONE.
	 */
	public void setRightIcon(Drawable icon) {
		showSlot(3);
		rightTextView.setVisibility(View.GONE);
		rightIconView.setVisibility(View.VISIBLE);
		rightIconView.setImageDrawable(icon);
	}

	/**
	 * Replaces the click listener attached in initViews for the right container.
	 */
	public void setRightListener(OnClickListener listener) {
		rightContainer.setOnClickListener(listener);
	}

	public void setRightText(String text) {
		showSlot(3);
		rightTextView.setVisibility(View.VISIBLE);
		rightIconView.setVisibility(View.GONE);
		rightTextView.setText(text);
	}

	/**
	 * Takes a string resource id, not a number to display.
	 */
	public void setTitle(int title) {
		titleView.setText(title);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

}
