/*
 * Lets the user pick one of their circles and returns it to the caller. initView turns off
 * pull-to-refresh and load-more, attaches a CircleListAdapter and calls loadCircles, which queues
 * a GET on the shared request queue; CircleListResultCallback and CircleListResultType handle the
 * reply. returnSelectedCircle puts the chosen CircleInfo under CIRCLE_INFO in the result and
 * finishes. navigationBar and listView must be assigned before initView runs.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import java.util.ArrayList;

public class CircleListAct
  extends Activity
{

  NewNavigationBar navigationBar;

  XListView listView;
  CircleListAdapter adapter;

  /**
   * returnSelectedCircle indexes this list, so it must already hold the loaded circles when a row
   * is picked.
   */
  ArrayList<CircleInfo> circles = new ArrayList();

  com.android.volley.Response.Listener responseListener = new CircleListResultCallback(this);

  void initView()
  {
    listView.setPullRefreshEnable(false);
    listView.setPullLoadEnable(false);
    adapter = new CircleListAdapter(this);
    listView.setAdapter(adapter);
    // The adapter is attached before the request is queued, so it is in place when the reply
    // arrives.
    loadCircles();
    navigationBar.setRightListener(new CircleListCloseClickListener(this));
  }

  /**
   * The position is one above the index into circles: position 1 returns circles.get(0), and
   * position 0 would index -1 and throw.
   */
  void returnSelectedCircle(int position)
  {
    Intent intent = new Intent();
    intent.putExtra("CIRCLE_INFO", this.circles.get(position - 1));
    // The caller receives RESULT_OK with the intent and reads the circle from its CIRCLE_INFO
    // extra.
    setResult(RESULT_OK, intent);
    finish();
  }

  void loadCircles()
  {
    DialogUtils.showDefaultLoading(this);
    // hide_virtual_role is filled with 1, and the request carries responseListener, which was
    // created when the activity was constructed.
    GetRequest request = new GetRequest(Request.Method.GET, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s", new Object[] { Integer.valueOf(1) }), this.responseListener);
    request.setResultType(new CircleListResultType(this));
    // Caching is off, so each call reaches the server; the tag groups this screen's requests in
    // the queue so they can be cancelled together.
    request.setShouldCache(false);
    request.setTag("CircleListAct");
    BNApplication.getRequestQueue().add(request);
  }
}
