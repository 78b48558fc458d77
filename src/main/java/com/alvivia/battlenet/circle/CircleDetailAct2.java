/*
 * Shows one circle's detail page. loadCircleDetail fetches aggregate info for circleId, and
 * showCircleDetail renders circleDetailInfo and memberList into the header, member grid, activity
 * and competition lists, and bottom bar. The isAdmin, isMember and isFollower flags are recomputed
 * on each render. They decide which bottom buttons appear, whether the member grid allows adding
 * members, and whether settings open. Screens started for a result report back through the reload
 * methods, and the EventBus observer reloads the page or updates the message tag. onDestroy
 * unregisters both topics, cancels requests tagged CircleDetailAct2 and clears pending handler
 * messages.
 */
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

public class CircleDetailAct2 extends Activity
  implements Observer
{
  /**
   * Used in the load URL, the message flag lookup, and the extras for rank, comment and the
   * admin's member grid.
   */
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
  /**
   * Taken from the memberList entry whose member_id matches the circle's admin id. It is not reset
   * on render, so it keeps its earlier value when no entry matches.
   */
  HashMap<String, String> adminMemberInfo;
  ArrayList<HashMap<String, String>> memberList = new ArrayList();
  ArrayList<ActiInfo> actiList = new ArrayList();
  boolean isAdmin = false;
  boolean isMember = false;
  boolean isFollower = false;
  /**
   * Receives message 10, which is posted 500 ms after each render.
   */
  Handler handler = new CircleDetailHandler(this);
  
  public View createActiView(ActiInfo actiInfo)
  {
    // Inflated with a null parent, so the row's root layout params from XML are not applied until
    // the row is added to actiListLayout.
    View row = LayoutInflater.from(this).inflate(R.layout.acti_item_new, null);
    TextView timeText = (TextView)row.findViewById(R.id.acti_item_time);
    TextView titleText = (TextView)row.findViewById(R.id.acti_item_title);
    TextView locationText = (TextView)row.findViewById(R.id.acti_item_home);
    titleText.setText(actiInfo.getName());
    // start_time is in seconds and the formatter takes milliseconds; for example, 1700000000
    // becomes 1700000000000 before it is formatted as MM/dd HH:mm.
    timeText.setText(DateUtils.formatTime(1000L * actiInfo.getStart_time(), "MM/dd HH:mm"));
    locationText.setText(actiInfo.getLocation());
    row.setTag(actiInfo);
    row.setOnClickListener(new CircleDetailActiClickListener(this, actiInfo));
    return row;
  }
  
  public View createCompetitionView(CompetitionInfo competitionInfo)
  {
    View row = LayoutInflater.from(this).inflate(R.layout.circle_competition_item, null);
    TextView titleText = (TextView)row.findViewById(R.id.circle_competition_item_title);
    RoundNetworkImageView logoView = (RoundNetworkImageView)row.findViewById(R.id.circle_competition_item_img);
    TextView winnerText = (TextView)row.findViewById(R.id.circle_competition_item_winner);
    // The score must be "a:b" with integer parts, where scores[0] is this circle's score and
    // scores[1] the opponent's; for example, "3:1" gives {"3", "1"}.
    String[] scores = competitionInfo.getScore().split(":");
    titleText.setText(this.circleDetailInfo.getCircle_info().getName() + " vs " + competitionInfo.getOpponent_circle_info().getName());
    // The winner's logo and name are shown
    if (Integer.valueOf(scores[0]).intValue() > Integer.valueOf(scores[1]).intValue())
    {
      logoView.displayUrlOrResWithListener(this.circleDetailInfo.getCircle_info().getLogo_url(), this.circleDetailInfo.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
      logoView.setImageResource(ResourceUtils.getDrawableId(this.circleDetailInfo.getCircle_info().getLocal_pic_name()));
      winnerText.setText(this.circleDetailInfo.getCircle_info().getName() + "胜");
    }
    else
    {
      logoView.displayUrlOrResWithListener(competitionInfo.getOpponent_circle_info().getLogo_url(), competitionInfo.getOpponent_circle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
      logoView.setImageResource(ResourceUtils.getDrawableId(competitionInfo.getOpponent_circle_info().getLocal_pic_name()));
      winnerText.setText(competitionInfo.getOpponent_circle_info().getName() + "胜");
    }
    row.setOnClickListener(new CircleCompetitionClickListener(this, competitionInfo));
    return row;
  }
  
  void showCircleDetail()
  {
    // The flags are cleared first so that a reload after leaving or unfollowing does not keep
    // values from the earlier render.
    this.isAdmin = false;
    this.isMember = false;
    this.isFollower = false;
    // A missing info object or circle id means there is nothing to show. The loading dialog
    // closes, a confirm message with CircleDetailFinishListener appears, and rendering stops.
    if ((this.circleDetailInfo == null) || (this.circleDetailInfo.getCircle_info().getCircle_id() == null))
    {
      DialogUtils.dismissLoading();
      DialogUtils.showConfirm(this, "该球会不存在", new CircleDetailFinishListener(this));
      return;
    }
    // A single pass sets isMember when the current user's id, turned into a String, equals an
    // entry's member_id. The same pass stores the admin's entry, and if several entries match, the
    // last one wins.
    Iterator memberIterator = this.memberList.iterator();
    while (memberIterator.hasNext())
    {
      HashMap member = (HashMap)memberIterator.next();
      if (String.valueOf(UserSession.getCurrentUser().getUser_id()).equals(member.get("member_id"))) {
        this.isMember = true;
      }
      if (String.valueOf(this.circleDetailInfo.getCircle_info().getAdmin_id()).equals(member.get("member_id"))) {
        this.adminMemberInfo = member;
      }
    }
    this.adminAvatarView.setUserInfoFull(this.adminMemberInfo, R.drawable.default_member_avatar, false, ImageConfig.avatarImageOptions);
    // The follower list only sets isFollower; followerGroupView itself is hidden further down.
    Iterator followerIterator = this.circleDetailInfo.getFollower_list().iterator();
    while (followerIterator.hasNext())
    {
      HashMap follower = (HashMap)followerIterator.next();
      if (String.valueOf(UserSession.getCurrentUser().getUser_id()).equals(follower.get("member_id"))) {
        this.isFollower = true;
      }
    }
    // isAdmin comes from the circle's admin_id, not from any member list entry.
    if (this.circleDetailInfo.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())) {
      this.isAdmin = true;
    }
    this.logoImageView.displayUrlOrResWithListener(this.circleDetailInfo.getCircle_info().getLogo_url(), this.circleDetailInfo.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
    this.logoImageView.setImageResource(ResourceUtils.getDrawableId(this.circleDetailInfo.getCircle_info().getLocal_pic_name()));
    this.navigationBar.setTitleText(this.circleDetailInfo.getCircle_info().getName());
    // An empty introduction leaves whatever text the view already held.
    if (!TextUtils.isEmpty(this.circleDetailInfo.getCircle_info().getIntroduction())) {
      this.introductionText.setText(this.circleDetailInfo.getCircle_info().getIntroduction());
    }
    this.adminText.setText(String.format(getString(R.string.circle_admin_format), new Object[] { this.circleDetailInfo.getCircle_info().getAdmin_name() }));
    this.typeText.setText(String.format(getString(R.string.circle_type_format), new Object[] { getString(this.circleDetailInfo.getCircle_info().getTypeStrRes()) }));
    this.homeText.setText(String.format(getString(R.string.circle_home_format), new Object[] { this.circleDetailInfo.getCircle_info().getHome() }));
    // Only an admin's member grid allows adding members, and it is tied to circleId.
    if (this.isAdmin)
    {
      this.memberGroupView.enableAddMember();
      this.memberGroupView.setCircle_id(this.circleId);
    }
    this.memberGroupView.setListAndRefreshUI(this.memberList);
    this.memberGroupView.setTitle(String.format(getString(R.string.circle_member_title_format), new Object[] { String.valueOf(this.circleDetailInfo.getMember_count()) }));
    this.memberGroupView.headerLayout.setBackgroundColor(getResources().getColor(R.color.group_header_bg));
    this.memberGroupView.titleText.setTextColor(getResources().getColor(R.color.text_dark_slate));
    this.memberGroupView.gridView.setBackgroundColor(getResources().getColor(R.color.bn_white));
    this.followerGroupView.setVisibility(View.GONE);
    updateMessageTag();
    // Both lists are cleared before they are refilled, so a reload does not duplicate rows.
    this.actiListLayout.removeAllViews();
    this.competitionListLayout.removeAllViews();
    // An empty activity list hides its layout instead of adding rows.
    if (this.circleDetailInfo.getActivity_list().size() == 0)
    {
      this.actiListLayout.setVisibility(View.GONE);
    }
    else
    {
      Iterator actiIterator = this.circleDetailInfo.getActivity_list().iterator();
      while (actiIterator.hasNext()) {
        this.actiListLayout.addView(createActiView((ActiInfo)actiIterator.next()));
      }
    }
    if (this.circleDetailInfo.getCompetition_record().size() == 0)
    {
      this.competitionListLayout.setVisibility(View.GONE);
    }
    else
    {
      Iterator competitionIterator = this.circleDetailInfo.getCompetition_record().iterator();
      while (competitionIterator.hasNext()) {
        this.competitionListLayout.addView(createCompetitionView((CompetitionInfo)competitionIterator.next()));
      }
    }
    // Must run after the three flags are set above, because the buttons depend on them.
    updateBottomBar();
    // onDestroy removes this message if it is still pending.
    this.handler.sendEmptyMessageDelayed(10, 500L);
  }
  
  /**
   * Reloads the details only when the returning screen reports RESULT_OK.
   */
  void reloadOnOk(int resultCode)
  {
    // Any other result leaves the screen as it is.
    if (resultCode == RESULT_OK) {
      loadCircleDetail();
    }
  }
  
  void reloadOnOkWithLoading(int resultCode, Intent data)
  {
    // Shows the loading dialog before the reload, and only on RESULT_OK.
    if (resultCode == RESULT_OK)
    {
      DialogUtils.showLoading(this);
      loadCircleDetail();
    }
  }
  
  void initViews()
  {
    // Both topics are registered before the first load and are unregistered in onDestroy; update
    // handles their events.
    EventBus.register("NOTIFY_CENTER_MESSAGE", this);
    EventBus.register("CIRCLE_DETAIL_REFRESH", this);
    loadCircleDetail();
    this.navigationBar.setBackgroundColor(getResources().getColor(R.color.circle_nav_bar_bg));
    this.navigationBar.setRightListener(new CircleDetailShareListener(this));
  }
  
  void refreshOnOk(int resultCode)
  {
    if (resultCode == RESULT_OK) {
      loadCircleDetail();
    }
  }
  
  void openActiDetail(ActiInfo actiInfo)
  {
    Intent intent = new Intent(this, ActiDetailAct2_.class);
    intent.putExtra("ACTI_INFO", actiInfo);
    startActivity(intent);
  }
  
  void openRank()
  {
    Intent intent = new Intent(this, CircleRankAct_.class);
    intent.putExtra("CIRCLE_ID", this.circleId);
    startActivity(intent);
  }
  
  // Shows the button and the divider placed before it
  void showButton(int buttonId)
  {
    View button = this.bottomBar.findViewById(buttonId);
    // Precondition: the button is a child of bottomBar at index 1 or higher, with its divider
    // directly before it.
    int index = this.bottomBar.indexOfChild(button);
    this.bottomBar.getChildAt(index).setVisibility(View.VISIBLE);
    this.bottomBar.getChildAt(index - 1).setVisibility(View.VISIBLE);
  }
  
  void openAnnouncement()
  {
    Intent intent = new Intent(this, WebAct_.class);
    intent.putExtra("WEB_ACT_TITLE", "章程");
    // The appended parameter starts with "&", so announcement_url is expected to already carry a
    // query string.
    intent.putExtra("WEB_ACT_URL", this.circleDetailInfo.getAnnouncement_url() + "&inapp=1");
    startActivity(intent);
  }
  
  // Hides the button and the divider placed before it
  void hideButton(int buttonId)
  {
    View button = this.bottomBar.findViewById(buttonId);
    int index = this.bottomBar.indexOfChild(button);
    this.bottomBar.getChildAt(index).setVisibility(View.GONE);
    this.bottomBar.getChildAt(index - 1).setVisibility(View.GONE);
  }
  
  void openSetting()
  {
    // Non-admins get no response; request code 9 identifies the settings result.
    if (this.isAdmin)
    {
      Intent intent = new Intent(this, CircleDetailSettingAct_.class);
      intent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
      startActivityForResult(intent, 9);
    }
  }
  
  void updateMessageTag()
  {
    // The tag shows only when the circle has an entry in the flag map and that entry is true. The
    // containsKey check keeps a missing entry from being unboxed.
    if ((UserSession.getCircleMessageFlags().containsKey(this.circleId)) && (UserSession.getCircleMessageFlags().get(this.circleId).booleanValue()))
    {
      this.navigationBar.setRightMessageTagVisible(true);
      return;
    }
    this.navigationBar.setRightMessageTagVisible(false);
  }
  
  void updateBottomBar()
  {
    // Every child, buttons and dividers alike, is hidden first; the chosen buttons are then shown
    // together with their dividers.
    for (int i = 0; i < this.bottomBar.getChildCount(); i++) {
      this.bottomBar.getChildAt(i).setVisibility(View.GONE);
    }
    // Comment is shown in every case, so the loop below always finds a visible child.
    showButton(R.id.circle_detail_comment);
    // A member sees comment and quit. A non-member sees comment and enter, plus follow only when
    // not already following a type 1 circle; for example, a non-member who follows a type 1 circle
    // sees comment and enter.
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
      if ((!this.isFollower) && (this.circleDetailInfo.getCircle_info().getType() == 1)) {
        showButton(R.id.circle_detail_follow);
      }
    }
    // The first visible child is a leading divider: hide it and show the bar
    for (int i = 0; i < this.bottomBar.getChildCount(); i++) {
      if (this.bottomBar.getChildAt(i).getVisibility() == View.VISIBLE)
      {
        this.bottomBar.getChildAt(i).setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.VISIBLE);
        break;
      }
    }
  }
  
  void joinCircle()
  {
    // A user of type 2 gets the upgrade dialog instead of the join screen; all other users go to
    // the join screen with request code 701.
    if (UserSession.getCurrentUser().getType() == 2)
    {
      showUpgradeDialog();
      return;
    }
    Intent intent = new Intent(this, CircleJoinCircleAct_.class);
    intent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
    startActivityForResult(intent, 701);
  }
  
  void openUpgrade()
  {
    Intent intent = new Intent(this, RegisterAct_.class);
    intent.putExtra("IS_UPGRADE", true);
    startActivity(intent);
  }
  
  void showUpgradeDialog()
  {
    DialogUtils.showConfirmWithText(this, "只有正式用户才有此权限", "现在升级", new CircleDetailRefreshListener(this));
  }
  
  void followCircle()
  {
    DialogUtils.showLoading(this);
    RequestQueue queue = BNApplication.getRequestQueue();
    ApiRequest<Object> request = new CircleDetailFollowRequest(this, Request.Method.POST, "http://app.sports-club.example/battlenet/jianghu/circle/follow_circle", new CircleDetailFollowResponseListener(this));
    // The tag lets onDestroy cancel this request along with the detail load.
    request.setTag("CircleDetailAct2");
    queue.add(request);
  }
  
  void openInvite()
  {
    Intent intent = new Intent(this, CircleInviteAct_.class);
    intent.putExtra("CIRCLE_DETAIL_INFO", this.circleDetailInfo);
    // Passes the admin's member entry, which is null if no render has matched one.
    intent.putExtra("MEMBER_INFO", this.adminMemberInfo);
    startActivity(intent);
  }
  
  void openComment()
  {
    Intent intent = new Intent(this, CommentAct_.class);
    // COMMENT_TYPE 1 goes together with CIRCLE_ID, so the comment screen receives the circle's id.
    intent.putExtra("COMMENT_TYPE", 1);
    intent.putExtra("CIRCLE_ID", this.circleId);
    startActivity(intent);
  }
  
  void confirmQuit()
  {
    DialogUtils.showConfirm(this, "是否退出球会", new CircleDetailQuitListener(this));
  }
  
  void loadCircleDetail()
  {
    DialogUtils.showLoading(this);
    RequestQueue queue = BNApplication.getRequestQueue();
    // Asks for page 1 with up to 100 member rows and page 1 with up to 50 activity rows.
    String str = UrlHelper.buildUrl("http://app.sports-club.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s", new Object[] { this.circleId, Integer.valueOf(1), Integer.valueOf(100), Integer.valueOf(1), Integer.valueOf(50) });
    ApiRequest request = new ApiRequest(Request.Method.GET, str, new CircleDetailLoadListener(this));
    request.setResultType(new CircleDetailTypeToken(this));
    // Caching is off, so each reload, such as after joining or quitting, reads fresh data.
    request.setShouldCache(false);
    request.setTag("CircleDetailAct2");
    queue.add(request);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.unregister("NOTIFY_CENTER_MESSAGE", this);
    EventBus.unregister("CIRCLE_DETAIL_REFRESH", this);
    // Cancelling by tag and clearing the handler stop queued responses and message 10 from
    // reaching this activity after it is destroyed.
    BNApplication.getRequestQueue().cancelAll("CircleDetailAct2");
    this.handler.removeCallbacksAndMessages(null);
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    // The expand calls here pair with the collapse calls in onStop, each time the screen becomes
    // visible.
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
  public void update(Observable observable, Object data)
  {
    // Every event on either registered topic is treated as an EventMessage.
    EventMessage eventMessage = (EventMessage)data;
    if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(eventMessage.getName()))
    {
      BaseMessage message = (BaseMessage)((EventMessage)data).getData();
      // Only messages of type 4 with subtype 1 update the tag; all others are ignored.
      if ((message.getMsg_type() == 4) && (message.getMsg_subtype() == 1)) {
        updateMessageTag();
      }
    }
    // This is checked independently of the branch above, not as an else-if.
    if ("CIRCLE_DETAIL_REFRESH".equalsIgnoreCase(eventMessage.getName())) {
      loadCircleDetail();
    }
  }
}
