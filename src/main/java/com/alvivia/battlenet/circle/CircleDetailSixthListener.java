/*
 * Forwards a tap to openComment on CircleDetailAct2_ and ignores which view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSixthListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailSixthListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.openComment();
	}
}
