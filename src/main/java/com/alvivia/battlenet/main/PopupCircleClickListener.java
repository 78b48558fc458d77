/*
 * Menu popup item that closes the popup and opens the same creation screen as the activity item,
 * with ACTI_TYPE set to 1.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.acti.ActiCreateAct_;
import android.view.View;

class PopupCircleClickListener implements View.OnClickListener {

    final MainActivity activity;

    PopupCircleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopup.dismiss();
        // a circle-vs-circle challenge
        activity.startActivity(new Intent(activity, ActiCreateAct_.class).putExtra("ACTI_TYPE", 1));
    }

}
