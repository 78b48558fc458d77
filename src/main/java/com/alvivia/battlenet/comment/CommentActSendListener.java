/*
 * Click listener that calls onSendClick on the activity passed to its constructor, once per click.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class CommentActSendListener implements View.OnClickListener {
    final CommentAct_ activity;

    CommentActSendListener(CommentAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSendClick();
    }
}
