/*
 * Click handler that asks MainActivity to show its join dialog. The clicked view is not used.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class JoinNowClickListener implements View.OnClickListener {

    final MainActivity activity;

    JoinNowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showJoinDialog();
    }

}
