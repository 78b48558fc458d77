/*
 * Click handler that closes the join dialog through MainActivity.dismissJoinDialog. No screen is
 * opened from this click.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class JoinDialogJoinClickListener implements View.OnClickListener {

    final MainActivity activity;

    JoinDialogJoinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissJoinDialog();
    }

}
