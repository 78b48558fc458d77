/*
 * Click handler that passes the clicked view on to MatchDetail_.openMatchGuess, so the target
 * method receives the view that was tapped.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailViewClickListener implements View.OnClickListener {
  final MatchDetail_ activity;

  MatchDetailViewClickListener(MatchDetail_ matchDetail_) {
    activity = matchDetail_;
  }

  public void onClick(View view) {
    activity.openMatchGuess(view);
  }
}
