/*
 * Match history screen for the signed-in user: the header shows the session profile, and one
 * request fetches the first 100 matches for a list adapter. The response listener appends the
 * matches to the adapter and refreshes the list; errors only close the loading dialog and show a
 * toast.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

public class MyPkListAct extends Activity {
	UserImageWithLevelView avatarView;
	TextView nicknameView;
	XListView listView;
	MatchAdapter matchAdapter;
	
	void initView() {
		nicknameView.setText(UserSession.getCurrentUser().getNickname());
		avatarView.setUserImage(
			UserSession.getCurrentUser().getPic_url(), 
			UserSession.getCurrentUser().getLocal_pic_name(), 
			R.drawable.head_growing, 
			UserSession.getCurrentUser().getJianghu_level());

		// The match request is queued before the adapter is created; its listener reads
		// matchAdapter only when the response is delivered.
		loadMatchList();
		
		matchAdapter = new MatchAdapter(this);
		listView.setAdapter(matchAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
	}
	
	void loadMatchList() {
		DialogUtils.showDefaultLoading(this);
		
		GetRequest<MatchList> dataRequest 
			= new GetRequest<MatchList>(
				Method.GET, 
				UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/history/get_user_match_list?page=%s&rows=%s", 
						new Object[]{1,100}), 
						new Response.Listener<MatchList>() {
							@Override
							public void onResponse(
									MatchList response) {
								DialogUtils.dismissLoading();
								// Matches are appended without clearing, so a second load would
								// add them after the first set.
								matchAdapter.matches.addAll(response.getMatch_list());
								matchAdapter.notifyDataSetChanged();
							}
						}
			);
		dataRequest.setErrorListener(new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("网络错误");
			}});
		// Caching is off so each load reads fresh history from the network.
		dataRequest.setShouldCache(false);
		dataRequest.setTag("MyPkListAct");
		BNApplication.getRequestQueue().add(dataRequest);
	}
	
	
}
