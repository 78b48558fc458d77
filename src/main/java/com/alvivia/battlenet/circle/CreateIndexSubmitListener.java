/*
 * Forwards a tap to startCreate on CircleCreateIndexAct_; the clicked view is not passed on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateIndexSubmitListener implements View.OnClickListener {
	final CircleCreateIndexAct_ activity;
	
	CreateIndexSubmitListener(CircleCreateIndexAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.startCreate();
	}

}
