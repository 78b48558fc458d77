package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.acti.ActiSearchAct_;
import android.view.View;

class JoinDialogTabOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    JoinDialogTabOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Join an activity: search activities or enter an activity's invite code.
        activity.dismissJoinDialog();
        activity.startActivity(new Intent(activity, ActiSearchAct_.class));
    }

}
