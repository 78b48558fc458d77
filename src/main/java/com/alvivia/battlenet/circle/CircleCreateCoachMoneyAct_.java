/*
 * Wires the coach fee screen to CircleCreateCoachMoneyAct. On creation it reads the
 * CIRCLE_COACH_PARAMS map from the launching intent and sets the circle_create_coach_money layout.
 * Once the content view is set, onViewChanged binds the navigation bar, two fee fields and two
 * court-fee check boxes, attaches click listeners to each check box and its label, and then calls
 * fillFee. Every setContentView overload notifies annotationHelper, so this binding runs again
 * whenever the content view changes, and setIntent re-reads the extras so params follows the new
 * intent.
 */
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

public final class CircleCreateCoachMoneyAct_
  extends CircleCreateCoachMoneyAct
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listeners registered while it is the current notifier; calling notifyViewChanged on
   * it runs onViewChanged on this activity.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle savedInstanceState)
  {
    // This registers with whichever notifier is current, which is annotationHelper only because
    // onCreate swapped it in first.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readExtras();
  }
  
  private void readExtras()
  {
    Bundle extras = getIntent().getExtras();
    // When the extras are absent or lack the key, params keeps whatever value it already had.
    if ((extras != null) && (extras.containsKey("CIRCLE_COACH_PARAMS"))) {
      this.params = ((HashMap)extras.getSerializable("CIRCLE_COACH_PARAMS"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.circle_create_coach_money_nav));
    this.courtFeeEdit = ((EditText)hasViews.findViewById(R.id.circle_create_coach_money_desc));
    this.feeEdit = ((EditText)hasViews.findViewById(R.id.circle_create_coach_money_text));
    this.excludedCheck = ((CheckBox)hasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_cb));
    this.includedCheck = ((CheckBox)hasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_cb));
    // The check boxes are looked up again as plain Views. Each listener is attached only when its
    // view exists in the layout, and a check box and its text label get separate listener classes.
    View includedCheckView = hasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_cb);
    if (includedCheckView != null) {
      includedCheckView.setOnClickListener(new CoachMoneyFirstClickListener(this));
    }
    View includedTextView = hasViews.findViewById(R.id.circle_create_coach_money_cover_court_y_tv);
    if (includedTextView != null) {
      includedTextView.setOnClickListener(new CoachMoneySecondClickListener(this));
    }
    View excludedCheckView = hasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_cb);
    if (excludedCheckView != null) {
      excludedCheckView.setOnClickListener(new CoachMoneyThirdClickListener(this));
    }
    View excludedTextView = hasViews.findViewById(R.id.circle_create_coach_money_cover_court_n_tv);
    if (excludedTextView != null) {
      excludedTextView.setOnClickListener(new CoachMoneyFourthClickListener(this));
    }
    // fillFee runs last, after every field above has been bound.
    fillFee();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier swap must bracket initAnnotations so the registration lands on
    // annotationHelper; the previous notifier is restored before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The overridden setContentView then notifies annotationHelper, which already holds this
    // activity, so the views are bound immediately.
    setContentView(R.layout.circle_create_coach_money);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // Reading the extras again keeps params in step with the new intent rather than the one the
    // activity started with.
    super.setIntent(newIntent);
    readExtras();
  }
}
