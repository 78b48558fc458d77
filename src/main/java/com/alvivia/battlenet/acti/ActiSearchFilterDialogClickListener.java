/*
 * Each click calls showFilterDialog on the ActiSearchAct_ given to the constructor; the clicked
 * view is not passed along.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchFilterDialogClickListener implements View.OnClickListener{
    final ActiSearchAct_ activity;

    ActiSearchFilterDialogClickListener(ActiSearchAct_ act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.showFilterDialog();
    }
}
