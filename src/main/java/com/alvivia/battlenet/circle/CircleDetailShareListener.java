/*
 * Shares the circle's share info through a new ShareHelper on each tap. Until circleDetailInfo is
 * loaded on CircleDetailAct2, the tap is ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.ShareHelper;

class CircleDetailShareListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleDetailShareListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.circleDetailInfo != null){
			ShareHelper helper = new ShareHelper();
			helper.share(activity, activity.circleDetailInfo.getShare_info());
		}
	}
}
