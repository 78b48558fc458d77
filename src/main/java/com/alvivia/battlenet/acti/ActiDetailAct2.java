/*
 * Shows one activity or match, loaded by id from the server, and the action buttons the current
 * user may use on it. initialize takes the id from detail or info and calls loadActivityInfo.
 * bindDetail copies the detail object into the views and ends by calling updateActionButtons. That
 * method picks buttons from the status code, the type (1 is a match between two circles), admin
 * flags and the signed-in user. The detail object, activityId and the member lists are shared by
 * the button handlers and are passed to the screens they start. Each network request goes through
 * the application's request queue and is tagged with this class's simple name.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleRankAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.GeoUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.Callback;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Screen for one activity or match; every view field must be bound before initialize runs, because
 * initialize and bindDetail use them directly.
 */
public class ActiDetailAct2 extends Activity implements Callback, Observer {
	UserGroupView leftGroupView;
	UserGroupView rightGroupView;
	TextView dateText;
	TextView locationText;
	TextView timeText;
	RoundNetworkImageView circleLogo;
	TextView circleName;
	TextView scoreText;
	TextView statusText;
	UserImageWithLevelView userAvatar;
	TextView nickname;
	RoundNetworkImageView teamLogo;
	RoundNetworkImageView oppositeTeamLogo;
	TextView teamName;
	TextView oppositeTeamName;
	TextView matchName;
	
	View adminEntry;
	
	View versusView;
	View teamSection;
	View matchSection;
	
	TextView introText;
	
	LinearLayout buttonContainer;
	
	TextView signUpText;
	
	View levelCostRow;
	
	TextView levelText;
	
	TextView costText;
	
	View costLayout;
	
	ImageView costToggle;
	
	TextView costDetail;
	
	NewNavigationBar navBar;
	
	TextView matchDate;
	
	TextView matchTime;
	
	TextView matchLocation;
	
	TextView matchRules;
	
	View manageButton;
	
	ScrollView scrollView;
	
	/**
	 * When true, the left navigation item reads "主页" and goes back home; otherwise the right item
	 * gets a share listener.
	 */
	boolean fromHome = false;	
	
	/**
	 * Either detail or info supplies activityId; when both are set, detail wins because initialize
	 * reads it second.
	 */
	ActiDetailInfo detail;
	
	ActiInfo info;
	
	String activityId;

	int state;
	
	/**
	 * Created only on the cancel-sign-up path of onSignUpClick, so dismissDialog checks it for
	 * null.
	 */
	Dialog signUpDialog;
	
	// Members
	ArrayList<HashMap<String, String>> signUpMembers = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> pendingMembers = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> memberList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> matchMemberList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> allMembers = new ArrayList<HashMap<String, String>>();

	/**
	 * bindDetail sends message 10 to this handler 500 ms after binding.
	 */
	Handler delayHandler = new LoadingHandler(this);
	
	/**
	 * Builds the rules text as a best-of line, a line break, then the listed game types in list
	 * order.
	 */
	private String getMatchDescription() {
		String des = "";
		
		// Only list sizes 3, 5 and 7 add a prefix. With 4 entries the result starts with the line
		// break.
		if (detail.getMatch_list().size() == 3) {
			des += "三局两胜";
		} 
		
		if (detail.getMatch_list().size() == 5) {
			des += "五局三胜";
		}
		
		if (detail.getMatch_list().size() == 7) {
			des += "七局四胜";
		}
		
		String matchType = "";
		for (PKDetailInfo pk : detail.getMatch_list()) {
			int type = pk.getType();
			
			// Codes other than 11, 12, 21, 22 and 23 add nothing. For example, [11, 23, 11] gives
			// "三局两胜\n男子单打，混合双打，男子单打".
			switch (type) {
			case 11: 
				matchType += "男子单打，";
				break;
			case 12: 
				matchType += "女子单打，";
				break;
			case 21: 
				matchType += "男子双打，";
				break;
			case 22: 
				matchType += "女子双打，";
				break;
			case 23: 
				matchType += "混合双打，";
				break;
			}
		}
		
		// Drops the trailing full-width comma. Types 11 and 21 build "男子单打，男子双打，", which becomes
		// "男子单打，男子双打". With no listed type the string stays empty and nothing follows the
		// line break.
		des += "\n" + (matchType.isEmpty() ? "" : matchType.substring(0, matchType.length() - 1));
		
		return des;
	}
	
