/*
 * Forwards a tap to openSetting on CircleDetailAct2_; the clicked view is not passed on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSeventhListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailSeventhListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.openSetting();
	}

}
