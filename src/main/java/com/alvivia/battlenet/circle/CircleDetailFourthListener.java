/*
 * Forwards a tap to openAnnouncement on CircleDetailAct2_; the clicked view is not passed on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailFourthListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailFourthListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.openAnnouncement();
	}
}
