/*
 * Guest entry screen for an activity reached by invite code. refreshView fills the code box and
 * activity card and wires the two avatar choices; search looks up another activity by the typed
 * code and, on success, replaces inviteCode and activityInfo; join then signs a guest up for that
 * activity with the nickname, gender and avatar name, stores the returned user id and session
 * token, loads the user and opens the activity detail screen. join uses the last looked-up code
 * rather than the text box, so a typed code counts only after search succeeds.
 */
package com.alvivia.battlenet;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.ActiCard;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.InviteCodeValidator;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.utils.SimpleResult;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Shows an activity found by invite code and lets a guest join it with a nickname and a built-in
 * avatar: avatarView1 is the male choice (sys_user_icon_100..115), avatarView2 the female one
 * (sys_user_icon_200..213).
 */
public class GuestJoinAct extends Activity {

    String inviteCode;

    ActiDetailInfo activityInfo;

    ImageView avatarView1;

    ImageView avatarView2;

    ActiCard activityCard;

    EditText inviteCodeInput;

    EditText nicknameInput;

    /**
     * "1" selects the male avatar and "2" the female one; male stays the default until the other
     * avatar is tapped.
     */
    String gender = "1";

    String malePicName;

    String femalePicName;

    /**
     * Needs the views to be bound; randomize at the end draws avatars and reapplies the current
     * gender's highlight.
     */
    void refreshView() {
        inviteCodeInput.setText(inviteCode);
        if (activityInfo != null) {
            activityCard.setData(activityInfo);
        }
        avatarView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("1");
            }
        });
        avatarView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("2");
            }
        });
        randomize();
    }

    void randomize() {
        Random random = new Random();
        // nextInt(16) gives 0 to 15, so names run from sys_user_icon_100 to sys_user_icon_115, and
        // a draw of 7 gives sys_user_icon_107; the female draw likewise gives 200 to 213.
        malePicName = "sys_user_icon_" + (100 + random.nextInt(16));
        femalePicName = "sys_user_icon_" + (200 + random.nextInt(14));
        avatarView1.setImageResource(ResourceUtils.getDrawableId(malePicName));
        avatarView2.setImageResource(ResourceUtils.getDrawableId(femalePicName));
        // New images do not change the chosen gender; this call only dims the unselected avatar
        // again.
        selectGender(gender);
    }

    void selectGender(String gender) {
        this.gender = gender;
        // The chosen avatar is shown at full opacity and the other at 0.4, e.g. gender "2" leaves
        // avatarView1 at 0.4.
        avatarView1.setAlpha("1".equals(gender) ? 1.0f : 0.4f);
        avatarView2.setAlpha("2".equals(gender) ? 1.0f : 0.4f);
    }

    /**
     * Looks up another activity by its 4-letter invite code.
     */
    void search() {
        final String code = inviteCodeInput.getText().toString();
        // A code that fails the check stops here with a toast, before the loading dialog is shown.
        if (!InviteCodeValidator.isLetterCode(code)) {
            DialogUtils.showToast("请输入活动邀请码（4位英文）");
            return;
        }
        DialogUtils.showLoading(this);
        ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(Request.Method.GET,
                UrlHelper.buildUrl("http://server.example/battlenet/jianghu/activity/get_activity_info_by_invite_code?invite_code=%s",
                        false, new Object[]{code}),
                new Response.Listener<ActiDetailInfo>() {
                    @Override
                    public void onResponse(ActiDetailInfo response) {
                        DialogUtils.dismissLoading();
                        // inviteCode changes only on a successful lookup, so join keeps using the
                        // previous code until then.
                        inviteCode = code;
                        activityInfo = response;
                        activityCard.setData(activityInfo);
                    }
                });
        request.setResultType(new TypeToken<SimpleResult<ActiDetailInfo>>() {});
        request.setTag("GuestJoinAct");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Signs up as a guest: the server makes a guest user (type 2) and returns its user_id and
     * session_token, which are stored like a login before the activity opens.
     */
    void join() {
        final String nickname = nicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            DialogUtils.showToast("人在江湖漂，怎能无名号");
            return;
        }
        // No activity means no successful lookup yet, so the same invite-code hint is shown.
        if (activityInfo == null) {
            DialogUtils.showToast("请输入活动邀请码（4位英文）");
            return;
        }
        DialogUtils.showLoading(this);
        ApiRequest<HashMap<String, String>> request = new ApiRequest<HashMap<String, String>>(Request.Method.POST,
                "http://server.example/battlenet/jianghu/activity/guest_join_activity",
                new Response.Listener<HashMap<String, String>>() {
                    @Override
                    public void onResponse(HashMap<String, String> response) {
                        // user_id and session_token are stored first because fetchUserInfo sends
                        // the stored pair to load the user.
                        BNApplication.appComponent.userId().put(response.get("user_id"));
                        BNApplication.appComponent.sessionToken().put(response.get("session_token"));
                        new UserSession().fetchUserInfo(new UserSession.UserSessionListener() {
                            @Override
                            public void onUserSessionReceived(boolean success) {
                                // The detail screen opens whatever success reports, and finish
                                // removes this guest screen from the back stack.
                                DialogUtils.dismissLoading();
                                Intent intent = new Intent(GuestJoinAct.this, ActiDetailAct2_.class);
                                intent.putExtra("ACTI_ID", activityInfo.getActivity_id());
                                intent.putExtra("IS_FROM_GUEST", true);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("invite_code", inviteCode);
                params.put("nickname", nickname);
                params.put("gender", gender);
                // The avatar name sent matches the chosen gender, e.g. gender "2" sends
                // femalePicName.
                params.put("local_pic_name", "1".equals(gender) ? malePicName : femalePicName);
                return params;
            }
        };
        request.setResultType(new TypeToken<SimpleResult<HashMap<String, String>>>() {});
        request.setTag("GuestJoinAct");
        BNApplication.getRequestQueue().add(request);
    }

    void close() {
        finish();
    }

}
