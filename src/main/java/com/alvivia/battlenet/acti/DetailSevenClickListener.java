/*
 * Click listener that calls rejectChallenge on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailSevenClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailSevenClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rejectChallenge();
    }
}
