/*
 * Collects a name for a virtual player, posts it to the server and hands the new player back to
 * the calling screen. setupListeners must run after the views are bound so the navigation bar's
 * right button can start the submit path, and returnResult ends the screen.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

/**
 * The activity for creating virtual user, and return to the parent activity in return.
 */
public class CreateVirtualUserAct extends Activity {

    NewNavigationBar navigationBar;

    EditText nameInput;

    String actiId;

    HashMap<String, String> virtualUser = new HashMap<>();

    void setupListeners() {
        navigationBar.setRightListener(new VirtualUserCreateClickListener(this));
    }

    /**
     * An empty name shows a toast and sends nothing; otherwise the loading dialog stays up while
     * VirtualUserCreateListener handles the reply.
     */
    void submitVirtualUser() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            DialogUtils.showToast("请输入上场球手名称");
            return;
        }

        DialogUtils.showLoading(this);
        ApiRequest<HashMap<String, String>> request = new CreateVirtualUserRequest(this, Request.Method.POST,
                "http://app.example/battlenet/jianghu/user/create_virtual_user", new VirtualUserCreateListener(this));
        request.setResultType(new CreateVirtualUserResultType(this));
        request.setTag("CreateVirtualUserAct");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Adds the same picture name and -1 level that the add entry uses, plus the typed name, to
     * virtualUser, keeping any entries it already holds. The map is returned as a Serializable
     * HashMap under VIRTUAL_USER with RESULT_OK.
     */
    void returnResult() {
        Intent data = new Intent();
        virtualUser.put("local_pic_name", "sys_user_virtual_default");
        virtualUser.put("jianghu_level", "-1");
        virtualUser.put("nickname", nameInput.getText().toString());
        data.putExtra("VIRTUAL_USER", virtualUser);
        setResult(RESULT_OK, data);
        finish();
    }
}
