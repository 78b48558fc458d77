/*
 * Sets up a coach circle. It loads the user's coach profile, then lets the user fill in fee,
 * student level and circle details through three editor screens before posting everything to
 * create_circle. The editors share one params map: it is sent out as CIRCLE_COACH_PARAMS and
 * replaced by the map each editor returns. The approval screen opens only while the profile is
 * missing or not a coach, and a successful approval triggers a profile reload. submitCoach
 * requires a coach profile plus non-empty fee, required_level and name entries.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CoachInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class CircleCreateCoachAct extends Activity {

    NewNavigationBar navBar;

    View verifiedView;
    View coachInfoView;
    View moneyView;
    View levelView;
    TextView feeText;
    View baseView;
    TextView coachVerifyText;
    TextView levelText;
    TextView realNameText;
    TextView nameText;
    TextView introText;
    TextView realNameStatusText;

    CoachInfo coachInfo;
    /**
     * Starts empty. Each editor result replaces the whole map, so a key survives only if the
     * returned map still carries it.
     */
    HashMap<String,String> params = new HashMap<String,String>();

    void initPage() {
        loadCoachProfile();
        navBar.setRightListener(new CreateCoachConfirmClickListener(this));
    }

    /**
     * On RESULT_OK the profile is fetched again so the page shows the new verification state. Any
     * other result leaves the page unchanged.
     */
    void onApproveResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            loadCoachProfile();
        }
    }

    /**
     * Reveals the fee row and shows the "fee" value from the returned map.
     */
    void onMoneyResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            moneyView.setVisibility(View.VISIBLE);
            params = (HashMap<String,String>)data.getSerializableExtra("CIRCLE_COACH_PARAMS");
            feeText.setText(params.get("fee"));
        }
    }

    /**
     * Prefixes the level with a label. For example, a required_level of "3" displays as 级别：3.
     */
    void onLevelResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            levelView.setVisibility(View.VISIBLE);
            params = (HashMap<String,String>)data.getSerializableExtra("CIRCLE_COACH_PARAMS");
            levelText.setText("级别：" + params.get("required_level"));
        }
    }

    /**
     * Reveals the details row and shows the returned "name" and "introduction" values.
     */
    void onBaseResult(final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            baseView.setVisibility(View.VISIBLE);
            params = (HashMap<String,String>)data.getSerializableExtra("CIRCLE_COACH_PARAMS");
            nameText.setText(params.get("name"));
            introText.setText(params.get("introduction"));
        }
    }

    /**
     * Does nothing once the loaded profile is a coach, so a verified user cannot reopen approval
     * from here.
     */
    void openApprove() {
        if (coachInfo == null || !coachInfo.isIs_coach()) {
            Intent intent = new Intent(this, CircleCreateCoachApproveAct_.class);
            startActivityForResult(intent, 1401);
        }
    }

    /**
     * Sends the current map so the editor starts from earlier answers. Request code 1402 routes
     * the reply back to onMoneyResult.
     */
    void openMoneyEditor() {
        Intent intent = new Intent(this, CircleCreateCoachMoneyAct_.class);
        intent.putExtra("CIRCLE_COACH_PARAMS", params);
        startActivityForResult(intent, 1402);
    }

    void openLevelEditor() {
        Intent intent = new Intent(this, CircleCreateCoachLevelAct_.class);
        intent.putExtra("CIRCLE_COACH_PARAMS", params);
        startActivityForResult(intent, 1403);
    }

    void openBaseEditor() {
        Intent intent = new Intent(this, CircleCreateCoachBaseAct_.class);
        intent.putExtra("CIRCLE_COACH_PARAMS", params);
        startActivityForResult(intent, 1404);
    }

    /**
     * Only the first unmet condition is toasted, and a key that is present with an empty value
     * counts as missing. When all checks pass, the POST is queued behind a loading dialog under
     * the tag "CircleCreateCoachAct".
     */
    void submitCoach() {
        if (coachInfo == null || !coachInfo.isIs_coach()) {
            DialogUtils.showToast("请先提交教练谁信息哦");
        } else if (!params.containsKey("fee") || TextUtils.isEmpty(params.get("fee"))) {
            DialogUtils.showToast("请填写收费标准哦");
        } else if (!params.containsKey("required_level") || TextUtils.isEmpty(params.get("required_level"))) {
            DialogUtils.showToast("请填写学员条件哦");
        } else if (!params.containsKey("name") || TextUtils.isEmpty(params.get("name"))) {
            DialogUtils.showToast("请填写球会详情哦");
        } else {
            DialogUtils.showLoading(this);
            ApiRequest<HashMap<String, String>> request = new CoachCreateRequest(this, Request.Method.POST,
                    "http://app.host.example/battlenet/jianghu/circle/create_circle",
                    new CoachCreateSuccessListener(this));
            request.setResultType(new CoachCreateResultType(this));
            request.setTag("CircleCreateCoachAct");
            BNApplication.getRequestQueue().add(request);
        }
    }

    void loadCoachProfile() {
        DialogUtils.showLoading(this);
        ApiRequest<CoachInfo> request = new ApiRequest<CoachInfo>(Request.Method.GET,
                UrlHelper.buildUrl("http://app.host.example/battlenet/jianghu/coach/get_coach_profile"), new CoachInfoResponseListener(this));
        request.setResultType(new CoachInfoResultType(this));
        request.setTag("CircleCreateCoachAct");
        BNApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * If both statuses equal 3, verifiedView is hidden. Any other combination shows the coach
     * block with the real name and the two status strings.
     */
    void showCoachInfo(final CoachInfo coachInfo) {
        if (coachInfo.getReal_name_status() == 3 && coachInfo.getCoach_info().getCoach_verify_status() == 3) {
            verifiedView.setVisibility(View.GONE);
        } else {
            coachInfoView.setVisibility(View.VISIBLE);
            realNameText.setText(coachInfo.getCoach_info().getReal_name());
            realNameStatusText.setText(coachInfo.getReal_name_status_str());
            coachVerifyText.setText(coachInfo.getCoach_info().getCoach_verify_status_str());
        }
    }

}
