/*
 * Volley success listener that opens the PK list for the response's activity id. It does so only
 * when the response, its match id and its activity id are all non-null, and otherwise does
 * nothing.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;

class PkDetailListener implements Listener<PKDetailInfo> {

	final MessageCenter2Act activity;
	
	PkDetailListener(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(PKDetailInfo info) {
		if (info != null && info.getMatch_id() != null && info.getActivity_id() != null) {
			activity.openPkList(info.getActivity_id());
		}
	}

}
