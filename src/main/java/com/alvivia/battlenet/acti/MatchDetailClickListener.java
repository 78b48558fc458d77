/*
 * Click handler that forwards every click to MatchDetail.shareFight, ignoring which view was
 * clicked.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailClickListener implements View.OnClickListener {
  final MatchDetail activity;

  MatchDetailClickListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onClick(View view) {
    activity.shareFight();
  }
}
