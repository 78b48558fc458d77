/*
 * List adapter that draws the messages list in reverse order, each row with a type icon, the
 * message text and a divider. Callers fill the public list directly and the adapter only reads it.
 */
package com.alvivia.battlenet.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.ViewUtils;

import java.util.ArrayList;

class MessageAdapter extends BaseAdapter {
	
	public ArrayList<BaseMessage> messages = new ArrayList<BaseMessage>();
	final MessageCenter2Act activity;
	
	MessageAdapter(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	/**
	 * Uses the raw list index, not display order: display position p shows index size - 1 - p.
	 */
	public BaseMessage getMessage(int position) {
		return messages.get(position);
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// newest messages are shown first
		final BaseMessage message = getMessage(messages.size() - position - 1);
		// With three messages, position 0 binds index 2 and position 2 binds index 0.
		View row = convertView;
		
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.message_item_2, null);
		}
		
		ImageView typeIcon = (ImageView) ViewUtils.findView(row, R.id.type_icon);
		TextView tv = (TextView) ViewUtils.findView(row, R.id.tv2);
		View divider = ViewUtils.findView(row, R.id.divider);
		
		// Types 2 to 4 share one icon. Any type not listed leaves the icon as it was, so a
		// recycled row keeps its old one.
		switch (message.getMsg_type()) {
		case 1:
			typeIcon.setImageResource(R.drawable.msg_type_icon_1);
			break;
		case 2:
			typeIcon.setImageResource(R.drawable.msg_type_icon_2_4);
			break;
		case 3:
			typeIcon.setImageResource(R.drawable.msg_type_icon_2_4);
			break;
		case 4:
			typeIcon.setImageResource(R.drawable.msg_type_icon_2_4);
			break;
		case 5:
			typeIcon.setImageResource(R.drawable.msg_type_icon_5);
			break;
		default:
			break;
		}
		
		tv.setText(message.getText());
		
		// Only the bottom row, which shows index 0, hides its divider.
		if (position == messages.size() - 1) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
		
		return row;
	}
	
}
