/*
 * Subclass of AddMemberAct that wires the screen up. onCreate reads the ACTI_ID and CIRCLE_ID
 * extras. setContentView then inflates the layout and notifies onViewChanged, which binds the
 * list, hint view and navigation bar, attaches the hint click listener, and calls setupViews last.
 * onActivityResult passes request code 10009 to handleInviteResult. The order matters because
 * setupViews reads the bound views and circleId.
 */
package com.alvivia.battlenet.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddMemberAct_ extends AddMemberAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Each setContentView variant notifies onViewChanged after the content is set, so calling any
     * of them again rebinds the views and reruns setupViews, which reloads the circle list.
     */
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
        memberList = ((ExpandableListView) hasViews.findViewById(R.id.member_list));
        hintView = hasViews.findViewById(R.id.add_member_hint);
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.add_member_nav_bar));
        {
            View view = hasViews.findViewById(R.id.add_member_hint);
            if (view!= null) {
                view.setOnClickListener(new AddMemberSubmitClickListener(this));
            }
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration inside bindAnnotations lands on
        // onViewChangedNotifier_. The previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_member);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are reloaded for the new intent, but setupViews is not rerun, so the hint view
        // keeps the state set from the earlier circleId.
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * A key missing from the extras leaves its field at its previous value, and a null bundle
     * leaves both fields unchanged.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_ID")) {
                activityId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10009:
                handleInviteResult(resultCode, data);
                break;
            // Every other request code is ignored here.
            default:
                break;
        }
    }

}
