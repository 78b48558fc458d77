/*
 * Click handler that forwards to InfoFixAct2_.pickCity. The clicked view is not used.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class CityPickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    CityPickListener(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickCity();
    }

}
