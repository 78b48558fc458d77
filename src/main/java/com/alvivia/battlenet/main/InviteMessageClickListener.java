/*
 * Handles a tap on an invite banner: removes the tapped view from the banner list, refreshes the
 * banner adapter, then fetches the activity by the message's invite code.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

class InviteMessageClickListener implements View.OnClickListener {
	final MainActivity activity;
	final ActiMessage message;
		InviteMessageClickListener(MainActivity activity, ActiMessage message) {
				this.activity = activity;
				this.message = message;
		}
		@Override
		public void onClick(View view) {
			activity.bannerViews.remove(view);
			activity.bannerAdapter.refresh();
			activity.fetchActivityByInviteCode(message.getInvite_code());
		}

}
