/*
 * Click handler that forwards every click to MatchDetail_.showAvatarDialog; the clicked view
 * itself is never used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailJumpClickListener implements View.OnClickListener {
  final MatchDetail_ activity;

  MatchDetailJumpClickListener(MatchDetail_ matchDetail_) {
    activity = matchDetail_;
  }

  public void onClick(View view) {
    activity.showAvatarDialog();
  }
}
