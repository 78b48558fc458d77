package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.circle.CircleSearchList_;
import android.view.View;

class JoinDialogTabTwoClickListener implements View.OnClickListener {

    final MainActivity activity;

    JoinDialogTabTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Join a circle: search circles or enter a circle's invite code.
        activity.dismissJoinDialog();
        activity.startActivity(new Intent(activity, CircleSearchList_.class));
    }

}
