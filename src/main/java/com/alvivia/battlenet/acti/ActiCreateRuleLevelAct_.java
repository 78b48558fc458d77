/*
 * Builds ActiCreateRuleLevelAct's screen. onCreate reads ACTI_DETAIL into detail; inflating the
 * layout then calls onViewChanged, which fills the two six-slot arrays, attaches a listener to
 * each row and runs refreshLevel. The array index is the level: onLevelClick looks up the clicked
 * row with indexOf in levelViews, so row i must sit at levelViews[i] and its box at
 * levelChecks[i]. refreshLevel reads detail and every box, so the extras and all twelve lookups
 * must finish before it runs.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires views and extras for ActiCreateRuleLevelAct.
 */
public final class ActiCreateRuleLevelAct_ extends ActiCreateRuleLevelAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier before registering ensures the callback fired by
        // setContentView reaches onViewChanged here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.acti_create_rule_level_act);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached is what triggers the view binding below.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Absent extras or an absent key leave detail as it was.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Row order fixes the level: a click on the row stored at index 3 gives level 3, or -1 if
        // min_level is already 3.
        levelViews[0] = hasViews.findViewById(R.id.acti_rule_level_0);
        levelViews[1] = hasViews.findViewById(R.id.acti_rule_level_1);
        levelViews[2] = hasViews.findViewById(R.id.acti_rule_level_2);
        levelViews[3] = hasViews.findViewById(R.id.acti_rule_level_3);
        levelViews[4] = hasViews.findViewById(R.id.acti_rule_level_4);
        levelViews[5] = hasViews.findViewById(R.id.acti_rule_level_5);
        levelChecks[0] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_0_checkbox));
        levelChecks[1] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_1_checkbox));
        levelChecks[2] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_2_checkbox));
        levelChecks[3] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_3_checkbox));
        levelChecks[4] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_4_checkbox));
        levelChecks[5] = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_5_checkbox));
        // Each row gets its own listener instance, and all six are built the same way, so the
        // clicked view is what tells the levels apart.
        levelViews[0].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        levelViews[1].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        levelViews[2].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        levelViews[3].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        levelViews[4].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        levelViews[5].setOnClickListener(new ActiCreateRuleLevelClickListener(this));
        // With min_level -1 no box is checked; with 2 only levelChecks[2] is.
        refreshLevel();
    }

}
