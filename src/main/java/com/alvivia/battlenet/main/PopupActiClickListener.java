/*
 * Menu popup item that closes the popup, then starts the creation screen without an ACTI_TYPE
 * extra. The circle item passes 1 instead.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.acti.ActiCreateAct_;
import android.view.View;

class PopupActiClickListener implements View.OnClickListener {

    final MainActivity activity;

    PopupActiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity, ActiCreateAct_.class));
    }

}
