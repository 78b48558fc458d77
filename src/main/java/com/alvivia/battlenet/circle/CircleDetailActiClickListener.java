/*
 * Forwards a tap to CircleDetailAct2.openActiDetail with the ActiInfo bound at construction, so
 * each list item gets its own listener.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.acti.vo.ActiInfo;

class CircleDetailActiClickListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	final ActiInfo info;
	
	CircleDetailActiClickListener(CircleDetailAct2 act, ActiInfo in){
		activity = act;
		info = in;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActiDetail(info);
	}
}
