/*
 * Join screen for a circle. It shows the circle's name, introduction and logo, hides the
 * request-message row for open circles, and posts a join. bindCircle fills the views and attaches
 * the submit listener to the right navigation button. submitJoinRequest checks the message for
 * rule 1, then picks the direct-join or application endpoint from the permission rule.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class CircleJoinCircleAct extends Activity {
	
	CircleDetailInfo circleDetail;
	
	NewNavigationBar navigationBar;
	
	ImageView logoImage;
	
	TextView nameText, introText;
	
	EditText requestMessageEdit;
	
	View permissionRow;
	
	void bindCircle() {
		
		nameText.setText(circleDetail.getCircle_info().getName());
		introText.setText(circleDetail.getCircle_info().getIntroduction());
		
		// The remote logo is loaded only when its URL is non-empty, after trimming; the background
		// is set from the local picture name either way.
		if (!TextUtils.isEmpty(circleDetail.getCircle_info().getLogo_url())) {
			ImageLoader.getInstance().displayImage(circleDetail
					.getCircle_info().getLogo_url().trim(), logoImage, 
					ImageConfig.avatarImageOptions);
		}
		
		logoImage.setBackgroundResource(
				ResourceUtils.getDrawableId(circleDetail.getCircle_info().getLocal_pic_name()));
		
		// For rule 0 the message row is hidden, since submitJoinRequest does not require a message
		// for that rule.
		if (circleDetail.getCircle_info().getPermission_rule() == 0) {
			permissionRow.setVisibility(View.GONE);
		}
		
		logoImage.setBackgroundResource(
				ResourceUtils.getDrawableId(circleDetail.getCircle_info().getLocal_pic_name()));
		
		navigationBar.setRightListener(new CircleJoinSubmitClickListener(this));
		
	}
	
	/**
	 * mireageStr and timeStr are handed to the request unchanged.
	 */
	void submitJoinRequest(String mireageStr, String timeStr) {
		
		// Only rule 1 requires a message. Other non-zero rules still go to the application
		// endpoint, but may be sent with an empty message.
		if (circleDetail.getCircle_info().getPermission_rule() == 1
				&& TextUtils.isEmpty(requestMessageEdit.getText().toString())) {
			DialogUtils.showToast("请输入请求信息");
			return;
		}
		
		DialogUtils.showLoading(this);
		
		// rule 0 joins directly, any other rule sends an application
		String url = "http://app.racket-league.example/battlenet/jianghu/circle/join_circle";
		
		// For example, rule 0 keeps the join URL, while rules 1 or 2 switch to the application
		// URL.
		if (circleDetail.getCircle_info().getPermission_rule() != 0) {
			url = "http://app.racket-league.example/battlenet/jianghu/circle/apply_for_joining_circle";
		}
		
		ApiRequest<Object> request = new CircleJoinRequest(this, Request.Method.POST, 
				url, new CircleJoinSuccessCallback(this), mireageStr, timeStr);
		
		// Tagged with the class name, like the other screens' requests on the shared queue.
		request.setTag("CircleJoinCircleAct");
		
		BNApplication.getRequestQueue().add(request);
		
	}
	
}
