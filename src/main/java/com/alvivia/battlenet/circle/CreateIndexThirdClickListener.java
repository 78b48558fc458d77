/*
 * Hands the clicked view to onTypeSelected on CircleCreateIndexAct_, which receives it to tell the
 * type options apart.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateIndexThirdClickListener implements View.OnClickListener {
	
	final CircleCreateIndexAct_ activity;
	
	CreateIndexThirdClickListener(CircleCreateIndexAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onTypeSelected(v);
	}

}
