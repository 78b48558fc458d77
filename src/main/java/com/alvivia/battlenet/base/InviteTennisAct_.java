/*
 * AndroidAnnotations-style subclass that does the injection for InviteTennisAct. It copies intent
 * extras into activityId and circleId, and after every setContentView it looks up the navigation
 * bar and list and runs initViews. onCreate injects the extras before the base onCreate and sets
 * the layout last, so both ids are already in place when initViews first runs.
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

public final class InviteTennisAct_
    extends InviteTennisAct
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper_ = new OnViewChangedNotifier();

    private void injectAnnotations_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ACTI_ID")) {
                activityId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.navigation_bar_invite));
        listView = ((ExpandableListView) hasViews.findViewById(R.id.invite_tennis_list));
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around injection, so this activity registers its view
        // listener with its own helper; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper_);
        injectAnnotations_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.simple_invite_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the helper, so any later call binds the views
        // again and reruns initViews, reloading circles and creating a new adapter.
        annotationHelper_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the ids but does not rebind views or reload circles.
        injectExtras_();
    }

}
