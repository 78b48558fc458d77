package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.circle.CircleCreateAct2_;
import android.view.View;

class PopupCircleClickListener implements View.OnClickListener {

    final MainActivity activity;

    PopupCircleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity, CircleCreateAct2_.class));
    }

}
