/*
 * Click listener that calls openSignCheck on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailFiveClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailFiveClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSignCheck();
    }
}
