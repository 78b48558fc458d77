/*
 * List adapter over MemberListPickAct.members, one HashMap per row, shown as a single text row.
 * Each row carries its member map as a tag and a MemberItemClickListener that passes that map back
 * to the activity. Count and items read the activity's list directly, so the list has to change
 * before notifyDataSetChanged is called.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

class MemberListAdapter extends BaseAdapter {

  final MemberListPickAct activity;

  /**
   * Only the most recently bound row is held here, because getView overwrites it on every call.
   */
  TextView nameView;

  MemberListAdapter(MemberListPickAct memberListPickAct) {
    activity = memberListPickAct;
  }

  public HashMap<String, String> getItemMap(int position) {
    return activity.members.get(position);
  }

  @Override public int getCount() {
    return activity.members.size();
  }

  @Override public Object getItem(int position) {
    return getItemMap(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    HashMap member = getItemMap(position);
    View itemView;
    if (convertView == null) {
      itemView = activity.getLayoutInflater().inflate(R.layout.memberitem, null);
    } else {
      itemView = convertView;
    }
    // A new listener and the current member are set on every bind, so a recycled row never keeps
    // the previous member.
    itemView.setTag(activity.members.get(position));
    itemView.setOnClickListener(new MemberItemClickListener(this));
    // The whole memberitem layout is cast to a TextView, so its root view must be one.
    nameView = (TextView) itemView;
    // The name key wins. The nickname key is used only when there is no name key.
    if (member.containsKey("name")) {
      nameView.setText((CharSequence) member.get("name"));
    } else if (member.containsKey("nickname")) {
      nameView.setText((CharSequence) member.get("nickname"));
    } else {
      // A member with neither key is logged and the picker activity is finished, but the row is
      // still returned.
      Logger.log("key get error", member.toString());
      activity.finish();
    }
    return itemView;
  }
}