	void initialize() {
		// 设置背景色
		leftGroupView.headerLayout.setBackgroundResource(R.drawable.acti_group_container_bg);
		rightGroupView.headerLayout.setBackgroundResource(R.drawable.acti_group_container_bg);
		
		// Paired with the unregister in onDestroy.
		EventBus.register("NOTIFY_CENTER_MESSAGE", this);

		// The loading indicator is shown before the id check, so the empty-id branch must dismiss
		// it itself.
		DialogUtils.showDefaultLoading(this);

		if (info != null) {
			activityId = info.getId();
		}

		if (detail != null) {
			activityId = detail.getActivity_id();
		}
		
		// TextUtils.isEmpty covers both a null id and an empty one, for example when neither
		// detail nor info was supplied.
		if (TextUtils.isEmpty(activityId)) {
			DialogUtils.showToast("数据有误");
			DialogUtils.dismissLoading();
			finish();
		} else {
			loadActivityInfo(activityId);
			updateMessageTag();
			
			if (fromHome) {
				navBar.setLeftText("主页");
				navBar.setLeftListener(new ActiDetailBackToMainClickListener(this));
			} else {
				navBar.setRightListener(new ShareClickListener(this));
			}
		}
	}
	
	/**
	 * 判断当前位置是否在球场附近500米以内
	 * @return 真假
	 */
	private boolean isNearCourt() {
		// Double.valueOf throws if a stored coordinate string is not a number.
		double x = Double.valueOf(BNApplication.appComponent.lastLocationX().get());
		double y = Double.valueOf(BNApplication.appComponent.lastLocationY().get());
		
		double cx = Double.valueOf(detail.getCourt_info().getAddressX());
		double cy = Double.valueOf(detail.getCourt_info().getAddressY());
		
		double m = GeoUtils.distanceMeters(x, y, cx, cy);
		
		// The bound is strict: exactly 500 metres gives false.
		if (m < 500) {
			return true;
		}
		
		return false;
	}
	
	void onSignUpClick() {
		// A user who is already signed up gets a dialog asking for a cancel reason. The yes button
		// receives the text field, and the no button triggers a refresh.
		if (detail.isSigned_up()) {
			signUpDialog = new Dialog(this, R.style.Dialog);				
		    signUpDialog.setContentView(R.layout.activity_examination);
		    EditText msgEdit = (EditText) signUpDialog.findViewById(R.id.message_edit);
		    
		    signUpDialog.findViewById(R.id.text_yes)
		    			.setOnClickListener(new CancelReasonClickListener(this, msgEdit));
		    
		    signUpDialog.findViewById(R.id.text_no)
		    			.setOnClickListener(new DetailRefreshClickListener(this));
		    
		    // Opens the soft keyboard with the dialog, and the focus request after show puts the
		    // cursor in the reason field.
		    signUpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		    signUpDialog.show();
		    
		    msgEdit.requestFocus();
		} else {
			// 未报名
			signUp("http://app.example/battlenet/jianghu/activity/sign_up", "报名成功");
		}
				
	}
	
	void rejectChallenge() {
		// 0 is sent as a refusal; acceptChallenge sends 1.
		replyToChallenge(0);
	}
	
	/**
	 * 客队应战
	 */
	void acceptChallenge() {
		replyToChallenge(1);
	}	
	
	void reloadParticipants() {
		loadParticipants();
	}
	
	void dismissDialog() {
		if (signUpDialog != null) {
			signUpDialog.dismiss();
		}
	}
	
