/*
 * Forwards a tap to openRank on CircleDetailAct2_; the clicked view is not passed on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailThirdListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailThirdListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.openRank();
	}
}
