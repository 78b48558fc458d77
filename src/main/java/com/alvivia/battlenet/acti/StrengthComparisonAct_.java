/*
 * Binds StrengthComparisonAct's row container and fills it once the layout is set. onCreate
 * installs its own notifier around the registration and super.onCreate, then sets the layout,
 * which triggers onViewChanged.
 */
package com.alvivia.battlenet.acti;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StrengthComparisonAct_ extends StrengthComparisonAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier contextHolder = new OnViewChangedNotifier();
    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        row_container = ((LinearLayout) hasViews.findViewById(R.id.row_container));
        // Runs right after the container is bound. Each further setContentView call binds again
        // and adds another ten rows.
        addRows();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before initAnnotations so the registration lands on this screen's
        // notifier, and it is restored after super.onCreate.
        OnViewChangedNotifier previousContextHolder_ = OnViewChangedNotifier.replaceNotifier(contextHolder);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContextHolder_);
        setContentView(R.layout.activity_strength_comparison);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contextHolder.notifyViewChanged(this);
    }


}
