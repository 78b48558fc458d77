/*
 * Turns message codes posted to CircleDetailAct2's handler into UI steps on that activity.
 */
package com.alvivia.battlenet.circle;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailHandler extends Handler {
	final CircleDetailAct2 activity;
	
	CircleDetailHandler(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// 9: detail loaded, 10: hide loading, 99999: close the screen
		if(msg.what == 9){
			activity.showCircleDetail();
		}
		
		if(msg.what == 10){
			DialogUtils.dismissLoading();
		}
		
		if(msg.what == 99999){
			activity.finish();
		}
	}
}
