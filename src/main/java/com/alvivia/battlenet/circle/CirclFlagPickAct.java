/*
 * Lets the user pick a circle flag, either one of the bundled flag icons or a photo taken with the
 * camera or chosen from the gallery. Picking a bundled icon ends the activity at once, with its
 * tag as the result. Picking the camera cell opens a two-button dialog instead. The photo routes
 * end in uploadCircleLogo, which sends the file at ImageConfig.tempImagePath1; the gallery and
 * crop routes write that file through the system crop. The request codes pair each
 * startActivityForResult call with the handler that the subclass's onActivityResult routes it to,
 * and that subclass fills circleId and imagePickView before initFlagList runs.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.widget.ImagePickView;

import java.io.File;

public class CirclFlagPickAct extends Activity {


	/**
	 * Request codes for the camera, gallery and crop results. The subclass's onActivityResult
	 * switches on these same values, so changing one here changes the routing there.
	 */
	protected static final int REQUEST_PHOTO_CAPTURE = 202;
	protected static final int REQUEST_PHOTO_PICK = 2021;
	protected static final int REQUEST_PHOTO_CROP = 3021;


	/**
	 * Grid of selectable flags. It stays null until the subclass binds it from R.id.imageList, so
	 * initFlagList must not run before that.
	 */
	ImagePickView imagePickView;

	/**
	 * Circle the uploaded logo belongs to, filled from the CIRCLE_ID extra. When it is empty or
	 * null, the upload URL carries no circle_id parameter.
	 */
	String circleId = "";

	/**
	 * Fills the picker's two lists in parallel, so image i and tag i describe the same cell. The
	 * camera entry goes first in both, then the 48 icons 100 through 147 in the same order, giving
	 * 49 entries each. Adding an icon to one list without the other at the same position shifts
	 * every later cell. The lists are appended to and never cleared here.
	 */
	void initFlagList(){

		imagePickView.getImgList().add(R.drawable.user_camera);
		// Tag of the camera cell, matched literally in onItemClick; the two strings must stay
		// identical.
		imagePickView.getTagList().add("uer_camera");
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_100);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_101);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_102);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_103);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_104);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_105);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_106);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_107);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_108);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_109);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_110);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_111);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_112);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_113);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_114);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_115);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_116);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_117);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_118);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_119);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_120);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_121);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_122);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_123);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_124);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_125);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_126);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_127);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_128);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_129);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_130);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_131);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_132);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_133);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_134);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_135);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_136);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_137);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_138);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_139);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_140);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_141);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_142);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_143);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_144);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_145);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_146);
		imagePickView.getImgList().add(R.drawable.sys_flag_icon_147);

		// Tags for the flag icons, in the same order as the drawables above. Each tag is the
		// string handed back as SYS_IMG_RES.
		imagePickView.getTagList().add("sys_flag_icon_100");
		imagePickView.getTagList().add("sys_flag_icon_101");
		imagePickView.getTagList().add("sys_flag_icon_102");
		imagePickView.getTagList().add("sys_flag_icon_103");
		imagePickView.getTagList().add("sys_flag_icon_104");
		imagePickView.getTagList().add("sys_flag_icon_105");
		imagePickView.getTagList().add("sys_flag_icon_106");
		imagePickView.getTagList().add("sys_flag_icon_107");
		imagePickView.getTagList().add("sys_flag_icon_108");
		imagePickView.getTagList().add("sys_flag_icon_109");
		imagePickView.getTagList().add("sys_flag_icon_110");
		imagePickView.getTagList().add("sys_flag_icon_111");
		imagePickView.getTagList().add("sys_flag_icon_112");
		imagePickView.getTagList().add("sys_flag_icon_113");
		imagePickView.getTagList().add("sys_flag_icon_114");
		imagePickView.getTagList().add("sys_flag_icon_115");
		imagePickView.getTagList().add("sys_flag_icon_116");
		imagePickView.getTagList().add("sys_flag_icon_117");
		imagePickView.getTagList().add("sys_flag_icon_118");
		imagePickView.getTagList().add("sys_flag_icon_119");
		imagePickView.getTagList().add("sys_flag_icon_120");
		imagePickView.getTagList().add("sys_flag_icon_121");
		imagePickView.getTagList().add("sys_flag_icon_122");
		imagePickView.getTagList().add("sys_flag_icon_123");
		imagePickView.getTagList().add("sys_flag_icon_124");
		imagePickView.getTagList().add("sys_flag_icon_125");
		imagePickView.getTagList().add("sys_flag_icon_126");
		imagePickView.getTagList().add("sys_flag_icon_127");
		imagePickView.getTagList().add("sys_flag_icon_128");
		imagePickView.getTagList().add("sys_flag_icon_129");
		imagePickView.getTagList().add("sys_flag_icon_130");
		imagePickView.getTagList().add("sys_flag_icon_131");
		imagePickView.getTagList().add("sys_flag_icon_132");
		imagePickView.getTagList().add("sys_flag_icon_133");
		imagePickView.getTagList().add("sys_flag_icon_134");
		imagePickView.getTagList().add("sys_flag_icon_135");
		imagePickView.getTagList().add("sys_flag_icon_136");
		imagePickView.getTagList().add("sys_flag_icon_137");
		imagePickView.getTagList().add("sys_flag_icon_138");
		imagePickView.getTagList().add("sys_flag_icon_139");
		imagePickView.getTagList().add("sys_flag_icon_140");
		imagePickView.getTagList().add("sys_flag_icon_141");
		imagePickView.getTagList().add("sys_flag_icon_142");
		imagePickView.getTagList().add("sys_flag_icon_143");
		imagePickView.getTagList().add("sys_flag_icon_144");
		imagePickView.getTagList().add("sys_flag_icon_145");
		imagePickView.getTagList().add("sys_flag_icon_146");
		imagePickView.getTagList().add("sys_flag_icon_147");



		imagePickView.setOnItemClickListener(itemClickListener);

		// Called last, once both lists hold all 49 entries and the click listener is attached.
		imagePickView.refreshView();
	}

	/**
	 * Tells the camera cell from a flag cell by the clicked view's tag, not by position. It
	 * therefore needs the picker to carry the getTagList strings as the tags of its cells.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String tag =  view.getTag().toString();
			if("uer_camera".equals(tag)){
				showPickDialog();
			}else{
				returnSysImage(tag);
			}
			
		}
	};

	/**
	 * Ends the picker with RESULT_OK and the chosen tag under SYS_IMG_RES, for example
	 * "sys_flag_icon_105". No upload happens on this path.
	 */
	void returnSysImage(String tag){

		Intent data = new Intent();
		data.putExtra("SYS_IMG_RES", tag);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Opens the action dialog first and then adds its two buttons, labelled from action_take_photo
	 * and action_choose_photo. Each listener receives this activity.
	 */
	void showPickDialog() {
		DialogUtils.showActionDialog(this);
		DialogUtils.addActionButton(getString(R.string.action_take_photo), new FlagPickCameraClickListener(this));
		DialogUtils.addActionButton(getString(R.string.action_choose_photo), new FlagPickGalleryClickListener(this));
	}

	/**
	 * Handles the gallery result. On RESULT_OK the returned content Uri is resolved to a file
	 * path, and that file is sent to the crop activity under REQUEST_PHOTO_CROP. Any other result
	 * code is ignored.
	 */
	void onPhotoPicked(int resultCode, Intent imageReturnedIntent) {
		if (resultCode == RESULT_OK) {  
			Uri selectedImage = imageReturnedIntent.getData();  
			String imgPath = FileUploader.
					getInstance().getPath(this, selectedImage);
			Intent cropPhotoIntent = new Intent("com.android.camera.action.CROP");
			cropPhotoIntent = buildCropIntent(cropPhotoIntent);
			Uri uri = Uri.fromFile(new File(imgPath));
			// The data is set only after buildCropIntent because Intent.setType, called there,
			// clears any data already on the intent. setDataAndType sets both together.
			cropPhotoIntent.setDataAndType(uri, "image/*");
			startActivityForResult(cropPhotoIntent, REQUEST_PHOTO_CROP);
		}
	}

	/**
	 * Handles the camera result. On RESULT_OK the upload starts straight away without a crop,
	 * reading whatever file is at tempImagePath1.
	 */
	void onCameraCaptured(int resultCode, Intent imageReturnedIntent){

		if (resultCode == RESULT_OK) {
			uploadCircleLogo();
		}
	}

	/**
	 * Crops the image saved at tempImagePath2. The crop writes its output to tempImagePath1
	 * through buildCropIntent's EXTRA_OUTPUT, so the input and output files stay separate.
	 */
	protected void cropCapturedImage() {
		Intent cropPhotoIntent = new Intent("com.android.camera.action.CROP");
		cropPhotoIntent = buildCropIntent(cropPhotoIntent);
		cropPhotoIntent.setDataAndType(Uri.parse("file://"+ImageConfig.tempImagePath2), "image/*");
		startActivityForResult(cropPhotoIntent, REQUEST_PHOTO_CROP);
	}

	/**
	 * Handles the result that the subclass routes under code 3023. On RESULT_OK it starts the crop
	 * of tempImagePath2; that result then returns as REQUEST_PHOTO_CROP and ends in onCropDone.
	 */
	void onCaptureCropped(int resultCode, Intent imageReturnedIntent){
		if(resultCode == RESULT_OK){
			cropCapturedImage();
		}
	}

	/**
	 * Handles the crop result. On RESULT_OK the cropped file at tempImagePath1 is uploaded.
	 */
	void onCropDone(int resultCode, Intent imageReturnedIntent){
		if (resultCode == RESULT_OK) {
			uploadCircleLogo();
		}
	}

	/**
	 * Adds the crop settings to the intent it is given and returns that same intent. The aspect
	 * ratio and the output size are both 169 by 200, so the result is a 169x200 JPEG.
	 */
	public Intent buildCropIntent(Intent cropPhotoIntent){
		cropPhotoIntent.setType("image/*");  
		cropPhotoIntent.putExtra("crop", "true");  
		cropPhotoIntent.putExtra("aspectX", 169);  
		cropPhotoIntent.putExtra("aspectY", 200);  
		cropPhotoIntent.putExtra("outputX", 169);  
		cropPhotoIntent.putExtra("outputY", 200);  
		// With return-data false, the crop does not put the bitmap into the result intent. The
		// image goes to the EXTRA_OUTPUT file below, which is the file uploadCircleLogo reads.
		cropPhotoIntent.putExtra("return-data", false);
		cropPhotoIntent.putExtra("scale", true);
		cropPhotoIntent.putExtra("scaleUpIfNeeded", true);
		cropPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://"+ImageConfig.tempImagePath1));
		cropPhotoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
		return cropPhotoIntent;
	}

	/**
	 * Shows a loading dialog, then uploads the file at tempImagePath1 with the user id and session
	 * token from the app component in the query string. CircleFlagPickResultCallback receives the
	 * outcome. For circleId "42" the URL ends in "&circle_id=42"; for an empty id that part is
	 * left off.
	 */
	private void uploadCircleLogo(){
		DialogUtils.showLoading(this);

		String circleParam = "&circle_id="+circleId;
		FileUploader.getInstance().upload(new File(
				ImageConfig.tempImagePath1),
						"https://app.club-server.example/battlenet/jianghu/circle/upload_circle_logo?user_id="
						+ BNApplication.appComponent.userId().get()
						+ "&session_token=" + BNApplication.appComponent.sessionToken().get()
						+ (TextUtils.isEmpty(circleId)?"":circleParam),new CircleFlagPickResultCallback(this));
	}

}
