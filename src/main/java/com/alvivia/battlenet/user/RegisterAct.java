/*
 * Drives phone registration, or the upgrade of the current guest user, through an SMS verification
 * code. The send-code button first asks the server whether the phone number is free. A free number
 * starts the countdown and requests a code from SMSSDK, while a taken number in upgrade mode goes
 * straight to the upgrade request. The upgrade button submits the entered code to SMSSDK, whose
 * events go to smsHandler, registered in onCreate and removed in onDestroy. A successful upgrade
 * updates UserSession and then either returns RESULT_OK to the caller in plugin mode or opens
 * InfoFixAct2_ with the phone number and the encoded password.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleResult;
import com.alvivia.battlenet.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends Activity {

	TextView sendCodeButton;
	
	EditText passwordEdit;
	
	EditText phoneEdit;
	
	EditText codeEdit;
	
	TextView upgradeButton;
	
	ImageView passwordToggle;
	
	/**
	 * Seconds left on the send-code button. It is reset to 60 before each countdown and lowered by
	 * one on each tick.
	 */
	int countdownSeconds = 60;
	
	RegisterActSmsEventHandler smsHandler = new RegisterActSmsEventHandler(this);
	
	/**
	 * Set from the IS_UPGRADE extra by the subclass. It selects the upgrade path for numbers that
	 * are already taken and sets the button label.
	 */
	boolean isUpgrade;
	/**
	 * When true, a successful upgrade returns to the calling activity instead of opening the info
	 * form. The flag is also forwarded to that form.
	 */
	boolean isPlugin = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SMSSDK.registerEventHandler(smsHandler);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SMSSDK.unregisterEventHandler(smsHandler);
		// Drops pending countdown ticks so that no message touches sendCodeButton after the
		// activity is gone.
		countdownHandler.removeCallbacksAndMessages(null);
	}
	
	void updateUpgradeUi() {
		if (isUpgrade) {
			upgradeButton.setText("升级");
		}
	}
	
	/**
	 * Message codes: 9 starts a countdown, 0 is one tick and -9 ends it. Starting from 60, the
	 * ticks show 59s down to 1s. When a tick leaves the value at 1 it schedules -9, which restores
	 * the label and enables the button one second later.
	 */
	Handler countdownHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 9) {
				countdownSeconds = 60;
				sendCodeButton.setText("59s");
				sendCodeButton.setEnabled(false);
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else if (msg.what == -9) {
				// Removes any queued tick so that a late one cannot change the text again after
				// the reset.
				countdownHandler.removeMessages(0);
				sendCodeButton.setText("发送验证码");
				sendCodeButton.setEnabled(true);
			} else {
				//continue countdown
				countdownSeconds -= 1;
				sendCodeButton.setText("" + countdownSeconds + "s");
				countdownHandler.sendEmptyMessageDelayed(countdownSeconds > 1 ? 0 : -9, 1000);
			}
			return false;
		}
	});
	
	void goToInfoFix(String phone) {
		// The password is encoded with Utils.encodePassword before it leaves this activity, and
		// the map is passed whole as a serializable extra.
		HashMap<String, String> params = new HashMap<String, String>();
		String password = passwordEdit.getText().toString();
		params.put("password", Utils.encodePassword(password));
		params.put("phone_number", phone);
		
		Intent toIntent = new Intent(this, InfoFixAct2_.class);
		toIntent.putExtra("REGISTER_PARAMS", params);
        toIntent.putExtra("IS_PLUGIN", isPlugin);
		startActivity(toIntent);
	}
	
	void sendVerificationCode() {
		countdownSeconds = 60;
		// Message 9 disables the button, so a second tap cannot request another code until the
		// countdown ends.
		countdownHandler.sendEmptyMessage(9);
		SMSSDK.getVerificationCode("86", phoneEdit.getText().toString());
	}
	
	void upgradeToRegisteredUser(final String phone) {
		DialogUtils.showLoading(this);
		ApiRequest<HashMap<String, String>> request = new ApiRequest<HashMap<String, String>>(Request.Method.POST, "https://app.example/battlenet/jianghu/user/upgrade_to_registered_user", new Listener<HashMap<String, String>>() {

			@Override
			public void onResponse(HashMap<String, String> response) {
				DialogUtils.dismissLoading();
				// A non-empty session_token marks success. Otherwise the server's rc_msg is shown
				// and the activity stays open.
				if (!TextUtils.isEmpty(response.get("session_token"))) {
					UserSession.getCurrentUser().setPhone_number(phone);
					UserSession.getCurrentUser().setSession_token(response.get("session_token"));
					UserSession.getCurrentUser().setIs_guest(false);
                    DialogUtils.showToast("升级成功");
                    // Both branches finish this activity after the session has been updated.
                    if (isPlugin) {
                        Intent resultIntent = new Intent();
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        goToInfoFix(phone);
                        finish();
                    }
				} else {
					DialogUtils.showToast(response.get("rc_msg"));
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				// Sends the current user id and session token from the app component, together
				// with the new phone number.
				Map<String, String> postParams = new HashMap<String, String>();
				postParams.put("user_id", BNApplication.appComponent.userId().get());
				postParams.put("session_token", BNApplication.appComponent.sessionToken().get());
				postParams.put("phone_number", phone);
				return postParams;
			}
		};
		// On a network or server error the loading dialog is closed and the user can retry.
		request.setErrorListener(new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("升级失败，请重试");
			}
		});

		// The tag groups this activity's requests in the shared queue, so they can be cancelled by
		// tag.
		request.setTag("RegisterAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	void checkPhoneAvailable() {
		// Stops before any request is made if the number field is empty.
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			DialogUtils.showToast("手机号码为空，验证信息将无法发送");
		} else {
			DialogUtils.showLoading(this);
			DialogUtils.showLoading(this);
			ApiRequest<SimpleResult<HashMap<String, String>>> request = new ApiRequest<SimpleResult<HashMap<String, String>>>(
					Request.Method.GET,
					UrlHelper.buildUrl(
							"http://app.example/battlenet/jianghu/user/is_phone_number_available?phone_number=%s",
							new Object[]{phoneEdit.getText().toString()}),
					new Listener<SimpleResult<HashMap<String, String>>>() {

						@Override
						public void onResponse(SimpleResult<HashMap<String, String>> response) {
							DialogUtils.dismissLoading();
							if (response.isSuccess()) {
								// is_available is compared with the string "true". Any other value
								// triggers the upgrade in upgrade mode and an error toast
								// otherwise.
								if (response.getResult().get("is_available").equals("true")) {
									DialogUtils.showToast("手机号码可用，验证码将自动发送，请注意查收!");
									sendVerificationCode();
								} else {
									if (isUpgrade) {
										upgradeToRegisteredUser(phoneEdit
												.getText().toString());
									} else {
										DialogUtils.showToast("手机号码已存在，请使用其它号码登陆");
									}
								}
							} else {
								DialogUtils.showToast("手机号码无效，请确认后重试");
							}
						}
					});
			request.setTag("RegisterAct");
			BNApplication.getRequestQueue().add(request);
		}
	}
	
	void submitVerificationCode() {
		// Requires both phone and password. The code field itself is not checked here.
		if (TextUtils.isEmpty(phoneEdit.getText().toString()) ||
				TextUtils.isEmpty(passwordEdit.getText().toString())) {
			DialogUtils.showToast("手机号和密码为空，请重试");
		} else {
			DialogUtils.showLoading(this);
			// The check happens asynchronously, and its outcome arrives as an SMSSDK event at
			// smsHandler.
			SMSSDK.submitVerificationCode("86", phoneEdit.getText().toString(), codeEdit.getText().toString());
		}
		
	}

	boolean passwordVisible = false;
	/**
	 * Each tap flips passwordVisible. The true branch switches to plain text with the hide icon,
	 * and the false branch switches to the masked password variation with the show icon. Starting
	 * from false, the first tap masks the text. Both branches put the cursor after the last
	 * character.
	 */
	void togglePasswordVisibility() {
		if (passwordVisible) {
			passwordToggle.setImageResource(R.drawable.password_visable_btn_hide);
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			passwordEdit.setSelection(passwordEdit.getText().toString().length());
			passwordVisible = !passwordVisible;
		} else {
			passwordToggle.setImageResource(R.drawable.password_visable_btn_show);
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			passwordEdit.setSelection(passwordEdit.getText().toString().length());
			passwordVisible = !passwordVisible;
		}
	}
}
