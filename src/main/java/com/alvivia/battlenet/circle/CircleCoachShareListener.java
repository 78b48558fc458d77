/*
 * Shares the coach circle's share info through a new ShareHelper on each tap. A tap before
 * circleDetail is loaded on CircleCoachDetailAct does nothing.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.ShareHelper;

class CircleCoachShareListener implements View.OnClickListener {
	final CircleCoachDetailAct activity;
	
	CircleCoachShareListener(CircleCoachDetailAct act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.circleDetail != null){
			ShareHelper helper = new ShareHelper();
			helper.share(activity, activity.circleDetail.getShare_info());
		}
	}
}
