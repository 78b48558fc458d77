/*
 * Turns a tap on a grid item into selectPartner on the partner picker, passing only the tapped
 * position; the view and row id are ignored.
 */
package com.alvivia.battlenet.user;

import android.view.View;
import android.widget.AdapterView;

class PickPartnerActItemClickListener implements AdapterView.OnItemClickListener {

    final PickPartnerAct_ activity;

    PickPartnerActItemClickListener(PickPartnerAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectPartner(position);
    }

}
