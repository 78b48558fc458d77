/*
 * Forwards a tap to openInvite on CircleDetailAct2_; the clicked view is not passed on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailFifthListener implements View.OnClickListener {
	final CircleDetailAct2_ activity;
	
	CircleDetailFifthListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.openInvite();
	}

}
