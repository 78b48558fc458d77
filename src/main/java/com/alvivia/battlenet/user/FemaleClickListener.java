/*
 * Gender option click handler that passes the clicked view to InfoFixAct2_.onGenderClick, the same
 * call MaleClickListener makes.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    FemaleClickListener(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGenderClick(v);
    }

}
