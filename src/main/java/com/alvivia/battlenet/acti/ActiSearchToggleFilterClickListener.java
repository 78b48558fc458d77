/*
 * Each click calls toggleFilter on the ActiSearchAct_ given to the constructor; the clicked view
 * is not passed along.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchToggleFilterClickListener implements View.OnClickListener{
    final ActiSearchAct_ activity;

    ActiSearchToggleFilterClickListener(ActiSearchAct_ act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.toggleFilter();
    }
}
