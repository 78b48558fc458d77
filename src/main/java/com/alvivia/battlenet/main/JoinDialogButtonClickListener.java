/*
 * Click handler that only closes the join dialog through MainActivity.dismissJoinDialog. The
 * clicked view is not used.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class JoinDialogButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    JoinDialogButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissJoinDialog();
    }

}
