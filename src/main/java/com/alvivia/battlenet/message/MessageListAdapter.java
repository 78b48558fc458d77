/*
 * Adapter for the circle, activity and system message lists. It holds messages and draws each as a
 * title and text row, newest at the top, coloured by read state.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.ViewUtils;

import java.util.ArrayList;

class MessageListAdapter extends BaseAdapter {
	MessageCenterAct activity;
	MessageListAdapter(MessageCenterAct activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * MessageCenterAct fills this. getView draws the last element at the top and the first at the
	 * bottom.
	 */
	ArrayList<BaseMessage> items = new ArrayList<BaseMessage>();

	public BaseMessage getItemAt(int i) {
		return items.get(i);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not a message id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// newest message first
		BaseMessage message = getItemAt(getCount()-1-position);
		// Rows are recycled: a new one is inflated only when none is passed in. Texts and colours
		// are set on every call, so a reused row shows nothing stale.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.item_message, null);			
		}
		TextView tv = (TextView) ViewUtils.findView(convertView, R.id.title);
		TextView tv2 = (TextView) ViewUtils.findView(convertView, R.id.content);
		// Read state 0 draws both lines brownish; any other value gives a blue title and light
		// grey content. For example, with 3 items, position 0 draws index 2.
		if (message.getReadStateInMessageCenter() == 0) {
			tv.setTextColor(activity.getResources().getColor(R.color.text_brownish));
			tv2.setTextColor(activity.getResources().getColor(R.color.text_brownish));
		} else {
			tv.setTextColor(activity.getResources().getColor(R.color.bn_lightblue));
			tv2.setTextColor(activity.getResources().getColor(R.color.text_lightgray));
		}
		tv.setText(message.getTitle());
		tv2.setText(message.getText());
		return convertView;
	}

}
