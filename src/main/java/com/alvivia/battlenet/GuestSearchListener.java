/*
 * Click handler that runs GuestJoinAct_.search when its view is tapped, looking up the typed
 * invite code.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestSearchListener implements View.OnClickListener {

    final GuestJoinAct_ activity;

    GuestSearchListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }

}
