/*
 * Passes the City stored as the clicked row's tag, set in CityListAdapter.getView, to the
 * adapter's CityPickAct through pickCity.
 */
package com.alvivia.battlenet.base;

import android.view.View;

import com.alvivia.battlenet.base.vo.City;

class CityClickListener implements View.OnClickListener {
    final CityListAdapter adapter;

    CityClickListener(CityListAdapter cityListAdapter) {
        this.adapter = cityListAdapter;
    }

    public void onClick(View v) {
        this.adapter.activity.pickCity((City) v.getTag());
    }
}
