/*
 * Password change form: the right navigation button validates the three fields and, when they
 * pass, posts the change with a loading dialog shown.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.Request.Method;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.InviteCodeValidator;
import com.alvivia.battlenet.widget.NavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

public class PswSettingAct extends Activity {
	NavigationBar navigationBar;
	SettingItemView oldPasswordView;
	SettingItemView newPasswordView;
	SettingItemView confirmPasswordView;
	
	void setupSaveListener() {
		navigationBar.setRightListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPasswordChange();
			}});
	}
	
	void submitPasswordChange() {
		// Messages from failed checks are concatenated into one toast; any non-empty result stops
		// the submit.
		String invalidMessage = "";
		if (TextUtils.isEmpty(oldPasswordView.getValue())) {
			invalidMessage += "请输入原密码";
		}
		// The match check runs only when the new password's length passes, so a wrong length
		// reports the length alone. Example: an empty old field and a 3-character new password
		// give both the old-password and the length messages.
		if (!InviteCodeValidator.isLengthValid(newPasswordView.getValue(), 6, 20)) {
			invalidMessage += "输入密码[6-20位]\n";
		} else if (!InviteCodeValidator.isSameValue(newPasswordView.getValue(), confirmPasswordView.getValue())) {
			invalidMessage += "新密码不一致";
		}
		if (invalidMessage.length() > 0) {
			DialogUtils.showToast(invalidMessage);
			return;
		}
		
		DialogUtils.showLoading(this);
		
		PswSettingActRequest request = new PswSettingActRequest(
				PswSettingAct.this, 
				Method.POST, 
				"https://app.sample.example/battlenet/jianghu/user/modify_password", 
				new PswSettingActSuccessCallback(PswSettingAct.this));
		BNApplication.getRequestQueue().add(request);
	}
}
