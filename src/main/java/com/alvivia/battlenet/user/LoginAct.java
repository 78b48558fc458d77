/*
 * Login screen: it shows or hides the typed password. Once both username and password are filled
 * in, it shows a loading dialog and posts a login request through the shared request queue, with
 * the response and error handled by listeners that hold this activity.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Request;
import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

public class LoginAct extends Activity {

    ImageView passwordToggle;

    TextView linkText;

    EditText usernameInput;

    EditText passwordInput;

    boolean isPlugin = false;

    ApiRequest<HashMap<String, String>> loginRequest;

    boolean passwordVisible = false;

    /**
     * Each call flips passwordVisible and sets the toggle icon and input type from its previous
     * value. The selection is moved to the end so the cursor stays after the text when the input
     * type changes.
     */
    void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordToggle.setImageResource(R.drawable.password_visable_btn_hide);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordVisible = !passwordVisible;
        } else {
            passwordToggle.setImageResource(R.drawable.password_visable_btn_show);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordVisible = !passwordVisible;
        }
    }

    void submitLogin() {
        if (TextUtils.isEmpty(usernameInput.getText().toString()) || TextUtils.isEmpty(passwordInput.getText().toString())) {
            DialogUtils.showToast("用户名和密码为空，请重试");
        } else {
            DialogUtils.showLoading(this);
            loginRequest = new LoginRequest(this, Request.Method.POST, "https://app.example/battlenet/jianghu/user/login", new LoginResponseListener(this));
            loginRequest.setErrorListener(new LoginErrorListener(this));
            // The tag groups this screen's requests so they can be cancelled together.
            loginRequest.setTag("LoginAct");
            BNApplication.getRequestQueue().add(loginRequest);
        }
    }
}
