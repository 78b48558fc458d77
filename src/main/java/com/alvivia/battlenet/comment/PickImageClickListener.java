/*
 * Library choice of the picture-source dialog. Before KitKat it sends ACTION_PICK with crop
 * extras, so picking and cropping happen in one step under CAMERA_REQUEST_CODE; from KitKat on it
 * opens the document picker, and onPickResult starts the crop.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

/**
 * 选取照片
 */
class PickImageClickListener implements View.OnClickListener {

	final CommentAct activity;

	PickImageClickListener(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			Intent select = new Intent(Intent.ACTION_PICK);
			Intent cropper = activity.buildCropIntent(select);
			activity.startActivityForResult(cropper, CommentAct.CAMERA_REQUEST_CODE);
		} else {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
			activity.startActivityForResult(intent, CommentAct.SELECT_PICTURE_REQUEST_CODE);
		}
	}

}
