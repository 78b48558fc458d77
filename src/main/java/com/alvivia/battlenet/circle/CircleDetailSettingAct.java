/*
 * Settings screen for an existing circle. It shows the circle's details, lets the user choose a
 * join permission, pick a logo, pick a home court, transfer the admin role, remove members, and
 * save the name by POST. Widgets and detailInfo are filled in from outside before setupAdapters
 * runs; setupAdapters copies members and activities from detailInfo and then calls bindDetail.
 * Picker methods start activities with request codes 501, 1001 and 203, whose results come back to
 * applyLogoResult, applyCourtResult and confirmTransferOwner. Choices such as permissionRule,
 * sysImageRes, imageObjName and selectedCourt are held in fields between user actions.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.MemberListPickAct_;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class CircleDetailSettingAct extends Activity {
	
	CircleDetailInfo detailInfo;
	
	NewNavigationBar navigationBar;
	
	RoundNetworkImageView logoView;
	
	TextView memberCountText, activityCountText;
	
	GridView memberGrid;
	
	ListView activityListView; 
	
	TextView nameText, homeText, introText, adminText;
	
	CheckBox openCheckBox, inviteOnlyCheckBox;
	
	View permissionRowOne, permissionRowTwo, permissionRowThree, memberRow, courtRow;
	
	TextView courtNameText, courtAddressText;
	
	CircleSettingMemberAdapter memberAdapter;
	CircleSettingActiAdapter activityAdapter;

	CourtInfo selectedCourt;
	
	/**
	 * setupAdapters appends to these lists without clearing them first.
	 */
	ArrayList<HashMap<String,String>> members = new ArrayList<HashMap<String,String>>();
	ArrayList<ActiInfo> activities = new ArrayList<ActiInfo>();
	
	String sysImageRes;
	String imageObjName;
	/**
	 * Holds the join rule as text, "0" for open or "1" for invite-only. bindDetail sets it for
	 * circles whose type is not 1, and onPermissionClick changes it; for a type-1 circle it stays
	 * as it was until a permission row is clicked.
	 */
	String permissionRule;
	
	View.OnClickListener defaultClickListener = new CircleSettingMemberClickListener(this);
	
	void setupAdapters() {
		
		memberAdapter = new CircleSettingMemberAdapter(this);
		memberGrid.setAdapter(memberAdapter);
		
		activityAdapter = new CircleSettingActiAdapter(this);
		activityListView.setAdapter(activityAdapter);
		
		// The member list is added unconditionally; the activity list is added only when it is
		// non-null and non-empty.
		members.addAll(detailInfo.getMember_list());
		if (null != detailInfo.getActivity_list()
				&& detailInfo.getActivity_list().size() > 0) {
			activities.addAll(detailInfo.getActivity_list());
		}
		
		// Called after both lists are filled, so the adapters' notifyDataSetChanged calls in
		// bindDetail come after the data is in place.
		bindDetail();

	}
	
	/**
	 * A row and its checkbox select the same option, and each branch sets both checkboxes, so
	 * exactly one stays checked. Any other view id changes nothing.
	 */
	void onPermissionClick(View view) {
		if (view.getId() == R.id.circle_setting_permissions_0
				|| view.getId() == R.id.circle_setting_permissions_0_cb) {
			
			openCheckBox.setChecked(true);
			inviteOnlyCheckBox.setChecked(false);
			permissionRule = "0";
			
		} else if (view.getId() == R.id.circle_setting_permissions_1
				|| view.getId() == R.id.circle_setting_permissions_1_cb) {
			
			openCheckBox.setChecked(false);
			inviteOnlyCheckBox.setChecked(true);
			permissionRule = "1";
			
		}
	}
	
	void saveCircleInfo() {
		
		String name = nameText.getText().toString().trim();
		
		// Because the name is trimmed, a name of only spaces counts as empty: a toast is shown and
		// no request is sent.
		if (TextUtils.isEmpty(name)) {
			DialogUtils.showToast("球会名称不能为空");
			return;
		}
		
		// The loading dialog is shown before the request is queued and is left for the response
		// listener.
		DialogUtils.showLoading(this);
		
		ApiRequest<Object> request = new CircleSettingSaveRequest(this, Request.Method.POST,
				"http://app.racket-league.example/battlenet/jianghu/circle/modify_circle_info",
				new CircleSettingSaveResponseListener(this), name);
		
		// The class-name tag groups this screen's requests on the shared queue.
		request.setTag("CircleDetailSettingAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	void bindDetail() {
		
		if (null != detailInfo) {
						
			nameText.setText(detailInfo.getCircle_info().getName());
			
			logoView.displayUrlOrResWithListener(detailInfo.getCircle_info().getLogo_url(), 
					detailInfo.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
			
			memberCountText.setText(String.format(getString(R.string.circle_member_count_format), detailInfo.getMember_count()));
			activityCountText.setText(String.format(getString(R.string.circle_activity_count_format), 
					detailInfo.getActivity_count()));
			
			homeText.setText(detailInfo.getCircle_info().getHome());
			introText.setText(detailInfo.getCircle_info().getIntroduction());
			adminText.setText(detailInfo.getCircle_info().getAdmin_name());
		
			courtNameText.setText(detailInfo.getCircle_info().getHome());
			
			// Type 1 hides all three permission rows and leaves the checkboxes and permissionRule
			// untouched. For any other type, rule 0 checks the open box and any other value checks
			// invite-only; for example, rule 2 checks invite-only and stores "2".
			if (detailInfo.getCircle_info().getType() == 1) {
				
				permissionRowOne.setVisibility(View.GONE);
				permissionRowTwo.setVisibility(View.GONE);
				permissionRowThree.setVisibility(View.GONE);
				
			} else {
				
				permissionRule = String.valueOf(detailInfo.getCircle_info().getPermission_rule());
				
				if (detailInfo.getCircle_info().getPermission_rule() == 0) {
					openCheckBox.setChecked(true);
					inviteOnlyCheckBox.setChecked(false);
				} else {
					openCheckBox.setChecked(false);
					inviteOnlyCheckBox.setChecked(true);
				}
				
			}
			
			memberAdapter.notifyDataSetChanged();
			activityAdapter.notifyDataSetChanged();
			
			// The right navigation button gets its listener only when detailInfo is non-null.
			navigationBar.setRightListener(new CircleSettingActionListener(this));
			
		}
		
	}
	
	void applyLogoResult(int resultCode, Intent data) {
		
		// The result is ignored unless data is present and the result is RESULT_OK.
		if (null != data && resultCode == Activity.RESULT_OK) {
			
			String logoUrl = "";
			// Overwritten on every accepted result, so it becomes null when the extra is absent.
			imageObjName = data.getStringExtra("CIRCLE_IMG_OBJ_NAME");
			
			// A returned URL wins over a system resource: if both are present, sysImageRes is
			// cleared and the URL is shown. If only a resource comes back, logoUrl stays empty and
			// the resource is shown. If neither comes back, the previous sysImageRes is kept.
			if (!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
				sysImageRes = data.getStringExtra("SYS_IMG_RES");
			}
			
			if (!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_URL"))) {
				logoUrl = data.getStringExtra("CIRCLE_IMG_URL");
				sysImageRes = null;
			}
			
			logoView.displayUrlOrResWithListener(logoUrl + "", 
					sysImageRes, R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
		}
		
	}
	
	/**
	 * The result code is not checked; any non-null data replaces the court, updates the home text
	 * and court rows, and makes the court row visible.
	 */
	void applyCourtResult(Intent data) {
		if (null != data) {
			selectedCourt = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
			
			homeText.setText(selectedCourt.getName());
			
			courtRow.setVisibility(View.VISIBLE);
			courtNameText.setText(selectedCourt.getName());
			courtAddressText.setText(selectedCourt.getAddressStr());
			
		}
	}
	
	void confirmTransferOwner(Intent data) {
		if (null != data) {
			// The selected member is read as a string map; its "nickname" entry goes into the
			// confirmation text.
			HashMap<String,String> selectedMem = (HashMap<String,String>) data.getSerializableExtra("MEMBER_SELECT");
			
			if (null != selectedMem) {
				
				// The transfer goes through a confirmation dialog; its listener gets this activity
				// and the chosen member.
				DialogUtils.showConfirm(this, "您确定要将管理员转移给" + selectedMem.get("nickname") + "吗？", 
						new CircleSettingChangeAdminListener(this, selectedMem));
				
			}
		}
	}
	
	/**
	 * memberInfo must be non-null, since its "nickname" entry is read for the dialog text.
	 */
	void confirmKickMember(HashMap<String, String> memberInfo) {
		
		DialogUtils.showConfirm(this, "您确定要踢除" + memberInfo.get("nickname") + "吗？", 
				new CircleSettingRemoveConfirmListener(this, memberInfo));
		
	}
	
	void openLogoPicker() {
		Intent intent = new Intent(this, CirclFlagPickAct_.class);
		intent.putExtra("CIRCLE_ID", detailInfo.getCircle_info().getCircle_id());
		// Request code 501 is the one routed back to applyLogoResult.
		startActivityForResult(intent, 501);
	}
	
	void openCourtPicker() {
		// Request code 1001 is the one routed back to applyCourtResult.
		startActivityForResult(new Intent(this, CourtListAct_.class), 1001);
	}
	
	void openMemberPicker() {
		Intent intent = new Intent(this, MemberListPickAct_.class);
		// The whole member list is passed so the picker can choose from it; 203 routes back to
		// confirmTransferOwner.
		intent.putExtra("MEMBER_LIST", detailInfo.getMember_list());
		startActivityForResult(intent, 203);
	}
	
	void kickMember(HashMap<String, String> memberInfo) {
		
		DialogUtils.showLoading(this);
		
		// The response listener gets the same memberInfo, so it knows which member the reply
		// concerns.
		ApiRequest<Object> request = new CircleSettingKickMemberRequest(this, Request.Method.POST,
				"http://app.racket-league.example/battlenet/jianghu/circle/kickout",
				new CircleSettingRemoveResponseListener(this, memberInfo), memberInfo);
		
		request.setTag("CircleDetailSettingAct");
		
		BNApplication.getRequestQueue().add(request);
		
	}
	
}
