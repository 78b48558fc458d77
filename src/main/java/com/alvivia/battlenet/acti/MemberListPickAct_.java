/*
 * Concrete picker activity that reads the MEMBER_LIST extra into members and binds the list view.
 * As in the match screen, onCreate makes its own notifier current while init_ runs, so the
 * listener registration lands on helper, and then restores the previous notifier. The later
 * setContentView with member_pick_act triggers onViewChanged, which finds member_pick_list and
 * calls bindList. Every setContentView overload notifies, so a replaced layout is rebound to the
 * adapter again.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public final class MemberListPickAct_ extends MemberListPickAct implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier oldContextAwareHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(helper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextAwareHelper);
        setContentView(R.layout.member_pick_act);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.member_pick_list));
        // bindList needs listView, so it can run only after this lookup.
        bindList();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("MEMBER_LIST")) {
                // The raw ArrayList cast is unchecked, so the element types are not verified when
                // the extra is read.
                members = ((ArrayList) extras_.getSerializable("MEMBER_LIST"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
