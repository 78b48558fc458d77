package com.alvivia.battlenet.acti;

import com.android.volley.p;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class PkDetailResponseListener implements p<PKDetailInfo> {
  final MatchDetail activity;

  PkDetailResponseListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  /**
   * Stores the detail, redraws, then closes the loading dialog.
   */
  public void a(PKDetailInfo detailInfo) {
    activity.detailInfo = detailInfo;
    activity.refreshView();
    DialogUtils.dismissLoading();
  }
}
