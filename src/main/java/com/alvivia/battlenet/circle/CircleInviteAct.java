/*
 * Invite screen for a circle. It shows the circle's summary with the current user as the inviter,
 * fetches an invite code from the server, and can either share a message with that code and a link
 * or open another invite screen for the same circle. bindCircle starts the code request before
 * filling the fields, so the loading dialog is up while the text is set. shareInvite reads
 * inviteCode as it stands when called.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class CircleInviteAct extends Activity {

	UserImageWithLevelView userAvatarView;
	
	TextView nameText, inviterNameText, typeText, permissionText, introText,
			 homeText, inviteCodeText;
	
	RoundNetworkImageView logoView;
	
	NewNavigationBar navigationBar;
	
	CircleDetailInfo circleDetail;
	
	HashMap<String,String> memberInfo;
	
	String inviteCode;
	
	void bindCircle() {
				
		// Sent first so the network call and its loading dialog start before the views are filled.
		requestInviteCode();
		
		nameText.setText(circleDetail.getCircle_info().getName());
		inviterNameText.setText(UserSession.getCurrentUser().getNickname());
		typeText.setText(circleDetail.getCircle_info().getTypeStrRes());
		
		homeText.setText(circleDetail.getCircle_info().getHome());	
		permissionText.setText(circleDetail.getCircle_info().getPermissionStrRes());
		
		userAvatarView.setUserInfo(memberInfo);
		
		// The introduction is set only when non-empty, so an empty one leaves the layout's own
		// text in place.
		if (!TextUtils.isEmpty(circleDetail.getCircle_info().getIntroduction())) {
			introText.setText(circleDetail.getCircle_info().getIntroduction());
		}
		
		logoView.displayUrlOrResWithListener(circleDetail.getCircle_info().getLogo_url(), 
				circleDetail.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
		
	}
	
	void requestInviteCode() {
		
		DialogUtils.showDefaultLoading(this);
		
		// A GET with the circle id formatted into the query; both the callback and the result type
		// hold this activity.
		ApiRequest request = new ApiRequest<>(Request.Method.GET, 
				UrlHelper.buildUrl("http://app.racket-league.example/battlenet/jianghu/circle/get_circle_invite_code?circle_id=%s",
						new Object[]{circleDetail.getCircle_info().getCircle_id()}), 
				new CircleInviteTextCallback(this));
		
		request.setResultType(new CircleInviteResultType(this));
		// Caching is off, so each visit asks the server for the code again.
		request.setShouldCache(false);
		request.setTag("CircleInviteAct");
		
		BNApplication.getRequestQueue().add(request);

	}
	
	void shareInvite() {
		
		// The current inviteCode is formatted into the share link.
		String url = UrlHelper.buildUrl("http://show.racket-league.example/battlenet/show_off/show_invite_code/%s",
				false, new Object[]{inviteCode});
		
		ShareHelper helper = new ShareHelper();
		// The message joins the user's nickname, the circle name and the invite code, and passes
		// it with the link to the share helper.
		helper.share(this, "江湖招集令", UserSession.getCurrentUser().getNickname() + "向你发出呼唤，“" + 
				circleDetail.getCircle_info().getName() + "”网坛传奇球队向你发出呼唤，" +
				"加入请输入邀请码：" + inviteCode, url);	
	}
	
	void openInviteTennis() {
		Intent intent = new Intent(this, InviteTennisAct_.class);
		// Only the circle id is passed on to the next screen.
		intent.putExtra("CIRCLE_ID", circleDetail.getCircle_info().getCircle_id());
		startActivity(intent);
	}
	
}
