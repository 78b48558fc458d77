/*
 * Click handler that passes the clicked view to MainActivity.showMenuPopup.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    MenuButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenuPopup(v);
    }

}
