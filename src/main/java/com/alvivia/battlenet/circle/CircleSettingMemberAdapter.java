/*
 * Shows CircleDetailSettingAct's member maps as rows with an avatar and a nickname. Each avatar
 * carries its member map as a tag and shares the activity's defaultClickListener, so one handler
 * can find the tapped member.
 */
package com.alvivia.battlenet.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

class CircleSettingMemberAdapter extends BaseAdapter {
	final CircleDetailSettingAct activity;
	LayoutInflater inflater;
	
	CircleSettingMemberAdapter(CircleDetailSettingAct act){
		activity = act;
		inflater = activity.getLayoutInflater();
	}
	/**
	 * Indexes the activity's members collection directly, so an out-of-range position fails there.
	 */
	public HashMap<String, String> getMemberAt(int location){
		return activity.members.get(location);
	}
	
	@Override
	public int getCount() {
		return activity.members.size();
	}

	@Override
	public Object getItem(int position) {
		return getMemberAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, String> member = getMemberAt(position);
		// Inflates only when no recycled row is offered. The image, name, listener and tag below
		// are set on every call, so a reused row shows the right member.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.adapter_circle_setting_member, null);
		}
		RoundNetworkImageView avatar = (RoundNetworkImageView) ViewUtils.findView(convertView, R.id.avatar);
		TextView nameText = (TextView) ViewUtils.findView(convertView, R.id.nickname);
		avatar.displayUrlOrRes(member.get("image_url"), member.get("local_pic_name"), R.drawable.head);
		nameText.setText(member.get("nickname"));
		avatar.setOnClickListener(activity.defaultClickListener);
		// CircleSettingMemberClickListener casts this tag back to the member map.
		avatar.setTag(member);
		return convertView;
	}

}
