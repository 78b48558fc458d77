/*
 * Shows and edits the current user's profile, then posts it to the server. populateFields copies
 * values from UserSession into the setting rows and keeps gender, city and local picture name in
 * fields. The city, image and level pickers are started for a result, and their answers update
 * those fields and rows; gender is chosen in an action dialog. The navigation bar's right button
 * calls saveUserInfo, which sends the edited values with the kept fields and then reloads the user
 * info from the server.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.CityManager;
import com.alvivia.battlenet.base.CityPickAct_;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.circle.CircleCreateAct2_;
import com.alvivia.battlenet.circle.CircleCreateCoachApproveAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;
import java.util.Map;

public class UserSettingAct extends Activity {

	NewNavigationBar navigationBar;
	
	UserImageWithLevelView userImageView;
	
	SettingItemView levelItem;
	
	SettingItemView phoneItem;
	
	SettingItemView nicknameItem;
	
	SettingItemView genderItem;
	
	SettingItemView emailItem;
	
	SettingItemView cityItem;

	
    /**
     * Holds the gender code sent on save: "1" for male and "2" for female, as set by pickGender.
     */
    String gender;
    City city;
    /**
     * Name of a built-in avatar. It is null after an uploaded or linked picture, and saveUserInfo
     * then leaves it out.
     */
    String localPicName;
    
	void populateFields() {
		gender = UserSession.getCurrentUser().getGender();
		localPicName = UserSession.getCurrentUser().getLocal_pic_name();
		city = CityManager.getInstance().getCityByCode(UserSession.getCurrentUser().getCity_code());
		phoneItem.setDefaultText(UserSession.getCurrentUser().getPhone_number());
		userImageView.setUserImageFull(UserSession.getCurrentUser().getPic_url(), UserSession.getCurrentUser().getLocal_pic_name(), R.drawable.default_member_avatar,
				UserSession.getCurrentUser().getJianghu_level(), false, ImageConfig.avatarImageOptions);
		levelItem.setDefaultText("" + UserSession.getCurrentUser().getJianghu_level());
		nicknameItem.setDefaultText(UserSession.getCurrentUser().getNickname());
		// A gender of "1" shows male, and any other value shows female.
		genderItem.setDefaultText(UserSession.getCurrentUser().getGender().equals("1") ? getString(R.string.gender_male) : getString(R.string.gender_female));
		emailItem.setDefaultText(UserSession.getCurrentUser().getEmail());
		cityItem.setDefaultText(city.getName());
		navigationBar.setRightListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//save user values to the server
				saveUserInfo();
			}
		});
	}
	
	void onCityPicked(Intent data) {
		if (data != null) {
			city = (City)(data.getSerializableExtra("CITY_PICKED"));
			cityItem.setDefaultText((city).getName());
		}
	}
	
	void onImagePicked(int resultCode, Intent data) {
		// Requires both a result code of RESULT_OK and a non-null intent.
		if ((data != null) && (resultCode == Activity.RESULT_OK)) {
			String userImgUrl = "";
			if (!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
				localPicName = data.getStringExtra("SYS_IMG_RES");
			}
			// Checked after SYS_IMG_RES, so when both extras are present the URL wins and the
			// local name is cleared.
			if (!TextUtils.isEmpty(data.getStringExtra("USER_IMG_URL"))) {
				userImgUrl = data.getStringExtra("USER_IMG_URL");
				localPicName = null;
			}
			// The level is parsed from the level row with Integer.valueOf, so that row must hold a
			// decimal integer.
			userImageView.setUserImage(userImgUrl
					+ "", localPicName, R.drawable.default_member_avatar,
					Integer.valueOf(levelItem.getValue()));
			// Only an uploaded picture sets NEED_REFRESH. A new UserSession fetches the user info
			// and ignores the outcome.
			if (data.getBooleanExtra("NEED_REFRESH", false)) {
				//force refresh the user_info
				UserSession session = new UserSession();
				session.fetchUserInfo(new UserSession.UserSessionListener() {
					
					@Override
					public void onUserSessionReceived(boolean success) {
						//no-op
					}
				});
			}
		}
	}
	
	void onLevelPicked(int resultCode, Intent data) {
		if ((data != null)
				&& (resultCode == Activity.RESULT_OK)) {
			// Falls back to level 0 if the extra is missing.
			int userLevel = data.getIntExtra("USER_JIANGHU_LEVEL", 0);
			levelItem.setDefaultText("" + userLevel);
			userImageView.setLevelImg(userLevel);
		}
	}
	
	void saveUserInfo() {
		DialogUtils.showLoading(this);
		ApiRequest<Object> request = new ApiRequest<Object>(Request.Method.POST, "http://app.example/battlenet/jianghu/user/modify_user_info", new Listener<Object> () {

			@Override
			public void onResponse(Object response) {
				// Any response counts as saved. The user info is then fetched again so that the
				// session reflects the new values.
				DialogUtils.dismissLoading();
				DialogUtils.showToast("已保存");
				UserSession uSession = new UserSession();
				uSession.fetchUserInfo(new UserSession.UserSessionListener() {
					
					@Override
					public void onUserSessionReceived(boolean success) {
						//no-op
					}
				});
			}
			
		}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> postParams = new HashMap<String, String>();
				postParams.put("user_id", BNApplication.appComponent.userId().get());
				//set whatever available params
				String userCityCode;
				// If no city was resolved, or it has no code, the session's current city code is
				// sent instead. For example, a picker result without a code keeps the stored one.
				if (city == null || city.getCityCode() == null) {
					userCityCode = String.valueOf(UserSession.getCurrentUser().getCity_code());
				} else {
					userCityCode = String.valueOf(city.getCityCode());
				}
				postParams.put("city_code", userCityCode);
				postParams.put("gender", gender);
				postParams.put("nickname", nicknameItem.getValue());
				postParams.put("email_addr", emailItem.getValue());
				postParams.put("jianghu_level", levelItem.getValue());
				// Omitted when localPicName is null, so a save after an upload carries no built-in
				// picture name.
				if (localPicName != null) {
					postParams.put("local_pic_name", localPicName);
				}
				postParams.put("session_token", BNApplication.appComponent.sessionToken().get());
				return postParams;
			}
		};
		request.setTag("UserSettingAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	void pickCity() {
		Intent i = new Intent(this, CityPickAct_.class);
		startActivityForResult(i, 1002);
	}
	
	void pickUserImage() {
		Intent i = new Intent(this, UserImagePickAct_.class);
		// Asks the picker to show the camera entry, which enables gallery and camera uploads.
		i.putExtra("IS_CAMERA_SHOW", true);
		startActivityForResult(i, 501);
	}
	
	void pickGender() {
		DialogUtils.showActionDialog(this);
		DialogUtils.addActionButton(getString(R.string.gender_male), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    genderItem.setDefaultText(getString(R.string.gender_male));
			    gender = "1";
			}
		});
		
		DialogUtils.addActionButton(getString(R.string.gender_female), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				genderItem.setDefaultText(getString(R.string.gender_female));
				gender = "2";
			}
		});
	}
	
	void pickLevel() {
		Intent i = new Intent(this, LevelPickAct_.class);
		// The result comes back under request code 10009 and is read by onLevelPicked.
		i.putExtra("IS_FROM_SETTING", true);
		startActivityForResult(i, 10009);
	}
	
	void openCircleCreate() {
		startActivity(new Intent(this, CircleCreateAct2_.class));
	}
	
	void openCoachApprove() {
		startActivity(new Intent(this, CircleCreateCoachApproveAct_.class));
	}
	
}
