/*
 * Supplies the lifecycle for CircleCreateCoachAct. onCreate registers the activity on its own
 * view-change notifier and inflates activity_create_coach. The resulting notification binds the
 * fields, attaches the edit and done listeners and calls initPage. onActivityResult sends request
 * codes 1401 to 1404 to the approve, money, level and base handlers, matching the codes the
 * parent's open methods use.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateCoachAct_ extends CircleCreateCoachAct
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installing this instance's notifier before init_ makes the registration attach to it. The
    // previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here fires notifyViewChanged, which triggers onViewChanged and, through it, the
    // first profile load.
    setContentView(R.layout.activity_create_coach);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every layout change rebinds the views and re-runs initPage, which queues another profile
    // request.
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    // Codes not listed get only the superclass handling.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1402:
        this.onMoneyResult(resultCode, data);
        break;
      case 1404:
        this.onBaseResult(resultCode, data);
        break;
      case 1401:
        this.onApproveResult(resultCode, data);
        break;
      case 1403:
        this.onLevelResult(resultCode, data);
        break;
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields are bound before any listener is set or initPage runs, because initPage uses navBar.
    navBar = (NewNavigationBar) hasViews.findViewById(R.id.btn_create_coach_next);
    moneyView = hasViews.findViewById(R.id.layout_coach_money);
    levelView = hasViews.findViewById(R.id.layout_coach_level);
    feeText = (TextView) hasViews.findViewById(R.id.txt_coach_fee);
    baseView = hasViews.findViewById(R.id.layout_coach_info);
    coachVerifyText = (TextView) hasViews.findViewById(R.id.txt_coach_verified_status);
    levelText = (TextView) hasViews.findViewById(R.id.txt_coach_level);
    realNameText = (TextView) hasViews.findViewById(R.id.txt_coach_name);
    nameText = (TextView) hasViews.findViewById(R.id.txt_coach_circle_name);
    introText = (TextView) hasViews.findViewById(R.id.txt_coach_circle_name_desc);
    coachInfoView = hasViews.findViewById(R.id.layout_create_circle_coach);
    realNameStatusText = (TextView) hasViews.findViewById(R.id.txt_real_name_status);
    verifiedView = hasViews.findViewById(R.id.layout_create_coach_verified);
    
    // A listener is set only on a view present in the layout, and each listener is given this
    // activity.
    View view = hasViews.findViewById(R.id.btn_coach_info_edit);
    if (view != null) {
      view.setOnClickListener(new CreateCoachBaseClickListener(this));
    }
    
    View view1 = hasViews.findViewById(R.id.btn_create_circle_coach_done);
    if (view1 != null) {
      view1.setOnClickListener(new CreateCoachDoneClickListener(this));
    }
    
    View view2 = hasViews.findViewById(R.id.btn_coach_rules_edit);
    if (view2 != null) {
      view2.setOnClickListener(new CreateCoachLevelClickListener(this));
    }
    
    View view3 = hasViews.findViewById(R.id.btn_coach_money_edit);
    if (view3 != null) {
      view3.setOnClickListener(new CreateCoachInviteClickListener(this));
    }
    
    // Starts the profile request once all views exist.
    initPage();
  }

}
