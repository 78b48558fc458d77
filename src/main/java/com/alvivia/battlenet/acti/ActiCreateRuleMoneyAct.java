package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

/**
 * Edits the cost items of a detail. The total is their sum. With SETTING_COST_FLAG the costs of
 * an existing activity are posted at once; otherwise the detail is returned as ACTI_DETAIL.
 */
public class ActiCreateRuleMoneyAct extends Activity {

    NewNavigationBar navBar;
    EditText courtInput;
    EditText tennisInput;
    EditText drinkInput;
    EditText foodInput;
    EditText otherInput;
    TextView totalText;

    ActiDetailInfo detail;

    boolean settingCostFlag = false;

    /**
     * Runs once the views are bound. getCost_detail_show fills the per-item floats first.
     */
    void fillCost() {
        detail.getCost_detail_show();
        showCost(courtInput, detail.getCost_detail_court());
        showCost(tennisInput, detail.getCost_detail_tennis());
        showCost(drinkInput, detail.getCost_detail_drink());
        showCost(foodInput, detail.getCost_detail_food());
        showCost(otherInput, detail.getCost_detail_other());
        if (detail.getTotal_cost() > 0) {
            totalText.setText(detail.getTotal_cost() + "元");
        }
        navBar.setRightListener(new ActiCreateRuleMoneyClickListener(this));
    }

    void showCost(EditText input, float cost) {
        if (cost > 0) {
            input.setText(String.valueOf(cost));
        }
    }

    /**
     * Items are kept as "key:value" joined by commas, as ActiCreateRequest sends them; empty or
     * zero items are left out.
     */
    void saveCost() {
        String costDetail = "";
        float total = 0;
        String[] keys = {"court", "tennis", "drink", "food", "other"};
        EditText[] inputs = {courtInput, tennisInput, drinkInput, foodInput, otherInput};
        for (int i = 0; i < keys.length; i++) {
            String value = inputs[i].getText().toString().trim();
            float cost;
            try {
                cost = TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
            } catch (NumberFormatException e) {
                DialogUtils.showToast("请输入正确的金额");
                return;
            }
            if (cost > 0) {
                costDetail += (costDetail.length() > 0 ? "," : "") + keys[i] + ":" + value;
                total += cost;
            }
        }
        detail.setCost_detail_str(costDetail);
        // A map from the server would win over the string, so it is dropped.
        detail.setCost_detail(null);
        detail.setTotal_cost(total);

        if (settingCostFlag) {
            ApiRequest<Object> request = new ActiCreateRuleMoneyRequest(this, Request.Method.POST,
                    "http://app.example/battlenet/jianghu/activity/modify_activity",
                    new ActiCreateRuleMoneySaveCallback(this), String.valueOf(total), costDetail);
            request.setTag("ActiCreateRuleMoneyAct");
            BNApplication.getRequestQueue().add(request);
        } else {
            Intent intent = new Intent();
            intent.putExtra("ACTI_DETAIL", detail);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
