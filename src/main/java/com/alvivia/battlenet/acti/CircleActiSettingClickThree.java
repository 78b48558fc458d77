package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the clicked view on; this and ClickTwo share onPickClick.
 */
class CircleActiSettingClickThree implements View.OnClickListener{
    final CircleActiSettingAct_ activity;

    CircleActiSettingClickThree(CircleActiSettingAct_ act_){
        this.activity = act_;
    }

    @Override
    public void onClick(View view) {
        activity.onPickClick(view);
    }
}
