/*
 * Shows the detail screen of an activity. Before the base onCreate it reads the detail, summary,
 * id, guest flag and type from the launching intent and registers as a view listener.
 * setContentView then fires the notifier, which calls onViewChanged to bind layout views to
 * base-class fields, attach click listeners to the action buttons that exist, and finally call the
 * no-argument initialize. Results from screens this activity launched are routed by request code
 * to base-class reload and result handlers.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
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
  /**
   * Notifier owned by this activity. onCreate makes it current while registering, and every
   * setContentView overload below pushes view changes through it.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  /**
   * Must run while viewHelper is the current notifier, because registerOnViewChangedListener
   * attaches to whichever notifier is current at that moment. The saved state is not read.
   */
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    getMatchDescription();
  }
  
  /**
   * Copies an extra into its field only when its key is present, so a missing key leaves the field
   * at its previous value instead of clearing it, and with no extras nothing changes. A value of
   * another type under ACTI_DETAIL or ACTI_INFO makes the cast throw. setIntent runs this again,
   * so a new intent overwrites only the keys it carries.
   */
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
  
  /**
   * Called through viewHelper after any setContentView. findViewById returns null for ids absent
   * from the current layout, so the plain field assignments may hold null, while listeners are
   * attached only to views that were found.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.manageButton = hasViews.findViewById(R.id.circle_circle_acti_detail_ll);
    this.oppositeTeamName = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_2_name));
    this.costDetail = ((TextView)hasViews.findViewById(R.id.acti_detail_money));
    this.matchSection = hasViews.findViewById(R.id.acti_detail_circle_acti_rule_ll);
    this.adminEntry = hasViews.findViewById(R.id.acti_detail_content);
    this.statusText = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_status_name));
    this.circleName = ((TextView)hasViews.findViewById(R.id.acti_detail_circle_name));
    this.timeText = ((TextView)hasViews.findViewById(R.id.acti_detail_time));
    this.versusView = hasViews.findViewById(R.id.circle_act_detail_name_fl);
    this.teamSection = hasViews.findViewById(R.id.acti_detail_ll);
    this.matchDate = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_status_date));
    this.dateText = ((TextView)hasViews.findViewById(R.id.acti_detail_date));
    this.costLayout = hasViews.findViewById(R.id.acti_detail_money_ll);
    this.costText = ((TextView)hasViews.findViewById(R.id.acti_card_money));
    this.signUpText = ((TextView)hasViews.findViewById(R.id.acti_detail_sign_up));
    this.oppositeTeamLogo = ((RoundNetworkImageView)hasViews.findViewById(R.id.circle_circle_acti_detail_2_img));
    this.matchTime = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_status_time));
    this.matchLocation = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_status_location));
    this.circleLogo = ((RoundNetworkImageView)hasViews.findViewById(R.id.acti_detail_circle_icon));
    this.levelCostRow = hasViews.findViewById(R.id.acti_card_rule_line);
    this.navBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_detail_nav));
    this.matchName = ((TextView)hasViews.findViewById(R.id.user_calendar_item_circle_acti_title));
    this.nickname = ((TextView)hasViews.findViewById(R.id.acti_detail_my_name));
    this.userAvatar = ((UserImageWithLevelView)hasViews.findViewById(R.id.acti_detail_my_img));
    this.buttonContainer = ((LinearLayout)hasViews.findViewById(R.id.acti_detail_btn_ll));
    this.leftGroupView = ((UserGroupView)hasViews.findViewById(R.id.acti_detail_usergroup1));
    this.rightGroupView = ((UserGroupView)hasViews.findViewById(R.id.acti_detail_usergroup2));
    this.locationText = ((TextView)hasViews.findViewById(R.id.acti_detail_circle_location));
    this.scrollView = ((ScrollView)hasViews.findViewById(R.id.acti_detail_sv));
    this.teamName = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_1_name));
    this.matchRules = ((TextView)hasViews.findViewById(R.id.acti_detail_circle_acti_rule_text));
    this.scoreText = ((TextView)hasViews.findViewById(R.id.circle_circle_acti_detail_score));
    this.introText = ((TextView)hasViews.findViewById(R.id.acti_card_brief));
    this.teamLogo = ((RoundNetworkImageView)hasViews.findViewById(R.id.circle_circle_acti_detail_1_img));
    this.levelText = ((TextView)hasViews.findViewById(R.id.acti_card_level));
    this.costToggle = ((ImageView)hasViews.findViewById(R.id.acti_detail_money_icon));
    View detailOneView = hasViews.findViewById(R.id.acti_detail_delete);
    if (detailOneView != null) {
      detailOneView.setOnClickListener(new DetailOneClickListener(this));
    }
    View detailFiveView = hasViews.findViewById(R.id.acti_detail_check);
    if (detailFiveView != null) {
      detailFiveView.setOnClickListener(new DetailFiveClickListener(this));
    }
    // acti_detail_money_ll and acti_detail_sign_up are looked up a second time, so the views
    // stored in costLayout and signUpText also receive click listeners.
    View costLayoutView = hasViews.findViewById(R.id.acti_detail_money_ll);
    if (costLayoutView != null) {
      costLayoutView.setOnClickListener(new CostLayoutClickListener(this));
    }
    View detailSixView = hasViews.findViewById(R.id.acti_detail_accept);
    if (detailSixView != null) {
      detailSixView.setOnClickListener(new DetailSixClickListener(this));
    }
    View detailSevenView = hasViews.findViewById(R.id.acti_detail_reject);
    if (detailSevenView != null) {
      detailSevenView.setOnClickListener(new DetailSevenClickListener(this));
    }
    View detailEightView = hasViews.findViewById(R.id.acti_detail_start);
    if (detailEightView != null) {
      detailEightView.setOnClickListener(new DetailEightClickListener(this));
    }
    View detailNineView = hasViews.findViewById(R.id.acti_detail_update);
    if (detailNineView != null) {
      detailNineView.setOnClickListener(new DetailNineClickListener(this));
    }
    View detailTenView = hasViews.findViewById(R.id.acti_detail_enter);
    if (detailTenView != null) {
      detailTenView.setOnClickListener(new DetailTenClickListener(this));
    }
    View detailElevenView = hasViews.findViewById(R.id.acti_detail_rank);
    if (detailElevenView != null) {
      detailElevenView.setOnClickListener(new DetailElevenClickListener(this));
    }
    View detailTwoView = hasViews.findViewById(R.id.acti_detail_stop);
    if (detailTwoView != null) {
      detailTwoView.setOnClickListener(new DetailTwoClickListener(this));
    }
    View detailThreeView = hasViews.findViewById(R.id.acti_detail_sign_up);
    if (detailThreeView != null) {
      detailThreeView.setOnClickListener(new DetailThreeClickListener(this));
    }
    View detailFourView = hasViews.findViewById(R.id.acti_detail_table);
    if (detailFourView != null) {
      detailFourView.setOnClickListener(new DetailFourClickListener(this));
    }
    // Called last, after every field above is assigned and every listener attached.
    initialize();
  }
  
  /**
   * Request code 9 reloads with the result code and then reloads the participants. 10009 hands
   * both the result code and the returned intent to onResult. Any other code gets only the base
   * handling.
   */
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
    // Runs before super.onCreate while viewHelper is current, so the extras are already in the
    // fields and this activity is registered with its own notifier.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back so that later registrations do not land on this activity's
    // notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout triggers viewHelper and so onViewChanged, which means views are bound
    // only after this call and never during super.onCreate.
    setContentView(R.layout.acti_detail_act2);
  }
  
  /**
   * Each setContentView overload notifies viewHelper after the base call, so views are rebound
   * whichever variant is used.
   */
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
  
  /**
   * Re-reads the extras for the new intent. Views are not rebound and nothing is reloaded here.
   */
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    getMatchDescription();
  }
}