	void bindDetail() {
		if (detail != null) {
			// Type 1 is laid out as two circles facing each other. Group lists and the team
			// section are hidden, and the page takes the link colour.
			if (detail.getType() == 1) {
				teamLogo.displayUrlOrResWithListener(detail.getCircle_info().getLogo_url(), 
						detail.getCircle_info().getLocal_pic_name(), 
						R.drawable.ic_launcher, 
						ImageConfig.rowImageOptions );	
				
				teamLogo.setImageResource(ResourceUtils.getDrawableId(detail.getCircle_info().getLocal_pic_name()));
				
				teamName.setText(detail.getCircle_info().getName());
				
				oppositeTeamLogo.displayUrlOrResWithListener(detail.getOpposite_circle_info().getLogo_url(), 
						detail.getOpposite_circle_info().getLocal_pic_name(),
						R.drawable.ic_launcher, 
						ImageConfig.rowImageOptions );
				
				oppositeTeamLogo.setImageResource(ResourceUtils.getDrawableId(detail.getOpposite_circle_info().getLocal_pic_name()));

				oppositeTeamName.setText(detail.getOpposite_circle_info().getName());
				matchName.setText(detail.getName());
				
				navBar.setTitleText("比赛");
					
				leftGroupView.setVisibility(View.GONE);
				rightGroupView.setVisibility(View.GONE);
				teamSection.setVisibility(View.GONE);
				versusView.setVisibility(View.VISIBLE);	
				
				manageButton.setVisibility(View.VISIBLE);
				
				scrollView.setBackgroundColor(getResources().getColor(R.color.primary_link));
				navBar.setBackgroundColor(getResources().getColor(R.color.primary_link));
			} else {
				// start_time is in seconds, so it is multiplied by 1000 for milliseconds. "hh:mm
				// a" gives 12-hour time with an AM/PM marker.
				dateText.setText(DateUtils.formatTime(detail.getStart_time() * 1000L, "yyyy-MM-dd"));
				timeText.setText(DateUtils.formatTime(detail.getStart_time() * 1000L, "hh:mm a"));
				locationText.setText(detail.getLocation());
				circleName.setText(detail.getCircle_name());
				
				if (detail.getCircle_info() != null) {
					circleLogo.displayUrlOrResWithListener(detail.getCircle_info().getLogo_url(), 
							detail.getCircle_info().getLocal_pic_name(), 
							R.drawable.ic_launcher, 
							ImageConfig.rowImageOptions );				
					circleLogo.setImageResource(ResourceUtils.getDrawableId(detail.getCircle_info().getLocal_pic_name()));
				}
				
				navBar.setTitleText(detail.getName());

				// The row is hidden only when there is no level limit and no cost. Min level -1
				// with cost 0 hides it; min level -1 with cost 20 shows only the cost text.
				if (detail.getMin_level() < 0 && !(detail.getTotal_cost() > 0)) {
					levelCostRow.setVisibility(View.GONE);
				} else {
					levelCostRow.setVisibility(View.VISIBLE);
					
					if (detail.getMin_level() >= 0) {
						String txt = "等级限制：" + detail.getMin_level_str();
						
						SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
						// Offset 5 is the length of the "等级限制：" label, so only the level string
						// after it is coloured.
						ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), 5, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						
						levelText.setText(ssb);
						levelText.setVisibility(View.VISIBLE);
					}
					
					if (detail.getTotal_cost() > 0) {
						String txt = detail.getCostTypeStr() + detail.getTotal_cost() + "元";
						
						SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
						// Colours from offset 6 to the end, so the length of the getCostTypeStr
						// prefix decides which characters are highlighted.
						ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), 6, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						
						costText.setText(ssb);
						costText.setVisibility(View.VISIBLE);
					}
				}
			}
		
			// The avatar and nickname are set only when a user session exists.
			if (UserSession.getCurrentUser() != null) {
				userAvatar.setUserImageFull(UserSession.getCurrentUser().getPic_url(), UserSession.getCurrentUser().getLocal_pic_name(), 
						R.drawable.ic_default_portrait, UserSession.getCurrentUser().getJianghu_level()
						, false, ImageConfig.avatarImageOptions);
				nickname.setText(UserSession.getCurrentUser().getNickname());
			}
			
			if (detail.isIs_admin()) {
				adminEntry.setOnClickListener(new OpenEditorClickListener(this));
			}
			
			if (detail.getTotal_cost() > 0) {
				costLayout.setVisibility(View.VISIBLE);
				costDetail.setVisibility(View.VISIBLE);				
				costDetail.setText(Html.fromHtml(detail.getCost_detail_show()));
			} else {
				costLayout.setVisibility(View.GONE);
				costDetail.setVisibility(View.GONE);
			}
			
			// Statuses 4 and 5 show the score; every other status shows "VS".
			if (detail.getStatus() == 4
					|| detail.getStatus() == 5) {
				scoreText.setText(detail.getTotal_score());
			} else {
				scoreText.setText("VS");
			}			

			statusText.setText(detail.getStatus_name());

			// The match section with date, time, place and rules is shown only for type 1.
			if (detail.getType() == 1) {
				matchSection.setVisibility(View.VISIBLE);
				matchDate.setText(DateUtils.formatTime(detail.getStart_time() * 1000L, "yyyy-MM-dd"));
				matchTime.setText(DateUtils.formatTime(detail.getStart_time() * 1000L, "hh:mm a"));
				matchLocation.setText(detail.getLocation());
				
				matchRules.setText(getMatchDescription());
			}
			
