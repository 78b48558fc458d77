/*
 * Forwards every click to onCreatePKClick with the clicked view, exactly as
 * PKListViewClickListener does.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListViewClickListenerAlt implements View.OnClickListener {
	final PKListAct2_ activity;

	PKListViewClickListenerAlt(final PKListAct2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCreatePKClick(v);
	}

}
