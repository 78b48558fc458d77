/*
 * Click listener that calls showPicSourceDialog on the activity passed to its constructor, once
 * per click.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class CommentActLoadListener implements View.OnClickListener {
    final CommentAct_ activity;

    CommentActLoadListener(CommentAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPicSourceDialog();
    }
}
