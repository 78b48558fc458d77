/*
 * Draws a vertical A to Z index bar and reports the letter under the finger. dispatchTouchEvent
 * maps the touch's y to a letter index, calls the listener when a press or drag reaches a new
 * letter, stores it in selectedIndex and redraws. Lifting the finger clears the selection. onDraw
 * splits the cached height into equal rows and highlights the selected row. Every touch event is
 * consumed by returning true.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivia.battlenet.R;

public class MyLetterListView extends View {

	String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z"};

	/**
	 * Set through setOnTouchingLetterChangedListener. While it is null, presses and drags select
	 * nothing.
	 */
	SideBarListener listener;
	/**
	 * -1 means no letter is selected; ACTION_UP sets it back to this value.
	 */
	int selectedIndex = -1;
	Paint paint = new Paint();
	/**
	 * When true, onDraw first fills the whole bar with a translucent overlay before drawing the
	 * letters.
	 */
	boolean dimmed = false;
	/**
	 * Captured together with viewHeight on the first onDraw call and kept from then on. -1 means
	 * not yet measured.
	 */
	int viewWidth = -1;
	int viewHeight = -1;
	
	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		final SideBarListener l = listener;
		// The index scales position to letter count. With a 520 px bar and 26 letters, y = 130
		// gives 130 / 520 * 26 = 6.5, truncated to 6, which is G. A touch at or below the bottom
		// edge gives 26 or more, and one well above the top gives a negative value. The range
		// checks below skip both.
		final int c = -1, length = letters.length, i = (int) (y / viewHeight * length);

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// The listener fires only when the finger lands on a letter other than the one already
			// selected, so holding on one letter reports it once.
			if (oldSelectedIndex != i) {
				if (l != null) {

					if (i > c && i < length) {
						l.onLetterSelected(letters[i]);
						selectedIndex  = i;
						invalidate();

					}
				}
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (oldSelectedIndex != i) {
				if (l != null) {

					if (i > c && i < length) {

						l.onLetterSelected(letters[i]);
						selectedIndex  = i;
						invalidate();

					}
				}
			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			selectedIndex = c;
			invalidate();
			break;
		}
		}

		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.dimmed) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}

		if (viewHeight == -1) {
			viewHeight = getHeight();
			viewWidth = getWidth();
		}
		// This uses integer division. A 530 px bar gives 20 px rows and leaves the last 10 px
		// empty.
		int singleHeight = viewHeight / letters.length;
		for (int i = 0; i < letters.length; i++) {

			paint.setColor(Color.WHITE);

			Typeface font = Typeface.DEFAULT_BOLD;
			paint.setTypeface(font);
			paint.setAntiAlias(true);
			paint.setTextSize(getResources().getDimension(R.dimen.side_bar_text_size));
			// 选中的状态
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
			// The baseline sits near the bottom of row i, raised by half the measured text width.
			float yPos = singleHeight * i + singleHeight - paint.measureText(letters[i]) / 2;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// The reset clears the highlight colour and fake bold, so the next letter starts from
			// the plain settings above.
			paint.reset();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * 向外公开的方法
	 */
	public void setOnTouchingLetterChangedListener(
			SideBarListener l) {
		this.listener = l;
	}

}
