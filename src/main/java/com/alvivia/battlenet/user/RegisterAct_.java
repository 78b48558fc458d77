/*
 * Extends RegisterAct to bind its views, click handlers and launch extras around the register_act
 * layout. The IS_UPGRADE and IS_PLUGIN extras are read before the parent onCreate, and again
 * whenever setIntent replaces the intent. Setting the layout triggers onViewChanged. It assigns
 * the six view fields, wires the send-code, password-toggle and upgrade buttons, and finally
 * relabels the upgrade button when in upgrade mode.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterAct_
    extends RegisterAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this instance's notifier. The previous notifier is
        // restored once super.onCreate returns, before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.register_act);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the extras here, before the views exist, means isUpgrade is already known when
        // updateUpgradeUi runs.
        readIntentExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * A missing key leaves the field at its current value, so isPlugin stays false and isUpgrade
     * keeps its default unless the caller sets them.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("IS_UPGRADE")) {
                isUpgrade = extras_.getBoolean("IS_UPGRADE");
            }
            if (extras_.containsKey("IS_PLUGIN")) {
                isPlugin = extras_.getBoolean("IS_PLUGIN");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sendCodeButton = ((TextView) hasViews.findViewById(R.id.send_verification_code));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.password));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.phone_number));
        codeEdit = ((EditText) hasViews.findViewById(R.id.verification_code));
        upgradeButton = ((TextView) hasViews.findViewById(R.id.upgrade));
        passwordToggle = ((ImageView) hasViews.findViewById(R.id.password_toggle));
        {
            // Each listener is attached only if its view exists in the layout. A missing id is
            // skipped silently.
            View view = hasViews.findViewById(R.id.send_verification_code);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The send-code button starts with the server availability check, not with
                        // the SMS request itself.
                        checkPhoneAvailable();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.password_toggle);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        togglePasswordVisibility();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.upgrade);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The upgrade button submits the verification code.
                        submitVerificationCode();
                    }

                }
                );
            }
        }
        // Called last because it writes to upgradeButton, which is bound above.
        updateUpgradeUi();
    }

}
