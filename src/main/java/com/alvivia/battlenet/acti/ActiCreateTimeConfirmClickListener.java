/*
 * Sends a click to the time screen's confirmTime.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeConfirmClickListener implements View.OnClickListener {
    final ActiCreateTimeAct_ activity;

    ActiCreateTimeConfirmClickListener(ActiCreateTimeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmTime();
    }
}
