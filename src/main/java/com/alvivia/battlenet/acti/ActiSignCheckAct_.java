/*
 * Sets up the sign-up check screen on top of ActiSignCheckAct. It reads the member list and
 * activity id from the launching intent's extras. Once a layout is set, it binds the select-all
 * checkbox, list view and navigation bar, attaches click handlers and then calls setupList.
 * onCreate installs this activity's OnViewChangedNotifier around super.onCreate, and each
 * setContentView variant fires it, so onViewChanged runs whenever a layout is set. The extras are
 * loaded before super.onCreate runs, and setIntent reloads them.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class ActiSignCheckAct_
  extends ActiSignCheckAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  /**
   * Must run while annotationHelper is the installed notifier, between the two replaceNotifier
   * calls in onCreate, because registerOnViewChangedListener adds this activity to whichever
   * notifier is current.
   */
  private void injectAndLoad(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadIntentExtras();
  }
  
  private void loadIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    // With no extras nothing changes, and a missing key leaves its field at its previous value.
    if (extras != null)
    {
      if (extras.containsKey("MEMBER_LIST")) {
        this.members = ((ArrayList)extras.getSerializable("MEMBER_LIST"));
      }
      if (extras.containsKey("ACTI_ID")) {
        this.activityId = extras.getString("ACTI_ID");
      }
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.selectAllBox = ((CheckBox)hasViews.findViewById(R.id.acti_sign_up_cb));
    this.listView = ((ListView)hasViews.findViewById(R.id.acti_sign_up_listview));
    this.navigationBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_sign_up_nav));
    // The check-all view and the list are looked up again to attach listeners; a view missing from
    // the layout simply gets no listener.
    View view = hasViews.findViewById(R.id.acti_sign_up_check_all);
    if (view != null) {
      view.setOnClickListener(new SignCheckClickListener(this));
    }
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.acti_sign_up_listview);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new SignCheckItemClickListener(this));
    }
    // setupList runs last, after every view field has been bound.
    setupList();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // views bound during super.onCreate are reported to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    injectAndLoad(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged through the overridden setContentView, so views
    // are bound only after super.onCreate and the notifier restore.
    setContentView(R.layout.acti_sign_up_list);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after super.setContentView lets onViewChanged find the new views; each call
    // rebinds the fields and reruns setupList.
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Only the fields are refreshed here; the views and the list are not rebuilt.
    loadIntentExtras();
  }
}
