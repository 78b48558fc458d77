/*
 * Click handler that forwards every click to MatchDetail_.sendReply; the clicked view itself is
 * never used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailHideClickListener implements View.OnClickListener {
  final MatchDetail_ activity;

  MatchDetailHideClickListener(MatchDetail_ matchDetail_) {
    activity = matchDetail_;
  }

  public void onClick(View view) {
    activity.sendReply();
  }
}
