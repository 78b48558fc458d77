/*
 * Comment screen that lists topics for one column and lets the user post topics, reply to them and
 * attach one cropped picture. After the subclass injects extras and binds views, setupByType picks
 * the column, builds both list URLs and extraParams, and starts the first load. Requests go on the
 * shared Volley queue tagged "CommentAct", and the listeners held in fields either refill topics
 * and the adapter or reload the list. A picture moves from the source dialog through camera or
 * picker, is cropped into tempImagePath1 and previewed with imageView's tag set, then is uploaded
 * before postTopic.
 */
package com.alvivia.battlenet.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.BitmapUtils;
import com.alvivia.battlenet.utils.BitmapUtils2;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.utils.SimpleListResult;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说两句
 */
public class CommentAct extends Activity {
	/**
	 * Preview of the attached picture; a non-null tag means a cropped picture is waiting in
	 * tempImagePath1, and every list load clears it again.
	 */
	ImageView imageView;
	
	Button sendButton;
	
	EditText replyInput;
	
	EditText contentInput;
	
	LinearLayout listLayout;
	
	LinearLayout replyLayout;
	
	ExpandableListView topicList;
	
	NewNavigationBar navBar;
	
	String column;
	
	/**
	 * True while the user's own topics are shown; BackClickListener reads it to choose between
	 * restoring the list and leaving the screen.
	 */
	boolean replyMode = false;

	/**
	 * Chooses the column in setupByType; stays 1 unless the COMMENT_TYPE extra overrides it, and
	 * values outside 1 to 6 leave column and both URLs unset.
	 */
	int commentType = 1;

	/**
	 * Put in front of every posted topic's content by PostTopicRequest.
	 */
	String matchPlayerTag = "";

	String activityId;

	String circleId;

	String matchId;

	String newsId;
	
	String lessonId;
	
	String gameId;
	
	String topicId;
	
	String replyToId;
	
	/**
	 * Request codes dispatched by CommentAct_.onActivityResult: CAMERA_REQUEST_CODE carries the
	 * pre-KitKat pick that crops in one step, SELECT_PICTURE the document picker, CAPTURE the
	 * camera and CROP the cropper.
	 */
	static final int CAMERA_REQUEST_CODE = 202;
	static final int SELECT_PICTURE_REQUEST_CODE = 2021;
	static final int CROP_REQUEST_CODE = 3021;
	static final int CAPTURE_REQUEST_CODE = 3023;	
	
	private String topicListUrl;
	private String myTopicListUrl;
	/**
	 * Fixed paging values formatted into the list URLs; the first page of up to 100 rows is
	 * requested, and nothing here advances page.
	 */
	private int page = 1;
	private int rows = 100;
	/**
	 * Column-specific object ids that setupByType fills and both post requests merge into their
	 * form parameters, so posts go to the same object the list shows.
	 */
	HashMap<String, String> extraParams = new HashMap<String, String>();
	
	/**
	 * Default title, my-topics title and input hint; only commentType 4 replaces them.
	 */
	String navTitle = "说两句";
	String myTitle = "我的评论";
	String hintText = "来呀，来呀，来说两句";
		
	/**
	 * Created in setupByType before the first load and refilled in place by
	 * TopicListResponseListener.
	 */
	ArrayList<TopicInfo> topics;
	CommentListAdapter adapter;
	
	/**
	 * Group index selected after a load; keeps its previous value when topicId matches no topic.
	 */
	int selectedGroup = 0;
	
	/**
	 * 回复成功后的处理
	 */
	Response.Listener<HashMap<String, String>> replyResponseListener = new PostCommentResponseListener(this);
	
	/**
	 * 重新加载话题列表
	 */
	Response.Listener<HashMap<String, String>> reloadListener = new ReloadListener(this);
	
	/**
	 * 发表话题成功后的处理
	 */
	Response.Listener<HashMap<String, String>> postTopicListener = new PostTopicResponseListener(this);
	
