/*
 * List adapter for replies addressed to the user, shown in list order. Each row's first line is
 * the author's name plus a verb, the second also names the column the comment came from, and
 * unread rows are drawn in orange.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.ViewUtils;

import java.util.ArrayList;

class ReplyToMeAdapter extends BaseAdapter {

	public ArrayList<ReplyToMeMessage> items = new ArrayList<ReplyToMeMessage>();
	
	final MessageCenterAct activity;
	
	ReplyToMeAdapter(MessageCenterAct pActivity) {
		activity = pActivity;
	}
	
	public ReplyToMeMessage getReply(int position) {
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getReply(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ReplyToMeMessage message = getReply(position);
		View row = convertView;
		
		if (row == null) {
			// Rows are inflated with no parent. A recycled row is rebound in full below, including
			// both text colours.
			row = activity.inflater.inflate(R.layout.message_item, null);
		}
		
		TextView tv1 = (TextView) ViewUtils.findView(row, R.id.tv1);
		TextView tv2 = (TextView) ViewUtils.findView(row, R.id.tv2);
		
		String verb = "@了你";
		// The reply wording is used only when topic_id equals reply_to, and the mention wording
		// otherwise. getTopic_id must not return null here.
		if (message.getTopic_id().equals(message.getReply_to())) {
			verb = "回复了你";
		}
		
		tv1.setText(message.getAuthor().get("name") + verb);
		// Column codes other than the five matched below leave the label empty, so the second line
		// keeps its wording with a blank column name.
		String column = "";
		if (message.getColumn().equals("ask_yi")) column = "问小YI";
		else if (message.getColumn().equals("circle")) column = "球会";
		else if (message.getColumn().equals("activity")) column = "活动";
		else if (message.getColumn().equals("guess_game")) column = "竞猜";
		else if (message.getColumn().equals("news")) column = "小YI播报";
		tv2.setText(message.getAuthor().get("name") + verb + "在" + column + "中的评论");
		
		// unread messages use a different colour
		if (message.getReadStateInMessageCenter() == 0) {
			tv1.setTextColor(activity.getResources().getColor(R.color.accent_orange));
			tv2.setTextColor(activity.getResources().getColor(R.color.accent_orange));
		} else {
			tv1.setTextColor(activity.getResources().getColor(R.color.text_dark_slate));
			tv2.setTextColor(activity.getResources().getColor(R.color.theme_green));
		}
		
		return row;
	}

}
