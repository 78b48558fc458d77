/*
 * Builds standalone list-item views for activities, PK matches, messages and section headers. Each
 * call inflates a new view without a parent and fills it from the item passed in, with nothing
 * reused. buildActiView tags its view with the ActiDetailInfo it shows, and ReadActiClickListener
 * reads that tag back through getTag.
 */
package com.alvivia.battlenet.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class MainViewBuilder {
	Activity activity;
	
	public MainViewBuilder(Activity activity) {
		this.activity = activity;
	}

	View buildActiView(ActiDetailInfo item) {
		View convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_act, null);
		TextView textTitle = (TextView) convertView.findViewById(R.id.main_listitem_act_title);
		TextView textLocation = (TextView) convertView.findViewById(R.id.main_listitem_act_location);
		TextView textTime = (TextView) convertView.findViewById(R.id.main_listitem_act_time);
		TextView textDay = (TextView) convertView.findViewById(R.id.main_listitem_act_day);

		// Click handlers recover the activity from this tag. ReadActiClickListener opens nothing
		// when the tag is absent.
		convertView.setTag(item);
		
		textTime.setText(DateUtils.formatTime(item.getStart_time() * 1000L, "MM/dd HH:mm"));
		
		textTitle.setText(item.getName());
		textLocation.setText(item.getLocation());
		
		// Shows the number of days between the start of today and the activity's start time, both
		// in milliseconds. The exact count and sign come from DateUtils.daysBetween.
		textDay.setText(String.valueOf(DateUtils.daysBetween(DateUtils.getTodayStartMillis(),  item.getStart_time()*1000L)));
		
		return convertView;
	}
	
	/**
	 * Returns null for any game mode other than 1, 2, 5 or 7, so callers must check the result.
	 */
	View buildPKView(PKDetailInfo item, int game_mode) {
		int res = 0;
		switch (game_mode) {
		// Modes 1 and 7 share the 1v1 layout. Mode 7 differs only by the score line added below.
		case 1:
		case 7:
			res = R.layout.listitem_pk_1v1;
			break;
		case 2:
			res = R.layout.listitem_pk_2v2;
			break;
		case 5:
			res = R.layout.listitem_pk_5v5;
			break;
		default:
			break;
		}
		
		if (res == 0) return null;
		
		View convertView = LayoutInflater.from(activity).inflate(res, null);

		// When player1 has more than one entry, index 1 of both lists fills the second slots, so
		// player2 must then hold at least two entries too.
		if (item.getPlayer1().size() > 1) {
			// second player of each side
			UserImageWithLevelView pic_left_2 = (UserImageWithLevelView) convertView.findViewById(R.id.main_listitem_pk_user_1_left);
			TextView name_left_2 = (TextView) convertView.findViewById(R.id.main_listitem_pk_user_1_name_left);
			
			UserImageWithLevelView pic_right_2 = (UserImageWithLevelView) convertView.findViewById(R.id.main_listitem_pk_user_1_right);
			TextView name_right_2 = (TextView) convertView.findViewById(R.id.main_listitem_pk_user_1_name_right);
			
			pic_left_2.setUserInfoFull((HashMap) item.getPlayer1().get(1), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
			pic_right_2.setUserInfoFull((HashMap) item.getPlayer2().get(1), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
			
			name_left_2.setText((CharSequence) ((HashMap) item.getPlayer1().get(1)).get("name"));
			name_right_2.setText((CharSequence) ((HashMap) item.getPlayer2().get(1)).get("name"));
			
		} else {
			// single player on each side: hide the second slots
			View pic_left_2 = convertView.findViewById(R.id.main_listitem_pk_user_1_layout_left);
			View pic_right_2 = convertView.findViewById(R.id.main_listitem_pk_user_1_layout_right);
			pic_left_2.setVisibility(View.GONE);
			pic_right_2.setVisibility(View.GONE);
		}
		
		UserImageWithLevelView pic_left = (UserImageWithLevelView) convertView.findViewById(R.id.main_listitem_pk_user_0_left);
		UserImageWithLevelView pic_right = (UserImageWithLevelView) convertView.findViewById(R.id.main_listitem_pk_user_0_right);
		
		TextView name_left = (TextView) convertView.findViewById(R.id.main_listitem_pk_user_0_name_left);
		TextView name_right = (TextView) convertView.findViewById(R.id.main_listitem_pk_user_0_name_right);
		
		// The first player of each side is always filled, so both lists need at least one entry.
		pic_left.setUserInfoFull((HashMap) item.getPlayer1().get(0), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
		pic_right.setUserInfoFull((HashMap) item.getPlayer2().get(0), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
		
		name_left.setText((CharSequence) ((HashMap) item.getPlayer1().get(0)).get("name"));
		name_right.setText((CharSequence) ((HashMap) item.getPlayer2().get(0)).get("name"));
		
		// Modes 5 and 7 show the score of the first entry in the set score list.
		if ((game_mode == 5) || (game_mode == 7)) {
			TextView pk_score = (TextView) convertView.findViewById(R.id.main_listitem_pk_score);
			pk_score.setText((CharSequence) ((HashMap) item.getSet_score_list().get(0)).get("score"));
		}
		
		return convertView;
	}
	
	/**
	 * pic is a drawable resource id and when is text that is shown as given.
	 */
	View buildMessageView(BaseMessage message, String when, int pic) {
		View convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_notification, null);
		TextView title = (TextView) convertView.findViewById(R.id.main_listitem_notification_title);
		TextView content = (TextView) convertView.findViewById(R.id.main_listitem_notification_content);
		
		TextView when_textview = (TextView) convertView.findViewById(R.id.main_listitem_notification_when);
		ImageView image = (ImageView) convertView.findViewById(R.id.main_listitem_notification_image);
		
		title.setText(message.getTitle());
		content.setText(message.getText());
		when_textview.setText(when);
		
		image.setImageResource(pic);
		return convertView;
	}
	
	/**
	 * Section type 1 maps to the today layout and 2 to the coming layout, and both layouts must
	 * contain banner_acti_title.
	 */
	View buildSectionView(String text, int section_type) {
		int res = 0;
		switch (section_type) {
		case 1:
			res = R.layout.listitem_today;
			break;
		case 2:
			res = R.layout.listitem_comming;
			break;
		}
		
		View convertView = LayoutInflater.from(activity).inflate(res, null);
		TextView title = (TextView) convertView.findViewById(R.id.banner_acti_title);
		title.setText(text);
		return convertView;
	}
}
