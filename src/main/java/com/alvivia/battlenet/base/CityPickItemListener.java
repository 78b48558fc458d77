/*
 * Forwards a tap on a city list row to CityPickAct_.showCityName with the row position; the
 * clicked view and the row id are ignored.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.widget.AdapterView;

class CityPickItemListener implements AdapterView.OnItemClickListener {
    final CityPickAct_ activity;

    CityPickItemListener(CityPickAct_ activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.activity.showCityName(i);
    }
}
