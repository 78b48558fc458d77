/*
 * Forwards each click on its view to the create screen's checkAndSubmit, which does the checking
 * and submitting.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateClickListener implements View.OnClickListener {
    final ActiCreateAct activity;

    ActiCreateClickListener(ActiCreateAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkAndSubmit();
    }
}
