package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class PickImageClickListener implements View.OnClickListener {
  final MatchDetail activity;

  PickImageClickListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onClick(View view) {
    DialogUtils.dismissAll();
    if (Build.VERSION.SDK_INT >= 19) {
      Intent documentIntent = new Intent("android.intent.action.OPEN_DOCUMENT").setType("image/*");
      activity.startActivityForResult(documentIntent, 2021);
      // This return keeps the older pick-and-crop path from also running on newer devices.
      return;
    }
    Intent pickIntent = new Intent("android.intent.action.PICK");
    Intent cropIntent = activity.buildCropIntent(pickIntent);
    activity.startActivityForResult(cropIntent, 202);
  }
}
