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
		nicknameView.setText(UserSession.getSession().getNickname());
		avatarView.setUserImage(
			UserSession.getSession().getPic_url(), 
			UserSession.getSession().getLocal_pic_name(), 
			R.drawable.head_growing, 
			UserSession.getSession().getJianghu_level());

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
						new Response.Listener<ParameterizedApiResponse<MatchList>>() {
							@Override
							public void onResponse(
									ParameterizedApiResponse<MatchList> response) {
								DialogUtils.dismissDefaultLoading();
								matchAdapter.matches.addAll(response.getData().getMatch_list());
								matchAdapter.notifyDataSetChanged();
							}
						}
			);
		dataRequest.setErrorListener(new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissDefaultLoading();
				DialogUtils.showToast("网络错误");
			}});
		dataRequest.setShouldCache(false);
		dataRequest.setTag("MyPkListAct");
		BNApplication.getRequestQueue().add(dataRequest);
	}
	
	
}
