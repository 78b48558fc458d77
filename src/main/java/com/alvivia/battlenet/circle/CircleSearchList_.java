/*
 * Runs the circle search screen as a subclass of CircleSearchList. It sets the
 * get_near_circle_list layout, and the setContentView overrides report through lifecycleHelper_ to
 * onViewChanged. onViewChanged binds the text, image, list and panel fields, attaches a click
 * listener to the filter, code, detail and search buttons and an item listener to the result list,
 * and calls initList last. No intent extras are read.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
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
    setContentView(R.layout.get_near_circle_list);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup whose id is missing from the layout returns null, and that field stays null.
    this.firstTabText = ((TextView)hasViews.findViewById(R.id.circle_detail_type));
    this.secondTabText = ((TextView)hasViews.findViewById(R.id.circle_detail_location));
    this.sideTabText = ((TextView)hasViews.findViewById(R.id.circle_detail_ower_name));
    this.resultList = ((ListView)hasViews.findViewById(R.id.circle_search_result_list));
    this.arrowIcon = ((ImageView)hasViews.findViewById(R.id.image_url));
    this.filterPanel = hasViews.findViewById(R.id.circle_search_code_fl);
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.circle_search_nav));
    this.thirdTabText = ((TextView)hasViews.findViewById(R.id.circle_detail_introduction));
    this.centerTabText = ((TextView)hasViews.findViewById(R.id.admin_id));
    this.codeInput = ((EditText)hasViews.findViewById(R.id.circle_search_code));
    this.searchResultPanel = ((LinearLayout)hasViews.findViewById(R.id.circle_search_result_list_ll));
    this.toggleIcon = ((ImageView)hasViews.findViewById(R.id.circle_search_btn));
    this.leftTabText = ((TextView)hasViews.findViewById(R.id.circle_name));
    this.resultCardPanel = hasViews.findViewById(R.id.circle_search_result_card_ll);
    this.rightTabText = ((TextView)hasViews.findViewById(R.id.circle_detail_title));
    View view = hasViews.findViewById(R.id.circle_search_filter_btn);
    if (view != null) {
      // Each listener is attached only when its view exists; a missing button is skipped without
      // error.
      view.setOnClickListener(new CircleSearchListFilterDialogClickListener(this));
    }
    view = hasViews.findViewById(R.id.circle_search_code_btn);
    if (view != null) {
      view.setOnClickListener(new CircleSearchListFilterToggleClickListener(this));
    }
    view = hasViews.findViewById(R.id.circle_search_detail);
    if (view != null) {
      view.setOnClickListener(new CircleSearchListOpenCircleClickListener(this));
    }
    // The search button, bound to toggleIcon, runs onSearchClicked.
    view = hasViews.findViewById(R.id.circle_search_btn);
    if (view != null) {
      view.setOnClickListener(new CircleSearchListSearchClickListener(this));
    }
    // The item listener goes on the same view that was bound to resultList, so openCircleAt
    // positions refer to that list.
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.circle_search_result_list);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new CircleSearchListItemClick(this));
    }
    // initList runs after resultList is bound, because it attaches the adapter to it.
    initList();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every overload notifies after the superclass installs the view; another setContentView call
    // rebinds everything and runs initList again, replacing both lists and sending a new nearby
    // request.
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
