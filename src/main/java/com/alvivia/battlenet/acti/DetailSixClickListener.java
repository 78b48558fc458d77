/*
 * Click listener that calls acceptChallenge on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailSixClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailSixClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.acceptChallenge();
    }
}
