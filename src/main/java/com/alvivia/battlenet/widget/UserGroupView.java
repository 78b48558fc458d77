/*
 * Expandable member group for a circle. A header toggles a grid of members, and tapping an item
 * opens either that member's profile or, for the trailing add item, the add-member screen. The
 * rows are shown through a UserGroupAdapter built from this view. gridView must be set before
 * initAdapter, and initAdapter must run before setListAndRefreshUI, collapse or expand, since each
 * of them notifies the adapter.
 */
package com.alvivia.battlenet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.AddOhterMemberAct_;
import com.alvivia.battlenet.user.MyDataAct_;

import java.util.ArrayList;
import java.util.HashMap;

public class UserGroupView extends LinearLayout {

	Context context;
	
	String circleId;
	
	public RelativeLayout headerLayout;
	
	ImageView toggleIcon;
	
	public TextView titleText;
	
	public GridView gridView;
	
	boolean expanded = true;
	boolean editable = false;
	
	UserGroupAdapter adapter;
	
	Callback toggleListener;
	
	/**
	 * Rows shown in the grid. Each map is keyed by strings such as member_id, nickname, tag and
	 * local_pic_name.
	 */
	ArrayList<HashMap<String, String>> memberList = new ArrayList<HashMap<String,String>>();
	/**
	 * Holds the rows that collapse moves out, until expand puts them back.
	 */
	ArrayList<HashMap<String, String>> hiddenList = new ArrayList<HashMap<String,String>>();
	
	public UserGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public void enableAddMember() {
		editable = true;
	}
	
	void memberListItemClicked(int position) {
		// With editing enabled, the last row is the add item appended by setListAndRefreshUI. Its
		// tag is still checked before the add-member screen opens, and that screen's result goes
		// back to the hosting Activity under request code 10105.
		if(editable && position == memberList.size() - 1) {
			if(memberList.get(position).containsKey("tag") && memberList.get(position).get("tag").equals
					("add_member_to_circle")){
				Intent intent = new Intent(getContext(), AddOhterMemberAct_.class);
				intent.putExtra("CIRCLE_ID", circleId);
                ((Activity) getContext()).startActivityForResult(intent, 10105);
			}
		}
		else {
			// Every other row opens the profile screen with that member's id and nickname.
			Intent intent = new Intent(getContext(), MyDataAct_.class);
			intent.putExtra("TARGET_USERID", memberList.get(position).get("member_id"));
			intent.putExtra("TARGET_NICKNAME", memberList.get(position).get("nickname"));
			getContext().startActivity(intent);
		}
	}
	
	/**
	 * Rows are moved rather than dropped, so expand restores them in the same order.
	 */
	public void collapse() {
		hiddenList.addAll(memberList);
		memberList.clear();
		adapter.notifyDataSetChanged();
	}
	
	public void expand() {
		memberList.addAll(hiddenList);
		hiddenList.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Header click handler. Hiding the grid with GONE, rather than calling collapse, leaves
	 * memberList intact. The toggle callback runs after the new state is applied.
	 */
	void headerLayout() {
		if(expanded) {
			expanded = false;
			toggleIcon.setImageResource(R.drawable.arrow_down);
            gridView.setVisibility(GONE);
		}
		else
		{
			expanded = true;
			toggleIcon.setImageResource(R.drawable.arrow_up);
            gridView.setVisibility(VISIBLE);
		}
		if(toggleListener != null) toggleListener.onTriggered();
	}
	
	void initAdapter() {
		adapter = new UserGroupAdapter(this);
		gridView.setAdapter(adapter);
	}
	
	public String getCircle_id() {
		return circleId;
	}

	public void setAfterToggle(Callback listener) {
		this.toggleListener = listener;
	}

	public void setCircle_id(String circleId) {
		this.circleId = circleId;
	}

	/**
	 * Both lists are replaced, so any collapsed rows are discarded. The add item is appended only
	 * if enableAddMember was already called; calling it afterwards has no effect until the next
	 * refresh.
	 */
	public void setListAndRefreshUI(ArrayList<HashMap<String, String>> list) {
		memberList.clear();
		hiddenList.clear();
		memberList.addAll(list);
		if(editable) {
			// Add the + item
			HashMap<String, String> addMemberItem = new HashMap<String, String>();
			addMemberItem.put("tag", "add_member_to_circle");
			addMemberItem.put("local_pic_name", "sys_user_icon_plus");
			addMemberItem.put("nickname", "添加");
			
			memberList.add(addMemberItem);
		}
		adapter.notifyDataSetChanged();
	}

	public void setTitle(String string) {
		titleText.setText(string);
	}
}
