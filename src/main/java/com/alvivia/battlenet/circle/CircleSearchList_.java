package com.alvivia.battlenet.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleSearchList_
  extends CircleSearchList
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // this activity's notifier is active while the superclass initialises
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper_);
    // Registration in init_ goes to lifecycleHelper_, which is current only between the two
    // replaceNotifier calls. Restoring the previous notifier leaves the shared current notifier as
    // it was.
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call notifies lifecycleHelper_, so onViewChanged and initList run before onCreate
    // returns.
    setContentView(2130903143);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Fields are bound first, then click handlers, then initList. initList needs resultList, so it
    // stays last. A repeated setContentView re-runs it, replacing both lists and loading again.
    this.firstTabText = ((TextView)paramHasViews.findViewById(2131231190));
    this.secondTabText = ((TextView)paramHasViews.findViewById(2131231191));
    this.sideTabText = ((TextView)paramHasViews.findViewById(2131231189));
    this.resultList = ((ListView)paramHasViews.findViewById(2131231358));
    this.arrowIcon = ((ImageView)paramHasViews.findViewById(2131231233));
    this.filterPanel = paramHasViews.findViewById(2131231351);
    this.navigationBar = ((NewNavigationBar)paramHasViews.findViewById(2131231348));
    this.thirdTabText = ((TextView)paramHasViews.findViewById(2131231192));
    this.centerTabText = ((TextView)paramHasViews.findViewById(2131231235));
    this.codeInput = ((EditText)paramHasViews.findViewById(2131231352));
    this.searchResultPanel = ((LinearLayout)paramHasViews.findViewById(2131231357));
    this.toggleIcon = ((ImageView)paramHasViews.findViewById(2131231353));
    this.leftTabText = ((TextView)paramHasViews.findViewById(2131231234));
    this.codeInputPanel = paramHasViews.findViewById(2131231354);
    this.rightTabText = ((TextView)paramHasViews.findViewById(2131231355));
    // Each handler is attached only if its view exists in the current layout.
    View localView = paramHasViews.findViewById(2131231349);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListClickD(this));
    }
    localView = paramHasViews.findViewById(2131231350);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListClickC(this));
    }
    localView = paramHasViews.findViewById(2131231356);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListClickF(this));
    }
    // The view bound to toggleIcon also receives the toggle click.
    localView = paramHasViews.findViewById(2131231353);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListClickB(this));
    }
    // This is the same view as resultList; its item clicks go to CircleSearchListItemClick.
    AdapterView localAdapterView = (AdapterView)paramHasViews.findViewById(2131231358);
    if (localAdapterView != null) {
      localAdapterView.setOnItemClickListener(new CircleSearchListItemClick(this));
    }
    initList();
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
}
