package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The click asks ActiCreateAct_ to confirm a delete.
 */
class ActiCreateActClickListener2 implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateActClickListener2(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDelete();
	}

}
