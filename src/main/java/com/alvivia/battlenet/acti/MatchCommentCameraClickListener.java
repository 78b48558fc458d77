/*
 * Closes open dialogs and starts the camera app, asking it to write the photo to
 * ImageConfig.tempImagePath2 as a file URI.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class MatchCommentCameraClickListener implements View.OnClickListener {

    final MatchCommentAct activity;

    MatchCommentCameraClickListener(MatchCommentAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissAll();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://"+ ImageConfig.tempImagePath2));
        // The result returns with request code 3023, distinct from the gallery codes 2021 and 202
        // used by MatchCommentGalleryClickListener.
        activity.startActivityForResult(camera, 3023);
    }

}
