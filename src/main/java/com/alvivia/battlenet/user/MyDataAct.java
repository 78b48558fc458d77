/*
 * Profile statistics screen for the signed-in user or for another user given by id. refreshView
 * fetches the aggregate numbers asynchronously and, for another user, hides the navigation slot
 * and entry rows; the response listener stores the result and copies it into the text views. On
 * one's own data the right navigation button requests a preview and opens it in a web screen. A
 * refresh event subscription reloads the screen when user info changes, and onDestroy removes it.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.AggregateData;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的数据界面
 * 可以浏览自己、对手和其他用户的数据
 * 参数：TARGET_USERID（可空）
 * 如果TARGET_USERID没有的话，则显示自己的数据
 * 如果TARGET_USERID和自己的userid一致，也显示自己的数据
 * 其余情况显示该userid用户的数据
 *
 */
public class MyDataAct extends Activity 
			implements Observer {
	private String TAG = "MyDataAct";
	/**
	 * Empty by default, which makes the screen show the current user's own data.
	 */
	String targetUserId = "";
	String targetNickname = "";
	UserImageWithLevelView avatarView;
	TextView nicknameView;
	TextView winningStreakView;
	TextView winRatioView;
	TextView totalWinView;
	TextView totalBattleView;
	View divider;
	View extraDivider;
	TextView dataEntry;
	TextView partnerEntry;
	TextView pkListEntry;
	NewNavigationBar navigationBar;
	
	AggregateData aggregateData;
	
	void refreshView() {
		// Replaces any earlier result with an empty object before the new fetch; the response
		// listener overwrites it.
		aggregateData = new AggregateData();
		loadAggregateData();
		// Another user means a non-empty id that differs from the session's id; an empty id or
		// one's own id takes the else branch. Example: session id "42" with target "42" or ""
		// keeps the entries, target "7" hides them.
		if (!targetUserId.equals(UserSession.getCurrentUser().getUser_id())
				&& !TextUtils.isEmpty(targetUserId)) {
			// 不是自己的时候
			navigationBar.hideSlot(3);
			// 不显示数据入口
			dataEntry.setVisibility(View.GONE);
			partnerEntry.setVisibility(View.GONE);
			pkListEntry.setVisibility(View.GONE);
			extraDivider.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} else {
			navigationBar.setRightListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					showPreview();
				}});
		}
		// The title is only replaced when a nickname was passed in; otherwise the layout's title
		// stays.
		if (!TextUtils.isEmpty(targetNickname)) {
			navigationBar.setTitleText(targetNickname + "的数据");
		}
		
		// Registers for refresh events; update calls back into refreshView when one arrives.
		EventBus.register("MSG_REFRESH_USERINFO", this);
	}
	
	void openSettings() {
		// Settings open only for one's own data, by the same test refreshView uses.
		if (targetUserId.equals(UserSession.getCurrentUser().getUser_id())
				|| TextUtils.isEmpty(targetUserId))
			startActivity(new Intent(MyDataAct.this, UserSettingAct_.class));
	}
	
	void openPkList() {
		startActivity(new Intent(MyDataAct.this, MyPkListAct_.class));
	}
	
	void openPartnerData() {
		startActivity(new Intent(MyDataAct.this, MyDataWithParterAct_.class));
	}
	
	void loadAggregateData() {
		// 获取用户信息
		DialogUtils.showDefaultLoading(this);
		ApiRequest<AggregateData> dataRequest 
			= new ApiRequest<AggregateData>(
				Method.GET, 
				UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/aggregate/get_user_aggregate_data?target_user_id=%s", new Object[]{targetUserId}), 
				responseListener
			);
		// Only ServerError and NetworkError, with their subclasses, get a toast; any other
		// VolleyError just dismisses the loading dialog.
		dataRequest.setErrorListener(new ErrorListener(){

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error instanceof ServerError) {
					DialogUtils.showToast("获取数据失败，请稍后再试");
				} else if(error instanceof NetworkError) {
					DialogUtils.showToast("网络失败，请稍后再试");
				}
				DialogUtils.dismissLoading();
			}});
		// Caching is off so each refresh hits the network for current numbers.
		dataRequest.setShouldCache(false);
		dataRequest.setTag(TAG);
		BNApplication.getRequestQueue().add(dataRequest);
	}
	
	void updateViews() {
		avatarView.setUserImage(
				aggregateData.getPic_url(), 
				aggregateData.getLocal_pic_name(), 
				R.drawable.head_growing, 
				aggregateData.getJianghu_level());
		nicknameView.setText(aggregateData.getNickname());
		winningStreakView.setText(aggregateData.getWinning_streak());
		// Scales the ratio by 100 and truncates: 0.657 becomes 65.7, cast to 65, shown as 65%.
		winRatioView.setText((int)(aggregateData.getRecent_win_ratio() * 100) + "%");
		totalWinView.setText(aggregateData.getTotal_win_count());
		totalBattleView.setText(aggregateData.getTotal_battle_count());
	}
	
	
	Response.Listener<AggregateData> responseListener = new Response.Listener<AggregateData>(){
		@Override
		public void onResponse(final AggregateData data) {
			DialogUtils.dismissLoading();
			aggregateData = data;
			updateViews();
		}
	};
	
	Handler handler = new MyDataHandler(this);
	
	void showPreview() {
		DialogUtils.showLoading(this);
		// Built for the session user's id, not targetUserId; only the own-data branch of
		// refreshView wires the button that calls this.
		ApiRequest<HashMap<String, String>> previewRequest 
		= new ApiRequest<HashMap<String,String>>(
				Method.GET, 
				UrlHelper.buildUrl("http://show.sample.example/battlenet/show_off/preview_my_data/%s", false, new Object[]{UserSession.getCurrentUser().getUser_id()}), 
				new Response.Listener<HashMap<String,String>>() {
					@Override
					public void onResponse(
							HashMap<String, String> response) {
						DialogUtils.dismissLoading();
						showWebPage(response);
					}});
		previewRequest.setErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("网络错误");
			}
		});
		previewRequest.setTag(TAG);
		BNApplication.getRequestQueue().add(previewRequest);
	}
	
	void showWebPage(HashMap<String, String> resultPair) {
		Intent intent = new Intent(MyDataAct.this, WebAct_.class);
		// The whole response map travels as SHOW_INFO, and its title and preview_url entries are
		// also passed separately for the web screen's title and address.
		intent.putExtra("SHOW_INFO", resultPair);
		intent.putExtra("WEB_ACT_TITLE", resultPair.get("title"));
		intent.putExtra("WEB_ACT_URL", resultPair.get("preview_url"));
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in refreshView so the bus no longer calls back into a
		// destroyed activity.
		EventBus.unregister("MSG_REFRESH_USERINFO", this);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Casts the payload to EventMessage and compares its name case-insensitively; any other
		// event name is ignored.
		if ("MSG_REFRESH_USERINFO".equalsIgnoreCase(((EventMessage)data).getName())) {
			refreshView();
		}
	} 
	
}
