/*
 * Click handler tied to one match item: it opens the MatchDetail_ screen with the item's id, the
 * item itself and the list screen's actiId as extras.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.acti.vo.PKItemInfo;

class MatchItemClickListener implements View.OnClickListener {
	final PKListAct2 activity;
	final PKItemInfo item;

	MatchItemClickListener(final PKListAct2 activity, final PKItemInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MatchDetail_.class);
		intent.putExtra("PK_ID", item.getId());
		// Passing the whole item compiles only because PKItemInfo is Serializable or Parcelable.
		intent.putExtra("PK_INFO", item);
		intent.putExtra("ACTI_ID", activity.actiId);
		activity.startActivity(intent);
	}

}
