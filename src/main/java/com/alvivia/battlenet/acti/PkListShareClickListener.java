/*
 * Click handler that hands matchListInfo's share info to a new ShareHelper. It ignores clicks
 * until PKListAct2 has a matchListInfo.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.ShareHelper;

class PkListShareClickListener implements View.OnClickListener {
  final PKListAct2 activity;

  PkListShareClickListener(PKListAct2 pKListAct2) {
    activity = pKListAct2;
  }

  public void onClick(View view) {
    if (this.activity.matchListInfo != null) {
      new ShareHelper().share(this.activity, this.activity.matchListInfo.getMatch_list_share_info());
    }
  }
}
