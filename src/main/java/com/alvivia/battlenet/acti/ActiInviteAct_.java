/*
 * Builds the invite screen. Before the base onCreate it reads the activity detail from the intent
 * and registers on its own notifier. setContentView then binds the code label, navigation bar and
 * card, attaches the two invite buttons, and calls refresh. Because refresh runs from
 * onViewChanged, the invite-code request starts only once the views exist, and it starts again
 * after any later setContentView.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiInviteAct_
  extends ActiInviteAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }
  
  /**
   * Only ACTI_DETAIL is read. Without it detailInfo keeps its previous value, which is null before
   * the first intent is read.
   */
  private void readIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    if ((extras != null) && (extras.containsKey("ACTI_DETAIL"))) {
      this.detailInfo = ((ActiDetailInfo)extras.getSerializable("ACTI_DETAIL"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.inviteCodeView = ((TextView)hasViews.findViewById(R.id.acti_invite_key));
    this.titleBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_invate_nav));
    this.card = ((ActiCard)hasViews.findViewById(R.id.acti_invite_card));
    View inviteOneView = hasViews.findViewById(R.id.invate_in_friends);
    if (inviteOneView != null) {
      inviteOneView.setOnClickListener(new InviteOneClickListener(this));
    }
    View inviteTwoView = hasViews.findViewById(R.id.invate_out_friends);
    if (inviteTwoView != null) {
      inviteTwoView.setOnClickListener(new InviteTwoClickListener(this));
    }
    // Called last, so the card and code label are assigned before refresh fills them.
    refresh();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // swap in this activity's notifier while the super class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    // Registration must happen while viewHelper is current. The previous notifier is restored
    // right after super.onCreate.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acti_invite_act);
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
    // Only detailInfo is updated. The card and invite code stay as they were until refresh is
    // called again.
    readIntentExtras();
  }
}
