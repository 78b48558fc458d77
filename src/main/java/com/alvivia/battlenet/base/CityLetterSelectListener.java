/*
 * Scrolls CityPickAct's list to the section for a side-bar letter by summing the rows of earlier
 * sections.
 */
package com.alvivia.battlenet.base;

import com.alvivia.battlenet.widget.SideBarListener;

import java.util.ArrayList;

class CityLetterSelectListener implements SideBarListener {
    final CityPickAct activity;

    CityLetterSelectListener(CityPickAct cityPickAct) {
        this.activity = cityPickAct;
    }

    public void onLetterSelected(String letter) {
        // each section before the letter takes its cities plus one header row
        int pos = 0;
        // Titles must come in ascending order, since the loop stops at the first one not before
        // the letter; e.g. sections A (3 cities) and B (2) with letter C give 4, then 7, the first
        // row after B.
        for (int i = 0; i < activity.initials.size(); i++) {
            if (activity.getSectionTitle(i).compareTo(letter) < 0) {
                pos = (pos + ((ArrayList) activity.citiesByInitial.get(activity.getSectionTitle(i))).size()) + 1;
            } else {
                activity.listView.setSelection(pos);
                return;
            }
        }
        activity.listView.setSelection(pos);
    }
}
