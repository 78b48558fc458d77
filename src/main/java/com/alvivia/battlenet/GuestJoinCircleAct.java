/*
 * Screen that shows a circle found by invite code and lets a guest enter another code, log in or
 * register. refresh fills the code box and then either binds the circle info that was passed in or
 * fetches it by code. submitCode checks a typed code before fetching it, and the fetch goes
 * through the shared request queue with listeners that hold this activity.
 */
package com.alvivia.battlenet;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleResult;
import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class GuestJoinCircleAct extends Activity {

    CircleInfo circleInfo;

    String inviteCode;

    UserImageWithLevelView userImage;

    TextView nicknameView;

    TextView typeView;

    TextView homeView;

    TextView introView;

    EditText codeInput;

    /**
     * Needs codeInput already bound; it runs after the views are looked up.
     */
    void refresh() {
        codeInput.setText(inviteCode);
        if (circleInfo == null) {
            loadCircle(inviteCode);
        } else {
            bindCircleInfo();
        }
    }

    void close() {
        finish();
    }

    void goRegister() {
        startActivity(new Intent(this, RegisterAct_.class));
    }

    void goLogin() {
        startActivity(new Intent(this, LoginAct_.class));
    }

    void submitCode() {
        String code = codeInput.getText().toString();
        // Only emptiness and length are checked: a five-character code such as "12345" is fetched,
        // while "1234" shows a toast and nothing is sent.
        if (TextUtils.isEmpty(code) || code.length() != 5) {
            DialogUtils.showToast("请输入五位数字邀请码");
        } else {
            loadCircle(code);
        }
    }

    void loadCircle(String inviteCode) {
        DialogUtils.showLoading(this);
        ApiRequest<CircleInfo> request = new ApiRequest<CircleInfo>(
                Request.Method.GET, UrlHelper.buildUrl("http://server.example/battlenet/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
                        false, new Object[]{inviteCode}),
                new CircleLoadResponseListener(this));
        // The anonymous TypeToken subclass keeps the generic SimpleResult<CircleInfo> type so the
        // response can be parsed.
        request.setResultType(new TypeToken<SimpleResult<CircleInfo>>() {});
        request.setErrorListener(new CircleLoadErrorListener(this));
        request.setRequestTag("GuestJoinCircleAct");
        BNApplication.getRequestQueue().add(request);
    }

    void bindCircleInfo() {
        typeView.setText(circleInfo.getTypeStrRes());
        homeView.setText(circleInfo.getHome());
        // Picks the member whose member_id string equals the admin id as text; for example, admin
        // id 42 matches "42". If no member matches, the avatar and nickname are left unchanged.
        for (HashMap<String, String> member : circleInfo.getMember_list()) {
            if (String.valueOf(circleInfo.getAdmin_id()).equals(member.get("member_id"))) {
                userImage.setUserInfo(member);
                nicknameView.setText(member.get("nickname"));
                break;
            }
        }
        // An empty introduction leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(circleInfo.getIntroduction())) {
            introView.setText(circleInfo.getIntroduction());
        }
    }

}
