/*
 * Click listener that calls confirmEnd on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailTwoClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailTwoClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmEnd();
    }
}
