/*
 * Passes the clicked view to the second creation activity's onTypeClick, so the view tells which
 * option was chosen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateAct2SecondViewClickListener implements View.OnClickListener {
    final CircleCreateAct2_ activity;

    CreateAct2SecondViewClickListener(CircleCreateAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTypeClick(view);
    }
}
