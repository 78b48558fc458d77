/*
 * Forwards every click to the info screen's pickUserImage, whichever view was clicked.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class SysImagePickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    SysImagePickListener(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickUserImage();
    }

}
