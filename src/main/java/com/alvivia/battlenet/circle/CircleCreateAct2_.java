/*
 * Supplies the lifecycle for CircleCreateAct2: it reads the type extra, inflates
 * activity_create_circle_2, binds every view field, attaches click listeners and routes activity
 * results to the flag and court handlers. Binding is driven by a view-change notifier. onCreate
 * installs this instance's notifier and registers the activity on it, then setContentView fires
 * notifyViewChanged, which calls onViewChanged. onViewChanged ends with initDefaults, so
 * circleType must already hold the intent's value by then, and loadParams in init_ ensures it.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateAct2_ extends CircleCreateAct2
    implements HasViews, OnViewChangedListener {

  /**
   * Holds the listener registered in init_. Every setContentView overload notifies it, so views
   * are rebound after any layout change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this instance's own so that the registration in init_
    // lands on it. The previous notifier is put back once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored. It still reaches onViewChanged through the instance
    // field, not the static one.
    setContentView(R.layout.activity_create_circle_2);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Runs before super.onCreate and before any layout exists, so the type extra is in place by
    // the time onViewChanged calls initDefaults.
    loadParams();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent refreshes circleType only. The check boxes change the next time onTypeClick
    // runs.
    this.loadParams();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 501:
        this.onFlagResult(resultCode, data);
        break;
      case 1001:
        this.onCourtResult(data);
        break;
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Some ids serve two roles. layout_circle_create_open backs levelRow and is also a join-mode
    // click target, and the two type text views are both bound to fields and given listeners.
    openJoinView = hasViews.findViewById(R.id.layout_circle_create_join);
    flagImage = (ImageView) hasViews.findViewById(R.id.img_circle_create_flag);
    ruleItem = (SettingItemView) hasViews.findViewById(R.id.circle_setting_rule);
    courtRow = hasViews.findViewById(R.id.layout_circle_create_court_existed);
    neighborCheck = (CheckBox) hasViews.findViewById(R.id.chk_circle_create_type_neighbor);
    closedJoinCheck = (CheckBox) hasViews.findViewById(R.id.chk_circle_create_open);
    courtNameText = (TextView) hasViews.findViewById(R.id.txt_circle_create_court);
    flagItem = (SettingItemView) hasViews.findViewById(R.id.circle_setting_flag);
    navigationBar = (NewNavigationBar) hasViews.findViewById(R.id.btn_circle_create_next);
    openJoinCheck = (CheckBox) hasViews.findViewById(R.id.chk_circle_create_join);
    courtNameDisplay = (TextView) hasViews.findViewById(R.id.txt_court_name);
    typeDescText = (TextView) hasViews.findViewById(R.id.txt_circle_create_type_desc);
    battleTeamText = (TextView) hasViews.findViewById(R.id.txt_circle_create_type);
    neighborText = (TextView) hasViews.findViewById(R.id.txt_circle_create_type_neighbor);
    nameItem = (SettingItemView) hasViews.findViewById(R.id.circle_setting_name);
    courtEmptyRow = hasViews.findViewById(R.id.layout_circle_create_court);
    battleTeamCheck = (CheckBox) hasViews.findViewById(R.id.chk_circle_create_type);
    courtAddressText = (TextView) hasViews.findViewById(R.id.txt_court_address);
    levelRow = hasViews.findViewById(R.id.layout_circle_create_open);
    
    // Each listener is attached only when its id exists in the current layout. A missing view is
    // skipped instead of causing a failure.
    View view = hasViews.findViewById(R.id.txt_circle_create_type);
    if (view != null) {
      view.setOnClickListener(new CreateAct2ViewClickListener(this));
    }
    
    View view1 = hasViews.findViewById(R.id.txt_circle_create_type_neighbor);
    if (view1 != null) {
      view1.setOnClickListener(new CreateAct2SecondViewClickListener(this));
    }
    
    View view2 = hasViews.findViewById(R.id.chk_circle_create_type);
    if (view2 != null) {
      view2.setOnClickListener(new CreateAct2ThirdViewClickListener(this));
    }
    
    View view3 = hasViews.findViewById(R.id.chk_circle_create_type_neighbor);
    if (view3 != null) {
      view3.setOnClickListener(new CreateAct2FourthViewClickListener(this));
    }
    
    View view4 = hasViews.findViewById(R.id.layout_circle_create_join);
    if (view4 != null) {
      view4.setOnClickListener(new CreateAct2PickClickListener(this));
    }
    
    View view5 = hasViews.findViewById(R.id.layout_circle_create_open);
    if (view5 != null) {
      view5.setOnClickListener(new CreateAct2SecondPickClickListener(this));
    }
    
    View view6 = hasViews.findViewById(R.id.chk_circle_create_join);
    if (view6 != null) {
      view6.setOnClickListener(new CreateAct2ThirdPickClickListener(this));
    }
    
    View view7 = hasViews.findViewById(R.id.chk_circle_create_open);
    if (view7 != null) {
      view7.setOnClickListener(new CreateAct2FourthPickClickListener(this));
    }
    
    View view8 = hasViews.findViewById(R.id.layout_circle_create_court);
    if (view8 != null) {
      view8.setOnClickListener(new CreateAct2SecondConfirmClickListener(this));
    }
    
    View view9 = hasViews.findViewById(R.id.layout_circle_create_court_existed);
    if (view9 != null) {
      view9.setOnClickListener(new CreateAct2ConfirmClickListener(this));
    }
    
    View view10 = hasViews.findViewById(R.id.img_circle_create_flag);
    if (view10 != null) {
      view10.setOnClickListener(new CreateAct2NextClickListener(this));
    }
    
    // Called last, after every field and listener is in place, because it uses navigationBar and
    // the type check boxes.
    initDefaults();
  }

  private void loadParams() {
    // If there are no extras, or the key is absent, circleType keeps its default "1".
    final Bundle args = getIntent().getExtras();
    if (args != null) {
      if (args.containsKey("CIRCLE_CREATE_TYPE_VALUE")) {
        circleType = args.getString("CIRCLE_CREATE_TYPE_VALUE");
      }
    }
  }
}
