/*
 * Handles the coach verification form. It prefills the real name, ID number, two photos and the
 * home court from an existing profile, lets the user replace a photo by camera or gallery followed
 * by a crop, uploads the cropped image, and submits the form. Photos pass through two temp paths:
 * input is cropped into tempImagePath1, which uploadCircleLogo sends along with the user id and
 * session token. pickSource records which photo slot the picker dialog serves. submit chooses the
 * create or the modify endpoint depending on whether a profile was loaded.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CoachInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.io.File;

public class CircleCreateCoachApproveAct extends Activity {

    NewNavigationBar navBar;
    EditText realNameEdit;
    EditText idCardEdit;
    RoundNetworkImageView idCardImage;
    RoundNetworkImageView skillImage;
    TextView courtText;

    CoachInfo coachInfo;
    CourtInfo homeCourt;
    /**
     * 0 for the ID card image button and 1 for any other picker button. It is set on every picker
     * click.
     */
    int pickSource = 0;

    /**
     * Along with skillImagePath, submit requires it only when no profile has been loaded.
     */
    String idCardImagePath;
    String skillImagePath;

    void initPage() {
        loadCoachProfile();
        navBar.setRightListener(new CoachApproveSubmitClickListener(this));
    }

    void loadCoachProfile() {
        DialogUtils.showLoading(this);
        ApiRequest<CoachInfo> request = new ApiRequest<CoachInfo>(Request.Method.GET,
                UrlHelper.buildUrl("http://app.host.example/battlenet/jianghu/coach/get_coach_profile"), new CoachApproveInfoListener(this));
        request.setResultType(new CoachApproveInfoResultType(this));
        request.setTag("CircleCreateCoachApproveAct");
        BNApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Expects coachInfo to carry identity_data, coach_info with at least one certificate, and
     * home_info. The certificate image shown is the first entry. The home court is rebuilt as a
     * CourtInfo from home_info's id, address and name.
     */
    void fillForm() {
        realNameEdit.setText(coachInfo.getIdentity_data().get("real_name"));
        idCardEdit.setText(coachInfo.getIdentity_data().get("identity_card_number"));

        idCardImage.displayUrl(coachInfo.getIdentity_data().get("identity_card_image_url"), ImageConfig.defaultImageOptions);
        skillImage.displayUrl(coachInfo.getCoach_info().getCertificate().get(0).get("image_url"), ImageConfig.defaultImageOptions);

        homeCourt = new CourtInfo();
        homeCourt.setId(coachInfo.getHome_info().get("id"));
        homeCourt.setAddressStr(coachInfo.getHome_info().get("address"));
        homeCourt.setName(coachInfo.getHome_info().get("name"));
        courtText.setVisibility(View.VISIBLE);
        courtText.setText(homeCourt.getName());
    }

    /**
     * Any view other than the ID card button selects slot 1.
     */
    void onPickSourceClick(View view) {
        if (view.getId() == R.id.circle_create_coach_approve_idcard_img_btn) {
            pickSource = 0;
        } else {
            pickSource = 1;
        }
        showPickDialog();
    }

    /**
     * A null reply hides the court label. Otherwise homeCourt is replaced by the chosen court.
     */
    void onCourtPicked(Intent data) {
        if (data != null) {
            homeCourt = (CourtInfo)data.getSerializableExtra("COURT_SELECTED");
            courtText.setVisibility(View.VISIBLE);
            courtText.setText(homeCourt.getName());
        } else {
            courtText.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 123 marks the court list reply.
     */
    void openCourtList() {
        Intent intent = new Intent(this, CourtListAct_.class);
        startActivityForResult(intent, 123);
    }

    /**
     * Opens an action dialog and then adds the take-photo and pick-photo buttons, in that order.
     */
    void showPickDialog() {
        DialogUtils.showActionDialog(this);
        DialogUtils.addActionButton(getString(R.string.act_takephoto), new CoachApproveCameraClickListener(this));
        DialogUtils.addActionButton(getString(R.string.act_pickphoto), new CoachApproveGalleryClickListener(this));
    }

    void onImageResult(int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            uploadCircleLogo();
        }
    }

    /**
     * The gallery URI is resolved to a file path and handed to the cropper. setDataAndType
     * overrides the bare type that buildCropIntent set, and the crop reply comes back under
     * request code 3021.
     */
    void onPhotoPicked(int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String picturePath = FileUploader.getInstance().getPath(this, selectedImage);
            Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
            intent.setDataAndType(Uri.fromFile(new File(picturePath)), "image/*");
            startActivityForResult(intent, 3021);
        }
    }

    /**
     * A finished crop has been written to tempImagePath1, which is the file that gets uploaded.
     */
    void onCropped(int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            uploadCircleLogo();
        }
    }

    /**
     * A successful capture is cropped from tempImagePath2 into tempImagePath1, so the source photo
     * is not overwritten.
     */
    void onSkillCropResult(int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            startCropIntent();
        }
    }

    // Crops to 800x600 JPEG written to the first temp image path
    public Intent buildCropIntent(Intent intent) {
        // An aspect of 800:600 reduces to 4:3, and the output is fixed at 800x600. With
        // return-data set to false, the image goes to the output URI instead of the reply intent.
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 800);
        intent.putExtra("aspectY", 600);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("output", Uri.parse("file://" + ImageConfig.tempImagePath1));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * Uses the same request code, 3021, as the gallery path in onPhotoPicked.
     */
    protected void startCropIntent() {
        Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
        intent.setDataAndType(Uri.parse("file://" + ImageConfig.tempImagePath2), "image/*");
        startActivityForResult(intent, 3021);
    }

    /**
     * Fields are checked in order, and only the first gap is toasted. When a profile is loaded,
     * both photo checks are skipped. The request sets no result type, and
     * CoachApproveSubmitListener handles the reply.
     */
    void submit() {
        if (TextUtils.isEmpty(realNameEdit.getText().toString())) {
            DialogUtils.showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
            DialogUtils.showToast("请输入真实身份证号");
        } else if (coachInfo == null && TextUtils.isEmpty(idCardImagePath)) {
            DialogUtils.showToast("请上传手持证件照");
        } else if (coachInfo == null && TextUtils.isEmpty(skillImagePath)) {
            DialogUtils.showToast("请上传网球能力照片");
        } else {
            DialogUtils.showLoading(this);
            ApiRequest<Object> request = new CoachApproveRequest(this, Request.Method.POST,
                        coachInfo == null ? "http://app.host.example/battlenet/jianghu/coach/create_coach_profile" :
                                "http://app.host.example/battlenet/jianghu/coach/modify_coach_profile",
                       new CoachApproveSubmitListener(this));
            request.setTag("CircleCreateCoachApproveAct");
            BNApplication.getRequestQueue().add(request);
        }
    }

    /**
     * Sends tempImagePath1 every time. The user id and session token are appended as query
     * parameters, as in ?user_id=<id>&session_token=<token>.
     */
    private void uploadCircleLogo() {
        DialogUtils.showLoading(this);
        String url = "https://app.host.example/battlenet/jianghu/circle/upload_circle_logo" +
                "?user_id=" + BNApplication.appComponent.userId().get() +
                "&session_token=" + BNApplication.appComponent.sessionToken().get();
        FileUploader.getInstance().upload(new File(ImageConfig.tempImagePath1),
                url,
                new CoachApproveImageUploadCallback(this));
    }

}
