package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The click opens the coach settings on ActiCreateAct_.
 */
class ActiCreateActClickListener4 implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateActClickListener4(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCoachSetting();
	}

}
