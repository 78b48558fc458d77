/*
 * Sets up the activity search screen. Before the base onCreate it reads the optional START_TIME
 * and END_TIME extras and registers as a view listener. setContentView then triggers
 * onViewChanged, which binds the list, code input, card, panels and navigation bar, attaches four
 * click handlers, and finally calls search. The extras must be read before the layout is set,
 * because search uses startTime to decide whether to query the time-bounded list.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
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
  
  /**
   * Each time is copied only when its key exists. A missing START_TIME leaves startTime null,
   * which TextUtils.isEmpty treats as empty, so search skips the time-bounded request.
   */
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
    this.listContainer = ((LinearLayout)hasViews.findViewById(R.id.acti_search_result_list));
    this.resultView = hasViews.findViewById(R.id.acti_search_result_list_ll);
    this.searchInput = ((EditText)hasViews.findViewById(R.id.acti_search_code));
    this.card = ((ActiCard)hasViews.findViewById(R.id.acti_search_card));
    this.filterPanel = hasViews.findViewById(R.id.acti_search_code_fl);
    this.icon = ((ImageView)hasViews.findViewById(R.id.acti_search_btn));
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_search_nav));
    this.emptyView = hasViews.findViewById(R.id.acti_search_ll);
    // loadingView and resultView are the pair whose visibility the base class reads to tell the
    // code card from the list.
    this.loadingView = hasViews.findViewById(R.id.acti_search_result_card_ll);
    View clickOneView = hasViews.findViewById(R.id.acti_search_filter_btn);
    if (clickOneView != null) {
      clickOneView.setOnClickListener(new ActiSearchFilterDialogClickListener(this));
    }
    View clickTwoView = hasViews.findViewById(R.id.acti_search_detail);
    if (clickTwoView != null) {
      clickTwoView.setOnClickListener(new ActiSearchOpenDetailClickListener(this));
    }
    View clickThreeView = hasViews.findViewById(R.id.acti_search_code_btn);
    if (clickThreeView != null) {
      clickThreeView.setOnClickListener(new ActiSearchToggleFilterClickListener(this));
    }
    // acti_search_btn is both the icon field and the view that gets the search listener, so
    // updateTitle changes the image on the same view that starts a search.
    View clickFourView = hasViews.findViewById(R.id.acti_search_btn);
    if (clickFourView != null) {
      clickFourView.setOnClickListener(new ActiSearchSearchClickListener(this));
    }
    // Runs the first search only after all views above are bound, since showList writes into them.
    search();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // swap in this activity's notifier while the super class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    // The extras are read and the listener registered while viewHelper is current. The previous
    // notifier is restored after super.onCreate.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acti_search_act);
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
    // The new times are stored, but no new search starts here.
    readIntentExtras();
  }
}
