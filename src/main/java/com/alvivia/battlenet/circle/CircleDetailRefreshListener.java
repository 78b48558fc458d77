/*
 * Dismisses dialogs through DialogUtils.dismissAll, then calls openUpgrade on CircleDetailAct2, in
 * that order.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailRefreshListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleDetailRefreshListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		activity.openUpgrade();
	}
}
