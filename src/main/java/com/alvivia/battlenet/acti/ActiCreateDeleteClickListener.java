/*
 * Each click calls confirmDelete on the stored ActiCreateAct_; the listener itself deletes nothing
 * and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateDeleteClickListener implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateDeleteClickListener(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDelete();
	}

}
