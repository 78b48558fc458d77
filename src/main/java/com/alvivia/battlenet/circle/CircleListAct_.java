/*
 * Runs the circle picker as a subclass of CircleListAct. It sets the circle_list_pick layout in
 * onCreate, and the setContentView overrides report through lifecycleHelper_ to onViewChanged.
 * onViewChanged binds navigationBar and listView, attaches CircleListItemClickListener and calls
 * initView last, so loading starts only after the views exist.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleListAct_
  extends CircleListAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

  private void init_(Bundle savedInstanceState)
  {
    // This runs while onCreate has made lifecycleHelper_ the current notifier, so the registration
    // is on lifecycleHelper_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // this activity's notifier is active while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The content is set after the previous notifier is restored, and it triggers onViewChanged
    // through the override below.
    setContentView(R.layout.circle_list_pick);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.circle_list_nav));
    this.listView = ((XListView)hasViews.findViewById(R.id.circle_list));
    // The same list is looked up again as a plain AdapterView for the click listener; if the id is
    // missing, no listener is set but initView still runs.
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.circle_list);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new CircleListItemClickListener(this));
    }
    // initView needs both fields above; it configures the list and sends the circle request.
    initView();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every overload notifies after the superclass installs the view, so another setContentView
    // call rebinds the fields and runs initView again, sending another request.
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
}
