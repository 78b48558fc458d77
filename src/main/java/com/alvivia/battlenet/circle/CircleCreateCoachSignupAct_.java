package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Only sets the layout; it registers no view listener, so its notifications bind no fields.
 */
public final class CircleCreateCoachSignupAct_
  extends CircleCreateCoachSignupAct
  implements HasViews
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initState(Bundle paramBundle) {}
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The notifier is swapped in only around super.onCreate and the previous one is restored
    // before the layout is set.
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initState(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
    setContentView(R.layout.circle_create_coach_signup);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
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
}
