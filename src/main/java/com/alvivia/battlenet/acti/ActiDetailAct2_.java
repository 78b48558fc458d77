package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiDetailAct2_
  extends ActiDetailAct2
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    getMatchDescription();
  }
  
  private void getMatchDescription()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("ACTI_DETAIL")) {
        this.detail = ((ActiDetailInfo)extras.getSerializable("ACTI_DETAIL"));
      }
      if (extras.containsKey("ACTI_INFO")) {
        this.info = ((ActiInfo)extras.getSerializable("ACTI_INFO"));
      }
      if (extras.containsKey("ACTI_ID")) {
        this.activityId = extras.getString("ACTI_ID");
      }
      if (extras.containsKey("IS_FROM_GUEST")) {
        this.fromHome = extras.getBoolean("IS_FROM_GUEST");
      }
      if (extras.containsKey("ACTI_TYPE")) {
        this.state = extras.getInt("ACTI_TYPE");
      }
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.manageButton = hasViews.findViewById(2131230903);
    this.oppositeTeamName = ((TextView)hasViews.findViewById(2131230908));
    this.costDetail = ((TextView)hasViews.findViewById(2131230917));
    this.matchSection = hasViews.findViewById(2131230918);
    this.adminEntry = hasViews.findViewById(2131230896);
    this.statusText = ((TextView)hasViews.findViewById(2131230909));
    this.circleName = ((TextView)hasViews.findViewById(2131230901));
    this.timeText = ((TextView)hasViews.findViewById(2131230898));
    this.versusView = hasViews.findViewById(2131230891);
    this.teamSection = hasViews.findViewById(2131230897);
    this.matchDate = ((TextView)hasViews.findViewById(2131230911));
    this.dateText = ((TextView)hasViews.findViewById(2131230899));
    this.costLayout = hasViews.findViewById(2131230915);
    this.costText = ((TextView)hasViews.findViewById(2131230824));
    this.signUpText = ((TextView)hasViews.findViewById(2131230925));
    this.oppositeTeamLogo = ((RoundNetworkImageView)hasViews.findViewById(2131230907));
    this.matchTime = ((TextView)hasViews.findViewById(2131230910));
    this.matchLocation = ((TextView)hasViews.findViewById(2131230912));
    this.circleLogo = ((RoundNetworkImageView)hasViews.findViewById(2131230900));
    this.levelCostRow = hasViews.findViewById(2131230825);
    this.navBar = ((NewNavigationBar)hasViews.findViewById(2131230889));
    this.matchName = ((TextView)hasViews.findViewById(2131230893));
    this.nickname = ((TextView)hasViews.findViewById(2131230895));
    this.userAvatar = ((UserImageWithLevelView)hasViews.findViewById(2131230894));
    this.buttonContainer = ((LinearLayout)hasViews.findViewById(2131230920));
    this.leftGroupView = ((UserGroupView)hasViews.findViewById(2131230913));
    this.rightGroupView = ((UserGroupView)hasViews.findViewById(2131230914));
    this.locationText = ((TextView)hasViews.findViewById(2131230902));
    this.scrollView = ((ScrollView)hasViews.findViewById(2131230890));
    this.teamName = ((TextView)hasViews.findViewById(2131230905));
    this.matchRules = ((TextView)hasViews.findViewById(2131230919));
    this.scoreText = ((TextView)hasViews.findViewById(2131230906));
    this.introText = ((TextView)hasViews.findViewById(2131230826));
    this.teamLogo = ((RoundNetworkImageView)hasViews.findViewById(2131230904));
    this.levelText = ((TextView)hasViews.findViewById(2131230823));
    this.costToggle = ((ImageView)hasViews.findViewById(2131230916));
    View detailOneView = hasViews.findViewById(2131230929);
    if (detailOneView != null) {
      detailOneView.setOnClickListener(new DetailOneClickListener(this));
    }
    View detailFiveView = hasViews.findViewById(2131230926);
    if (detailFiveView != null) {
      detailFiveView.setOnClickListener(new DetailFiveClickListener(this));
    }
    View costLayoutView = hasViews.findViewById(2131230915);
    if (costLayoutView != null) {
      costLayoutView.setOnClickListener(new CostLayoutClickListener(this));
    }
    View detailSixView = hasViews.findViewById(2131230922);
    if (detailSixView != null) {
      detailSixView.setOnClickListener(new DetailSixClickListener(this));
    }
    View detailSevenView = hasViews.findViewById(2131230921);
    if (detailSevenView != null) {
      detailSevenView.setOnClickListener(new DetailSevenClickListener(this));
    }
    View detailEightView = hasViews.findViewById(2131230928);
    if (detailEightView != null) {
      detailEightView.setOnClickListener(new DetailEightClickListener(this));
    }
    View detailNineView = hasViews.findViewById(2131230930);
    if (detailNineView != null) {
      detailNineView.setOnClickListener(new DetailNineClickListener(this));
    }
    View detailTenView = hasViews.findViewById(2131230927);
    if (detailTenView != null) {
      detailTenView.setOnClickListener(new DetailTenClickListener(this));
    }
    View detailElevenView = hasViews.findViewById(2131230924);
    if (detailElevenView != null) {
      detailElevenView.setOnClickListener(new DetailElevenClickListener(this));
    }
    View detailTwoView = hasViews.findViewById(2131230931);
    if (detailTwoView != null) {
      detailTwoView.setOnClickListener(new DetailTwoClickListener(this));
    }
    View detailThreeView = hasViews.findViewById(2131230925);
    if (detailThreeView != null) {
      detailThreeView.setOnClickListener(new DetailThreeClickListener(this));
    }
    View detailFourView = hasViews.findViewById(2131230923);
    if (detailFourView != null) {
      detailFourView.setOnClickListener(new DetailFourClickListener(this));
    }
    initialize();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    super.onActivityResult(requestCode, resultCode, intent);
    switch (requestCode)
    {
    case 9: 
      reloadOnResult(resultCode);
      reloadParticipants();
      return;
    case 10009: 
      onResult(resultCode, intent);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // swap in this activity's notifier while the super class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903074);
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
    getMatchDescription();
  }
}
