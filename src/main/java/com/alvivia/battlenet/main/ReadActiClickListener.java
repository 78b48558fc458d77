/*
 * Marks the wrapped message read by setting its read state to 0 and saving it through the message
 * DAO, printing any SQLException and continuing. Then, if the tapped view carries an
 * ActiDetailInfo tag, it removes that banner view and opens the activity's detail.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import java.sql.SQLException;

class ReadActiClickListener implements View.OnClickListener {
	final MessageWithActivity message;
		ReadActiClickListener(MessageWithActivity message) {
				this.message = message;
		}
		@Override
		public void onClick(View view) {
			message.message.setReadState(0);
			try {
				DatabaseHelper.getHelper(message.activity).getActiMessageDao().update(message.message);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			final ActiDetailInfo act = (ActiDetailInfo) view.getTag();
			if (act != null) {
				message.activity.bannerViews.remove(view);
				message.activity.bannerAdapter.refresh();
				message.activity.openActivityDetail(act.getActivity_id());
			}
		}

}
