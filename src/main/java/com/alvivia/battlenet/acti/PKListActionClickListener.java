/*
 * Forwards every click on its view to the screen's openComment method, whichever view was clicked.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListActionClickListener implements View.OnClickListener {
	final PKListAct2_ activity;

	PKListActionClickListener(final PKListAct2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openComment();
	}

}
