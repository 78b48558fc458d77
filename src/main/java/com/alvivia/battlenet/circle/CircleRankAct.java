/*
 * Shows three ranking pages (comprehensive, doubles and singles) in a ViewPager, for an activity
 * (activityId), a circle (circleId) or both. setupPages builds one CircleRankAdapter and one
 * inflated page for each, in that order. For each id that is set, it queues three requests:
 * activity rankings through loadActivityRanking with GetRequest, and circle monthly rankings
 * through loadCircleRanking with ApiRequest. Each callback receives the adapter and page it
 * belongs to. fetchShowInfo requests a map through CircleRankShareCallback; openWebInfo passes
 * such a map to WebAct_, and openCircleDetail opens CircleDetailAct2_ for circleId.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;

public class CircleRankAct
  extends Activity
{

  NewNavigationBar navigationBar;

  ViewPager viewPager;

  PagerTabStrip tabStrip;

  TextView hintView;

  String activityId;

  String circleId;
  ListView comprehensiveList;
  CircleRankAdapter comprehensiveAdapter;
  LinearLayout comprehensivePage;
  CircleRankAdapter doublesAdapter;
  LinearLayout doublesPage;
  ListView doublesList;
  /**
   * Holds the three adapters in page order: index 0 comprehensive, 1 doubles, 2 singles.
   */
  ArrayList<CircleRankAdapter> adapters = new ArrayList();
  ArrayList<String> pageTitles;
  ArrayList<View> pageViews;
  PagerAdapter pagerAdapter = new CircleRankPagerAdapter(this);
  LayoutInflater inflater;
  CircleRankAdapter singlesAdapter;
  LinearLayout singlesPage;
  ListView singlesList;
  /**
   * Static, so every instance of this screen shares one value; setupPages sets it to 0.
   */
  static int requestCounter = 0;

  public void setupPages()
  {
    this.comprehensiveAdapter = new CircleRankAdapter(this);
    this.doublesAdapter = new CircleRankAdapter(this);
    this.singlesAdapter = new CircleRankAdapter(this);
    this.adapters.add(this.comprehensiveAdapter);
    this.adapters.add(this.doublesAdapter);
    this.adapters.add(this.singlesAdapter);
    // The rankType values follow the page order used in adapters, pageViews and the titles below,
    // so index i in each refers to the same page.
    this.comprehensiveAdapter.rankType = 0;
    this.doublesAdapter.rankType = 1;
    this.singlesAdapter.rankType = 2;
    // An empty circleId hides the hint view, yet a non-null "" still passes the null check further
    // down, so the circle requests are still sent with an empty circle_id.
    if (!TextUtils.isEmpty(this.circleId)) {
      this.navigationBar.setTitleText("球会排名");
    } else {
      this.hintView.setVisibility(View.GONE);
    }
    this.navigationBar.setRightListener(new CircleRankShareClickListener(this));
    this.pageViews = new ArrayList();
    this.inflater = getLayoutInflater();
    // Each page is inflated with no parent; the ViewPager adapter adds it later.
    this.comprehensivePage = ((LinearLayout)this.inflater.inflate(R.layout.view0, null));
    this.doublesPage = ((LinearLayout)this.inflater.inflate(R.layout.view1, null));
    this.singlesPage = ((LinearLayout)this.inflater.inflate(R.layout.view2, null));
    this.pageViews.add(this.comprehensivePage);
    this.pageViews.add(this.doublesPage);
    this.pageViews.add(this.singlesPage);
    this.comprehensiveList = ((ListView)this.comprehensivePage.findViewById(R.id.rank_data_list0));
    this.doublesList = ((ListView)this.doublesPage.findViewById(R.id.rank_data_list1));
    this.singlesList = ((ListView)this.singlesPage.findViewById(R.id.rank_data_list2));
    // If both ids are present, six requests are queued and each adapter and page receives two
    // replies.
    if (this.activityId != null)
    {
      // Doubles use type "2" and singles type "1". Each call asks for page 1 with 100 rows, so a
      // page shows at most the first 100 entries.
      loadActivityRanking(this.comprehensivePage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_activity_comprehensive_ranklist?activity_id=%s&page=%s&rows=%s", new Object[] { this.activityId, Integer.valueOf(1), Integer.valueOf(100) }), this.comprehensiveAdapter);
      loadActivityRanking(this.doublesPage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_activity_ranklist?activity_id=%s&type=%s&page=%s&rows=%s", new Object[] { this.activityId, "2", Integer.valueOf(1), Integer.valueOf(100) }), this.doublesAdapter);
      loadActivityRanking(this.singlesPage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_activity_ranklist?activity_id=%s&type=%s&page=%s&rows=%s", new Object[] { this.activityId, "1", Integer.valueOf(1), Integer.valueOf(100) }), this.singlesAdapter);
    }
    if (this.circleId != null)
    {
      // These are the circle's monthly endpoints. Apart from that, they match the activity calls
      // above.
      loadCircleRanking(this.comprehensivePage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_circle_monthly_comprehensive_ranklist?circle_id=%s&page=%s&rows=%s", new Object[] { this.circleId, Integer.valueOf(1), Integer.valueOf(100) }), this.comprehensiveAdapter);
      loadCircleRanking(this.doublesPage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_circle_monthly_ranklist?circle_id=%s&type=%s&page=%s&rows=%s", new Object[] { this.circleId, "2", Integer.valueOf(1), Integer.valueOf(100) }), this.doublesAdapter);
      loadCircleRanking(this.singlesPage, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/ranklist/get_circle_monthly_ranklist?circle_id=%s&type=%s&page=%s&rows=%s", new Object[] { this.circleId, "1", Integer.valueOf(1), Integer.valueOf(100) }), this.singlesAdapter);
    }
    this.pageTitles = new ArrayList();
    this.comprehensiveList.setAdapter(this.comprehensiveAdapter);
    this.doublesList.setAdapter(this.doublesAdapter);
    this.singlesList.setAdapter(this.singlesAdapter);
    String[] titles;
    // The titles follow the same page order as pageViews.
    int arrayLen = (titles = new String[] { "综合", "双打排名", "单打排名" }).length;
    for (int i = 0; i < arrayLen; i++)
    {
      String titleStr = titles[i];
      this.pageTitles.add(titleStr);
    }
    this.tabStrip.setTabIndicatorColor(-16711936);
    this.tabStrip.setTextColor(-1);
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the tab text is 16sp.
    this.tabStrip.setTextSize(2, 16);
    this.tabStrip.setClickable(false);
    this.tabStrip.setTextSpacing(40);
    this.tabStrip.setBackgroundColor(getResources().getColor(R.color.text_dark_slate));
    this.tabStrip.setDrawFullUnderline(true);
    // The pager gets its adapter only after pageViews and pageTitles are filled, and shows the
    // first page, whatever an earlier rank screen left in requestCounter.
    requestCounter = 0;
    this.viewPager.setAdapter(this.pagerAdapter);
    this.viewPager.setOnPageChangeListener(new CircleRankPageChangeListener(this));
  }

  void loadActivityRanking(LinearLayout page, String url, CircleRankAdapter adapter)
  {
    DialogUtils.showDefaultLoading(this);
    // The callback holds its own adapter and page, so the three replies can arrive in any order
    // and still fill the right page.
    GetRequest request = new GetRequest(Request.Method.GET, url, new CircleRankListCallback(this, adapter, page));
    request.setResultType(new CircleRankListResultType(this));
    request.setShouldCache(false);
    request.setTag("CircleRankAct");
    BNApplication.getRequestQueue().add(request);
  }

  void fetchShowInfo(String url)
  {
    DialogUtils.showLoading(this);
    // Unlike the ranking loads, this request shows showLoading rather than showDefaultLoading, and
    // it leaves the cache setting alone.
    ApiRequest request = new ApiRequest(Request.Method.GET, url, new CircleRankShareCallback(this));
    request.setResultType(new CircleRankMapResultType(this));
    // It shares the screen's tag, so it is cancelled along with the ranking requests.
    request.setTag("CircleRankAct");
    BNApplication.getRequestQueue().add(request);
  }

  void openWebInfo(HashMap<String, String> showInfo)
  {
    Intent intent = new Intent(this, WebAct_.class);
    // The whole map goes under SHOW_INFO, and title and preview_url are also copied into separate
    // extras; a missing key gives a null extra.
    intent.putExtra("SHOW_INFO", showInfo);
    intent.putExtra("WEB_ACT_TITLE", showInfo.get("title"));
    intent.putExtra("WEB_ACT_URL", showInfo.get("preview_url"));
    startActivity(intent);
  }

  void openCircleDetail()
  {
    Intent intent = new Intent(this, CircleDetailAct2_.class);
    // circleId is null when the screen was opened only for an activity.
    intent.putExtra("CIRCLE_ID", this.circleId);
    startActivity(intent);
  }

  /**
   * This works like loadActivityRanking but goes through ApiRequest, with its own callback and
   * result type. The shared tag lets all of this screen's requests be cancelled together.
   */
  void loadCircleRanking(LinearLayout page, String url, CircleRankAdapter adapter)
  {
    DialogUtils.showDefaultLoading(this);
    // The adapter and page go to the callback, just as in loadActivityRanking.
    ApiRequest request = new ApiRequest(Request.Method.GET, url, new CircleRankInfoCallback(this, adapter, page));
    request.setResultType(new CircleRankInfoResultType(this));
    request.setShouldCache(false);
    request.setTag("CircleRankAct");
    BNApplication.getRequestQueue().add(request);
  }
}
