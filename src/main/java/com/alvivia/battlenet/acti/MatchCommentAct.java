/*
 * Lets the user write a match comment, optionally with a photo. Submitting checks that the text is
 * not empty and posts it with an empty picture name. For a photo, a camera shot at tempImagePath2
 * or a gallery pick goes to the system crop activity. The crop writes a 600 by 600 square JPEG to
 * tempImagePath1, and a successful crop uploads that file. The upload callback and the submit
 * listener and result type all receive this activity.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.io.File;
import java.util.HashMap;

public class MatchCommentAct extends Activity {
    /**
     * Serializable map from the COMMENT_PARAMS extra; it stays null when the extra is absent.
     */
    HashMap<String, String> commentParams;

    /**
     * Empty string unless the COMMENT_MATCH_PALYER extra supplies a value.
     */
    String matchPlayer = "";

    EditText contentEdit;

    NewNavigationBar navigationBar;

    void submitCommentAndClose(){
        String content = contentEdit.getText().toString();
        // Empty text shows a toast and sends nothing. Otherwise the text is posted with an empty
        // picture name.
        if(TextUtils.isEmpty(contentEdit.getText().toString())){
            DialogUtils.showToast("还没有输入任何内容哦");
        }else{
            postComment(content, "");
        }
    }

    void onPhotoCropped(int resultCode){
        if(resultCode == RESULT_OK){
            uploadPicture();
        }
    }

    private void uploadPicture() {
        // Uploads the crop output at tempImagePath1, with the app component's user id and session
        // token as query parameters.
        FileUploader.getInstance()
                .upload(new File(ImageConfig.tempImagePath1), "https://app.example/battlenet/jianghu/util/upload_picture?user_id=" + BNApplication.appComponent.userId().get() + "&session_token=" + BNApplication.appComponent.sessionToken().get(), new MatchCommentImageUploadCallback(this));
    }

    /**
     * Fills the given intent in place and returns it. With return-data false, the cropped image is
     * written to the EXTRA_OUTPUT file rather than returned as a bitmap, and smaller images are
     * scaled up to 600 by 600.
     */
    public Intent buildCropIntent(Intent intent) {
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + ImageConfig.tempImagePath1));// 输出路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 输出格式
        return intent;
    }

    void onCameraCaptured(int resultCode){
        if(resultCode == RESULT_OK){
            cropCameraPhoto();
        }
    }

    /**
     * Crops the camera image expected at tempImagePath2. The result returns with request code
     * 3021, which is routed to onCropReturned.
     */
    protected void cropCameraPhoto(){
        // 启动裁剪界面
        Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
        intent.setDataAndType(Uri.parse("file://" + ImageConfig.tempImagePath2), "image/*");
        startActivityForResult(intent, 3021);
    }

    void onCropReturned(int resultCode){
        if(resultCode == RESULT_OK){
            uploadPicture();
        }
    }

    void onGalleryPicked(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            // getPath turns the returned content uri into a file path, so the crop can read the
            // image from a file uri.
            Uri uri = data.getData();

            String sourcePath = FileUploader.getInstance().getPath(this, uri);

            Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
            intent.setDataAndType(Uri.fromFile(new File(sourcePath)), "image/*");
            startActivityForResult(intent, 3021);
        }
    }

    void showPickerDialog(){
        DialogUtils.showActionDialog(this);
        DialogUtils.addActionButton(getString(R.string.action_take_photo), new MatchCommentCameraClickListener(this));
        DialogUtils.addActionButton(getString(R.string.action_choose_photo), new MatchCommentGalleryClickListener(this));
    }

    /**
     * Created with the activity and reused as the response listener for every postComment request.
     */
    com.android.volley.Response.Listener errorListener = new MatchCommentSubmitListener(this);

    void postComment(String content, String pictureName){
        // The posting dialog shows before the request is queued. The listener and result type get
        // this activity so they can react to the reply.
        DialogUtils.showLoadingMessage(this, R.string.topic_posting);
        ApiRequest<HashMap<String, String>> request = new MatchCommentRequest(this, Request.Method.POST, "http://app.example/battlenet/jianghu/comment/post_topic", errorListener, content, pictureName);
        request.setResultType(new MatchCommentResultType(this));
        BNApplication.getRequestQueue().add(request);
    }
}
