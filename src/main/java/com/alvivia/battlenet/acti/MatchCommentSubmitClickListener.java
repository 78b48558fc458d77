package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Click handler that forwards every tap to the comment screen's submitCommentAndClose.
 */
class MatchCommentSubmitClickListener implements View.OnClickListener {
  final MatchCommentAct_ activity;

  MatchCommentSubmitClickListener(MatchCommentAct_ matchCommentAct) {
    activity = matchCommentAct;
  }

  public void onClick(View view) {
    activity.submitCommentAndClose();
  }
}
