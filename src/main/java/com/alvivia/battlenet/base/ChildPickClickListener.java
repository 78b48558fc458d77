/*
 * Toggles the pick state of a tapped member row in AddMemberAct's list, storing it as the string
 * "true" or "false" under hasPick in the member's map and swapping the row's icon to match.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alvivia.battlenet.R;

import java.util.HashMap;

class ChildPickClickListener implements ExpandableListView.OnChildClickListener {
    final AddMemberAct activity;

    ChildPickClickListener(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        ImageView pickIcon = (ImageView) view.findViewById(R.id.img_has_pick);
        HashMap<String, String> member = this.activity.adapter.getMember(groupPosition, childPosition);
        // Boolean.valueOf treats a missing or non-"true" value as false, so an unset member
        // becomes picked: null or "false" flips to true and "true" is stored.
        boolean hasPickNew = !Boolean.valueOf(member.get("hasPick")).booleanValue();
        member.put("hasPick", String.valueOf(hasPickNew));
        if (hasPickNew) {
            pickIcon.setImageResource(R.drawable.has_pick);
        } else {
            pickIcon.setImageResource(R.drawable.nothing_pick);
        }
        return true;
    }
}
