/*
 * Doubles statistics screen comparing the current user with one chosen partner. initView shows the
 * user's own profile and keeps the right navigation slot hidden; picking goes through a separate
 * screen started for result, and the returned PartnerInfo fills the partner header and triggers a
 * fetch of shared results. showBattleData fills the match list and the win summary from that
 * response. The right button then requests a shareable battle page for the pair and opens it in
 * the web screen.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.DataWithParter;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import java.util.HashMap;

public class MyDataWithParterAct extends Activity {
	NewNavigationBar navigationBar;
	UserImageWithLevelView avatarView;
	TextView nicknameView;
	UserImageWithLevelView partnerAvatarView;
	TextView partnerNicknameView;
	TextView winRatioView;
	TextView battleTotalView;
	XListView matchList;
	MatchAdapter matchAdapter;
	
	/**
	 * Set from the pick result; null until a partner is chosen, or after a pick returns no
	 * partner.
	 */
	PartnerInfo partner;
	
	void initView() {
		nicknameView.setText(UserSession.getCurrentUser().getNickname());
		avatarView.setUserImage(
			UserSession.getCurrentUser().getPic_url(), 
			UserSession.getCurrentUser().getLocal_pic_name(), 
			R.drawable.head_growing, 
			UserSession.getCurrentUser().getJianghu_level());
		
		matchAdapter = new MatchAdapter(this);
		matchList.setAdapter(matchAdapter);
		// Pull-to-refresh and load-more are both off; the list holds the single page loaded for
		// the partner.
		matchList.setPullLoadEnable(false);
		matchList.setPullRefreshEnable(false);
		
		navigationBar.setRightListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitDoublesBattle();
			}});
		// The right slot stays hidden until onPartnerPicked receives a partner.
		navigationBar.hideSlot(3);
	}
	
	void onPartnerPicked(Intent data) {
		// A null intent leaves the screen and any earlier partner unchanged.
		if (data != null) {
			partner = (PartnerInfo) data.getSerializableExtra("PARTNER_INFO");
			// An intent without a partner clears the field and hides the slot, so
			// submitDoublesBattle then does nothing.
			if (partner == null) {
				navigationBar.hideSlot(3);
				return;
			} else {
				navigationBar.showSlot(3);
			}
			partnerNicknameView.setText(
					(CharSequence) partner.getPartner_info().get("nickname"));
			partnerAvatarView.setUserInfo(partner.getPartner_info());
			loadDoublesData(partner.getPartner_id());
		}
	}
	
	void showBattleData(DataWithParter data) {
		// The adapter's list is cleared before adding, so each partner's matches replace the
		// previous partner's.
		matchAdapter.matches.clear();
		matchAdapter.matches.addAll(data.getMatch_list());
		matchAdapter.notifyDataSetChanged();

		if (data.getBattle_data() != null) {
			// Example: 12 wins of 30 battles gives "12/30"; both spans cover the first two
			// characters, the length of "12", drawing the win count at double size in the light
			// text color.
			String txt = data.getBattle_data().getTotal_win_count()+"/"+data.getBattle_data().getTotal_battle_count();
			SpannableString styledText = new SpannableString(txt);
			styledText.setSpan(new RelativeSizeSpan(2f), 0, String.valueOf(data.getBattle_data().getTotal_win_count()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light)), 0, String.valueOf(data.getBattle_data().getTotal_win_count()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			battleTotalView.setText(styledText);
			// Ratio times 100, truncated: 0.5 gives 50%.
			winRatioView.setText(String.valueOf(
					(int)(data.getBattle_data().getRecent_win_ratio()*100)+"%"));
		}
	}
	
	void loadDoublesData(String partnerId) {
		DialogUtils.showLoading(this);
		
		// Requests page 1 with 100 rows; no later page is ever requested from here.
		ApiRequest<DataWithParter> dataRequest 
			= new ApiRequest<DataWithParter>(
				Method.GET, 
				UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/aggregate/get_doubles_battle_data?player1_id=%s&player2_id=%s&match_list_page=%s&match_list_rows=%s", 
						new Object[]{UserSession.getCurrentUser().getUser_id(), partnerId,1,100}), 
						new Response.Listener<DataWithParter>() {
							@Override
							public void onResponse(
									DataWithParter response) {
								DialogUtils.dismissLoading();
								showBattleData(response);
							}
						}
			);
		dataRequest.setErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("网络错误");
			}
		});
		dataRequest.setTag("MyDataWithParterAct");
		BNApplication.getRequestQueue().add(dataRequest);
	}
	
	
	void pickPartner() {
		// Request code 901 must match the case that onActivityResult in the subclass routes to
		// onPartnerPicked.
		startActivityForResult(
				new Intent(MyDataWithParterAct.this, PickPartnerAct_.class), 
				901);
	}
	
	void showWebPage(HashMap<String, String> resultPair) {
		Intent intent = new Intent(MyDataWithParterAct.this, WebAct_.class);
		intent.putExtra("SHOW_INFO", resultPair);
		intent.putExtra("WEB_ACT_TITLE", resultPair.get("title"));
		intent.putExtra("WEB_ACT_URL", resultPair.get("preview_url"));
		startActivity(intent);
	}
	
	void submitDoublesBattle() {
		// Without a partner the button does nothing: no dialog and no request.
		if(partner != null) {
			DialogUtils.showLoading(this);
			ApiRequest<HashMap<String, String>> shareRequest 
			= new ApiRequest<HashMap<String,String>>(
					Method.GET, 
					UrlHelper.buildUrl("http://show.sample.example/battlenet/show_off/add_double_battle/%s/%s", false,
							new Object[]{UserSession.getCurrentUser().getUser_id(), partner.getPartner_id()}), 
							new Response.Listener<HashMap<String,String>>() {
								@Override
								public void onResponse(
										HashMap<String, String> response) {
									DialogUtils.dismissLoading();
									showWebPage(response);
								}});
			shareRequest.setErrorListener(new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					DialogUtils.dismissLoading();
					DialogUtils.showToast("网络错误");
				}
			});
			shareRequest.setTag("MyDataWithParterAct");
			BNApplication.getRequestQueue().add(shareRequest);
		}
	}
	
	
}
