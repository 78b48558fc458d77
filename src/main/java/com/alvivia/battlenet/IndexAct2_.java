/*
 * Subclass of IndexAct2 that binds its views. onCreate installs this instance's view-change
 * notifier, registers itself, restores the previous notifier after super.onCreate and then sets
 * the layout. That layout change fires onViewChanged, which binds the code box and share button,
 * wires the login, join, scan and register buttons, and finally runs checkSession. Unlike the
 * guest screens, it reads no intent extras.
 */
package com.alvivia.battlenet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IndexAct2_
        extends IndexAct2
        implements HasViews, OnViewChangedListener {

    /**
     * Every setContentView overload notifies it, so view binding and checkSession run again after
     * any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        codeInput = ((EditText) hasViews.findViewById(R.id.login_code));
        shareButton = ((ImageView) hasViews.findViewById(R.id.share_button));
        View view_login_login = hasViews.findViewById(R.id.login_login);
        if (view_login_login!= null) {
            view_login_login.setOnClickListener(new LoginClickListener(this));
        }
        View view_login_join = hasViews.findViewById(R.id.login_join);
        if (view_login_join!= null) {
            view_login_join.setOnClickListener(new JoinClickListener(this));
        }
        View view_login_scan_action = hasViews.findViewById(R.id.login_scan_action);
        // The scan button is wired to goMain, which opens the main screen and finishes this one.
        if (view_login_scan_action!= null) {
            view_login_scan_action.setOnClickListener(new ScanClickListener(this));
        }
        View view_login_register = hasViews.findViewById(R.id.login_register);
        if (view_login_register!= null) {
            view_login_register.setOnClickListener(new RegisterClickListener(this));
        }
        // Runs after shareButton is bound, because checkSession changes its visibility.
        checkSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the registration made in init_ on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_index_2);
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

}
