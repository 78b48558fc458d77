/*
 * Sends a click to the time screen's cancelTime.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeCancelClickListener implements View.OnClickListener {
    final ActiCreateTimeAct_ activity;

    ActiCreateTimeCancelClickListener(ActiCreateTimeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelTime();
    }
}
