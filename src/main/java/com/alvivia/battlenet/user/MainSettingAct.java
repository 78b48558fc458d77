/*
 * Settings menu screen: two entries start other screens, and logout shows a loading dialog, then
 * queues a POST request whose outcome is left to the listener given this activity.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request.Method;
import com.alvivia.battlenet.AboutAct_;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

public class MainSettingAct extends Activity {
	void openPasswordSetting() {
		Intent intent = new Intent(MainSettingAct.this, PswSettingAct_.class);
		startActivity(intent);
	}
	
	void openAbout() {
		Intent intent = new Intent(MainSettingAct.this, AboutAct_.class);
		startActivity(intent);
	}
	
	void logout() {
		// The loading dialog goes up before the request is queued, so it covers the whole round
		// trip.
		DialogUtils.showLoading(this);
		ApiRequest<Object> logout = new LogoutRequest(
				MainSettingAct.this, 
				Method.POST, 
				"http://app.sample.example/battlenet/jianghu/user/logout",
				new LogoutResponseListener(MainSettingAct.this));

		logout.setTag("MainSettingAct");
		BNApplication.getRequestQueue().add(logout);	
	}
}
