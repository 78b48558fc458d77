/*
 * Volley success handler for the match detail request. The parsed PKDetailInfo is placed on
 * MatchDetail before refreshView runs, and the loading dialog is closed only after the redraw.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class PkDetailResponseListener implements Response.Listener<PKDetailInfo> {
  final MatchDetail activity;

  PkDetailResponseListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  /**
   * Stores the detail and redraws.
   */
  public void onResponse(PKDetailInfo detailInfo) {
    activity.detailInfo = detailInfo;
    activity.refreshView();
    DialogUtils.dismissLoading();
  }
}
