/*
 * Collects the settings for a new circle (name, type, join mode, home court and flag) and posts
 * them to the create_circle endpoint. The flag and the court come back from two picker screens
 * started for result with request codes 501 and 1001. Their replies fill sysFlagRes, flagObjName
 * and selectedCourt. Type and join choices are kept in circleType and joinType by pairs of check
 * boxes that stay mutually exclusive. submitCreate refuses to send until a name, a court and a
 * flag are all present.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import java.util.HashMap;

public class CircleCreateAct2 extends Activity {

    NewNavigationBar navigationBar;
    ImageView flagImage;
    SettingItemView nameItem;
    SettingItemView ruleItem;
    SettingItemView flagItem;
    CheckBox battleTeamCheck;
    CheckBox neighborCheck;
    CheckBox openJoinCheck;
    CheckBox closedJoinCheck;
    View openJoinView;
    View levelRow;
    TextView battleTeamText;
    TextView neighborText;
    TextView typeDescText;
    TextView courtNameText;
    View courtRow;
    View courtEmptyRow;
    TextView courtNameDisplay;
    TextView courtAddressText;

    // "1": battle team circle, "2": casual circle
    String circleType = "1";

    /**
     * Set only when the flag picker returns a non-empty SYS_IMG_RES. Together with flagObjName, it
     * decides in submitCreate whether a flag has been chosen.
     */
    String sysFlagRes;
    String flagObjName;
    CourtInfo selectedCourt;

    /**
     * Becomes "0" when the join row or its check box is clicked and "1" for the other row or box,
     * and starts at "0".
     */
    String joinType = "0";

    /**
     * Runs once views are bound. It passes the matching check box to onTypeClick so the id test
     * there picks the branch: circleType "1" selects the battle-team box, and any other value
     * selects the neighbor box.
     */
    void initDefaults() {
        navigationBar.setRightListener(new CircleCreateSubmitListener(this));
        if(circleType.equals("1")) {
            onTypeClick(battleTeamCheck);
        } else {
            onTypeClick(neighborCheck);
        }
    }

    void openFlagPicker() {
        Intent intent = new Intent(this, CirclFlagPickAct_.class);
        startActivityForResult(intent, 501);
    }

    /**
     * Each extra overwrites state only when it is non-empty, so a reply lacking SYS_IMG_RES keeps
     * the earlier system flag. The image URL falls back to "" and the background is recomputed
     * from sysFlagRes either way.
     */
    void onFlagResult(int resultCode, final Intent data) {
        if(data != null && resultCode == RESULT_OK) {
            String url = "";
            if(!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
                sysFlagRes = data.getStringExtra("SYS_IMG_RES");
            }
            if(!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_URL"))) {
                url = data.getStringExtra("CIRCLE_IMG_URL");
            }
            if(!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_OBJ_NAME"))) {
                flagObjName = data.getStringExtra("CIRCLE_IMG_OBJ_NAME");
            }
            ImageLoader.getInstance().displayImage(url, flagImage, ImageConfig.rowImageOptions);
            flagImage.setBackgroundResource(ResourceUtils.getDrawableId(sysFlagRes));
        }
    }

    /**
     * A non-null reply swaps the empty-court row for the filled one. The court's name goes into
     * both courtNameText and courtNameDisplay, and its address into courtAddressText.
     */
    void onCourtResult(final Intent data) {
        if(data != null) {
            selectedCourt = (CourtInfo)data.getSerializableExtra("COURT_SELECTED");
            courtNameText.setText(selectedCourt.getName());
            courtRow.setVisibility(View.VISIBLE);
            courtEmptyRow.setVisibility(View.GONE);
            courtAddressText.setText(selectedCourt.getAddressStr());
            courtNameDisplay.setText(selectedCourt.getName());
        }
    }

    /**
     * The row and its check box map to the same choice, so clicking either keeps the two boxes
     * exclusive. A view with any other id changes nothing.
     */
    void onJoinTypeClick(View view) {
        if(view.getId() == R.id.layout_circle_create_join || view.getId() == R.id.chk_circle_create_join) {
            openJoinCheck.setChecked(true);
            closedJoinCheck.setChecked(false);
            joinType = "0";
        } else if(view.getId() == R.id.layout_circle_create_open
                || view.getId() == R.id.chk_circle_create_open) {
            openJoinCheck.setChecked(false);
            closedJoinCheck.setChecked(true);
            joinType = "1";
        }
    }

    void openCourtList() {
        Intent intent = new Intent(this, CourtListAct_.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * The neighbor type hides levelRow and ticks the open-join box. The battle-team type shows
     * levelRow again. The description text follows the choice.
     */
    void onTypeClick(View view) {
        if(view.getId() == R.id.txt_circle_create_type || view.getId() == R.id.chk_circle_create_type) {
            battleTeamCheck.setChecked(true);
            neighborCheck.setChecked(false);
            typeDescText.setText("战队型球会");
            levelRow.setVisibility(View.VISIBLE);
            circleType = "1";
        } else if(view.getId() == R.id.txt_circle_create_type_neighbor
                || view.getId() == R.id.chk_circle_create_type_neighbor) {
            battleTeamCheck.setChecked(false);
            neighborCheck.setChecked(true);
            typeDescText.setText("同乐型球会，可直接加入");
            levelRow.setVisibility(View.GONE);
            openJoinCheck.setChecked(true);
            closedJoinCheck.setChecked(false);
            circleType = "2";
        }
    }

    /**
     * Checks run in the order name, court, flag, and only the first failure is toasted. A flag
     * counts if either a system resource or an object name is set. When all pass, a loading dialog
     * opens and the POST is queued under the tag "CircleCreateAct2", with
     * CircleCreateSuccessListener taking the HashMap result.
     */
    void submitCreate() {
        if(TextUtils.isEmpty(nameItem.getValue())) {
            DialogUtils.showToast("为你的球会选择个响亮名号吧");
        } else if(selectedCourt == null) {
            DialogUtils.showToast("请把最常去的球场设定为主场");
        } else if(sysFlagRes == null && TextUtils.isEmpty(flagObjName)) {
            DialogUtils.showToast("请选择球会队旗");
        } else {
            DialogUtils.showLoading(this);
            ApiRequest<HashMap<String,String>> request = new CircleCreateRequest(this, Request.Method.POST,
                    "http://app.host.example/battlenet/jianghu/circle/create_circle",
                    new CircleCreateSuccessListener(this));
            request.setResultType(new CircleCreateTypeToken(this));
            request.setTag("CircleCreateAct2");
            BNApplication.getRequestQueue().add(request);
        }
    }

}
