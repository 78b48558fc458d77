/*
 * Click handler that closes any open dialogs and starts the camera capture intent, telling it to
 * write the photo to ImageConfig.tempImagePath2; the result comes back to MatchDetail's
 * onActivityResult under request code 3023.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class CameraCaptureClickListener implements View.OnClickListener {

  final MatchDetail activity;

  CameraCaptureClickListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onClick(View view) {
    DialogUtils.dismissAll();
    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    Uri outputUri = Uri.parse("file://" + ImageConfig.tempImagePath2);
    captureIntent.putExtra("output", outputUri);
    activity.startActivityForResult(captureIntent, 3023);
  }
}
