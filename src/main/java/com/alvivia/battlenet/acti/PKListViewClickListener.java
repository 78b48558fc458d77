/*
 * Forwards every click to the screen's onCreatePKClick method and passes along the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListViewClickListener implements View.OnClickListener {
	final PKListAct2_ activity;

	PKListViewClickListener(final PKListAct2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCreatePKClick(v);
	}

}
