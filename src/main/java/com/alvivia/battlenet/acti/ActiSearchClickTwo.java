package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Click handler that forwards to openDetail on the search screen.
 */
class ActiSearchClickTwo implements View.OnClickListener{
    final ActiSearchAct_ activity;

    ActiSearchClickTwo(ActiSearchAct_ act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.openDetail();
    }
}
