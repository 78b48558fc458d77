/*
 * Loads the review list with one GET request and shows it with pull-to-refresh and load-more
 * turned off. The ids that filter the request are fields the subclass fills from intent extras
 * before setupList runs.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.ReviewInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import java.util.ArrayList;

/**
 * 显示一个课程或一个教练的点评列表
 * <p>
 * 按圈子ID以及课程ID或教练ID查询点评，点击条目后将其作为结果返回
 */
public class ReviewListAct extends Activity {

	XListView listView;
	NewNavigationBar navigationBar;

	ReviewListAdapter reviewAdapter;
	// 列表数据
	ArrayList<ReviewInfo> reviews = new ArrayList<ReviewInfo>();

	String circleId = "";
	// 课程ID，用于显示某个课程的全部评论
	String lessonId = "";
	// 教练ID，用于显示某个教练的全部评论
	String coachId = "";
	/**
	 * One listener instance, holding this activity, serves every load.
	 */
	Response.Listener reviewListener = new ReviewListLoadListener(this);

	void setupList() {
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		reviewAdapter = new ReviewListAdapter(this);
		listView.setAdapter(reviewAdapter);
		loadReviews();
	}

	void returnSelectedReview(int position) {
		Intent intent = new Intent();
		// The list position is one greater than the review index, so position 1 returns
		// reviews[0]. The ReviewInfo goes under the CIRCLE_INFO key with RESULT_OK.
		intent.putExtra("CIRCLE_INFO", reviews.get(position - 1));
		setResult(RESULT_OK, intent);
		finish();
	}

	void loadReviews() {
		DialogUtils.showDefaultLoading(this);
		// The query always asks for lesson reviews and sends all three ids; any id not supplied
		// stays an empty string.
		String url = UrlHelper.buildUrl(
				"http://app.sportclub.example/battlenet/jianghu/review/get_review_list?subject=lesson&circle_id=%s&lesson_id=%s&coach_id=%s",
				new Object[]{circleId, lessonId, coachId});
		GetRequest request = new GetRequest<>(Request.Method.GET, url, reviewListener);
		request.setResultType(new ReviewListResultType(this));
		request.setShouldCache(false);
		request.setTag("CircleListAct");
		BNApplication.getRequestQueue().add(request);
	}
}
