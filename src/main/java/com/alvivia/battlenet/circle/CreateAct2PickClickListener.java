/*
 * Passes the clicked view to the second creation activity's onJoinTypeClick, so the view tells
 * which option was chosen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateAct2PickClickListener implements View.OnClickListener {
    final CircleCreateAct2_ activity;

    CreateAct2PickClickListener(CircleCreateAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onJoinTypeClick(view);
    }
}
