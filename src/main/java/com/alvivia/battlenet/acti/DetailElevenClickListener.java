/*
 * Click listener that calls onRankClick on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailElevenClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailElevenClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRankClick();
    }
}
