/*
 * A message-center screen that merges the locally stored system, circle, activity and comment
 * messages into one time-sorted list. When a row is tapped, the message is marked read in its own
 * table and routed by msg_type and msg_subtype, either to a detail screen or to a network lookup.
 * Network work goes through the application-wide request queue, with listener objects that hold
 * this activity. The messages field is the raw database load, and the adapter keeps its own sorted
 * copy. listView must be assigned before refreshList runs.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleCoachDetailAct_;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.widget.RefreshListener;
import com.alvivia.battlenet.widget.XListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class MessageCenter2Act extends Activity {
	/**
	 * Assigned by MessageCenter2Act_ in onViewChanged; refreshList dereferences it, so it must not
	 * run before the layout is set.
	 */
	XListView listView;
	MessageAdapter adapter = new MessageAdapter(this);
	/**
	 * Rebuilt from the database on each refresh; the adapter reads its own copy, not this list.
	 */
	ArrayList<BaseMessage> messages = new ArrayList<BaseMessage>();
	RefreshListener refreshListener = new ReloadListener(this);

	/**
	 * Reloads, sorts this list in place with MessageTimeComparator, then replaces the adapter's
	 * contents with it. The adapter and refresh listener are set again on every call, and
	 * pull-to-load is turned off.
	 */
	void refreshList() {
		loadMessagesFromDb();
		adapter.messages.clear();
		Collections.sort(messages, new MessageTimeComparator(this));
		adapter.messages.addAll(messages);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setXListViewListener(refreshListener);
		listView.setPullLoadEnable(false);
	}

	/**
	 * Type 4 matches no case in openComment's switch, so no id extra is added, and the topic and
	 * reply-to extras are put as null.
	 */
	void openDefaultComments() {
		openComment(4, null, null, null);
	}

	void openCircleCoachDetail(String circleId) {
		Intent intent = new Intent(this, CircleCoachDetailAct_.class);
		intent.putExtra("CIRCLE_ID", circleId);
		startActivity(intent);
	}

	void openMessageCenter() {
		Intent intent = new Intent(this, MessageCenterAct_.class);
		startActivity(intent);
	}

	/**
	 * Each branch marks the message read and writes it back through its type's DAO, then routes
	 * it. A failed DAO update is only printed, and routing still happens. Example: with 5 adapter
	 * items, position 1 reads index 4 and position 5 reads index 0.
	 */
	void onMessageItemClick(int position) {
		// list positions are counted from the end of the adapter's items
		BaseMessage message = adapter.messages.get(adapter.messages.size() - position);
		switch (message.getMsg_type()) {
		case 1: {
			// A message of type 1 that is not a CircleMessage would throw ClassCastException here,
			// before anything is marked read.
			CircleMessage cm = (CircleMessage) message;
			// 0 marks the message as read
			cm.setReadStateInMessageCenter(0);
			try {
				DatabaseHelper.getHelper(this).getCircleMessageDao().update(cm);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			switch (cm.getMsg_subtype()) {
			case 1:
				// Subtype 1 asks the user to decide; both button listeners receive the message
				// itself, and the dialog shows the message text.
				DialogUtils.showTwoButtonDialog(this, cm.getText(), "拒绝",
						new RejectClickListener(this, cm),
						"批准",
						new ApproveClickListener(this, cm));
				break;
			// Subtypes 2, 3 and 4 all load the circle aggregate for the message's circle id.
			case 2:
				fetchCircleAggregate(cm.getCircle_id());
				break;
			case 3:
				fetchCircleAggregate(cm.getCircle_id());
				break;
			case 4:
				fetchCircleAggregate(cm.getCircle_id());
				break;
			case 5:
				openActivityDetail(cm.getActi_id());
				break;
			case 6:
				fetchCircleByInviteCode(cm.getInvite_code());
				break;
			default:
				break;
			}
			break;
		}
		case 2: {
			// Most subtypes open the activity detail, 3 resolves an invite code and 8 opens a
			// lesson. Subtype 6 and unknown values are only marked read.
			ActiMessage am = (ActiMessage) message;
			am.setReadStateInMessageCenter(0);
			try {
				DatabaseHelper.getHelper(this).getActiMessageDao().update(am);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			switch (am.getMsg_subtype()) {
			case 1:
				openActivityDetail(am.getActivity_id());
				break;
			case 2:
				openActivityDetail(am.getActivity_id());
				break;
			case 3:
				fetchActivityByInviteCode(am.getInvite_code());
				break;
			case 4:
				openActivityDetail(am.getActivity_id());
				break;
			case 5:
				openActivityDetail(am.getActivity_id());
				break;
			case 7:
				openActivityDetail(am.getActivity_id());
				break;
			case 8:
				openLessonDetail(am.getLessen_id());
				break;
			case 9:
				openActivityDetail(am.getActivity_id());
				break;
			case 10:
				openActivityDetail(am.getActivity_id());
				break;
			case 11:
				openActivityDetail(am.getActivity_id());
				break;
			default:
				break;
			}
			break;
		}
		case 3: {
			ActiMessage am = (ActiMessage) message;
			am.setReadStateInMessageCenter(0);
			try {
				DatabaseHelper.getHelper(this).getActiMessageDao().update(am);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Type 3 is also stored as an ActiMessage but is routed by match id, with its subtype
			// passed along.
			fetchMatchInfo(am.getMatch_id(), am.getMsg_subtype());
			break;
		}
		case 4: {
			// Comment messages are logged and marked read, with no navigation.
			CommentMessage commentMessage = (CommentMessage) message;
			commentMessage.setReadStateInMessageCenter(0);
			Logger.log("CommentMessage", commentMessage.getText());
			try {
				DatabaseHelper.getHelper(this).getCommentMessageDao().update(commentMessage);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		}
		case 5: {
			// System messages are only marked read.
			SysMessage sm = (SysMessage) message;
			sm.setReadStateInMessageCenter(0);
			try {
				DatabaseHelper.getHelper(this).getSysMessageDao().update(sm);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * commentType picks the extra key for id: 1 circle, 2 activity, 3 news, 5 game. Other values
	 * add no id. Topic and reply-to extras are always added, even when null.
	 */
	void openComment(int commentType, String id, String topicId,
			String replyToId) {
		Intent intent = new Intent(this, CommentAct_.class);
		intent.putExtra("COMMENT_TYPE", commentType);
		switch (commentType) {
		case 1:
			intent.putExtra("CIRCLE_ID", id);
			break;
		case 2:
			intent.putExtra("ACTI_ID", id);
			break;
		case 3:
			intent.putExtra("NEWS_ID", id);
			break;
		case 5:
			intent.putExtra("GAME_ID", id);
			break;
		default:
			break;
		}
		intent.putExtra("COMMENT_TOPIC_ID", topicId);
		intent.putExtra("COMMENT_REPLY_TO", replyToId);
		startActivity(intent);
	}

	/**
	 * Concatenates four tables in a fixed order. An exception stops the remaining queries, leaving
	 * only the rows loaded before it; display order comes from the later sort.
	 */
	void loadMessagesFromDb() {
		messages.clear();
		try {
			messages.addAll(DatabaseHelper.getHelper(this).getSysMessageDao().queryBuilder().query());
			messages.addAll(DatabaseHelper.getHelper(this).getCircleMessageDao().queryBuilder().query());
			messages.addAll(DatabaseHelper.getHelper(this).getActiMessageDao().queryBuilder().query());
			messages.addAll(DatabaseHelper.getHelper(this).getCommentMessageDao().queryBuilder().query());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openCircleDetail(String circleId) {
		Intent intent = new Intent(this, CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circleId);
		startActivity(intent);
	}

	void closePage() {
		finish();
	}

	/**
	 * Shows a loading dialog, then queues a GET whose parsed result goes to
	 * Center2CircleInfoListener.
	 */
	void fetchCircleByInviteCode(String inviteCode) {
		DialogUtils.showLoading(this);
		String circleAggUrl = UrlHelper.buildUrl(
				"http://app.service.example/battlenet/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
				inviteCode);
		ApiRequest request = new ApiRequest(Request.Method.GET, circleAggUrl,
				new Center2CircleInfoListener(this));
		request.setResultType(new CircleInfoResultType(this));
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Always asks for page 1, with 100 members and 50 activities. buildUrl receives them in the
	 * placeholder order: circle id, member page, member rows, activity page, activity rows.
	 * Caching is turned off for this request only.
	 */
	void fetchCircleAggregate(String circleId) {
		DialogUtils.showDefaultLoading(this);
		int CIRCLE_MEMBER_ROWS = 100;
		int CIRCLE_MEMBER_PAGE = 1;
		int CIRCLE_ACTIVITY_ROWS = 50;
		int CIRCLE_ACTIVITY_PAGE = 1;

		String circleAggUrl = UrlHelper.buildUrl(
				"http://app.service.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s",
				circleId,
				CIRCLE_MEMBER_PAGE, CIRCLE_MEMBER_ROWS, CIRCLE_ACTIVITY_PAGE,
				CIRCLE_ACTIVITY_ROWS);

		RequestQueue queue = BNApplication.getRequestQueue();
		ApiRequest request = new ApiRequest(Request.Method.GET, circleAggUrl,
				new CircleDetailListener(this, circleId));
		request.setResultType(new CircleDetailResultType(this));
		request.setShouldCache(false);
		queue.add(request);
	}

	void fetchActivityByInviteCode(String inviteCode) {
		DialogUtils.showLoading(this);
		String circleAggUrl = UrlHelper.buildUrl(
				"http://app.service.example/battlenet/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s",
				inviteCode);
		ApiRequest request = new ApiRequest(Request.Method.GET, circleAggUrl,
				new Center2ActiDetailListener(this));
		request.setResultType(new Center2ActiDetailResultType(this));
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Unlike the other fetches, this shows no loading dialog before queuing.
	 */
	void fetchMatchInfo(String matchId, int msgSubType) {
		String circleAggUrl = UrlHelper.buildUrl(
				"http://app.service.example/battlenet/jianghu/match/get_match_info?match_id=%s",
				matchId);
		ApiRequest request = new ApiRequest(Request.Method.GET, circleAggUrl,
				new PkDetailListener(this));
		request.setResultType(new PkDetailResultType(this));
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * The flag only picks the permit or reject endpoint; both send the same invite code with
	 * EmptyResponseListener.
	 */
	void respondToJoinRequest(String inviteCode, boolean isApprove) {
		DialogUtils.showLoading(this);
		String url = isApprove ? "http://app.service.example/battlenet/jianghu/circle/permit_to_join_circle"
				: "http://app.service.example/battlenet/jianghu/circle/reject_to_join_circle";
		Center2MessageActionRequest request = new Center2MessageActionRequest(
				this, 1, url,
				new EmptyResponseListener(this), inviteCode);
		BNApplication.getRequestQueue().add(request);
	}

	void openActivityDetail(String activityId) {
		Intent intent = new Intent(this, ActiDetailAct2_.class);
		intent.putExtra("ACTI_ID", activityId);
		startActivity(intent);
	}

	void openPkList(String matchId) {
		Intent intent = new Intent(this, PKListAct2_.class);
		// The match id is passed under the ACTI_ID key, not a separate match key.
		intent.putExtra("ACTI_ID", matchId);
		startActivity(intent);
	}

	void openLessonDetail(String lessonId) {
		Intent intent = new Intent(this, LessonDetailAct_.class);
		intent.putExtra("LESSON_ID", lessonId);
		startActivity(intent);
	}
}
