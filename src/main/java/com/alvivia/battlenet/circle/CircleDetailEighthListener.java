/*
 * Forwards a tap to followCircle on CircleDetailAct2_ and ignores which view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailEighthListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailEighthListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.followCircle();
	}

}
