/*
 * Save handler that copies the edited introduction into the screen's detail object and returns
 * that object to the caller as an OK result under ACTI_DETAIL.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RuleDescSaveClickListener implements
		View.OnClickListener {
	final ActiCreateRuleDescAct activity;

	RuleDescSaveClickListener(final ActiCreateRuleDescAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.detail.setIntroduction(activity.introText.getText().toString());
		Intent intent = new Intent();
		intent.putExtra("ACTI_DETAIL", activity.detail);
		// The result must be set before finish() so the caller receives it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