			// 活动介绍
			if (TextUtils.isEmpty(detail.getIntroduction())) {
				introText.setText(R.string.aggregate_activity_no_introduction);
			} else {
				introText.setText(detail.getIntroduction());	
			}
			
			// Buttons depend on status and role, so they are rebuilt on every bind.
			updateActionButtons();
			
			delayHandler.sendEmptyMessageDelayed(10, 500);
		}
	}
	
	void updateActionButtons() {
		isNearCourt();
		
		// Starts from a clean state; each branch below re-shows only what applies.
		for (int i = 0; i < buttonContainer.getChildCount(); i++) {
			buttonContainer.getChildAt(i).setVisibility(View.GONE);
		}
		
		// 比赛列表
		showSection(R.id.acti_detail_enter);

		// Below 3, an admin gets start and everyone else gets sign up or cancel. At 3, an admin
		// also gets stop. From 4 to 7, non-match activities get the ranking.
		if (detail.getStatus() < 3) {
			
			if (detail.isIs_admin()) {
				// 开始
				showSection(R.id.acti_detail_start);
			} else {
				if (detail.isSigned_up()) {
					signUpText.setText("取消报名");
				} else {
					signUpText.setText("报名");
				}

				// 报名
				showSection(R.id.acti_detail_sign_up);
			}

		} else if (detail.getStatus() > 2 && detail.getStatus() < 4) {
			
			showSection(R.id.acti_detail_enter);
			if (detail.isIs_admin()) {
				showSection(R.id.acti_detail_stop);
			}
			
		} else if (detail.getStatus() > 3 && detail.getStatus() <= 7) {
			
			if (1 != detail.getType()) {
				showSection(R.id.acti_detail_rank);
			}

		} 

		if (detail.getStatus() < 3 && detail.isIs_admin()) {
			// 编辑
			showSection(R.id.acti_detail_update);
		}
		
		// Status 8 offers accept and reject only to the admin of the opposing circle in a type-1
		// match.
		if (detail.getStatus() == 8) {
			// 应战
			if (detail.getType() == 1 
					&& detail.getOpposite_circle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
				showSection(R.id.acti_detail_accept);
				showSection(R.id.acti_detail_reject);
			}
			
			// The match list was shown unconditionally above; statuses 8, 9 and 10 take it back off.
			hideSection(R.id.acti_detail_enter);
			
			if (detail.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())
					|| detail.getOpposite_circle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
				// Either circle's admin makes the manage button reload the page.
				manageButton.setOnClickListener(new ActiDetailReloadClickListener(this));
			}
		}
		
		// At status 9, only the home circle's admin gets the retry listener on the manage button.
		if (detail.getStatus() == 9) {
			// 编辑
			if (detail.isIs_admin()) {
				showSection(R.id.acti_detail_update);
			}
			
			if (detail.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
				manageButton.setOnClickListener(new ActiDetailRetryClickListener(this));
			}
			
			hideSection(R.id.acti_detail_enter);
		}
		
		// At status 10, either admin of a type-1 match can open table settings.
		if (detail.getStatus() == 10) {
			// 比赛设置
			if (detail.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())
					|| detail.getOpposite_circle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
				if (detail.getType() == 1) {
					showSection(R.id.acti_detail_table);
				}
			}
			
			hideSection(R.id.acti_detail_enter);
		}
		
		// The first visible child is hidden again, so the earliest shown pair loses its leading
		// sibling. The container is made visible only if something was visible; otherwise its
		// visibility is left as it was.
		for (int i = 0; i < buttonContainer.getChildCount(); i++) {
			if (buttonContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
				buttonContainer.getChildAt(i).setVisibility(View.GONE);
				buttonContainer.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	void itemEditView() {
		openEditor();
	}
	
	void itemTableView() {
		// Request code 9 is shared with openSignCheck.
		Intent i = new Intent(this, CircleActiTableSettingAct_.class);
		i.putExtra("ACTI_DETAIL", detail);
		i.putExtra("MEMBER_LIST", memberList);
		i.putExtra("MATCH_MEMBER_LIST", matchMemberList);
		
		startActivityForResult(i, 9);
	}
	
	/**
	 * Hides the target and the child just before it, so every button here needs a preceding
	 * sibling; index 0 would make getChildAt(-1) return null.
	 */
	void hideSection(int resId) {
		View target = buttonContainer.findViewById(resId);
		
		int index = buttonContainer.indexOfChild(target);
		buttonContainer.getChildAt(index).setVisibility(View.GONE);
		buttonContainer.getChildAt(index - 1).setVisibility(View.GONE);
	}
	
	/**
	 * Shows the target together with the child just before it, mirroring hideSection.
	 */
	void showSection(int resId) {
		View target = buttonContainer.findViewById(resId);
		
		int index = buttonContainer.indexOfChild(target);
		buttonContainer.getChildAt(index).setVisibility(View.VISIBLE);
		buttonContainer.getChildAt(index - 1).setVisibility(View.VISIBLE);
	}
	
	void onResult(int resultCode, Intent data) {
		// RESULT_OK refetches the detail with a loading indicator; result code 10 closes this
		// screen.
		if (resultCode == RESULT_OK) {
			DialogUtils.showDefaultLoading(this);			
			loadActivityInfo(activityId);
		} else if (resultCode == 10) {
			finish();
		}
	}
	
	void openRank() {
		Intent intent = new Intent(this, CircleRankAct_.class);
		intent.putExtra("ACTI_ID", activityId);
		startActivity(intent);
	}
	
	void loadAggregateCircle(String circleId) {
		DialogUtils.showDefaultLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		// Requests page 1 with 50 rows of circle members and page 1 with 50 rows of activities.
		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl(
						"http://app.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s",
						circleId, 1, 50, 1, 50),
				new MemberListSuccessListener(this));
		
		request.setResultType(new CircleDetailResultType(this));
		request.setShouldCache(false);
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}
	
	void openPkList() {
		Intent intent = new Intent(this, PKListAct2_.class);
		intent.putExtra("ACTI_ID", detail.getActivity_id());
		intent.putExtra("ACTI_DETAIL", detail);
		startActivity(intent);
	}
	
	void signUp(String url, String msg) {
		DialogUtils.showLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		// Method code 1 is Volley's POST. The caller's message is handed to the success listener.
		ApiRequest<HashMap<String, String>> request = new ActivityRequest(
				this, 1, url,	new ShowMessageSuccessListener(this, msg));
		
		request.setResultType(new ActivityResultType(this));
		request.setTag(ActiDetailAct2.class.getSimpleName());

		rq.add(request);
	}
	
	void cancelSignUp(String activityId) {
		DialogUtils.showLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		ApiRequest<HashMap<String, String>> request = new CancelActivityRequest(
				this, 1, "http://app.example/battlenet/jianghu/activity/cancel_sign_up",
				new CancelSuccessListener(this), activityId);
		
		request.setResultType(new HashMapResultType(this));
		request.setTag(ActiDetailAct2.class.getSimpleName());

		rq.add(request);
	}
	
	/**
	 * Shows no loading indicator itself; initialize and onResult show one first. Caching is off,
	 * so each call fetches fresh data.
	 */
	void loadActivityInfo(String id) {
		RequestQueue rq = BNApplication.getRequestQueue();
		
		ApiRequest request = 
				new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://app.example/battlenet/jianghu/activity/get_activity_info?activity_id=%s", id),
				new ActiDetailResponseListener(this));
		
		request.setResultType(new ActiDetailResultTypeToken(this));
		request.setShouldCache(false);
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}
	
	void loadParticipants() {
		RequestQueue rq = BNApplication.getRequestQueue();
		
		GetRequest request = new GetRequest<>(
				Request.Method.GET, UrlHelper.buildUrl(
						"http://app.example/battlenet/jianghu/activity/get_activity_participant_list?activity_id=%s",
						activityId),
				new ActiDetailListResponseListener(this));
		
		request.setResultType(new ActiDetailListResultTypeToken(this));
		request.setShouldCache(false);
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}
	
	void openSignCheck() {
		Intent i = new Intent(this, ActiSignCheckAct_.class);
		
		// Circle activities send memberList; activities without a circle send signUpMembers.
		if (!TextUtils.isEmpty(detail.getCircle_id())) {
			i.putExtra("MEMBER_LIST", memberList);
		} else {
			i.putExtra("MEMBER_LIST", signUpMembers);
		}
		
		i.putExtra("ACTI_ID", activityId);
		startActivityForResult(i, 9);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.unregister("NOTIFY_CENTER_MESSAGE", this);
	}
	
	@Override
	protected void onStart() {
	   super.onStart();
	   leftGroupView.expand();
	   rightGroupView.expand();
	}

	@Override
	protected void onStop() {
	   super.onStop();
	   leftGroupView.collapse();
	   rightGroupView.collapse();
	   
	   // Requests a garbage collection once the group views have been collapsed.
	   System.gc();
	}
	
	void openEditor() {
		// Closes open dialogs before starting another screen.
		DialogUtils.dismissAll();
		
		// Once started (3 or above, except 8, 9 and 10), only type 2 opens the cost settings.
		// Status 4 with type 1 opens nothing. Earlier statuses and 8 to 10 open the full editor in
		// modify mode.
		if (detail.getStatus() >= 3
				&& detail.getStatus() != 8
				&& detail.getStatus() != 9 
				&& detail.getStatus() != 10) {
			if (detail.getType() == 2) {
				Intent intent = new Intent(this, ActiCreateRuleMoneyAct_.class);
				intent.putExtra("ACTI_DETAIL", detail);
				intent.putExtra("SETTING_COST_FLAG", true);
				startActivityForResult(intent, 10009);
			}
		} else {
			Intent intent = new Intent(this, ActiCreateAct_.class);
			intent.putExtra("ACTI_DETAIL", detail);
			intent.putExtra("MODIFY_FLAG", true);
			startActivityForResult(intent, 10009);			
		}
	}
	
	void costToggle() {
		// "gone" means the detail is visible now and is about to be hidden, with the down icon
		// shown.
		boolean gone = costDetail.getVisibility() == View.VISIBLE;
		costToggle.setImageResource(gone ? R.drawable.ic_down : R.drawable.ic_right);
		costDetail.setVisibility(gone ? View.GONE : View.VISIBLE);
		
		// Scrolling is posted so it runs after the visibility change has been laid out.
		postRefresh();
	}
	
	void confirmDelete() {
		DialogUtils.showConfirm(this, "是否删除本次活动？", new DeleteActivityClickListener(this));
	}
	
	void confirmStart() {
		DialogUtils.showConfirm(this, "是否开始本次活动？", new FirstActionClickListener(this));
	}
	
	void confirmEnd() {
		DialogUtils.showConfirm(this, "是否结束本次活动？", new SecondActionClickListener(this));
	}
	
	void reloadOnResult(int resultCode) {
		// Reloads without showing a loading indicator, unlike onResult.
		if (resultCode == RESULT_OK) {
			loadActivityInfo(activityId);
		}
	}
	
	void startActivityRequest(String id) {
		DialogUtils.showLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		ApiRequest<Object> request = new StartGameRequest(this, Request.Method.POST,
				"http://app.example/battlenet/jianghu/activity/start_activity",
				new GameStartedListener(this, id),
				id);
				
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}
	
	void replyToChallenge(int agree) {
		DialogUtils.showLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		// The agree flag (1 accept, 0 refuse) goes into the request.
		ApiRequest<HashMap<String, String>> request = new ReplyCodeRequest(this, Request.Method.POST,
				"http://app.example/battlenet/jianghu/activity/reply_to_challenge",
				new OperationSuccessListener(this),
				agree);
		
		request.setResultType(new HashMapResultType2(this));		
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}
	
	void stopActivity(String id) {
		DialogUtils.showLoading(this);
		RequestQueue rq = BNApplication.getRequestQueue();
		
		ApiRequest<Object> request = new ActiDetailLoadRequest(this, Request.Method.POST,
				"http://app.example/battlenet/jianghu/activity/stop_activity",
				new GameEndedListener(this),
				id);
				
		request.setTag(ActiDetailAct2.class.getSimpleName());
		rq.add(request);
	}

	@Override
	public void update(Observable observable, Object data) {
		final EventMessage message = (EventMessage) data;
	}
	
	void onRankClick() {
		openRank();
	}
	
	/**
	 * 更新导航栏右侧消息标记的显示
	 */
	void updateMessageTag() {
		// The tag shows only when the map holds this id mapped to true; a missing key or false
		// hides it.
		if (UserSession.getActiNeedShowMap().containsKey(activityId) 
				&& UserSession.getActiNeedShowMap().get(activityId)) {
			navBar.setRightMessageTagVisible(true);
		} else {
			navBar.setRightMessageTagVisible(false);
		}
	}
	
	@Override
	public void onTriggered() {
		// Posting a new callback on the main thread defers the scroll until queued layout work has
		// run.
		postRefresh();
	}
	
	void postRefresh() {
		new Handler().post(new ScrollToBottomRunnable(this));
	}
}
