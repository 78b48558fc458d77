/*
 * Forwards a tap to joinCircle on CircleDetailAct2_ and ignores which view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSecondListener implements View.OnClickListener {
	
	final CircleDetailAct2_ activity;
	
	CircleDetailSecondListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.joinCircle();
	}

}
