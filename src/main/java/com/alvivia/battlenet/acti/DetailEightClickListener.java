/*
 * Click listener that calls confirmStart on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailEightClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailEightClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmStart();
    }

}
