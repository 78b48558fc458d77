/*
 * Entry screen that accepts an invite code and checks for a stored login. submitCode sends a
 * four-letter code to the activity lookup and a five-digit code to the circle lookup; each
 * lookup's listener opens the matching guest join screen. checkSession hides the share button when
 * the user id or session token is empty. Otherwise it shows the button, uploads device parameters
 * and requests a session token, whose listeners lead to the main screen or to login.
 */
package com.alvivia.battlenet;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.InviteCodeValidator;

public class IndexAct2 extends Activity {

    EditText codeInput;

    ImageView shareButton;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("GET_SESSION_TOKEN_SUCCESS", false)) {
            checkSession();
        }
    }

    /**
     * shareButton must be bound before this runs.
     */
    void checkSession() {
        if (TextUtils.isEmpty(BNApplication.appComponent.userId().get())
                || TextUtils.isEmpty(BNApplication.appComponent.sessionToken().get())) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            BNApplication.getInstance().uploadDeviceParam();
            UserSession session = new UserSession();
            session.requestSessionToken(new SessionTokenSuccessListener(this), new SessionTokenFailListener(this));
        }
    }

    void goLogin() {
        startActivity(new Intent(this, LoginAct_.class));
    }

    void goRegister() {
        startActivity(new Intent(this, RegisterAct_.class));
    }

    void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

    void submitCode() {
        String code = codeInput.getText().toString();
        // Accepted shapes are four characters passing isLetterCode or five passing isDigitCode,
        // such as "12345". Anything else, for example "123" with the wrong length, shows a toast
        // and returns before the loading dialog appears.
        if (TextUtils.isEmpty(code) || !(
                (code.length() == 4 && InviteCodeValidator.isLetterCode(code))
                        || (code.length() == 5 && InviteCodeValidator.isDigitCode(code)))) {
            DialogUtils.showToast("朋友，请输邀请码（4位英文或5位数字）");
            return;
        } else {
            DialogUtils.showLoading(this);
        }
        // 4-character codes belong to activities, 5-digit codes to circles
        if (code.length() == 4 && InviteCodeValidator.isLetterCode(code)) {
            ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(
                    Request.Method.GET,
                    UrlHelper.buildUrl("http://server.example/battlenet/jianghu/activity/get_activity_info_by_invite_code?invite_code=%s",
                            false, new Object[]{code}),
                    new ActiDetailResponseListener(this, code));
            request.setResultType(new ActiDetailTypeToken(this));
            request.setRequestTag("IndexAct2");
            BNApplication.getRequestQueue().add(request);
        }
        // The two branches test different lengths, so each submit sends at most one request.
        if (code.length() == 5 && InviteCodeValidator.isDigitCode(code)) {
            ApiRequest<CircleInfo> request = new ApiRequest<CircleInfo>(
                    Request.Method.GET,
                    UrlHelper.buildUrl("http://server.example/battlenet/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
                            false, new Object[]{code}),
                    new CircleInfoResponseListener(this, code));
            request.setResultType(new CircleInfoTypeToken(this));
            request.setRequestTag("IndexAct2");
            BNApplication.getRequestQueue().add(request);
        }
    }
}
