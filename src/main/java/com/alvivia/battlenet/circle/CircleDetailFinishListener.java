/*
 * Closes the detail screen by posting message 99999 to the activity's handler rather than calling
 * finish directly.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailFinishListener implements View.OnClickListener {
	final CircleDetailAct2 activity;

	CircleDetailFinishListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(99999);
	}
}
