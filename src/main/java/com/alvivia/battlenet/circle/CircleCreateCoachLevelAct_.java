/*
 * Sets up the coach level screen for CircleCreateCoachLevelAct. onCreate loads the
 * CIRCLE_COACH_PARAMS map from the launching intent. setContentView then inflates the layout and
 * fires onViewChanged. That callback binds the five option rows and the navigation bar, gives each
 * row its own click listener and finally calls setupOptions to show the saved selection.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class CircleCreateCoachLevelAct_
    extends CircleCreateCoachLevelAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Params load before super.onCreate, ahead of setupOptions, which reads them after
        // inflation.
        loadParams();
    }

    private void loadParams()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Missing extras or a missing key leave params unchanged; on first launch it stays null,
        // which setupOptions catches and logs.
        if(bundle == null)
            return;
        if(bundle.containsKey("CIRCLE_COACH_PARAMS"))
            params = (HashMap)bundle.getSerializable("CIRCLE_COACH_PARAMS");
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        optionHalf = (LinearLayout)hasViews.findViewById(R.id.circle_create_coach_level_05);
        optionOne = (LinearLayout)hasViews.findViewById(R.id.circle_create_coach_level_10);
        optionZero = (LinearLayout)hasViews.findViewById(R.id.circle_create_coach_level_00);
        optionTwo = (LinearLayout)hasViews.findViewById(R.id.circle_create_coach_level_20);
        optionThree = (LinearLayout)hasViews.findViewById(R.id.circle_create_coach_level_30);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_create_coach_nav);
        // Each row is looked up a second time for its click listener; a row absent from the layout
        // gets no listener.
        View view = hasViews.findViewById(R.id.circle_create_coach_level_00);
        if(view != null)
            view.setOnClickListener(new CoachLevelClickListener(this));
        View view1 = hasViews.findViewById(R.id.circle_create_coach_level_05);
        if(view1 != null)
            view1.setOnClickListener(new CoachLevelSecondClickListener(this));
        View view2 = hasViews.findViewById(R.id.circle_create_coach_level_10);
        if(view2 != null)
            view2.setOnClickListener(new CoachLevelThirdClickListener(this));
        View view3 = hasViews.findViewById(R.id.circle_create_coach_level_20);
        if(view3 != null)
            view3.setOnClickListener(new CoachLevelFourthClickListener(this));
        View view4 = hasViews.findViewById(R.id.circle_create_coach_level_30);
        if(view4 != null)
            view4.setOnClickListener(new CoachLevelFifthClickListener(this));
        // Must come after the lookups above, because it restyles every option field.
        setupOptions();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // injectionHelper is current only while initInjection and super.onCreate run, so this
        // activity's registration goes to it, and the prior notifier is back before
        // setContentView.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_create_coach_level);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reloads params from the new intent without rerunning setupOptions, so the rows keep
        // their current state.
        loadParams();
    }
}
