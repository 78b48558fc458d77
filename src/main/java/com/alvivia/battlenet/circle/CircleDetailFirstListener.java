/*
 * Forwards a tap to confirmQuit on CircleDetailAct2_ and ignores which view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailFirstListener implements View.OnClickListener{
	
	final CircleDetailAct2_ activity;
	
	CircleDetailFirstListener(CircleDetailAct2_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.confirmQuit();
	}

}
