/*
 * Lists coach circles in one of two modes chosen at setup. When a start time was supplied, it
 * loads the circles of coaches who are free in that period. Otherwise it runs a keyword search
 * that filters by city only while the free-only box is checked. Both modes feed the same listener
 * and circles list but parse with different result types, and each asks for page 1 with up to 100
 * rows.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.XListView;

import java.util.ArrayList;

/**
 * 搜索教练圈子
 * <p>
 * 提供关键词搜索，也可查询指定时间段空闲的教练
 */
public class SearchCoachAct extends Activity {

	XListView listView;
	CheckBox freeOnlyCheckBox;
	View filterPanel, clearButton;
	EditText keywordInput;
	// 课程开始时间，调用空闲教练列表API时使用
	String startTime;
	String endTime;

	CircleListAdapter2 circleAdapter;
	ArrayList<CircleInfo> circles = new ArrayList<CircleInfo>();
	Response.Listener volleyListener = new SearchCoachLoadListener(this);

	void setupList() {
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		circleAdapter = new CircleListAdapter2(this);
		listView.setAdapter(circleAdapter);
		// TextUtils.isEmpty treats a null startTime as empty, so without that extra the screen
		// starts with a search that has an empty keyword and an empty city.
		if (!TextUtils.isEmpty(startTime)) {
			loadFreeCoachCircles();
		} else {
			searchCircles("", "");
		}
	}

	void openCircleDetail(int position) {
		Intent intent = new Intent(this, CircleCoachDetailAct_.class);
		// List positions are one greater than circle indexes, so position 1 opens circles[0].
		intent.putExtra("CIRCLE_ID", circles.get(position - 1).getCircle_id());
		startActivity(intent);
	}

	// 勾选状态变化时重新搜索，勾选时按当前城市过滤
	void onFreeOnlyChanged(CompoundButton button, boolean isChecked) {
		// The city code is read from the app component on each change; unchecking the box sends an
		// empty city.
		searchCircles(keywordInput.getText().toString(), isChecked ? BNApplication.appComponent
				.lastLocationCityCode().get() : "");
	}

	void searchCircles(String keyword, String city_code) {
		DialogUtils.showDefaultLoading(this);
		String url = UrlHelper.buildUrl(
				"http://app.sportclub.example/battlenet/jianghu/circle/query_coach_circle_list?keyword=%s&city_code=%s&page=%s&rows=%s",
				new Object[]{UrlHelper.encodeParam(keyword), city_code, 1, 100});
		GetRequest volleyRequest = new GetRequest<>(Request.Method.GET, url, volleyListener);
		volleyRequest.setResultType(new SearchCoachCircleResultType(this));
		volleyRequest.setShouldCache(false);
		volleyRequest.setTag("SearchCoachAct");
		// Every request from this screen carries the SearchCoachAct tag, so they can be cancelled
		// together by tag.
		BNApplication.getRequestQueue().add(volleyRequest);
	}

	// 开关过滤面板
	void toggleFilterPanel() {
		filterPanel.setVisibility(filterPanel.getVisibility() == View.GONE ? View.VISIBLE
				: View.GONE);
	}

	// 按输入的关键词搜索
	void searchByKeyword() {
		searchCircles(keywordInput.getText().toString(), freeOnlyCheckBox.isChecked() ? BNApplication
				.appComponent.lastLocationCityCode().get() : "");
	}

	// 查询指定时间段空闲的教练列表
	void loadFreeCoachCircles() {
		DialogUtils.showDefaultLoading(this);
		String url = UrlHelper.buildUrl(
				"http://app.sportclub.example/battlenet/jianghu/circle/find_free_coach_circle?start_time=%s&end_time=%s&page=%s&rows=%s",
				new Object[]{startTime, endTime, 1, 100});
		GetRequest volleyRequest = new GetRequest<>(Request.Method.GET, url, volleyListener);
		volleyRequest.setResultType(new SearchCoachListResultType(this));
		volleyRequest.setShouldCache(false);
		volleyRequest.setTag("SearchCoachAct");
		BNApplication.getRequestQueue().add(volleyRequest);
	}
}
