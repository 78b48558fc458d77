/*
 * Click listener that calls onSignUpClick on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailThreeClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailThreeClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSignUpClick();
    }
}
