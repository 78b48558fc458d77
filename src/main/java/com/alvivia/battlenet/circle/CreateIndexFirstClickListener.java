/*
 * Passes the clicked view to onTypeSelected on CircleCreateIndexAct_, so one method serves every
 * type option.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateIndexFirstClickListener implements View.OnClickListener {
	
	final CircleCreateIndexAct_ activity;
	
	CreateIndexFirstClickListener(CircleCreateIndexAct_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onTypeSelected(v);
	}

}
