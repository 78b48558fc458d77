/*
 * Filters cities as the search text changes, swapping CityPickAct's list between the sectioned
 * adapter for empty text and a fresh CityListAdapter over the matches. Only afterTextChanged does
 * any work.
 */
package com.alvivia.battlenet.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvivia.battlenet.base.vo.City;

import java.util.Iterator;

class CityFilterWatcher implements TextWatcher {
    final CityPickAct activity;

    CityFilterWatcher(CityPickAct cityPickAct) {
        this.activity = cityPickAct;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Cleared first so an empty query leaves no stale matches; the new adapter below copies
        // the list, so later clears do not alter the rows on screen.
        this.activity.cities.clear();
        String condition = s.toString();
        if (TextUtils.isEmpty(condition)) {
            this.activity.listView.setAdapter(this.activity.sectionAdapter);
            return;
        }
        Iterator iterator = CityManager.getInstance().getCities().iterator();
        while (iterator.hasNext()) {
            City city = (City) iterator.next();
            // Name matching keeps the typed case, while initial and pinyin are compared as
            // prefixes against the upper-cased text, e.g. "sh" becomes "SH"; the contains check
            // keeps each city in the results once.
            if ((city.getName().indexOf(condition) > -1 || ((city.getInitial() != null && city.getInitial().startsWith(condition.toUpperCase())) || (city.getPinyin() != null && city.getPinyin().startsWith(condition.toUpperCase())))) && !this.activity.cities.contains(city)) {
                this.activity.cities.add(city);
            }
        }
        this.activity.searchAdapter = new CityListAdapter(this.activity, this.activity.cities);
        this.activity.listView.setAdapter(this.activity.searchAdapter);
    }
}
