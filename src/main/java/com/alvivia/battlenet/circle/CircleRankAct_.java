/*
 * Runs the ranking screen as a subclass of CircleRankAct. It reads ACTI_ID and CIRCLE_ID from the
 * launching intent and sets the circle_rank layout. Once content is set, it binds the tab strip,
 * hint view, pager and navigation bar, attaches CircleRankRefreshClickListener to the hint view,
 * and calls setupPages. The ids are read before the layout is set, so they are known when
 * setupPages builds the request URLs.
 */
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

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras_();
  }

  private void readIntentExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      // Each key is read only when present, so an id missing from a later intent leaves the
      // earlier value in place.
      if (extras.containsKey("ACTI_ID")) {
        this.activityId = extras.getString("ACTI_ID");
      }
      if (extras.containsKey("CIRCLE_ID")) {
        this.circleId = extras.getString("CIRCLE_ID");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // this activity's notifier is active while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier swap is undone, and the override below then calls
    // onViewChanged.
    setContentView(R.layout.circle_rank);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.tabStrip = ((PagerTabStrip)hasViews.findViewById(R.id.pagertitle));
    this.hintView = ((TextView)hasViews.findViewById(R.id.circle_rank_to_detail));
    this.viewPager = ((ViewPager)hasViews.findViewById(R.id.viewpager));
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.circle_rank_nav));
    // The hint view is looked up a second time to attach its click listener; a missing id leaves
    // it without one.
    View view = hasViews.findViewById(R.id.circle_rank_to_detail);
    if (view != null) {
      view.setOnClickListener(new CircleRankRefreshClickListener(this));
    }
    // setupPages uses navigationBar, hintView, tabStrip and viewPager directly, so all four ids
    // must exist in circle_rank.
    setupPages();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // The notify comes after the superclass installs the view; another setContentView call would
    // run setupPages again, adding three more adapters to adapters and sending the requests again.
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.lifecycleHelper_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Only the two id fields are refreshed from the new intent; the pages and requests already
    // built are not redone.
    readIntentExtras_();
  }
}
