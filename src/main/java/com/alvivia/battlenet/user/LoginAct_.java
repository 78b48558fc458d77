/*
 * Binds the login screen: it reads the IS_PLUGIN extra, inflates act_login, looks up the toggle,
 * link text and input fields, and attaches click listeners to the password toggle and the login
 * button. The notifier is swapped in around super.onCreate so that this activity registers with
 * viewHelper, and setContentView then triggers onViewChanged to bind the views.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;

public final class LoginAct_
    extends LoginAct
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.act_login);
    }

    /**
     * All setContentView overloads notify viewHelper, so the view fields are refreshed whenever
     * the content changes.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    /**
     * A replacement intent re-reads IS_PLUGIN; without that key isPlugin keeps its current value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        passwordToggle = ((ImageView) hasViews.findViewById(R.id.login_password_visibility_toggle));
        linkText = ((TextView) hasViews.findViewById(R.id.login_link_to_register));
        usernameInput = ((EditText) hasViews.findViewById(R.id.login_username_input));
        passwordInput = ((EditText) hasViews.findViewById(R.id.login_password_input));
        // The toggle image is looked up twice, once to fill passwordToggle and once to attach its
        // listener.
        View view = hasViews.findViewById(R.id.login_password_visibility_toggle);
        if (view!= null) {
            view.setOnClickListener(new PasswordToggleListener(this));
        }
        // Listeners are attached only when the view exists, so an id missing from the layout
        // leaves that action unwired.
        View view0 = hasViews.findViewById(R.id.login_btn);
        if (view0!= null) {
            view0.setOnClickListener(new LoginLinkListener(this));
        }
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only IS_PLUGIN is read here; other extras are ignored.
        if (extras_!= null) {
            if (extras_.containsKey("IS_PLUGIN")) {
                isPlugin = extras_.getBoolean("IS_PLUGIN");
            }
        }
    }

}
