/*
 * Checks that an hourly fee was entered, folds the fee, the included-court choice and the court
 * fee into one string in the activity's params, and returns those params as the result.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CoachMoneyConfirmListener implements View.OnClickListener {
	final CircleCreateCoachMoneyAct activity;
	
	CoachMoneyConfirmListener(CircleCreateCoachMoneyAct act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		String fee = activity.feeEdit.getText().toString();
		String courtFee = activity.courtFeeEdit.getText().toString();
		// An empty fee only shows a toast, and the screen stays open.
		if(TextUtils.isEmpty(fee)){
			DialogUtils.showToast("请输入每小时费用");
		}else {
			// For example, fee 200 with the box checked and court fee 50 gives "200元;包含场馆费用;50";
			// an empty court fee leaves the string ending in a semicolon.
			String result = fee + "元;" + (activity.includedCheck.isChecked() ? "包含" : "不包含") + "场馆费用;" + courtFee;
			activity.params.put("fee", result);
			Intent intent = new Intent();
			intent.putExtra("CIRCLE_COACH_PARAMS", activity.params);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	

}
