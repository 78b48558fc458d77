package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiSearchAct_
  extends ActiSearchAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }
  
  private void readIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("END_TIME")) {
        this.endTime = extras.getString("END_TIME");
      }
      if (extras.containsKey("START_TIME")) {
        this.startTime = extras.getString("START_TIME");
      }
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.listContainer = ((LinearLayout)hasViews.findViewById(2131230951));
    this.resultView = hasViews.findViewById(2131230950);
    this.searchInput = ((EditText)hasViews.findViewById(2131230945));
    this.card = ((ActiCard)hasViews.findViewById(2131230948));
    this.filterPanel = hasViews.findViewById(2131230944);
    this.icon = ((ImageView)hasViews.findViewById(2131230946));
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(2131230940));
    this.emptyView = hasViews.findViewById(2131230941);
    this.loadingView = hasViews.findViewById(2131230947);
    View clickOneView = hasViews.findViewById(2131230942);
    if (clickOneView != null) {
      clickOneView.setOnClickListener(new ActiSearchClickOne(this));
    }
    View clickTwoView = hasViews.findViewById(2131230949);
    if (clickTwoView != null) {
      clickTwoView.setOnClickListener(new ActiSearchClickTwo(this));
    }
    View clickThreeView = hasViews.findViewById(2131230943);
    if (clickThreeView != null) {
      clickThreeView.setOnClickListener(new ActiSearchClickThree(this));
    }
    View clickFourView = hasViews.findViewById(2131230946);
    if (clickFourView != null) {
      clickFourView.setOnClickListener(new ActiSearchClickFour(this));
    }
    search();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // swap in this activity's notifier while the super class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903078);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readIntentExtras();
  }
}
