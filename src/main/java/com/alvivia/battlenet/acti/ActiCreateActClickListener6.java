package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The click opens the general settings on ActiCreateAct_.
 */
class ActiCreateActClickListener6 implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateActClickListener6(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openSetting();
	}

}
