/*
 * Click listener that calls hideReplyBox on the activity passed to its constructor, once per
 * click.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class CommentActCloseListener implements View.OnClickListener {

    final CommentAct_ activity;
    CommentActCloseListener(CommentAct_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.hideReplyBox();
    }
}
