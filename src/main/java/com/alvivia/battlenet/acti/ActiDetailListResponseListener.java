/*
 * Fills the activity detail's two member panels from a list result. Every member is kept in
 * allMembers. Those signed up or signed in go to signUpMembers, remaining spectators go to
 * pendingMembers, and anyone else goes to neither. The left panel always shows the sign-ups with
 * their count, and the right panel shows spectators or is hidden when there are none.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import com.android.volley.Response;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class ActiDetailListResponseListener implements Response.Listener<SimpleListResult<HashMap<String, String>>> {
    final ActiDetailAct2 activity;

    ActiDetailListResponseListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> result) {
        // Clearing first keeps a repeated response from doubling both lists.
        activity.signUpMembers.clear();
        activity.pendingMembers.clear();
        activity.allMembers = result.getResult();
        for (HashMap<String, String> member : result.getResult()) {
            // Each member map must hold all three keys, since equals is called on their values.
            // For example, signed_up "0", signed_in "0", is_spectator "1" lands in pendingMembers.
            if (member.get("signed_up").equals("1") || member.get("signed_in").equals("1")) {
                activity.signUpMembers.add(member);
            } else if (member.get("is_spectator").equals("1")) {
                activity.pendingMembers.add(member);
            }
        }
        activity.leftGroupView.setListAndRefreshUI(activity.signUpMembers);
        activity.leftGroupView.setTitle("报名者（" + activity.signUpMembers.size() + "）");
        if (activity.pendingMembers.size() > 0) {
            activity.rightGroupView.setListAndRefreshUI(activity.pendingMembers);
            activity.rightGroupView.setTitle("围观（" + activity.pendingMembers.size() + "）");
        } else {
            activity.rightGroupView.setVisibility(View.GONE);
        }
        activity.leftGroupView.setAfterToggle(activity);
    }
}