	/**
	 * 已选到话题列表，更新状态，准备刷新列表。
	 */
	Response.Listener<SimpleListResult<TopicInfo>> topicsListener = new TopicListResponseListener(this);
	
	/**
	 * 加载我的所有话题。
	 */
	Response.Listener<SimpleListResult<TopicInfo>> myTopicsListener = new TopicListResponseListener(this);
	
	/**
	 * Offers camera and library as the two picture sources; each choice first dismisses all
	 * dialogs before it launches its activity.
	 */
	void showPicSourceDialog() {
		DialogUtils.showActionDialog(this);
		DialogUtils.addActionButton(getString(R.string.switch_camera), new CameraClickListener(this));
		DialogUtils.addActionButton(getString(R.string.pick_from_library), new PickImageClickListener(this));
	}
	
	/**
	 * Adds crop extras to the given intent: a square crop scaled to 600 by 600 and saved as JPEG
	 * to tempImagePath1 rather than returned as data, so the crop paths all end in the file that
	 * onCropResult and uploadPicture read.
	 */
	public Intent buildCropIntent(Intent go) {
		go.setType("image/*");
		go.putExtra("crop", "true");
		go.putExtra("aspectX", 1);
		go.putExtra("aspectY", 1);
		go.putExtra("outputX", 600);
		go.putExtra("outputY", 600);
		go.putExtra("return-data", false);
		go.putExtra("scale", true);
		go.putExtra("scaleUpIfNeeded", true); 
		go.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + ImageConfig.tempImagePath1));
		go.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		return go;
	}

	/**
	 * Crops the camera photo from tempImagePath2; through buildCropIntent the result lands in
	 * tempImagePath1.
	 */
	protected void startCrop() {
		Intent crop = buildCropIntent(new Intent("com.android.camera.action.CROP"));
		crop.setDataAndType(Uri.parse("file://" + ImageConfig.tempImagePath2), "image/*");
		startActivityForResult(crop, CROP_REQUEST_CODE);
	}
		
	/**
	 * Without an attached picture the text is required and is posted at once; with one, the
	 * picture is uploaded first and UploadCallback posts the topic, using a default caption when
	 * the text is empty.
	 */
	void onSendClick() {
		String content = contentInput.getText().toString();
		if( imageView.getTag() == null )  {
			if( TextUtils.isEmpty(content)) {
				DialogUtils.showToast("还没有输入任何内容哦");
				return;
			}
			postTopic(content,"");
		} else {
			uploadPicture( TextUtils.isEmpty(content) ? "发布了一张图片" : content);
		}
	}
	
	/**
	 * Sends the cropped file with the user id and session token in the query string;
	 * UploadCallback turns the returned obj_name into the topic's image name.
	 */
	private void uploadPicture(final String content) {
		FileUploader.getInstance().upload(new File(ImageConfig.tempImagePath1),
				"https://app.example/battlenet/jianghu/util/upload_picture?user_id=" + BNApplication.appComponent.userId().get()
				+ "&session_token=" + BNApplication.appComponent.sessionToken().get(), new UploadCallback(this, content));
	}

	/**
	 * Resolves the document URI to a file path and sends that file to the cropper; a cancelled
	 * pick does nothing.
	 */
	void onPickResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Uri result = data.getData();
			String path = FileUploader.getInstance().getPath(this, result);
			Intent go = buildCropIntent(new Intent("com.android.camera.action.CROP"));			
			go.setDataAndType(Uri.fromFile(new File(path)), "image/*");			
			startActivityForResult(go, CROP_REQUEST_CODE);
		}
	}
	
	void onCaptureResult(int resultCode, Intent data) {
		if( resultCode == Activity.RESULT_OK) {
			startCrop();
		}
	}
	
	/**
	 * Result of the pre-KitKat pick, whose intent already carried crop extras, so it is treated as
	 * a finished crop: the tag marks a picture as attached and the preview is scaled down by
	 * scaleToMax with a limit of 1000.
	 */
	void onCameraResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			try {
				imageView.setTag(true);
				imageView.setImageBitmap(BitmapUtils.scaleToMax(BitmapUtils.decodeUri(this,Uri.parse("file://" + ImageConfig.tempImagePath1)),1000.0F));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same preview step as onCameraResult, reached after cropping a camera photo or a picked
	 * document.
	 */
	void onCropResult(int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		try {
			imageView.setTag(true);
			imageView.setImageBitmap(BitmapUtils.scaleToMax(BitmapUtils.decodeUri(this,Uri.parse("file://" + ImageConfig.tempImagePath1)),1000.0F));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs only when the screen was opened with both a topic id and a reply-to id. Example: if
	 * topicId equals the topic_id of the third topic, selectedGroup becomes 2 and that group is
	 * selected.
	 */
	void scrollToSelectedTopic() {
		if( TextUtils.isEmpty(topicId ) || TextUtils.isEmpty(replyToId) == true ) return;
		for( int i = 0; i < topics.size(); i++ ) {
			TopicInfo info = topics.get(i);
			if( topicId.equals(info.getTopic_id() ) ) {
				selectedGroup = i;
				break;
			}
		}		
		Logger.info(topicId + "    " + replyToId);
		topicList.setSelectedGroup(selectedGroup);
	}
	
	/**
	 * Shows the loading dialog that TopicListResponseListener dismisses, then queues a GET of
	 * topicListUrl with caching off so a reload after posting returns fresh data.
	 */
	void loadTopicList() {
		DialogUtils.showDefaultLoading(this);
		GetRequest<SimpleListResult<TopicInfo>> topicsReq = new GetRequest<SimpleListResult<TopicInfo>>(Request.Method.GET, 
				topicListUrl, topicsListener );
		topicsReq.setErrorListener(BitmapUtils2.createErrorListener(R.string.load_failed));
		topicsReq.setShouldCache(false);
		topicsReq.setTag("CommentAct");
		
		BNApplication.getRequestQueue().add(topicsReq);	
	}
	
	/**
	 * Same flow for myTopicListUrl; its response also goes through a TopicListResponseListener, so
	 * it replaces the shown topics.
	 */
	void loadMyTopicList() {
		DialogUtils.showLoadingMessage(this, R.string.get_my_topics_wait);
		GetRequest<SimpleListResult<TopicInfo>> myTopicReq = new GetRequest<SimpleListResult<TopicInfo>>( Request.Method.GET, 
				myTopicListUrl, myTopicsListener);
		myTopicReq.setErrorListener(BitmapUtils2.createErrorListener(R.string.load_failed));
		myTopicReq.setTag("CommentAct");
		
		BNApplication.getRequestQueue().add( myTopicReq );
	}
	
	/**
	 * imageName is empty for text-only topics, which makes PostTopicRequest leave out
	 * image_obj_name; success goes to postTopicListener.
	 */
	void postTopic(final String content, final String imageName) {
		DialogUtils.showLoadingMessage(this, R.string.post_msg);
				
		ApiRequest<HashMap<String,String>> topicPostReq = new PostTopicRequest(this,
				Request.Method.POST, "http://app.example/battlenet/jianghu/comment/post_topic", postTopicListener, content, imageName);
		
		topicPostReq.setErrorListener(BitmapUtils2.createErrorListener(R.string.send_failed));
		topicPostReq.setTag("CommentAct");
		BNApplication.getRequestQueue().add(topicPostReq);
	}
	
	/**
	 * Posts to topicId, optionally aimed at one earlier reply; on success replyResponseListener
	 * clears the reply input and reloads.
	 */
	void postComment(final String topicId, final String content, final String replyTo) {
		DialogUtils.showLoadingMessage(this,R.string.reply_msg);
		
		ApiRequest<HashMap<String,String>> topicPostReq = new PostCommentRequest(this,
				Request.Method.POST, "http://app.example/battlenet/jianghu/comment/post_comment", replyResponseListener, topicId, replyTo, content);
		
		topicPostReq.setErrorListener(BitmapUtils2.createErrorListener(R.string.send_failed));
		topicPostReq.setTag("CommentAct");
		BNApplication.getRequestQueue().add(topicPostReq);
	}
	
	/**
	 * Shows the reply bar, focuses it and raises the keyboard; each call installs a new
	 * ReplySendClickListener on the send button, so it sends to the last topic and reply target
	 * chosen.
	 */
	void showReplyBox(final String topicId, String title, final String replyTo) {
		replyLayout.setVisibility( View.VISIBLE);	
		replyInput.requestFocus();
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(replyInput, 0);

		replyInput.setHint("回复" + title );
		sendButton.setOnClickListener( new ReplySendClickListener(this, replyTo, topicId, imm));		
	}
	
	void hideReplyBox() {
		replyLayout.setVisibility( View.GONE);
	}
	
	/**
	 * Needs views bound and extras injected first, because it reads the id fields and changes
	 * views. Each case sets column, a list URL with column, page and rows, and a my-topics URL,
	 * appends the object id and records it in extraParams; case 4 has no id and hides the picture
	 * preview. Example: type 2 with matchId 7 appends both activity_id and match_id=7 to each URL.
	 */
	void setupByType() {
		switch (commentType) {
		case 3:// 动态
			column = "news";
			topicListUrl = UrlHelper
					.buildUrl(
							"http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column,
							page, rows) + "&news_id=" + newsId;
			myTopicListUrl = UrlHelper.buildUrl(
					"http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column,
					page, rows) + "&news_id=" + newsId;
			
			extraParams.put("news_id", newsId);
			break;
		case 4:// 问一下
			column = "ask_yi";
			topicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column,	page, rows);
			myTopicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column,page, rows);
			
			imageView.setVisibility(View.GONE);
			navTitle = "问小YI";
			myTitle = "我的提问";
			hintText = "快来提问吧...";
			break;

		case 5:// 猜比赛
			column = "guess_game";
			topicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column,page, rows)
						+ "&game_id=" + gameId;
			myTopicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column,page, rows) + "&game_id=" + gameId;
			
			extraParams.put("game_id", gameId);
			break;
		case 6:// 打网课
			column = "lesson";
			topicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column, page, rows)
							+ "&lesson_id=" + lessonId;
			myTopicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column, page, rows) + "&lesson_id="
							+ lessonId;

			extraParams.put("lesson_id", lessonId);
			break;

		case 2:// 比赛
			column = "activity";
			topicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column, page, rows) + "&activity_id=" + activityId;
			myTopicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column,	page, rows) + "&activity_id="	+ activityId;

			extraParams.put("activity_id", activityId);

			// match_id is added only when the PK_ID extra gave a non-empty value.
			if (!TextUtils.isEmpty(matchId)) {
				topicListUrl += "&match_id=" + matchId;
				myTopicListUrl += "&match_id=" + matchId;

				extraParams.put("match_id", matchId);
			}
			break;
		case 1:// 圈子
			column = "circle";
			topicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s", column,	page, rows)
							+ "&circle_id=" + circleId;
			myTopicListUrl = UrlHelper.buildUrl("http://app.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s", column, page, rows)
							+ "&circle_id=" + circleId;
			
			extraParams.put("circle_id", circleId);
			break;
		default:
			break;
		}

		contentInput.setHint(hintText);
		navBar.setTitleText(navTitle);

		// Both exist before the first load is queued, so the response listener can fill them.
		topics = new ArrayList<TopicInfo>();
		adapter = new CommentListAdapter(this);
			
		loadTopicList();
		// The built-in indicator is removed; groups are expanded after each load instead.
		topicList.setGroupIndicator(null);
		topicList.setAdapter(adapter);
		
		navBar.setRightListener(new MyTopicClickListener(this) );
		navBar.setLeftListener(new BackClickListener(this) );
		topicList.setOnChildClickListener(new TopicChildClickListener(this));
	}

}
