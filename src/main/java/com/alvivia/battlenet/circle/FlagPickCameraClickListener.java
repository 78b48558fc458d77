/*
 * Closes any dialogs DialogUtils is showing, then asks a camera app to take a photo for the flag
 * picker and write it to a fixed temporary file.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class FlagPickCameraClickListener implements View.OnClickListener {
    final CirclFlagPickAct activity;

    FlagPickCameraClickListener(CirclFlagPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissAll();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to ImageConfig.tempImagePath2,
        // so CirclFlagPickAct's result handler reads it from that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://"+ ImageConfig.tempImagePath2));
        // 3023: camera result request code
        activity.startActivityForResult(intent, 3023);
    }
}
