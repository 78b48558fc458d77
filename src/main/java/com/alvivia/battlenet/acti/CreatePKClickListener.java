/*
 * Click listener that hands every click on its view to CreatePKAct2.submitMatch and holds no state
 * besides the activity.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CreatePKClickListener implements View.OnClickListener{
    final CreatePKAct2 activity;

    CreatePKClickListener(CreatePKAct2 act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
            activity.submitMatch();
    }
}
