/*
 * Subclass that binds the pager views and starts setup. onCreate installs its own view-change
 * notifier while the superclass runs, which registers this object. Setting the content view then
 * fires onViewChanged, which finds the tab strip and pager and calls setupViews. setupViews needs
 * both views, so it can only run after the layout is set.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageCenterAct_
    extends MessageCenterAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is restored after super.onCreate, so the registration made in
        // init_ lands only on this screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the superclass's onCreate and triggers onViewChanged, and so setupViews.
        setContentView(R.layout.message_center);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so each time a layout is set, the views are bound
        // and setupViews runs again.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabStrip = ((PagerTabStrip) hasViews.findViewById(R.id.message_center_pagertitle));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.message_center_vp));
        setupViews();
    }
}
