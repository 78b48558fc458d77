/*
 * Sends a click on its view to the detail screen's openEditor.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailRetryClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    ActiDetailRetryClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openEditor();
    }
}
