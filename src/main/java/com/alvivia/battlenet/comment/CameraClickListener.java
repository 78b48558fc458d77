/*
 * Camera choice of the picture-source dialog: it closes open dialogs and asks a camera app to
 * write its photo to ImageConfig.tempImagePath2, which CommentAct crops when CAPTURE_REQUEST_CODE
 * returns.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class CameraClickListener implements View.OnClickListener {

	final CommentAct activity;

	CameraClickListener(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + ImageConfig.tempImagePath2));
		activity.startActivityForResult(camera, CommentAct.CAPTURE_REQUEST_CODE);
	}

}
