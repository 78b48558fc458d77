/*
 * Collects the profile part of registration: nickname, a built-in avatar resource name, gender and
 * city. It adds them to the registration parameter map received from the previous screen and
 * passes that map on to the level picker. Avatar and city are chosen in other screens started for
 * a result with codes 501 and 1002, and the subclass routes their replies back to onSysImageResult
 * and onCityPicked.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.CityPickAct_;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

public class InfoFixAct2 extends Activity {

    RoundNetworkImageView avatarImage;

    EditText nameInput;

    ImageView maleIcon;

    ImageView femaleIcon;

    TextView cityText;

    /**
     * Gender is sent as a string code: 1 for male and 2 for female. It stays 1 until the user taps
     * otherwise.
     */
    String gender = "1";
    String sysImageRes;

    City pickedCity = null;

    HashMap<String, String> registerParams;

    boolean isPlugin = false;

    void showDefaultCity() {
        if (BNApplication.appComponent.lastLocationCity().get() != null) {
            cityText.setText(BNApplication.appComponent.lastLocationCity().get());
        }
    }

    void pickUserImage() {
        Intent i = new Intent(InfoFixAct2.this, UserImagePickAct_.class);
        startActivityForResult(i, 501);
    }

    /**
     * The returned SYS_IMG_RES string is shown by resolving it to a drawable id, and is later sent
     * as local_pic_name.
     */
    void onSysImageResult(Intent data) {
        if (data != null) {
            sysImageRes = (String) data.getSerializableExtra("SYS_IMG_RES");
            avatarImage.setBackgroundResource(ResourceUtils.getDrawableId(sysImageRes));
        }
    }

    /**
     * Any view other than the male container counts as female, so only the two gender containers
     * call this.
     */
    void onGenderClick(View view) {
        if (view.getId() == R.id.user_gender_male_container) {
            gender = "1";
            maleIcon.setBackgroundResource(R.drawable.gender_icon_selected);
            femaleIcon.setBackgroundResource(R.color.gender_icon_unselected);
        } else {
            gender = "2";
            maleIcon.setBackgroundResource(R.color.gender_icon_unselected);
            femaleIcon.setBackgroundResource(R.drawable.gender_icon_selected);
        }
    }

    void pickCity() {
        Intent i = new Intent(this, CityPickAct_.class);
        startActivityForResult(i, 1002);
    }

    void onCityPicked(Intent data) {
        if (data != null) {
            pickedCity = (City) data.getSerializableExtra("CITY_PICKED");
            cityText.setText(pickedCity.getName());
        }
    }

    /**
     * 点击下一步后，填写江湖等级
     */
    void submit() {
        // Checks run nickname first, then avatar, so only the first missing item is reported and
        // nothing is sent until both are present.
        if(TextUtils.isEmpty(nameInput.getText().toString())){
            DialogUtils.showToast("人在江湖漂，怎能无名号");
        } else if (TextUtils.isEmpty(sysImageRes)) {
            DialogUtils.showToast("选个喜欢的头像吧");
        } else {
            // Without a picked city the last located city code is used, so city_code is set in
            // either case. This relies on registerParams having arrived through the
            // REGISTER_PARAMS extra.
            if (pickedCity == null) {
                registerParams.put("city_code", String.valueOf(BNApplication.appComponent.lastLocationCityCode().get()));
            } else {
                registerParams.put("city_code", String.valueOf(pickedCity.getCityCode()));
            }
            registerParams.put("gender", gender);
            registerParams.put("local_pic_name", sysImageRes);
            registerParams.put("nickname", nameInput.getText().toString());
            // The filled map and the plugin flag travel to the level picker as extras, and the
            // level picker reads them under the same keys.
            Intent i = new Intent(this, LevelPickAct_.class);
            i.putExtra("REGISTER_PARAMS", registerParams);
            i.putExtra("IS_PLUGIN", isPlugin);
            startActivity(i);
        }
    }
}
