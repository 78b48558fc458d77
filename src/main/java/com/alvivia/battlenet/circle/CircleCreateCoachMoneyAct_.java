package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the coach fee views and their click handlers after each setContentView, and takes the
 * coach parameters from the launching intent.
 */
public final class CircleCreateCoachMoneyAct_
  extends CircleCreateCoachMoneyAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readExtras();
  }
  
  private void readExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if ((localBundle != null) && (localBundle.containsKey("CIRCLE_COACH_PARAMS"))) {
      // Read only when the key is present; otherwise params keeps whatever value it already has.
      this.params = ((HashMap)localBundle.getSerializable("CIRCLE_COACH_PARAMS"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.navigationBar = ((NewNavigationBar)paramHasViews.findViewById(R.id.circle_create_coach_money_nav));
    this.courtFeeEdit = ((EditText)paramHasViews.findViewById(R.id.circle_create_coach_money_desc));
    this.feeEdit = ((EditText)paramHasViews.findViewById(R.id.circle_create_coach_money_text));
    this.excludedCheck = ((CheckBox)paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_cb));
    // The view bound as includedCheck also receives the first click listener below.
    this.includedCheck = ((CheckBox)paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_cb));
    View localView1 = paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_cb);
    if (localView1 != null) {
      localView1.setOnClickListener(new CoachMoneyFirstClickListener(this));
    }
    View localView2 = paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_tv);
    if (localView2 != null) {
      localView2.setOnClickListener(new CoachMoneySecondClickListener(this));
    }
    View localView3 = paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_cb);
    if (localView3 != null) {
      localView3.setOnClickListener(new CoachMoneyThirdClickListener(this));
    }
    View localView4 = paramHasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_tv);
    if (localView4 != null) {
      localView4.setOnClickListener(new CoachMoneyFourthClickListener(this));
    }
    // Runs last so that every field above is bound before the fees are filled in.
    fillFee();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // This activity's notifier is active during super.onCreate so the registration in
    // initAnnotations goes to it, then the previous one is restored.
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initAnnotations(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
    setContentView(R.layout.circle_create_coach_money);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Every setContentView overload notifies, so fields are rebound whichever one is used.
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Re-reads the extras so params follows a replacement intent.
    readExtras();
  }
}
