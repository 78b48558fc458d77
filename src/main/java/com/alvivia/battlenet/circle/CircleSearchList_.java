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
    setContentView(R.layout.get_near_circle_list);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Fields are bound first, then click handlers, then initList. initList needs resultList, so it
    // stays last. A repeated setContentView re-runs it, replacing both lists and loading again.
    this.firstTabText = ((TextView)paramHasViews.findViewById(R.id.circle_detail_type));
    this.secondTabText = ((TextView)paramHasViews.findViewById(R.id.circle_detail_location));
    this.sideTabText = ((TextView)paramHasViews.findViewById(R.id.circle_detail_ower_name));
    this.resultList = ((ListView)paramHasViews.findViewById(R.id.circle_search_result_list));
    this.arrowIcon = ((ImageView)paramHasViews.findViewById(R.id.image_url));
    this.filterPanel = paramHasViews.findViewById(R.id.circle_search_code_fl);
    this.navigationBar = ((NewNavigationBar)paramHasViews.findViewById(R.id.circle_search_nav));
    this.thirdTabText = ((TextView)paramHasViews.findViewById(R.id.circle_detail_introduction));
    this.centerTabText = ((TextView)paramHasViews.findViewById(R.id.admin_id));
    this.codeInput = ((EditText)paramHasViews.findViewById(R.id.circle_search_code));
    this.searchResultPanel = ((LinearLayout)paramHasViews.findViewById(R.id.circle_search_result_list_ll));
    this.toggleIcon = ((ImageView)paramHasViews.findViewById(R.id.circle_search_btn));
    this.leftTabText = ((TextView)paramHasViews.findViewById(R.id.circle_name));
    this.codeInputPanel = paramHasViews.findViewById(R.id.circle_search_result_card_ll);
    this.rightTabText = ((TextView)paramHasViews.findViewById(R.id.circle_detail_title));
    // Each handler is attached only if its view exists in the current layout.
    View localView = paramHasViews.findViewById(R.id.circle_search_filter_btn);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListFilterDialogClickListener(this));
    }
    localView = paramHasViews.findViewById(R.id.circle_search_code_btn);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListFilterToggleClickListener(this));
    }
    localView = paramHasViews.findViewById(R.id.circle_search_detail);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListOpenCircleClickListener(this));
    }
    // The view bound to toggleIcon also receives the toggle click.
    localView = paramHasViews.findViewById(R.id.circle_search_btn);
    if (localView != null) {
      localView.setOnClickListener(new CircleSearchListSearchClickListener(this));
    }
    // This is the same view as resultList; its item clicks go to CircleSearchListItemClick.
    AdapterView localAdapterView = (AdapterView)paramHasViews.findViewById(R.id.circle_search_result_list);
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
