package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CompetitionInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows a circle's details and bottom actions, and listens on EventBus for message flags and
 * refresh requests.
 */
public class CircleDetailAct2 extends Activity
  implements Observer
{
  String circleId;
  LinearLayout bottomBar;
  NewNavigationBar navigationBar;
  UserGroupView memberGroupView;
  UserGroupView followerGroupView;
  CircleDetailInfo circleDetailInfo;
  UserImageWithLevelView adminAvatarView;
  RoundNetworkImageView logoImageView;
  LinearLayout actiListLayout;
  LinearLayout competitionListLayout;
  TextView adminText;
  TextView typeText;
  TextView homeText;
  TextView introductionText;
  HashMap<String, String> adminMemberInfo;
  ArrayList<HashMap<String, String>> memberList = new ArrayList();
  ArrayList<ActiInfo> actiList = new ArrayList();
  boolean isAdmin = false;
  boolean isMember = false;
  boolean isFollower = false;
  /**
   * Receives message 10 half a second after the details are shown.
   */
  Handler handler = new CircleDetailHandler(this);
  
  public View createActiView(ActiInfo paramActiInfo)
  {
    View localView = LayoutInflater.from(this).inflate(R.layout.acti_item_new, null);
    TextView localTextView1 = (TextView)localView.findViewById(R.id.acti_item_time);
    TextView localTextView2 = (TextView)localView.findViewById(R.id.acti_item_title);
    TextView localTextView3 = (TextView)localView.findViewById(R.id.acti_item_home);
    localTextView2.setText(paramActiInfo.getName());
    // start_time is multiplied by 1000 because formatTime takes milliseconds; 1,400,000,000
    // seconds becomes 1,400,000,000,000 ms.
    localTextView1.setText(DateUtils.formatTime(1000L * paramActiInfo.getStart_time(), "MM/dd HH:mm"));
    localTextView3.setText(paramActiInfo.getLocation());
    localView.setTag(paramActiInfo);
    localView.setOnClickListener(new CircleDetailActiClickListener(this, paramActiInfo));
    return localView;
  }
  
  public View createCompetitionView(CompetitionInfo paramCompetitionInfo)
  {
    View localView = LayoutInflater.from(this).inflate(R.layout.circle_competition_item, null);
    TextView localTextView1 = (TextView)localView.findViewById(R.id.circle_competition_item_title);
    RoundNetworkImageView localRoundNetworkImageView = (RoundNetworkImageView)localView.findViewById(R.id.circle_competition_item_img);
    TextView localTextView2 = (TextView)localView.findViewById(R.id.circle_competition_item_winner);
    // Score is "ours:theirs". "3:1" shows this circle as the winner, while a tie like "2:2" shows
    // the opponent. A part that is not a number throws, and a score with no colon leaves no second
    // part to read.
    String[] arrayOfString = paramCompetitionInfo.getScore().split(":");
    localTextView1.setText(this.circleDetailInfo.getCircle_info().getName() + " vs " + paramCompetitionInfo.getOpponent_circle_info().getName());
    // The winner's logo and name are shown
    if (Integer.valueOf(arrayOfString[0]).intValue() > Integer.valueOf(arrayOfString[1]).intValue())
    {
      localRoundNetworkImageView.displayUrlOrResWithListener(this.circleDetailInfo.getCircle_info().getLogo_url(), this.circleDetailInfo.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
      localRoundNetworkImageView.setImageResource(ResourceUtils.getDrawableId(this.circleDetailInfo.getCircle_info().getLocal_pic_name()));
      localTextView2.setText(this.circleDetailInfo.getCircle_info().getName() + "胜");
    }
    else
    {
      localRoundNetworkImageView.displayUrlOrResWithListener(paramCompetitionInfo.getOpponent_circle_info().getLogo_url(), paramCompetitionInfo.getOpponent_circle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
      localRoundNetworkImageView.setImageResource(ResourceUtils.getDrawableId(paramCompetitionInfo.getOpponent_circle_info().getLocal_pic_name()));
      localTextView2.setText(paramCompetitionInfo.getOpponent_circle_info().getName() + "胜");
    }
    localView.setOnClickListener(new CircleCompetitionClickListener(this, paramCompetitionInfo));
    return localView;
  }
  
  void showCircleDetail()
  {
    this.isAdmin = false;
    this.isMember = false;
    this.isFollower = false;
    if ((this.circleDetailInfo == null) || (this.circleDetailInfo.getCircle_info().getCircle_id() == null))
    {
      DialogUtils.dismissLoading();
      DialogUtils.showConfirm(this, "该球会不存在", new CircleDetailFinishListener(this));
      return;
    }
    // One pass over the members sets isMember and picks the admin's entry. adminMemberInfo keeps
    // its previous value, null at first, if the admin is not listed.
    Iterator localIterator1 = this.memberList.iterator();
    while (localIterator1.hasNext())
    {
      HashMap localHashMap1 = (HashMap)localIterator1.next();
      // Ids are compared as strings because the member maps hold string values.
      if (String.valueOf(UserSession.getCurrentUser().getUser_id()).equals(localHashMap1.get("member_id"))) {
        this.isMember = true;
      }
      if (String.valueOf(this.circleDetailInfo.getCircle_info().getAdmin_id()).equals(localHashMap1.get("member_id"))) {
        this.adminMemberInfo = localHashMap1;
      }
    }
    this.adminAvatarView.setUserInfoFull(this.adminMemberInfo, R.drawable.default_member_avatar, false, ImageConfig.avatarImageOptions);
    Iterator localIterator2 = this.circleDetailInfo.getFollower_list().iterator();
    while (localIterator2.hasNext())
    {
      HashMap localHashMap2 = (HashMap)localIterator2.next();
      if (String.valueOf(UserSession.getCurrentUser().getUser_id()).equals(localHashMap2.get("member_id"))) {
        this.isFollower = true;
      }
    }
    if (this.circleDetailInfo.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
      this.isAdmin = true;
    }
    this.logoImageView.displayUrlOrResWithListener(this.circleDetailInfo.getCircle_info().getLogo_url(), this.circleDetailInfo.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
    this.logoImageView.setImageResource(ResourceUtils.getDrawableId(this.circleDetailInfo.getCircle_info().getLocal_pic_name()));
    this.navigationBar.setTitleText(this.circleDetailInfo.getCircle_info().getName());
    if (!TextUtils.isEmpty(this.circleDetailInfo.getCircle_info().getIntroduction())) {
      this.introductionText.setText(this.circleDetailInfo.getCircle_info().getIntroduction());
    }
    // Each format string takes exactly one argument.
    this.adminText.setText(String.format(getString(R.string.circle_admin_format), new Object[] { this.circleDetailInfo.getCircle_info().getAdmin_name() }));
    this.typeText.setText(String.format(getString(R.string.circle_type_format), new Object[] { getString(this.circleDetailInfo.getCircle_info().getTypeStrRes()) }));
    this.homeText.setText(String.format(getString(R.string.circle_home_format), new Object[] { this.circleDetailInfo.getCircle_info().getHome() }));
    if (this.isAdmin)
    {
      // Admin mode and the circle id are set before the list is refreshed.
      this.memberGroupView.enableAddMember();
      this.memberGroupView.setCircle_id(this.circleId);
    }
    this.memberGroupView.setListAndRefreshUI(this.memberList);
    this.memberGroupView.setTitle(String.format(getString(R.string.circle_member_title_format), new Object[] { String.valueOf(this.circleDetailInfo.getMember_count()) }));
    this.memberGroupView.headerLayout.setBackgroundColor(getResources().getColor(R.color.group_header_bg));
    this.memberGroupView.titleText.setTextColor(getResources().getColor(R.color.text_dark_slate));
    this.memberGroupView.gridView.setBackgroundColor(getResources().getColor(R.color.bn_white));
    // The follower group is always hidden here.
    this.followerGroupView.setVisibility(View.GONE);
    updateMessageTag();
    this.actiListLayout.removeAllViews();
    this.competitionListLayout.removeAllViews();
    if (this.circleDetailInfo.getActivity_list().size() == 0)
    {
      this.actiListLayout.setVisibility(View.GONE);
    }
    else
    {
      Iterator localIterator3 = this.circleDetailInfo.getActivity_list().iterator();
      while (localIterator3.hasNext()) {
        this.actiListLayout.addView(createActiView((ActiInfo)localIterator3.next()));
      }
    }
    if (this.circleDetailInfo.getCompetition_record().size() == 0)
    {
      this.competitionListLayout.setVisibility(View.GONE);
    }
    else
    {
      Iterator localIterator4 = this.circleDetailInfo.getCompetition_record().iterator();
      while (localIterator4.hasNext()) {
        this.competitionListLayout.addView(createCompetitionView((CompetitionInfo)localIterator4.next()));
      }
    }
    updateBottomBar();
    // Queued after the views are filled.
    this.handler.sendEmptyMessageDelayed(10, 500L);
  }
  
  void reloadOnOk(int paramInt)
  {
    // Any other result leaves the screen as it is.
    if (paramInt == RESULT_OK) {
      loadCircleDetail();
    }
  }
  
  void reloadOnOkWithLoading(int paramInt, Intent paramIntent)
  {
    if (paramInt == RESULT_OK)
    {
      DialogUtils.showLoading(this);
      loadCircleDetail();
    }
  }
  
  void initViews()
  {
    // Both registrations are removed in onDestroy.
    EventBus.register("NOTIFY_CENTER_MESSAGE", this);
    EventBus.register("CIRCLE_DETAIL_REFRESH", this);
    loadCircleDetail();
    this.navigationBar.setBackgroundColor(getResources().getColor(R.color.circle_nav_bar_bg));
    this.navigationBar.setRightListener(new CircleDetailShareListener(this));
  }
  
  void refreshOnOk(int paramInt)
  {
    if (paramInt == RESULT_OK) {
      loadCircleDetail();
    }
  }
  
  void openActiDetail(ActiInfo paramActiInfo)
  {
    Intent localIntent = new Intent(this, ActiDetailAct2_.class);
    localIntent.putExtra("ACTI_INFO", paramActiInfo);
    startActivity(localIntent);
  }
  
  void openRank()
  {
    Intent localIntent = new Intent(this, CircleRankAct_.class);
    localIntent.putExtra("CIRCLE_ID", this.circleId);
    startActivity(localIntent);
  }
  
  // Shows the button and the divider placed before it
  void showButton(int paramInt)
  {
    View localView = this.bottomBar.findViewById(paramInt);
    int i1 = this.bottomBar.indexOfChild(localView);
    this.bottomBar.getChildAt(i1).setVisibility(View.VISIBLE);
    // The button needs a sibling before it. At index 0 getChildAt(-1) returns null and this call
    // throws.
    this.bottomBar.getChildAt(i1 - 1).setVisibility(View.VISIBLE);
  }
  
  void openAnnouncement()
  {
    Intent localIntent = new Intent(this, WebAct_.class);
    localIntent.putExtra("WEB_ACT_TITLE", "章程");
    // Appends with "&", so the announcement URL needs a query string already.
    localIntent.putExtra("WEB_ACT_URL", this.circleDetailInfo.getAnnouncement_url() + "&inapp=1");
    startActivity(localIntent);
  }
  
  // Hides the button and the divider placed before it
  void hideButton(int paramInt)
  {
    View localView = this.bottomBar.findViewById(paramInt);
    int i1 = this.bottomBar.indexOfChild(localView);
    this.bottomBar.getChildAt(i1).setVisibility(View.GONE);
    this.bottomBar.getChildAt(i1 - 1).setVisibility(View.GONE);
  }
  
  void openSetting()
  {
    // Non-admins get no response; the result comes back under request code 9.
    if (this.isAdmin)
    {
      Intent localIntent = new Intent(this, CircleDetailSettingAct_.class);
      localIntent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
      startActivityForResult(localIntent, 9);
    }
  }
  
  void updateMessageTag()
  {
    // containsKey is checked first so a missing entry is never unboxed; a missing or false flag
    // hides the tag.
    if ((UserSession.getCircleMessageFlags().containsKey(this.circleId)) && (((Boolean)UserSession.getCircleMessageFlags().get(this.circleId)).booleanValue()))
    {
      this.navigationBar.setRightMessageTagVisible(true);
      return;
    }
    this.navigationBar.setRightMessageTagVisible(false);
  }
  
  void updateBottomBar()
  {
    // All children start hidden, so only the buttons chosen below and their dividers show.
    for (int i1 = 0; i1 < this.bottomBar.getChildCount(); i1++) {
      this.bottomBar.getChildAt(i1).setVisibility(View.GONE);
    }
    showButton(R.id.circle_detail_comment);
    if (this.isMember)
    {
      hideButton(R.id.circle_detail_enter);
      hideButton(R.id.circle_detail_follow);
      showButton(R.id.circle_detail_quit);
    }
    else
    {
      hideButton(R.id.circle_detail_quit);
      showButton(R.id.circle_detail_enter);
      // Follow is offered only to non-members who don't follow yet and only for circle type 1.
      if ((!this.isFollower) && (this.circleDetailInfo.getCircle_info().getType() == 1)) {
        showButton(R.id.circle_detail_follow);
      }
    }
    // The first visible child is a leading divider: hide it and show the bar
    for (int i1 = 0; i1 < this.bottomBar.getChildCount(); i1++) {
      if (this.bottomBar.getChildAt(i1).getVisibility() == View.VISIBLE)
      {
        this.bottomBar.getChildAt(i1).setVisibility(View.GONE);
        // The first button is always shown, so the loop always finds a divider to hide and reveals
        // the bar.
        this.bottomBar.setVisibility(View.VISIBLE);
        break;
      }
    }
  }
  
  void joinCircle()
  {
    // Users of type 2 get the upgrade prompt instead of the join screen.
    if (UserSession.getCurrentUser().getType() == 2)
    {
      showUpgradeDialog();
      return;
    }
    Intent localIntent = new Intent(this, CircleJoinCircleAct_.class);
    localIntent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
    startActivityForResult(localIntent, 701);
  }
  
  void openUpgrade()
  {
    Intent localIntent = new Intent(this, RegisterAct_.class);
    localIntent.putExtra("IS_UPGRADE", true);
    startActivity(localIntent);
  }
  
  void showUpgradeDialog()
  {
    DialogUtils.showConfirmWithText(this, "只有正式用户才有此权限", "现在升级", new CircleDetailRefreshListener(this));
  }
  
  void followCircle()
  {
    DialogUtils.showLoading(this);
    RequestQueue localRequestQueue = BNApplication.getRequestQueue();
    ApiRequest<Object> localApiRequest = new CircleDetailFollowRequest(this, Request.Method.POST, "http://app.sports-club.example/battlenet/jianghu/circle/follow_circle", new CircleDetailFollowResponseListener(this));
    // The tag groups this screen's requests so they can be cancelled together.
    localApiRequest.setTag("CircleDetailAct2");
    localRequestQueue.add(localApiRequest);
  }
  
  void openInvite()
  {
    Intent localIntent = new Intent(this, CircleInviteAct_.class);
    localIntent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
    localIntent.putExtra("MEMBER_INFO", this.adminMemberInfo);
    startActivity(localIntent);
  }
  
  void openComment()
  {
    Intent localIntent = new Intent(this, CommentAct_.class);
    localIntent.putExtra("COMMENT_TYPE", 1);
    localIntent.putExtra("CIRCLE_ID", this.circleId);
    startActivity(localIntent);
  }
  
  void confirmQuit()
  {
    DialogUtils.showConfirm(this, "是否退出球会", new CircleDetailQuitListener(this));
  }
  
  void loadCircleDetail()
  {
    DialogUtils.showLoading(this);
    RequestQueue localRequestQueue = BNApplication.getRequestQueue();
    // Requests only page 1, with up to 100 members and 50 activities.
    String str = UrlHelper.buildUrl("http://app.sports-club.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s", new Object[] { this.circleId, Integer.valueOf(1), Integer.valueOf(100), Integer.valueOf(1), Integer.valueOf(50) });
    ApiRequest localApiRequest = new ApiRequest(Request.Method.GET, str, new CircleDetailLoadListener(this));
    localApiRequest.setResultType(new CircleDetailTypeToken(this));
    // Caching is off so a reload after joining or leaving gets fresh data.
    localApiRequest.setShouldCache(false);
    localApiRequest.setTag("CircleDetailAct2");
    localRequestQueue.add(localApiRequest);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.unregister("NOTIFY_CENTER_MESSAGE", this);
    EventBus.unregister("CIRCLE_DETAIL_REFRESH", this);
    BNApplication.getRequestQueue().cancelAll("CircleDetailAct2");
    this.handler.removeCallbacksAndMessages(null);
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    // Group views are expanded on start and collapsed again in onStop.
    this.memberGroupView.expand();
    this.followerGroupView.expand();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    this.memberGroupView.collapse();
    this.followerGroupView.collapse();
    System.gc();
  }
  
  @Override
  public void update(Observable paramObservable, Object paramObject)
  {
    EventMessage localEventMessage = (EventMessage)paramObject;
    // Event names match case-insensitively, and each name is checked on its own.
    if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(localEventMessage.getName()))
    {
      BaseMessage localBaseMessage = (BaseMessage)((EventMessage)paramObject).getData();
      // Only message type 4 with subtype 1 updates the tag.
      if ((localBaseMessage.getMsg_type() == 4) && (localBaseMessage.getMsg_subtype() == 1)) {
        updateMessageTag();
      }
    }
    if ("CIRCLE_DETAIL_REFRESH".equalsIgnoreCase(localEventMessage.getName())) {
      loadCircleDetail();
    }
  }
}
