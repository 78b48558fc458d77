package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleRankAct_
  extends CircleRankAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras_();
  }

  /**
   * Each key is read only if present, so a later intent without it keeps the previous id. Both ids
   * may be set at once.
   */
  private void readIntentExtras_()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("ACTI_ID")) {
        this.activityId = localBundle.getString("ACTI_ID");
      }
      if (localBundle.containsKey("CIRCLE_ID")) {
        this.circleId = localBundle.getString("CIRCLE_ID");
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // this activity's notifier is active while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper_);
    // Extras must be read before setContentView, because onViewChanged runs setupPages, which
    // chooses its requests by activityId and circleId.
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.circle_rank);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.tabStrip = ((PagerTabStrip)paramHasViews.findViewById(R.id.pagertitle));
    this.hintView = ((TextView)paramHasViews.findViewById(R.id.circle_rank_to_detail));
    this.viewPager = ((ViewPager)paramHasViews.findViewById(R.id.viewpager));
    this.navigationBar = ((NewNavigationBar)paramHasViews.findViewById(R.id.circle_rank_nav));
    View localView = paramHasViews.findViewById(R.id.circle_rank_to_detail);
    if (localView != null) {
      localView.setOnClickListener(new CircleRankRefreshClickListener(this));
    }
    // setupPages dereferences every view bound above, so it must stay last.
    setupPages();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    // The ids are refreshed, but setupPages is not re-run, so the pages keep their current data.
    super.setIntent(paramIntent);
    readIntentExtras_();
  }
}
