/*
 * Subclass of AddOhterMemberAct that reads the CIRCLE_ID and ACTI_ID extras in onCreate. Through
 * setContentView and onViewChanged it then binds the phone and nickname inputs, navigation bar and
 * hint view, attaches the hint click listener and calls setupViews last. It does not override
 * onActivityResult.
 */
package com.alvivia.battlenet.base;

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

public final class AddOhterMemberAct_ extends AddOhterMemberAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void setContentView(
        View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void setContentView(
        View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneInput = ((EditText) hasViews.findViewById(R.id.et_phone));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.add_other_nav_bar));
        nicknameInput = ((EditText) hasViews.findViewById(R.id.et_nickname));
        // hintView and the click target below are the same other_hint view, so the visibility
        // setupViews gives it also decides whether that listener can be reached.
        hintView = hasViews.findViewById(R.id.other_hint);
        {
            View view = hasViews.findViewById(R.id.other_hint);
            if (view!= null) {
                view.setOnClickListener(new OtherSubmitClickListener(this));
            }
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes bindAnnotations register this activity with
        // onViewChangedNotifier_ rather than whichever notifier was current; the old one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored and still reaches onViewChanged, because the
        // overridden setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_add_ohter_member);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Absent keys keep the current field values.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
            if (extras_.containsKey("ACTI_ID")) {
                activityId = extras_.getString("ACTI_ID");
            }
        }
    }

}
