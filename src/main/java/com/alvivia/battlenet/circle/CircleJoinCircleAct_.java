/*
 * Runs the join-circle screen as a subclass of CircleJoinCircleAct. onCreate reads the
 * CircleDetailInfo from the launching intent into circleDetail and then sets the
 * circle_join_circle layout. Every setContentView overload then reports through lifecycleHelper_
 * to onViewChanged, which assigns the six view fields and calls bindCircle. Because the extras are
 * read before any content is set, circleDetail is already filled when bindCircle runs.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleJoinCircleAct_
  extends CircleJoinCircleAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

  private void init_(Bundle savedInstanceState)
  {
    // Registers this activity on whichever notifier is current, which onCreate has just made
    // lifecycleHelper_; called outside that window, it would attach to a different notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras_();
  }

  private void readIntentExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // With no extras or no such key, circleDetail keeps its earlier value, which is null on a
    // first launch; a non-CircleDetailInfo value under the key fails the cast.
    if ((extras != null) && (extras.containsKey("CIRCLE_DETAIL_INFO"))) {
      this.circleDetail = ((CircleDetailInfo)extras.getSerializable("CIRCLE_DETAIL_INFO"));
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
    // The layout is set only after the previous notifier is restored; the overridden
    // setContentView then drives onViewChanged through lifecycleHelper_.
    setContentView(R.layout.circle_join_circle);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // findViewById returns null for an id missing from the layout, and that field then stays null
    // when bindCircle reads it.
    this.logoImage = ((ImageView)hasViews.findViewById(R.id.circle_icon));
    this.nameText = ((TextView)hasViews.findViewById(R.id.join_circle_title));
    this.permissionRow = hasViews.findViewById(R.id.join_circle_ll);
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.join_circle_nav));
    this.requestMessageEdit = ((EditText)hasViews.findViewById(R.id.join_circle_msg));
    this.introText = ((TextView)hasViews.findViewById(R.id.join_circle_tip));
    // All six fields are assigned before bindCircle runs, so it can read any of them.
    bindCircle();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // The notify comes after super.setContentView so the lookups in onViewChanged search the view
    // tree just installed.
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
    // Only circleDetail is refreshed from the new intent; bindCircle is not called again, so the
    // views keep showing the earlier circle.
    readIntentExtras_();
  }
}
