/*
 * Connects CircleActiSettingRuleAct to its layout and intent. The ACTI_DETAIL extra is read into
 * detail before super.onCreate. Setting the layout at the end of onCreate fires onViewChanged,
 * which binds the seven slots and three mode buttons and attaches the listeners: a slot listener
 * on each slot, a save listener on the commit view and a mode listener on each mode button. It
 * then calls applyMatchList. setIntent reloads the extra without touching the views.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleActiSettingRuleAct_
  extends CircleActiSettingRuleAct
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
    if ((extras != null) && (extras.containsKey("ACTI_DETAIL"))) {
      // detail is replaced only when the extra exists; applyMatchList reads it once the views are
      // bound.
      this.detail = ((ActiDetailInfo)extras.getSerializable("ACTI_DETAIL"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // slot1 to slot7 use consecutive ids R.id.circle_acti_setting_index1 through R.id.circle_acti_setting_index7, matching the
    // consecutive-id loop in saveRule.
    this.slot2 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index2));
    this.threeSetButton = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_type_53));
    this.slot3 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index3));
    this.slot6 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index6));
    this.slot5 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index5));
    this.slot4 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index4));
    this.fiveSetButton = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_type_74));
    this.slot1 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index1));
    this.slot7 = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_index7));
    this.oneSetButton = ((TextView)hasViews.findViewById(R.id.circle_acti_setting_type_32));
    // The slots are looked up a second time to attach listeners; a view missing from the layout
    // gets none.
    View view1 = hasViews.findViewById(R.id.circle_acti_setting_index1);
    if (view1 != null) {
      view1.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view2 = hasViews.findViewById(R.id.circle_acti_setting_index2);
    if (view2 != null) {
      view2.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view3 = hasViews.findViewById(R.id.circle_acti_setting_index3);
    if (view3 != null) {
      view3.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view4 = hasViews.findViewById(R.id.circle_acti_setting_index4);
    if (view4 != null) {
      view4.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view5 = hasViews.findViewById(R.id.circle_acti_setting_index5);
    if (view5 != null) {
      view5.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view6 = hasViews.findViewById(R.id.circle_acti_setting_index6);
    if (view6 != null) {
      view6.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view7 = hasViews.findViewById(R.id.circle_acti_setting_index7);
    if (view7 != null) {
      view7.setOnClickListener(new RuleSlotClickListener(this));
    }
    View view8 = hasViews.findViewById(R.id.circle_acti_setting_commit);
    if (view8 != null) {
      view8.setOnClickListener(new RuleSaveClickListener(this));
    }
    // Ids R.id.circle_acti_setting_type_32 to R.id.circle_acti_setting_type_74 are the three mode buttons, bound to oneSetButton,
    // threeSetButton and fiveSetButton.
    View view9 = hasViews.findViewById(R.id.circle_acti_setting_type_32);
    if (view9 != null) {
      view9.setOnClickListener(new RuleModeClickListener(this));
    }
    View view10 = hasViews.findViewById(R.id.circle_acti_setting_type_53);
    if (view10 != null) {
      view10.setOnClickListener(new RuleModeClickListener(this));
    }
    View view11 = hasViews.findViewById(R.id.circle_acti_setting_type_74);
    if (view11 != null) {
      view11.setOnClickListener(new RuleModeClickListener(this));
    }
    // applyMatchList runs last because selectMode and setSlotType write to the slot and mode views
    // bound above.
    applyMatchList();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // views bound during super.onCreate are reported to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    injectAndLoad(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers onViewChanged through the overridden setContentView.
    setContentView(R.layout.circle_acti_setting_rule);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every layout change rebinds the views and reruns applyMatchList, which reselects the mode
    // from detail.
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
    // Only detail is refreshed; the slots keep what they show.
    loadIntentExtras();
  }
}
