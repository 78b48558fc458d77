/*
 * Applies one page of replies-to-me to the reply tab. It replaces or appends items by page number
 * and marks replies read from stored post ids. It then turns load-more on or off by comparing the
 * count shown with the server's total.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReplyListResponseListener implements
		Response.Listener<SimpleListResult<ReplyToMeMessage>> {
	MessageCenterAct activity;
	int page;
	ReplyListResponseListener(MessageCenterAct activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	@Override
	public void onResponse(SimpleListResult<ReplyToMeMessage> msgs) {
		DialogUtils.dismissLoading();
		// Page 1 replaces the list and ends pull-to-refresh. Any later page appends, advances
		// replyPage and ends load-more.
		if (page == 1) {
			activity.replyAdapter.items.clear();
			activity.replyList.stopRefresh();
		} else {
			activity.replyPage++;
			activity.replyList.stopLoadMore();
		}
		activity.replyAdapter.items.addAll(msgs.getResult());
		// Read post ids are one '#'-joined string. Any reply whose post id appears in it gets read
		// state 0. For example, 'a#b#' splits into a and b.
		String readReplyIds = BNApplication.appComponent.hasReadPostId().get();
		String[] arr = readReplyIds.split("#");
		for (ReplyToMeMessage m : activity.replyAdapter.items) {
			for (String id : arr) {
				if (id.equals(m.getPost_id())) {
					m.setReadStateInMessageCenter(0);
				}
			}
		}
		activity.replyAdapter.notifyDataSetChanged();
		// Load-more stays on while fewer items are shown than the server's total. For example, 20
		// of 45 enables it, and 45 of 45 disables it.
		if (activity.replyAdapter.items.size() < msgs.getTotal()) {
			activity.replyList.setPullLoadEnable(true);
		} else {
			activity.replyList.setPullLoadEnable(false);
		}
	}
}
