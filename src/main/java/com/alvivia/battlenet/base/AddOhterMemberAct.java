/*
 * Screen for finding or creating a user by phone number and then inviting them. searchUser looks
 * the phone up and registerUser creates a user from phone and nickname, and their listeners pass
 * the resulting id toward onUserFound. With a circleId the id is posted straight to the circle
 * invite endpoint. Without one it is returned to the caller as USER_ID, which AddMemberAct handles
 * under request code 10009. AddOhterMemberAct_ binds views and extras before setupViews.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.InviteCodeValidator;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class AddOhterMemberAct extends Activity {
    EditText phoneInput;

    NewNavigationBar navigationBar;

    EditText nicknameInput;

    String circleId;

    String activityId;

    View hintView;

    void setupViews() {
        // The hint is only ever made visible here, never hidden, so its layout default applies
        // when circleId is empty.
        if (!TextUtils.isEmpty(circleId)) {
            hintView.setVisibility(View.VISIBLE);
        }
        navigationBar.setRightListener(new ToggleOtherFormClickListener(this));
    }


    void searchUser() {
        String phone = phoneInput.getText().toString();
        // The phone text is checked with InviteCodeValidator before any request. A failed check
        // only shows a toast, and no loading dialog or request follows.
        if (!InviteCodeValidator.isValid(phone)) {
            DialogUtils.showToast("请输入正确的手机号");
        } else {
            DialogUtils.showLoading(this);
            ApiRequest request = new ApiRequest<>(Request.Method.GET,
                    UrlHelper.buildUrl("http://api.example/battlenet/jianghu/user/get_user_info_by_phone_number?phone_number=%s", false, new Object[]{phone}));
            request.setListener(new UserLookupResultListener(this));
            request.setResultType(new UserLookupResultType(this));
            BNApplication.getRequestQueue().add(request);
        }
    }

    void registerUser() {
        String phone = phoneInput.getText().toString();
        // Phone is checked before nickname, so input with both wrong reports only the phone; an
        // empty nickname then stops the request on its own.
        if (!InviteCodeValidator.isValid(phone)) {
            DialogUtils.showToast("请输入正确的手机号");
        } else {
            String nickname = nicknameInput.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                DialogUtils.showToast("请输入昵称");
            } else {
                DialogUtils.showLoading(this);
                ApiRequest<HashMap<String, String>> request =new InviteByPhoneRequest(this, Request.Method.POST,
                        "http://api.example/battlenet/jianghu/user/register",
                        new UserIdListener(this), phone, nickname);
                request.setResultType(new InviteResultType(this));
                request.setTag("AddOhterMemberAct");
                BNApplication.getRequestQueue().add(request);
            }
        }
    }

    void inviteUser(String userId) {
        DialogUtils.showLoading(this);
        ApiRequest<Object> request = new AddOtherMemberRequest(this, Request.Method.POST,
                "http://api.example/battlenet/jianghu/circle/invite_to_join_circle",
                new AddOtherMemberSuccessListener(this),userId);
        request.setTag("AddOhterMemberAct");
        BNApplication.getRequestQueue().add(request);
    }

    void openAddMember() {
        // Opens the member screen for the same circle; only CIRCLE_ID is passed, so activityId is
        // not carried over.
        Intent intent = new Intent(this, AddMemberAct_.class);
        intent.putExtra("CIRCLE_ID", circleId);
        startActivity(intent);
    }

    void onUserFound(String userId) {
        // circleId decides the path. When set, the user is invited from this screen. When unset,
        // the id goes back with RESULT_OK and the screen closes.
        if (!TextUtils.isEmpty(circleId)) {
            inviteUser(userId);
        } else {
            Intent intent = new Intent();
            intent.putExtra("USER_ID", userId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
