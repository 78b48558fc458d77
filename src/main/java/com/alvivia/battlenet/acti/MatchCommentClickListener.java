/*
 * Click listener that ignores the clicked view and calls showPickerDialog on the MatchCommentAct_
 * it holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchCommentClickListener implements View.OnClickListener {

    final MatchCommentAct_ activity;

    MatchCommentClickListener(MatchCommentAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPickerDialog();
    }

}
