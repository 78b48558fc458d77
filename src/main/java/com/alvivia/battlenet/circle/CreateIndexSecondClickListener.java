/*
 * Forwards the tapped view to onTypeSelected on CircleCreateIndexAct_, the same method the other
 * type options use.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateIndexSecondClickListener implements View.OnClickListener {
	
	final CircleCreateIndexAct_ activity;
	
	CreateIndexSecondClickListener(CircleCreateIndexAct_ act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		activity.onTypeSelected(v);
	}

}
