/*
 * Handles a tap on an activity banner: removes the tapped view from the activity's banner list,
 * refreshes the banner adapter, then opens that message's activity detail.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

class ActiMessageClickListener implements View.OnClickListener {
	final MainActivity activity;
	final ActiMessage message;
		ActiMessageClickListener(MainActivity activity, ActiMessage message) {
				this.activity = activity;
				this.message = message;
		}
		@Override
		public void onClick(View view) {
			activity.bannerViews.remove(view);
			activity.bannerAdapter.refresh();
			activity.openActivityDetail(message.getActivity_id());
		}

}
