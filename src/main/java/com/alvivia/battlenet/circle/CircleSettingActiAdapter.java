/*
 * Adapts CircleDetailSettingAct's activities collection to a list, showing only each entry's name
 * in adapter_circle_setting_item rows.
 */
package com.alvivia.battlenet.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.ViewUtils;

class CircleSettingActiAdapter extends BaseAdapter {
	final CircleDetailSettingAct activity;
	LayoutInflater inflater;
	
	CircleSettingActiAdapter(CircleDetailSettingAct act){
		activity = act;
		inflater = activity.getLayoutInflater();
	}
	
	public ActiInfo getActivityAt(int location){
		return activity.activities.get(location);
	}

	@Override
	public int getCount() {
		// Reads the activity's collection live, so whoever changes it must call
		// notifyDataSetChanged afterwards.
		return activity.activities.size();
	}

	@Override
	public Object getItem(int position) {
		return getActivityAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts when entries before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActiInfo info = getActivityAt(position);
		// Reuses a recycled row and inflates only when none is offered. The name text is reset on
		// every call, so a reused row shows the right entry.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.adapter_circle_setting_item, null);
		}
		TextView nameText = (TextView) ViewUtils.findView(convertView, R.id.name);
		nameText.setText(info.getName());
		return convertView;
	}

}
