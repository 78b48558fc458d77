/*
 * Wires CircleActiSettingAct to its layout and intent. The ACTI_DETAIL extra is read into detail
 * before super.onCreate, and the layout is set at the end of onCreate. The resulting view-change
 * notice binds the two circle images and names, attaches the commit and pick click listeners, and
 * calls refreshDetail. Results from the circle picker, request code 22001, are routed to
 * onCircleResult.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleActiSettingAct_
  extends CircleActiSettingAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void injectAndLoad(Bundle savedInstanceState)
  {
    // Must run while annotationHelper is the installed notifier, because
    // registerOnViewChangedListener adds this activity to whichever notifier is current at that
    // moment.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadIntentExtras();
  }
  
  private void loadIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    // detail is replaced only when the extra is present.
    if ((extras != null) && (extras.containsKey("ACTI_DETAIL"))) {
      this.detail = ((ActiDetailInfo)extras.getSerializable("ACTI_DETAIL"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.circleImage = ((RoundNetworkImageView)hasViews.findViewById(R.id.circle_acti_setting_1_img));
    this.circleName = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_1_name));
    this.oppositeImage = ((RoundNetworkImageView)hasViews.findViewById(R.id.circle_acti_setting_2_img));
    this.oppositeName = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_2_name));
    View submitView = hasViews.findViewById(R.id.circle_acti_setting_commit);
    if (submitView != null) {
      submitView.setOnClickListener(new CircleActiSettingSubmitClickListener(this));
    }
    // The two images get separate listeners of the same type; onPickClick tells the sides apart by
    // view id.
    View circleView = hasViews.findViewById(R.id.circle_acti_setting_1_img);
    if (circleView != null) {
      circleView.setOnClickListener(new CircleActiSettingPickClickListener(this));
    }
    View oppositeView = hasViews.findViewById(R.id.circle_acti_setting_2_img);
    if (oppositeView != null) {
      oppositeView.setOnClickListener(new CircleActiSettingPickClickListener(this));
    }
    // refreshDetail runs after all four views are bound, since bindCircle writes to them.
    refreshDetail();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // super is called first; only request code 22001 is handled, and other codes pass through the
    // default branch.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    default: 
      break;
    case 22001: 
      // resultCode is passed on so onCircleResult can ignore cancelled picks.
      onCircleResult(resultCode, data);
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
    // The layout is set after the notifier is restored; this activity still hears the change
    // because setContentView notifies annotationHelper directly.
    setContentView(R.layout.circle_acti_setting);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Fires onViewChanged once the views exist; any later setContentView call rebinds the fields
    // and calls refreshDetail again.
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
    // The new intent's detail replaces the field, but the views are not refreshed here.
    loadIntentExtras();
  }
}
