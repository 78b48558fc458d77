/*
 * Click handler that runs GuestJoinAct_.randomize when its view is tapped, drawing new avatars.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestRandomizeListener implements View.OnClickListener {

    final GuestJoinAct_ activity;

    GuestRandomizeListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.randomize();
    }

}
