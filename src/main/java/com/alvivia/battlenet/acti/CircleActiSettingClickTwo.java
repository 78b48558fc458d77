package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the clicked view on; this and ClickThree share onPickClick.
 */
class CircleActiSettingClickTwo implements View.OnClickListener{
    final CircleActiSettingAct_ activity;

    CircleActiSettingClickTwo(CircleActiSettingAct_ act_){
        this.activity = act_;
    }

    @Override
    public void onClick(View view) {
        activity.onPickClick(view);
    }
}
