/*
 * Wires CreateVirtualUserAct to its layout. onCreate reads ACTI_ID from the intent and registers
 * this instance with the view-change notifier. Setting the content view then fires onViewChanged,
 * which binds the navigation bar and the name input and calls setupListeners. Every setContentView
 * overload notifies listeners after the layout changes.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateVirtualUserAct_
    extends CreateVirtualUserAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is active only while init_ and super.onCreate run, so the
        // registration targets it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_create_virtual_user);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Re-reads ACTI_ID when the intent is replaced; nothing else is refreshed.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.virtual_user_navigation_bar));
        nameInput = ((EditText) hasViews.findViewById(R.id.virtual_user_nick));
        // Called after both fields are assigned, since it uses navigationBar.
        setupListeners();
    }

    /**
     * Without extras or without the ACTI_ID key, actiId stays null.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_ID")) {
                actiId = extras_.getString("ACTI_ID");
            }
        }
    }

}
