/*
 * Click listener that ignores the clicked view and calls submitScore on the GetMatchGuessInfo_ it
 * holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class GuessInfoSubmitClickListener implements View.OnClickListener {

    final GetMatchGuessInfo_ activity;

    GuessInfoSubmitClickListener(GetMatchGuessInfo_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitScore();
    }

}
