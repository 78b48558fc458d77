package com.alvivia.battlenet.main;

import android.view.View;

class PopupMatchClickListener implements View.OnClickListener {

    final MainActivity activity;

    PopupMatchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The coach's time setting needs the coach circle's details first (CircleInfoListener).
        activity.menuPopup.dismiss();
        activity.loadCircleInfo();
    }

}
