/*
 * Screen for inviting members of the user's circles to an activity or a circle. initViews runs
 * once views are bound: it creates the circle containers, starts loading circles, and attaches
 * CircleMemberAdapter and the click listeners. The helper classes in this package read and write
 * its package-private fields, so circles, circleMap, adapter and selectedMemberIds are state they
 * share. Every request carries one tag, so onDestroy can cancel whatever is still pending.
 */
package com.alvivia.battlenet.base;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.SimpleListResult;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class InviteTennisAct extends Activity {

  NewNavigationBar navBar;

  ExpandableListView listView;
  
  CircleMemberAdapter adapter;
  ArrayList<CircleInfo> circles;
  HashMap<String, CircleInfo> circleMap; 
  
  // Filled from the intent extra "ACTI_ID" by InviteTennisAct_
  String activityId;
  
  // Filled from the intent extra "CIRCLE_ID" by InviteTennisAct_
  String circleId;
  
  private final String logTag = "CircleInviteTennisAct";

  HashSet<String> selectedMemberIds = new HashSet<String>();

  void initViews() {

    // Both containers must exist before the adapter is attached and before the circle response
    // arrives, since the adapter and the response listener use them directly.
    circles = new ArrayList<CircleInfo>();
    circleMap = new HashMap<String, CircleInfo>();
    loadCircles();
    adapter = new CircleMemberAdapter(this);
    listView.setGroupIndicator(null);
    listView.setAdapter(adapter);
    listView.setOnChildClickListener(new InviteChildClickListener(this));
    navBar.setRightListener(new InviteClickListener(this));

  }

  void sendInvite(String url) {
    DialogUtils.showLoading(this);
    ApiRequest<Object> request = new InviteRequest(this, Request.Method.POST, url, new InviteSuccessListener(this));
    request.setTag(logTag);
    BNApplication.getRequestQueue().add(request);
  }

  void loadCircles() {
    DialogUtils.showDefaultLoading(this);
    // buildUrl appends user_id and session_token when the user is logged in; the %s placeholder
    // receives 1 for hide_virtual_role.
    GetRequest<SimpleListResult<CircleInfo>> rq = new GetRequest<SimpleListResult<CircleInfo>>(Request.Method.GET, UrlHelper
        .buildUrl("http://api.courtbook.example/battlenet/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s", 1),
        new CircleListListener(this));

    rq.setResultType(new CircleListTypeToken(this));
    rq.setShouldCache(false);
    rq.setTag(logTag);
    BNApplication.getRequestQueue().add(rq);

  }

  Response.Listener<SimpleListResult<CircleInfo>> circleListListener = new CircleListResponseListener(this);

  @Override
  protected void onDestroy() {
    BNApplication.getRequestQueue().cancelAll(logTag);
    super.onDestroy();
  }

}
