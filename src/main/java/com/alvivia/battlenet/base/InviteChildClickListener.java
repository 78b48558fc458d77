/*
 * Toggles whether a circle member is picked when their row is tapped. It flips the "hasPick"
 * string in the member map, which the adapter shares, and swaps the tick image on the tapped row
 * directly instead of refreshing the adapter. A missing key reads as false, so the first tap
 * picks, and returning true marks the click as handled.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alvivia.battlenet.R;

import java.util.HashMap;

class InviteChildClickListener implements ExpandableListView.OnChildClickListener {
    final InviteTennisAct activity;

    InviteChildClickListener(InviteTennisAct activity) {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ImageView imageView = (ImageView) v.findViewById(R.id.circle_member_select);
        HashMap<String, String> map = this.activity.adapter.getMember(groupPosition, childPosition);
        boolean isSelected = !Boolean.valueOf(map.get("hasPick")).booleanValue();
        map.put("hasPick", String.valueOf(isSelected));
        imageView.setImageResource(isSelected ? R.drawable.circle_player_pick : R.drawable.circle_player_unpick);
        return true;
    }
}
