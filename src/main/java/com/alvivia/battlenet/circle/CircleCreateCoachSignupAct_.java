/*
 * Shows the circle_create_coach_signup layout and binds no views. onCreate makes annotationHelper
 * the current notifier around the superclass onCreate, restores the previous one, and then sets
 * the layout. Nothing registers a listener here, so the notifyViewChanged calls in the
 * setContentView overloads reach no listener belonging to this activity.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateCoachSignupAct_
  extends CircleCreateCoachSignupAct
  implements HasViews
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  /**
   * Empty, so no listener joins annotationHelper during the swap in onCreate.
   */
  private void initState(Bundle savedInstanceState) {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the previous notifier has been restored.
    setContentView(R.layout.circle_create_coach_signup);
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
}
