/*
 * Partner picker: it loads up to 100 partners into a grid and, when one is selected, returns it to
 * the caller as a result and closes. The response fills both the partners list and the adapter's
 * own list with the same items in the same order, so a grid position indexes partners directly.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;

import java.util.ArrayList;

public class PickPartnerAct extends Activity {
	GridView gridView;
	PartnerAdapter partnerAdapter;
	
	/**
	 * Kept alongside the adapter's list; selectPartner reads from here by position.
	 */
	ArrayList<PartnerInfo> partners = new ArrayList<PartnerInfo>();
	
	void initView() {
		partnerAdapter = new PartnerAdapter(this);
		gridView.setAdapter(partnerAdapter);
		
		loadPartners();
	}
	
	void selectPartner(int position) {
		Intent data = new Intent();
		// The partner goes back under PARTNER_INFO with RESULT_OK; the doubles screen reads that
		// key in onPartnerPicked.
		data.putExtra("PARTNER_INFO", partners.get(position));
		setResult(RESULT_OK, data);
		finish();
	}
	
	void loadPartners() {
		DialogUtils.showLoading(this);
		
		GetRequest<PartnerList> dataRequest 
			= new GetRequest<PartnerList>(
				Method.GET, 
				UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/history/get_partner_list?page=%s&rows=%s", new Object[]{1,100}), 
						new Response.Listener<PartnerList>() {
							@Override
							public void onResponse(
									PartnerList response) {
								DialogUtils.dismissLoading();
								// Both lists grow together; if they diverged, a grid position
								// would pick the wrong partner.
								partners.addAll(response.getPartner_list());
								partnerAdapter.partners.addAll(response.getPartner_list());
								partnerAdapter.notifyDataSetChanged();
							}
						}
			);
		dataRequest.setErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtils.dismissLoading();
				DialogUtils.showToast("网络错误");
			}
		});
		dataRequest.setTag("PickPartnerAct");
		BNApplication.getRequestQueue().add(dataRequest);
	}
}
