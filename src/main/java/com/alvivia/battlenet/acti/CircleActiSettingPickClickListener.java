package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the clicked view to onPickClick; both pick views share this listener.
 */
class CircleActiSettingPickClickListener implements View.OnClickListener{
    final CircleActiSettingAct_ activity;

    CircleActiSettingPickClickListener(CircleActiSettingAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPickClick(view);
    }
}
