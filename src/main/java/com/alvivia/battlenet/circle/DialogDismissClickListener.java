/*
 * Click handler that only closes the dialog it was built with, leaving the coach setting screen
 * underneath untouched.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    final CircleCoachSettingAct activity;

    DialogDismissClickListener(CircleCoachSettingAct activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
