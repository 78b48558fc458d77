/*
 * Opens the member picker for one lineup slot on CircleActiTableSettingAct. The slot's index in
 * userViews is stored in pickIndex before the picker starts with request code 203, so the activity
 * holds it when the result comes back.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.circle.MemberPick2Act_;

class TablePickMemberClickListener implements View.OnClickListener{
    final CircleActiTableSettingAct activity;

    TablePickMemberClickListener(CircleActiTableSettingAct act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {

        // indexOf gives -1 when the clicked view is not in userViews.
        activity.pickIndex = activity.userViews.indexOf(view);

        Intent i = new Intent(activity, MemberPick2Act_.class);
        i.putExtra("MEMBER_PICK_TYPE", 1);
        i.putExtra("ACTI_ID", activity.detail.getActivity_id());
        i.putExtra("MEMBER_LIST", activity.memberList);
        activity.startActivityForResult(i, 203);
    }
}
