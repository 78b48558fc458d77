/*
 * Shows the circle_create_index layout for CircleCreateCoachCommentAct; onCreate follows the same
 * notifier swap as the other screens, but nothing is loaded or bound.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateCoachCommentAct_
    extends CircleCreateCoachCommentAct
    implements HasViews
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Left empty: no extras are read and no view-change listener is registered, so
     * notifyViewChanged reaches no one.
     */
    private void initInjection(Bundle bundle)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // previousNotifier is restored after super.onCreate, so the swap lasts only for the
        // superclass call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_create_index);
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
}
