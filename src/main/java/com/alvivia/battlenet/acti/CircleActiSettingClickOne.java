package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Forwards the click to submit on the circle activity settings screen.
 */
class CircleActiSettingClickOne implements View.OnClickListener{
    final CircleActiSettingAct_ activity;

    CircleActiSettingClickOne(CircleActiSettingAct_ act_){
        this.activity = act_;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
