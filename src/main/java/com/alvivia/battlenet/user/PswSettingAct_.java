/*
 * Extends PswSettingAct so that its three password rows and its navigation bar are bound as soon
 * as the psw_setting layout is set, and then calls setupSaveListener. onCreate registers this
 * activity as a view-change listener on its own notifier, runs the parent onCreate, restores the
 * previous notifier and only then sets the layout. Each setContentView overload notifies the
 * listener, which runs onViewChanged.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PswSettingAct_
    extends PswSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap limits the registration made in init_ to this instance. The previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.psw_setting);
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
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        newPasswordView = ((SettingItemView) hasViews.findViewById(R.id.new_password));
        confirmPasswordView = ((SettingItemView) hasViews.findViewById(R.id.confirm_password));
        oldPasswordView = ((SettingItemView) hasViews.findViewById(R.id.old_password));
        navigationBar = ((NavigationBar) hasViews.findViewById(R.id.psw_navigation_bar));
        // Runs after all four fields are assigned, so the save listener can use them.
        setupSaveListener();
    }

}
