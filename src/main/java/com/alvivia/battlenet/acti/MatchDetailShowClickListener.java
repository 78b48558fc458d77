/*
 * Click handler that forwards every click to MatchDetail_.hideReplyBox; the clicked view itself is
 * never used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailShowClickListener implements View.OnClickListener {
  final MatchDetail_ activity;

  MatchDetailShowClickListener(MatchDetail_ matchDetail_) {
    activity = matchDetail_;
  }

  public void onClick(View view) {
    activity.hideReplyBox();
  }
}
