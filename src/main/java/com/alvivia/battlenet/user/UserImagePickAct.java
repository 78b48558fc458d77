/*
 * Lets the user choose an avatar and returns the choice to the caller as a result intent.
 * ImagePickView holds two parallel lists, drawables and tags, filled in the same order, and a
 * click looks up the tag at the clicked position to decide the outcome. A built-in icon returns
 * its tag as SYS_IMG_RES. The camera entry opens a dialog offering gallery or camera, and either
 * result passes through the system crop action into ImageConfig.tempImagePath1. uploadPicture then
 * sends that file and returns the server path as USER_IMG_URL. Request codes 2021, 3023 and 3021
 * link these steps, and the subclass's onActivityResult routes them.
 */
package com.alvivia.battlenet.user;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.widget.ImagePickView;

import java.io.File;

public class UserImagePickAct extends Activity {
	
	ImagePickView imagePickView;
	
	/**
	 * Set from the IS_CAMERA_SHOW extra. When true, the camera entry is placed first in both
	 * lists.
	 */
	public boolean showCamera = false;
	
	OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent backIntent = new Intent();
			// The tag list is indexed by the adapter position, so it must stay aligned with the
			// image list. With the camera entry shown, position 0 is "uer_camera" and position 1
			// is "sys_user_icon_100".
			if (imagePickView.getTagList().get(position).equals("uer_camera")) {
				showPickDialog();
			} else if (imagePickView.getTagList().get(position).startsWith("sys")) {
				returnSystemImage(imagePickView.getTagList().get(position));
			} else {
				backIntent.putExtra("USER_IMG_URL", imagePickView.getTagList().get(position));
				setResult(Activity.RESULT_OK, backIntent);
				finish();
			}
		}
	};
	
	/**
	 * Adds 30 built-in icons, 100 to 115 and then 200 to 213, to each list in matching order. The
	 * listener is set and refreshView is called only after both lists are complete.
	 */
	void populateImages() {
		if (showCamera) {
			imagePickView.getImgList().add(R.drawable.user_camera);
			imagePickView.getTagList().add("uer_camera");
		}
		imagePickView.getImgList().add(R.drawable.sys_user_icon_100);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_101);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_102);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_103);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_104);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_105);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_106);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_107);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_108);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_109);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_110);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_111);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_112);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_113);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_114);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_115);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_200);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_201);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_202);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_203);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_204);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_205);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_206);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_207);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_208);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_209);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_210);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_211);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_212);
		imagePickView.getImgList().add(R.drawable.sys_user_icon_213);
		
		imagePickView.getTagList().add("sys_user_icon_100");
		imagePickView.getTagList().add("sys_user_icon_101");
		imagePickView.getTagList().add("sys_user_icon_102");
		imagePickView.getTagList().add("sys_user_icon_103");
		imagePickView.getTagList().add("sys_user_icon_104");
		imagePickView.getTagList().add("sys_user_icon_105");
		imagePickView.getTagList().add("sys_user_icon_106");
		imagePickView.getTagList().add("sys_user_icon_107");
		imagePickView.getTagList().add("sys_user_icon_108");
		imagePickView.getTagList().add("sys_user_icon_109");
		imagePickView.getTagList().add("sys_user_icon_110");
		imagePickView.getTagList().add("sys_user_icon_111");
		imagePickView.getTagList().add("sys_user_icon_112");
		imagePickView.getTagList().add("sys_user_icon_113");
		imagePickView.getTagList().add("sys_user_icon_114");
		imagePickView.getTagList().add("sys_user_icon_115");
		
		imagePickView.getTagList().add("sys_user_icon_200");
		imagePickView.getTagList().add("sys_user_icon_201");
		imagePickView.getTagList().add("sys_user_icon_202");
		imagePickView.getTagList().add("sys_user_icon_203");
		imagePickView.getTagList().add("sys_user_icon_204");
		imagePickView.getTagList().add("sys_user_icon_205");
		imagePickView.getTagList().add("sys_user_icon_206");
		imagePickView.getTagList().add("sys_user_icon_207");
		imagePickView.getTagList().add("sys_user_icon_208");
		imagePickView.getTagList().add("sys_user_icon_209");
		imagePickView.getTagList().add("sys_user_icon_210");
		imagePickView.getTagList().add("sys_user_icon_211");
		imagePickView.getTagList().add("sys_user_icon_212");
		imagePickView.getTagList().add("sys_user_icon_213");
		
		imagePickView.setOnItemClickListener(itemClickListener);
		imagePickView.refreshView();
	}
	
	void returnSystemImage(String imageTag) {
		Intent backIntent = new Intent();
		// The tag string itself, such as "sys_user_icon_105", is the result. UserSettingAct keeps
		// it as the local picture name.
		backIntent.putExtra("SYS_IMG_RES", imageTag);
		setResult(Activity.RESULT_OK, backIntent);
		finish();
	}
	
	void showPickDialog() {
		DialogUtils.showActionDialog(this);
		DialogUtils.addActionButton(getString(R.string.action_choose_photo), new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				// Result code 2021 is handled by onGalleryPicked.
				startActivityForResult(Intent.createChooser(i, "Select a file"), 2021);
			}
		});
		
		DialogUtils.addActionButton(getString(R.string.action_take_photo), new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// The camera writes the full-size photo to tempImagePath2, and cropCameraFile
				// later reads it from there.
				File file = new File(ImageConfig.tempImagePath2);
				Uri uri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Result code 3023 is handled by onCameraCaptured.
				startActivityForResult(intent, 3023);
			}
		});
	}
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
	/**
	 * Configures a square crop of 400 by 400 pixels, saved as JPEG to tempImagePath1 instead of
	 * being returned in the intent, which is why return-data is false. Both the gallery path and
	 * the camera path use it, so uploadPicture always reads the same file.
	 */
	public Intent buildCropIntent(Intent intent) {
		intent.setType("image/*");
		intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + ImageConfig.tempImagePath1));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		return intent;
	}
	
	void onGalleryPicked(int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK) {
		    // data is read only on RESULT_OK. The content URI is turned into a file path through
		    // FileUploader so that the crop action receives a file URI.
		    Uri uri=data.getData();
		    String filePath = FileUploader.getInstance().getPath(this, uri);
		    Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "image/*");
            startActivityForResult(intent, 3021);
		}
	}
	
	protected void cropCameraFile() {
		Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
        intent.setDataAndType(Uri.parse("file://" + ImageConfig.tempImagePath2), "image/*");
        // Result code 3021 leads to onCropResult, which uploads the cropped file.
        startActivityForResult(intent, 3021);
	}
	
	void onCameraCaptured(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			cropCameraFile();
		}
	}
	
	void onCropResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			uploadPicture();
		}
	}
	
	/**
	 * Reached through request code 202 in the subclass. It uploads tempImagePath1 without cropping
	 * first.
	 */
	void onUploadRequested(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
		    uploadPicture();
		}
	}
	
	private void uploadPicture() {
		DialogUtils.showLoading(this);
		// The user id and session token are sent as query parameters on the upload URL.
		FileUploader.getInstance().upload(new File(ImageConfig.tempImagePath1), "https://app.example/battlenet/jianghu/user/upload_picture?user_id="
				+ BNApplication.appComponent.userId().get() + "&session_token=" + BNApplication.appComponent.sessionToken().get(), new FileUploader.FileUploadListener() {
			
			@Override
			public void onUploadSuccess(String path) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("上传成功");
				Intent backIntent = new Intent();
				backIntent.putExtra("USER_IMG_URL", path);
				//force a refresh for changed user profile image
				backIntent.putExtra("NEED_REFRESH", true);
				// NEED_REFRESH tells the caller to fetch the user info again after the new
				// picture.
				setResult(Activity.RESULT_OK, backIntent);
				finish();
			}
			
			@Override
			public void onUploadFail(String errorMsg) {
				DialogUtils.dismissLoading();
				// On failure the activity stays open with the error message shown, so the user can
				// try again.
				DialogUtils.showToast("上传错误" + errorMsg);
			}
		});
	}
}
