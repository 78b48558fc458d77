package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Click handler that forwards to showFilterDialog on the search screen.
 */
class ActiSearchClickOne implements View.OnClickListener{
    final ActiSearchAct_ activity;

    ActiSearchClickOne(ActiSearchAct_ act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.showFilterDialog();
    }
}
