/*
 * Leaves the current circle. It shows a loading dialog and queues a POST whose body
 * CircleDetailQuitRequest builds and whose success CircleDetailQuitResponseListener handles.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailQuitListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleDetailQuitListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onClick(View v)  {
		DialogUtils.showLoading(activity);
		RequestQueue queue = BNApplication.getRequestQueue();
		CircleDetailQuitRequest request = new CircleDetailQuitRequest(this, Method.POST, "http://app.circle-host.example/battlenet/jianghu/circle/quit_circle", new CircleDetailQuitResponseListener(this));
		// Lets the queue cancel this request together with any others that share the tag.
		request.setTag("CircleDetailAct2");
		queue.add(request);
	}
}
