/*
 * Sends a click to the time screen's openDatePicker.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeDateClickListener implements View.OnClickListener {
    final ActiCreateTimeAct activity;

    ActiCreateTimeDateClickListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDatePicker();
    }
}
