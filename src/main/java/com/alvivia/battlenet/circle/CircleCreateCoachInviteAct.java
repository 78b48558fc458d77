/*
 * Backs the coach invite screen. setupView fills labelled text views from the CircleDetailInfo
 * passed in, fetches the circle's invite code from the server and attaches the close listener. The
 * inviteCode field feeds shareInviteCode, which builds a share link and message. openInviteTennis
 * hands the circle id from detailInfo to the tennis invite screen.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class CircleCreateCoachInviteAct
        extends Activity {

    NewNavigationBar navigationBar;
    TextView nameView;
    TextView levelView;
    TextView introView;
    TextView circleTitleView;
    TextView feeView;
    TextView detailView;
    CircleDetailInfo detailInfo;
    /**
     * Read from the CIRCLE_ID extra, although the methods here take the id from detailInfo
     * instead.
     */
    String circleId;

    String inviteCode;

    void setupView() {
        // detailInfo must already be set, because both calls read its circle info.
        fillDetails();
        requestInviteCode();

        navigationBar.setRightListener(new CoachInviteCloseClickListener(this));
    }

    void fillDetails() {
        // circleTitleView gets the bare circle name; the other views get their value after a fixed
        // Chinese label.
        nameView.setText(detailInfo.getCircle_info().getName());
        circleTitleView.setText(detailInfo.getCircle_info().getName());
        nameView.setText("教练：" + detailInfo.getCircle_info().getReal_name());
        feeView.setText("收费：" + detailInfo.getCircle_info().getFee());
        levelView.setText("学员条件：" + detailInfo.getCircle_info().getRequired_level_str());
        introView.setText("简介：" + detailInfo.getCircle_info().getIntroduction());
    }

    void requestInviteCode() {
        DialogUtils.showDefaultLoading(this);

        // GET request with circle_id filled into the URL; the response goes to
        // CoachInviteTextResponseListener, with CoachInviteStringResultType set as its result
        // type.
        ApiRequest request = new ApiRequest<>(Request.Method.GET,
                UrlHelper.buildUrl("http://app.circle-host.example/battlenet/jianghu/circle/get_circle_invite_code?circle_id=%s", new Object[]{detailInfo.getCircle_info().getCircle_id()}),
                new CoachInviteTextResponseListener(this));
        request.setResultType(new CoachInviteStringResultType(this));
        // Caching is off, so each visit asks the server afresh, and the tag lets queued requests
        // be cancelled together through Volley's cancelAll.
        request.setShouldCache(false);
        request.setTag("CircleCreateCoachInviteAct");

        BNApplication.getRequestQueue().add(request);
    }

    void shareInviteCode() {
        String shareUrl = UrlHelper.buildUrl("http://show.circle-host.example/battlenet/show_off/show_invite_code/%s", false, new Object[]{inviteCode});
        ShareHelper shareHelper = new ShareHelper();
        // The message joins the current user's nickname, the circle name and inviteCode, using
        // inviteCode as it stands at the time of the call.
        shareHelper.share(this,
                "江湖招集令",
                UserSession.getCurrentUser().getNickname() + "向你发出呼唤，“" + detailInfo.getCircle_info().getName() + "”网坛传奇球队向你发出呼唤，加入请输入邀请码：" + inviteCode,
                shareUrl);
    }

    void openInviteTennis() {
        Intent intent = new Intent(this, InviteTennisAct_.class);
        intent.putExtra("CIRCLE_ID", detailInfo.getCircle_info().getCircle_id());
        startActivity(intent);
    }

}
