/*
 * Hooks CircleActiTableSettingAct to its layout and intent. ACTI_DETAIL, MEMBER_LIST and
 * MATCH_MEMBER_LIST are read from the extras before super.onCreate. Setting the layout then fires
 * onViewChanged, which binds the title bar, the row container and the logo, then calls fillData.
 * Results for request code 203 are passed to onMemberPicked.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class CircleActiTableSettingAct_
  extends CircleActiTableSettingAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void injectAndLoad(Bundle savedInstanceState)
  {
    // Must run while annotationHelper is the installed notifier, because
    // registerOnViewChangedListener adds this activity to whichever notifier is current.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadIntentExtras();
  }
  
  private void loadIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    // Each key is read only if present; absent keys keep the fields' previous values.
    if (extras != null)
    {
      if (extras.containsKey("ACTI_DETAIL")) {
        this.detail = ((ActiDetailInfo)extras.getSerializable("ACTI_DETAIL"));
      }
      if (extras.containsKey("MEMBER_LIST")) {
        this.memberList = ((ArrayList)extras.getSerializable("MEMBER_LIST"));
      }
      if (extras.containsKey("MATCH_MEMBER_LIST")) {
        this.matchMemberList = ((ArrayList)extras.getSerializable("MATCH_MEMBER_LIST"));
      }
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.titleBar = ((NewNavigationBar)hasViews.findViewById(R.id.circle_acti_table_setting_nav));
    this.matchContainer = ((LinearLayout)hasViews.findViewById(R.id.circle_acti_table_setting_ll));
    this.outLogo = ((RoundNetworkImageView)hasViews.findViewById(R.id.circle_acti_table_setting_1_img));
    // fillData runs after the three views are bound, since it adds rows to the container and sets
    // the logo and the title-bar listener.
    fillData();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    default: 
      break;
    case 203: 
      // Only data is passed on, so the result code plays no part in applying a pick.
      onMemberPicked(data);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // views bound during super.onCreate are reported to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    injectAndLoad(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires onViewChanged through the overridden setContentView.
    setContentView(R.layout.circle_acti_table_setting_act);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each setContentView call reruns fillData, which adds rows to matchContainer and entries to
    // userViews.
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
    // Only the fields are reloaded; rows already built stay as they are.
    loadIntentExtras();
  }
}
