/*
 * Edits the rule part of an activity detail: introduction, cost, minimum level, and private or
 * public visibility. Each open method passes detail to a child screen with its own request code
 * (113 description, 111 level, 112 money). The matching result handler replaces detail with the
 * returned copy and refreshes only its row. finishWithDetail hands the edited detail back with
 * RESULT_OK, which ActiCreateAct receives through onModifyResult.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiCreateRuleAct extends Activity {

    TextView levelText;
    TextView costText;
    TextView introText;
    NewNavigationBar navBar;
    CheckBox privateCheck;
    CheckBox publicCheck;

    ActiDetailInfo detail;

    /**
     * Must run only after detail and the views are set, since every refresh reads both; it also
     * installs the navigation bar's right button handler.
     */
    void refreshAll() {
        refreshIntro();
        refreshCost();
        refreshLevel();
        navBar.setRightListener(new ActiCreateRuleActClickListener(this));
    }

    void onDescResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshIntro();
        }
    }

    void openDesc() {
        startWithDetail(ActiCreateRuleDescAct_.class, 113);
    }

    void startWithDetail(Class<?> finalClass, int requestCode) {
        Intent intent = new Intent(this, finalClass);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, requestCode);
    }

    void onDetailResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshLevel();
        }
    }

    void openLevel() {
        startWithDetail(ActiCreateRuleLevelAct_.class, 111);
    }

    /**
     * Row layout_private stores 1 and layout_public stores 0; other views change nothing.
     */
    void onOptionClick(View v) {
        if (v.getId() == R.id.layout_private) {
            setPrivateValue(1);
            detail.setPrivateValue(1);
        } else if (v.getId() == R.id.layout_public) {
            setPrivateValue(0);
            detail.setPrivateValue(0);
        }
    }

    void setPrivateValue(int value) {
        // 1 checks only the private box and 0 only the public box. Any other value leaves the
        // boxes as they were but is still stored in detail.
        if (value == 1) {
            privateCheck.setChecked(true);
            publicCheck.setChecked(false);
        } else if (value == 0) {
            privateCheck.setChecked(false);
            publicCheck.setChecked(true);
        }
        detail.setPrivateValue(value);
    }

    void onCostResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode && null != data) {
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            refreshCost();
        }
    }

    void openMoney() {
        startWithDetail(ActiCreateRuleMoneyAct_.class, 112);
    }

    void finishWithDetail() {
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", detail);
        setResult(RESULT_OK, intent);
        finish();
    }

    void refreshCost() {
        // The cost row shows only for a positive total and is rendered from the HTML in
        // cost_detail_show.
        if (detail.getTotal_cost() > 0) {
            costText.setVisibility(View.VISIBLE);
            costText.setText(Html.fromHtml(detail.getCost_detail_show()));
        } else {
            costText.setVisibility(View.GONE);
        }
    }

    void refreshLevel() {
        // A negative min_level hides the level row, and 0 or above counts as a limit.
        if (detail.getMin_level() >= 0) {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText(detail.getMin_level_str());
        } else {
            levelText.setVisibility(View.GONE);
        }
    }

    void refreshIntro() {
        // A null or empty introduction hides the row.
        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            introText.setVisibility(View.VISIBLE);
            introText.setText(detail.getIntroduction());
        } else {
            introText.setVisibility(View.GONE);
        }

    }

}
