/*
 * Drives the coach basic-info screen on top of CircleCreateCoachBaseAct. onCreate reads the
 * CIRCLE_COACH_PARAMS map from the launching intent before the superclass runs. setContentView
 * then inflates the layout and triggers onViewChanged, which binds the views, attaches two click
 * listeners and calls bindParams. A court chosen in the list screen returns through
 * onActivityResult under request 1001 and is shown by showCourt.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class CircleCreateCoachBaseAct_
    extends CircleCreateCoachBaseAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded here, before super.onCreate and before the layout exists, so params is ready when
        // bindParams runs.
        loadParams();
    }

    private void loadParams()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, or no CIRCLE_COACH_PARAMS key, params keeps its current value, which is
        // null on first launch.
        if(bundle == null)
            return;
        if(bundle.containsKey("CIRCLE_COACH_PARAMS"))
            params = (HashMap)bundle.getSerializable("CIRCLE_COACH_PARAMS");
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        addressView = (TextView)hasViews.findViewById(R.id.circle_create_coach_base_home_addressStr);
        // The same view serves as the empty placeholder and as a click target below; the court
        // frame is likewise both courtLayout and a click target.
        emptyLayout = hasViews.findViewById(R.id.circle_create_coach_base_home_btn);
        nameEdit = (EditText)hasViews.findViewById(R.id.circle_create_coach_base_name);
        courtLayout = hasViews.findViewById(R.id.circle_create_coach_base_home_fl);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_create_coach_base_nav);
        titleView = (TextView)hasViews.findViewById(R.id.circle_create_coach_base_home_text);
        introEdit = (EditText)hasViews.findViewById(R.id.circle_create_coach_base_introduction);
        nameView = (TextView)hasViews.findViewById(R.id.circle_create_coach_base_home_name);
        View view = hasViews.findViewById(R.id.circle_create_coach_base_home_btn);
        if(view != null)
            view.setOnClickListener(new CoachBaseClickListener(this));
        View view1 = hasViews.findViewById(R.id.circle_create_coach_base_home_fl);
        if(view1 != null)
            view1.setOnClickListener(new CoachBaseSecondClickListener(this));
        // Must follow the lookups, since bindParams writes straight into these fields.
        bindParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch(requestCode)
        {
        // Any other request code returns without touching the screen.
        default:
            return;

        case 1001: 
            // Called for every result code of request 1001; showCourt itself skips a null intent.
            showCourt(intent);
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_create_coach_base);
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
        // Replacing the intent refreshes params but does not rebind the views, because bindParams
        // only runs from onViewChanged.
        loadParams();
    }
}
