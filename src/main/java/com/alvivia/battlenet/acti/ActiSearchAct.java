/*
 * Lets the user find activities in two ways. One is a four-character invite code, which loads a
 * single detailed activity. The other is browsing nearby and time-bounded lists filtered by
 * status. loadingView and resultView take turns being visible, and updateTitle, onSearchClick and
 * openDetail all read their visibility to tell the code-card mode from the list mode. applyFilter
 * rebuilds filteredActivities from allActivities using three status flags and hands the result to
 * showList, which builds one tappable row per activity.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.Iterator;

public class ActiSearchAct
  extends Activity
{
  /**
   * Full unfiltered list. applyFilter reads it but never changes it.
   */
  ArrayList<ActiInfo> allActivities = new ArrayList();
  ActiInfo activityInfo;
  ActiDetailInfo detailInfo;
  ActiCard card;
  String endTime;
  View filterPanel;
  ImageView icon;
  View resultView;
  String startTime;
  View emptyView;
  EditText searchInput;
  /**
   * Emptied and refilled by each applyFilter call.
   */
  ArrayList<ActiInfo> filteredActivities = new ArrayList();
  ArrayList<ActiInfo> nearActivities = new ArrayList();
  int page = 1;
  LinearLayout listContainer;
  NewNavigationBar navigationBar;
  /**
   * Status filters, all on at start. applyFilter uses them, and the filter dialog shows them as
   * its initial checkbox states.
   */
  boolean showUpcoming = true;
  boolean showOngoing = true;
  boolean showEnded = true;
  View loadingView;
  /**
   * Created with the field initialisers, so it is bound to this activity from construction.
   */
  com.android.volley.Response.Listener searchListener = new SearchResultListener(this);
  
  /**
   * Each activity passes through three independent status checks. The bands do not overlap, so an
   * activity is added at most once. Example: status 3 with showOngoing true is added by the second
   * check, and status 5 needs showEnded. With all three flags false the list is empty and showList
   * shows the none view.
   */
  void applyFilter()
  {
    filteredActivities.clear();
    Iterator<ActiInfo> iterator = allActivities.iterator();
    while (iterator.hasNext())
    {
      ActiInfo info = iterator.next();
      // status below 2: upcoming, 2 or 3: ongoing, above 3: ended
      if ((showUpcoming) && (info.getStatus() < 2)) {
        filteredActivities.add(info);
      }
      if ((showOngoing) && ((info.getStatus() == 2) || (info.getStatus() == 3))) {
        filteredActivities.add(info);
      }
      if ((showEnded) && (info.getStatus() > 3)) {
        filteredActivities.add(info);
      }
    }
    showList(filteredActivities);
  }
  
  void openDetail()
  {
    Intent intent = new Intent(this, ActiDetailAct2_.class);
    // When the code card is visible, the detail found by invite code is passed under ACTI_DETAIL.
    // Otherwise the summary in activityInfo is passed under ACTI_INFO.
    if (this.loadingView.getVisibility() == View.VISIBLE) {
      intent.putExtra("ACTI_DETAIL", this.detailInfo);
    } else {
      intent.putExtra("ACTI_INFO", this.activityInfo);
    }
    startActivity(intent);
  }
  
  void onSearchClick()
  {
    // Pressing while the code card is showing switches back to the list instead of searching.
    if (this.loadingView.getVisibility() == View.VISIBLE)
    {
      this.loadingView.setVisibility(View.GONE);
      this.resultView.setVisibility(View.VISIBLE);
      updateTitle();
      return;
    }
    String inviteCode = this.searchInput.getText().toString();
    // The code must be exactly four characters. Both an empty input and "ab1" (length 3) get a
    // toast and send no request.
    if ((TextUtils.isEmpty(inviteCode)) || (inviteCode.length() != 4))
    {
      DialogUtils.showToast("请输入活动邀请码（4位英文）");
      return;
    }
    DialogUtils.showLoading(this);
    ApiRequest request = new ApiRequest(Request.Method.GET, UrlHelper.buildUrl("http://app.racketclub.example/battlenet/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s", new Object[] { inviteCode }), new OpenDetailSuccessListener(this));
    request.setResultType(new DetailResultType(this));
    request.setTag("ActiSearchAct");
    BNApplication.getRequestQueue().add(request);
  }
  
  void showFilterDialog()
  {
    Dialog dialog = new Dialog(this, R.style.filter_dialog);
    dialog.setContentView(R.layout.acti_search_fitler);
    CheckBox upcomingBox = (CheckBox)dialog.findViewById(R.id.acti_search_fitler_wait);
    CheckBox ongoingBox = (CheckBox)dialog.findViewById(R.id.acti_search_fitler_ing);
    CheckBox endedBox = (CheckBox)dialog.findViewById(R.id.acti_search_fitler_end);
    upcomingBox.setChecked(this.showUpcoming);
    ongoingBox.setChecked(this.showOngoing);
    endedBox.setChecked(this.showEnded);
    upcomingBox.setOnCheckedChangeListener(new SearchFilterOneCheckListener(this));
    ongoingBox.setOnCheckedChangeListener(new SearchFilterTwoCheckListener(this));
    endedBox.setOnCheckedChangeListener(new SearchFilterThreeCheckListener(this));
    // The dialog cannot be cancelled with back or an outside touch, so only its cancel and OK
    // buttons close it.
    dialog.setCancelable(false);
    dialog.findViewById(R.id.alert_np_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
    dialog.findViewById(R.id.alert_np_ok).setOnClickListener(new SearchConfirmClickListener(this, dialog));
    dialog.show();
  }
  
  void toggleFilter()
  {
    // Any visibility other than GONE, including INVISIBLE, becomes GONE.
    this.filterPanel.setVisibility(this.filterPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
  }
  
  void updateTitle()
  {
    // The two checks are independent. When both views are gone the second check wins and the code
    // icon and title remain. When neither is gone nothing changes.
    if (this.loadingView.getVisibility() == View.GONE)
    {
      this.icon.setImageResource(R.drawable.search_toggle_list);
      this.navigationBar.setTitleText(R.string.acti_search_title_list);
    }
    if (this.resultView.getVisibility() == View.GONE)
    {
      this.icon.setImageResource(R.drawable.search_toggle_code);
      this.navigationBar.setTitleText(R.string.acti_search_title_code);
    }
  }
  
  public View createItemView(ActiInfo info)
  {
    View itemView = LayoutInflater.from(this).inflate(R.layout.acti_item_new, null);
    TextView timeView = (TextView)itemView.findViewById(R.id.acti_item_time);
    TextView nameView = (TextView)itemView.findViewById(R.id.acti_item_title);
    TextView locationView = (TextView)itemView.findViewById(R.id.acti_item_home);
    nameView.setText(info.getName());
    // start time is in seconds
    timeView.setText(DateUtils.formatTime(info.getStart_time() * 1000L, "MM/dd HH:mm"));
    locationView.setText(info.getLocation());
    itemView.setTag(info);
    itemView.setOnClickListener(new SearchItemClickListener(this));
    return itemView;
  }
  
  void requestActivityList()
  {
    DialogUtils.showDefaultLoading(this);
    // Asks for page 1 with up to 100 activities in the last known city, with statuses 1, 2 and 3,
    // between startTime and endTime, and with keyword and organizer left empty.
    GetRequest request = new GetRequest(Request.Method.GET, UrlHelper.buildUrl("http://app.racketclub.example/battlenet/jianghu/activity/query_activity_list?city_code=%s&status=%s&keyword=%s&organizer_id=%s&start_time=%s&end_time=%s&page=%s&rows=%s", new Object[] { BNApplication.appComponent.lastLocationCityCode().get(), "1,2,3", "", "", this.startTime, this.endTime, Integer.valueOf(1), Integer.valueOf(100) }), this.searchListener);
    request.setResultType(new ActiListResultType(this));
    request.setShouldCache(false);
    request.setTag("ActiSearchAct");
    BNApplication.getRequestQueue().add(request);
  }
  
  void requestNearActivities(boolean withoutTimeRange)
  {
    DialogUtils.showDefaultLoading(this);
    // Asks for up to 100 activities within distance 50 of the last known position, with the same
    // statuses. The flag is handed to the page listener along with the result.
    GetRequest request = new GetRequest(Request.Method.GET, UrlHelper.buildUrl("http://app.racketclub.example/battlenet/jianghu/activity/get_near_activity_list?city_code=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s&status=%s", new Object[] { BNApplication.appComponent.lastLocationCityCode().get(), BNApplication.appComponent.lastLocationX().get(), BNApplication.appComponent.lastLocationY().get(), Integer.valueOf(50), Integer.valueOf(1), Integer.valueOf(100), "1,2,3" }), new SearchPageLoadListener(this, withoutTimeRange));
    request.setResultType(new ActiInfoListToken(this));
    request.setShouldCache(false);
    request.setTag("ActiSearchAct");
    BNApplication.getRequestQueue().add(request);
  }
  
  void search()
  {
    // The time-bounded list is requested only when a start time exists, but the nearby list is
    // always requested. Example: an empty startTime sends one request with flag true, while a set
    // startTime sends two requests, the nearby one with false.
    if (!TextUtils.isEmpty(this.startTime)) {
      requestActivityList();
    }
    requestNearActivities(TextUtils.isEmpty(this.startTime));
  }
  
  void showList(ArrayList<ActiInfo> activities)
  {
    this.loadingView.setVisibility(View.GONE);
    this.resultView.setVisibility(View.VISIBLE);
    // Old rows are cleared before rebuilding, and an empty list gets the none view instead of
    // rows.
    this.listContainer.removeAllViews();
    if (activities.size() == 0)
    {
      DialogUtils.addNoneView(this.listContainer, this);
      return;
    }
    DialogUtils.removeNoneView(this.listContainer, this);
    Iterator<ActiInfo> iterator = activities.iterator();
    while (iterator.hasNext()) {
      // Each row is inserted at the top, so the display reverses the list order: [A, B, C] shows
      // as C, B, A.
      this.listContainer.addView(createItemView(iterator.next()), 0);
    }
  }
}
