/*
 * Builds or edits an activity detail whose type is 1 (team layout with rules and an opposing
 * circle) or any other value, 2 by default (solo layout with a circle). loadActi seeds detail from
 * the intent copy, a saved JSON backup or a blank object, then refreshes the rows and picks the
 * layouts. Each open method starts a child screen with detail under ACTI_DETAIL and a request
 * code. The matching result handler replaces or patches detail and refreshes its row.
 * checkAndSubmit validates detail, and then submitActi posts it.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.circle.CircleCoachSettingAct_;
import com.alvivia.battlenet.circle.CircleListAct_;
import com.alvivia.battlenet.circle.CourtListAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class ActiCreateAct extends Activity {

    TextView titleText;
    TextView courtText;
    TextView circleText;
    TextView timeText;
    TextView costText;
    TextView levelText;
    TextView introText;
    TextView ruleLevelText;
    TextView ruleText;
    TextView vsText;
    TextView typeHintText;
    NewNavigationBar navBar;

    View soloLayout;
    View teamLayout;
    View ruleLayout;
    View groupLayout;

    ActiDetailInfo detail;

    //特殊标记，代表修改操作
    boolean modifyFlag = false;
    /**
     * Type used when no ACTI_TYPE extra is given; loadActi overwrites it from detail when an
     * existing detail was passed in.
     */
    int actiType = 2;

    void loadActi() {
        // A null detail means no ACTI_DETAIL extra arrived, so a fresh one is built; otherwise the
        // passed detail is shown as it is.
        if (null == detail) {
            String localBackup = BNApplication.appComponent.createActiDefaultValue().get();
            // A saved backup is restored with its rows refreshed; refreshCircle then needs the
            // backup's circle_info and court_info to be non-null.
            if (!TextUtils.isEmpty(localBackup)) {
                detail = new Gson().fromJson(localBackup, ActiDetailInfo.class);

                //初始化费用等显示情况
                refreshCostAndLevel();
                refreshCourt();
                refreshStartTime();
                refreshCircle();
            } else {
                detail = new ActiDetailInfo();

                // An empty CourtInfo keeps later getCourt_info() calls in refreshCircle and
                // checkAndSubmit from reading null.
                detail.setCourt_info(new CourtInfo());
            }
            detail.setType(actiType);
        } else {
            // The passed detail's type overrides the ACTI_TYPE extra, so the title and layouts
            // follow the stored activity.
            actiType = detail.getType();

            refreshCostAndLevel();
            refreshCourt();
            refreshStartTime();
            refreshCircle();

            // type_hint_text is the delete trigger wired in ActiCreateAct_, so it appears only for
            // a passed-in detail.
            typeHintText.setVisibility(View.VISIBLE);
            if (actiType == 1) {
                refreshRule();
                // A type 1 detail must carry opposite_circle_info, or this line throws.
                vsText.setText(detail.getCircle_name() + " vs " + detail.getOpposite_circle_info().getName());
            }
        }
        updateTitle();

        //根据活动还是约战
        if(detail.getType() == 1){
            soloLayout.setVisibility(View.GONE);
            teamLayout.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
            groupLayout.setVisibility(View.GONE);
        }else{
            soloLayout.setVisibility(View.VISIBLE);
            teamLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.VISIBLE);
        }

        navBar.setRightListener(new ActiCreateClickListener(this));

        Logger.debug(circleText.getVisibility() + "");
        Logger.debug(circleText.getText() + "");

    }

    /**
     * The returned copy replaces detail wholesale, and both circle_info and opposite_circle_info
     * must be set on it for the versus text.
     */
    void onDetailResult(int resultCode, Intent data) {
        //返回之后要处理一下
        if (resultCode == Activity.RESULT_OK && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            vsText.setText(detail.getCircle_info().getName() + " vs " + detail.getOpposite_circle_info().getName());
        }
    }

    void onCourtResult(Intent data) {
        // Unlike the other handlers, this ignores resultCode and acts on any non-null data;
        // COURT_SELECTED must then hold a CourtInfo.
        if (null != data) {
            CourtInfo courtInfo = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
            detail.setCourt_info(courtInfo);
            detail.setLocation_id(courtInfo.getId());
            detail.setLocation(courtInfo.getName());

            refreshCourt();
        }
    }

    void startWithDetail(Class<?> activityClass, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        // Stamps the current actiType into detail so the child screen sees the same type.
        detail.setType(actiType);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, requestCode);
    }

    void deleteActi(String actiId) {
        DialogUtils.showLoading(this);
        ApiRequest<Object> request = new ActiDetailRequest(this, Request.Method.POST,
                "http://api.example/battlenet/jianghu/activity/delete_activity",
                new DeleteCreateSuccessListener(this), actiId);
        // The tag lets every request from this screen be cancelled together through the request
        // queue.
        request.setTag("ActiCreateAct");
        BNApplication.getRequestQueue().add(request);
    }

    void openCircleList() {
        startActivityForResult(new Intent(this, CircleListAct_.class), 1101);
    }

    void onRuleResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshRule();
        }
    }

    void confirmDelete() {
        DialogUtils.showConfirm(this, "是否删除本次活动？", new CreateActivityClickListener(this));
    }

    void onCoachSettingResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshStartTime();
        }
    }

    /**
     * Also writes the title into the detail name, so a name set earlier through onNameResult is
     * replaced whenever this runs; an activity being edited keeps its own name.
     */
    void updateTitle() {
        String newTitle;
        // For example, type 1 with circle name A gives "活动群组 A 球会约战", and type 2 with A gives
        // "A练习赛"; an empty circle name falls back to the fixed titles.
        if (modifyFlag) {
            newTitle = detail.getName();
        } else if (actiType == 1) {
            if (TextUtils.isEmpty(detail.getCircle_name())) {
                newTitle = "球会约战";
            } else {
                newTitle = "活动群组 " + detail.getCircle_name() + " 球会约战";
            }
        } else {
            if (TextUtils.isEmpty(detail.getCircle_name())) {
                newTitle = "群主练习赛";
            } else {
                newTitle = detail.getCircle_name() + "练习赛";
            }
        }
        titleText.setText(newTitle);
        detail.setName(newTitle);
    }

    void onModifyResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshCostAndLevel();
        }
    }

    void openSetting() {
        Intent intent = new Intent(this, CircleActiSettingAct_.class);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, 15101);
    }

    void onCircleResult(int resultCode, Intent data) {
        // Result code 99 only resets the circle label and leaves detail's circle fields untouched.
        if (99 == resultCode) {
            circleText.setText("一起打球");
        } else if (RESULT_OK == resultCode) {
            if (null != data) {
                CircleInfo circleInfo = (CircleInfo) data.getSerializableExtra("CIRCLE_INFO");
                detail.setCircle_id(circleInfo.getCircle_id());
                detail.setCircle_name(circleInfo.getName());
                detail.setCircle_info(circleInfo);

                refreshCircle();
            }
        }
    }

    void openRuleSetting() {
        Intent intent = new Intent(this, CircleActiSettingRuleAct_.class);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, 15102);
    }

    void onNameResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            titleText.setText(detail.getName());
        }
    }

    void refreshRule() {
        // When no rule string exists, it is rebuilt from the match_list types: types 11, 21 and 23
        // give "11,21,23,", and the trailing comma is cut to leave "11,21,23".
        if (TextUtils.isEmpty(detail.getRule()) && null != detail.getMatch_list() && detail.getMatch_list().size() > 0) {
            String ruleCodes = "";
            for (PKDetailInfo item : detail.getMatch_list()) {
                ruleCodes += String.valueOf(item.getType() + ",");
            }
            detail.setRule(ruleCodes.substring(0, ruleCodes.length() - 1));
        }

        // getRule() must be non-null here. The number of codes picks the series label for 3, 5 or
        // 7; any other count leaves ruleLevelText unchanged.
        String[] rules = detail.getRule().split(",");
        if (rules.length == 3) {
            ruleLevelText.setText("三局二胜");
        } else if (rules.length == 5) {
            ruleLevelText.setText("五局三胜");
        } else if (rules.length == 7) {
            ruleLevelText.setText("七局四胜");
        }

        String rule = "";
        // Each known code adds its discipline name plus two spaces, in rule order. Unknown codes
        // add nothing, so "11,99" shows only one name.
        for (String code : rules) {
            if (code.equals("11")) {
                rule += "男子单打  ";
            } else if (code.equals("12")) {
                rule += "女子单打  ";
            } else if (code.equals("21")) {
                rule += "男子双打  ";
            } else if (code.equals("22")) {
                rule += "女子双打  ";
            } else if (code.equals("23")) {
                rule += "混合双打  ";
            }
        }
        ruleText.setText(rule);
    }

    void checkAndSubmit() {
        // Checks run in order and only the first failure is shown; a start_time of 0 means no time
        // was picked.
        if (detail.getStart_time() == 0) {
            DialogUtils.showToast("选择的起始时间不大对喔");
        } else if (null == detail.getCourt_info().getId()
                && TextUtils.isEmpty(BNApplication.appComponent.lastPickCourtId().get())) {
            DialogUtils.showToast("还没有选择在哪个球场喔");
        } else if (actiType == 2 && TextUtils.isEmpty(detail.getCircle_id())) {
            DialogUtils.showToast("请选择球会");
        } else if (1 == detail.getType()
                && (TextUtils.isEmpty(detail.getCircle_id()) || TextUtils.isEmpty(detail.getOpposite_circle_id()) || TextUtils.isEmpty(detail.getRule()))) {
            DialogUtils.showToast("请先完善球会约战信息");
        } else {
            submitActi();
        }
    }

    void submitActi() {
        DialogUtils.showLoading(this);
        // modifyFlag selects the modify endpoint instead of create; the success callback and
        // result type both receive this screen.
        ApiRequest<HashMap<String, String>> request = new ActiCreateRequest(this, Request.Method.POST, modifyFlag ?
                "http://api.example/battlenet/jianghu/activity/modify_activity"
                : "http://api.example/battlenet/jianghu/activity/create_activity", new ActiCreateSuccessCallback(this));
        request.setResultType(new ActiCreateResultType(this));
        request.setTag("ActiCreateAct");
        BNApplication.getRequestQueue().add(request);
    }

    void openCoachSetting() {
        Intent intent = new Intent(this, CircleCoachSettingAct_.class);
        intent.putExtra("TIME_PICK_TYPE", 3);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, 121);
    }

    void openCourtList() {
        startWithDetail(CourtListAct_.class, 123);
    }

    void openRuleLevel() {
        startWithDetail(ActiCreateRuleAct_.class, 122);
    }

    void refreshCostAndLevel() {
        // Cost shows only when positive and is rendered from the HTML in cost_detail_show. Level
        // shows for any min_level of 0 or more, so 0 counts as a limit.
        if (detail.getTotal_cost() > 0) {
            costText.setText(Html.fromHtml(detail.getCost_detail_show()));
            costText.setVisibility(View.VISIBLE);
        } else {
            costText.setVisibility(View.GONE);
        }

        if (detail.getMin_level() >= 0) {
            levelText.setText(detail.getMin_level_str());
            levelText.setVisibility(View.VISIBLE);
        } else {
            levelText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            introText.setText("" + detail.getIntroduction());
            introText.setVisibility(View.VISIBLE);
        } else {
            introText.setVisibility(View.GONE);
        }
    }

    void refreshStartTime() {
        // A start_time of 0 or below hides the row.
        if (detail.getStart_time() > 0) {
            timeText.setText(DateUtils.formatTime(detail.getStart_time() * 1000L, "yyyy-MM-dd HH:mm"));
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    void refreshCourt() {
        if (null == detail.getCourt_info() || TextUtils.isEmpty(detail.getCourt_info().getName())) {
            courtText.setVisibility(View.GONE);
        } else {
            courtText.setText(detail.getCourt_info().getName());
            courtText.setVisibility(View.VISIBLE);
        }
    }

    void refreshCircle() {
        // An empty circle name keeps whatever circleText already showed; updateTitle runs next so
        // the title reflects the current circle name.
        if (!TextUtils.isEmpty(detail.getCircle_name())) {
            circleText.setText(detail.getCircle_name());
        }
        updateTitle();

        // Choosing a circle resets the court to that circle's home court; an activity being
        // edited keeps its own. circle_info and court_info must both be non-null here.
        if (!modifyFlag) {
            detail.getCourt_info().setId(detail.getCircle_info().getHome_id());
            detail.getCourt_info().setName(detail.getCircle_info().getHome());
        }
        refreshCourt();
    }

    void openTypeName() {
        Intent intent = new Intent(this, ActiCreateTypeNameAct_.class);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, 103);
    }

}
