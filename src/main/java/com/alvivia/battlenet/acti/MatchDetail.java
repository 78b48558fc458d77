/*
 * Runs a match detail screen: it loads one match and its comment topics through the shared Volley
 * queue, shows singles or doubles players with the first set score, and lets the user post a topic
 * (optionally with a photo) or reply to a comment. A subclass binds the view fields and the intent
 * extras before initData runs, and initData depends on both. It builds the topic URLs from
 * activityId and matchId, starts both loads and registers for SCORE_SUCCESS events, which reload
 * the match info until onDestroy unregisters. Camera, pick and crop steps chain through
 * startActivityForResult codes and share one temp image path, and photoView's tag records that a
 * photo is attached.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.BitmapUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.FileUploader;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class MatchDetail extends Activity implements Observer {

    NewNavigationBar navigationBar;

    ExpandableListView listView;

    LinearLayout contentLayout;

    ImageView photoView;

    EditText replyInput;

    LinearLayout replyLayout;

    EditText replyInputField;

    Button sendButton;

    UserImageWithLevelView player1Avatar1;

    UserImageWithLevelView player1Avatar2;

    UserImageWithLevelView player2Avatar1;

    UserImageWithLevelView player2Avatar2;

    TextView player1NameView1;

    TextView player1NameView2;

    TextView player2NameView1;

    TextView player2NameView2;

    TextView scoreView;

    TextView scoreHintView;

    LinearLayout doublesLayout1;

    LinearLayout doublesLayout2;


    /**
     * Set from the ACTI_ID extra; it is appended to both topic URLs and stored in requestParams.
     */
    String activityId;

    /**
     * Set from the PK_ID extra. The topic URLs and requestParams include it only when it is
     * non-empty, but the match info URL always uses it.
     */
    String matchId;

    /**
     * Set from the PK_INFO extra and passed on unchanged to the guess screen.
     */
    PKItemInfo pkItemInfo;

    PKDetailInfo detailInfo;

    ArrayList<HashMap> setScoreList;

    TopicExpandableAdapter adapter;

    ArrayList<TopicInfo> topics;

    private String topicListUrl;

    private String myTopicListUrl;

    String column;

    /**
     * Page and rows are read only when initData builds the URLs, so changing them later does not
     * change topicListUrl.
     */
    private int page = 1;

    private int rows = 100;

    HashMap<String, String> requestParams = new HashMap<String, String>();

    /**
     * Each listener is created once per activity and is given this activity, so every response for
     * that request type goes to the same listener.
     */
    com.android.volley.Response.Listener commentResponseListener = new NewPostResponseListener(this);

    com.android.volley.Response.Listener topicListResponseListener = new TopicListResponseListener(this);

    com.android.volley.Response.Listener postTopicResponseListener = new NewTopicResponseListener(this);

    void initData() {
        column = "activity";

        topicListUrl = UrlHelper.buildUrl(
                "http://app.racketclub.example/battlenet/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
                new Object[]{column, page, rows});
        // Appended after buildUrl, so activity_id is added to the query as it stands rather than
        // passed through the format arguments.
        topicListUrl += "&activity_id=" + activityId;

        myTopicListUrl = UrlHelper.buildUrl(
                "http://app.racketclub.example/battlenet/jianghu/comment/get_my_post_topic_list?column=%s",
                new Object[]{column, page, rows});
        myTopicListUrl += "&activity_id=" + activityId;

        requestParams.put("activity_id", activityId);
        // A missing or empty match id gives the activity-wide topic list; a present one narrows
        // both lists and the post parameters to that match.
        if (!TextUtils.isEmpty(matchId)) {
            topicListUrl += "&match_id=" + matchId;
            myTopicListUrl += "&match_id=" + matchId;
            requestParams.put("match_id", matchId);
        }

        topics = new ArrayList<TopicInfo>();
        adapter = new TopicExpandableAdapter(this);
        loadTopicList();
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);

        // An empty detailInfo exists from here on, before the match info response arrives.
        detailInfo = new PKDetailInfo();
        setScoreList = new ArrayList<HashMap>();
        loadMatchInfo();


        // right button
        navigationBar.setRightListener(new MatchDetailClickListener(this));

        // Paired with the unregister in onDestroy; update reloads the match info each time a score
        // is saved.
        EventBus.register("SCORE_SUCCESS", this);

    }

    /**
     * Needs at least one entry in the set score list. It shows the score hint instead of the score
     * when the first score is empty or "0:0". The type picks the layout: 1 or 10–19 means singles
     * and 2 or 20–29 means doubles, because integer division by 10 gives the tens digit (12/10 = 1
     * is singles, 23/10 = 2 is doubles). Any other type leaves both layouts as they are.
     */
    void refreshView() {

        if (!TextUtils.isEmpty(detailInfo.getSet_score_list().get(0).get("score"))
                && !detailInfo.getSet_score_list().get(0).get("score").equals("0:0")) {
            scoreHintView.setVisibility(View.GONE);
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(detailInfo.getSet_score_list().get(0).get("score"));
        } else {
            scoreHintView.setVisibility(View.VISIBLE);
            scoreView.setVisibility(View.GONE);
        }

        if (detailInfo.getType() == 1 || detailInfo.getType() / 10 == 1) {
            doublesLayout1.setVisibility(View.GONE);
            doublesLayout2.setVisibility(View.GONE);
            bindSinglesPlayers();
        }

        if (detailInfo.getType() == 2 || detailInfo.getType() / 10 == 2) {
            doublesLayout1.setVisibility(View.VISIBLE);
            doublesLayout2.setVisibility(View.VISIBLE);
            bindDoublesPlayers();
        }

    }

    /**
     * Reads indexes 0 and 1 of each side, so each player list must hold two entries. Each entry is
     * a map that supplies a "name" key.
     */
    void bindDoublesPlayers() {
        player1Avatar1.setUserInfoFull(detailInfo.getPlayer1().get(0), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);
        player1Avatar2.setUserInfoFull(detailInfo.getPlayer1().get(1), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);
        player2Avatar1.setUserInfoFull(detailInfo.getPlayer2().get(0), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);
        player2Avatar2.setUserInfoFull(detailInfo.getPlayer2().get(1), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);

        player1NameView1.setText(detailInfo.getPlayer1().get(0).get("name"));
        player1NameView2.setText(detailInfo.getPlayer1().get(1).get("name"));

        player2NameView1.setText(detailInfo.getPlayer2().get(0).get("name"));
        player2NameView2.setText(detailInfo.getPlayer2().get(1).get("name"));

    }

    /**
     * Needs one entry per side. It also writes the first set score into scoreView, even when
     * refreshView has hidden that view for an empty or "0:0" score.
     */
    void bindSinglesPlayers() {

        player1NameView1.setText(detailInfo.getPlayer1().get(0).get("name"));

        player1Avatar1.setUserInfoFull(detailInfo.getPlayer1().get(0), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);

        player2Avatar1.setUserInfoFull(detailInfo.getPlayer2().get(0), R.drawable.default_member_avatar, false,
                ImageConfig.avatarImageOptions);

        player2NameView1.setText(detailInfo.getPlayer2().get(0).get("name"));

        scoreView.setText(detailInfo.getSet_score_list().get(0).get("score"));

    }

    void loadMatchInfo() {
        DialogUtils.showLoading(this);

        String getMatchInfoUrl = "http://app.racketclub.example/battlenet/jianghu/match/get_match_info?match_id=%s";
        getMatchInfoUrl = UrlHelper.buildUrl(getMatchInfoUrl, new Object[]{matchId});
        // The listener and the result type token both receive this activity. Handling the response
        // is left to them.
        ApiRequest infoRequest = new ApiRequest<>(Request.Method.GET,
                getMatchInfoUrl, new PkDetailResponseListener(this));

        infoRequest.setResultType(new PkDetailResultTypeToken(this));
        // Caching is off, so the reloads after SCORE_SUCCESS or a RESULT_OK from the guess screen
        // fetch fresh scores instead of a cached copy.
        infoRequest.setShouldCache(false);
        // Every request from this screen shares the "MatchDetail" tag, so the queue can cancel
        // them as a group by that tag.
        infoRequest.setTag("MatchDetail");
        BNApplication.getRequestQueue().add(infoRequest);

    }

    void loadTopicList() {
        DialogUtils.showLoading(this);
        GetRequest topicListRequest = new GetRequest<>(
                Request.Method.GET, topicListUrl, topicListResponseListener);

        topicListRequest.setResultType(new TopicListTypeToken(this));
        topicListRequest.setShouldCache(false);
        topicListRequest.setTag("MatchDetail");
        BNApplication.getRequestQueue().add(topicListRequest);

    }

    /**
     * Posts a reply to topicId. replyTo and content travel inside ReplyPostRequest, and the result
     * goes to commentResponseListener.
     */
    void postComment(String topicId, String content, String replyTo) {

        DialogUtils.showLoadingMessage(this, R.string.reply_posting);
        String url = "http://app.racketclub.example/battlenet/jianghu/comment/post_comment";

        ApiRequest<HashMap<String, String>> commentRequest = new ReplyPostRequest(this,
                Request.Method.POST, url, commentResponseListener, topicId, replyTo, content);

        commentRequest.setResultType(new PostResultTypeToken(this));
        commentRequest.setTag("MatchDetail");
        BNApplication.getRequestQueue().add(commentRequest);

    }

    void postTopic(String content, String imagePath) {
        DialogUtils.showLoadingMessage(this, R.string.topic_posting);
        String postTopicUrl = "http://app.racketclub.example/battlenet/jianghu/comment/post_topic";
        // Builds the topic title from the player names. With one player per side it gives "#A VS
        // B#". With two per side it gives "#（A，B）VS（C，D）#" using full-width brackets and comma.
        // With any other count only the two '#' are written.
        StringBuffer topicTitle = new StringBuffer();
        topicTitle.append("#");

        if (detailInfo.getPlayer1().size() == 1) {
            // 单打
            topicTitle.append(detailInfo.getPlayer1().get(0).get("name"));
            topicTitle.append(" VS ");
            topicTitle.append(detailInfo.getPlayer2().get(0).get("name"));
        } else if (detailInfo.getPlayer1().size() == 2) {
            // 双打
            topicTitle.append("（");
            topicTitle.append(detailInfo.getPlayer1().get(0).get("name"));
            topicTitle.append("，");
            topicTitle.append(detailInfo.getPlayer1().get(1).get("name"));
            topicTitle.append("）");
            topicTitle.append("VS");
            topicTitle.append("（");
            topicTitle.append(detailInfo.getPlayer2().get(0).get("name"));
            topicTitle.append("，");
            topicTitle.append(detailInfo.getPlayer2().get(1).get("name"));
            topicTitle.append("）");
        }

        topicTitle.append("#");

        ApiRequest<HashMap<String, String>> topicRequest = new ReplyImageRequest(this,
                Request.Method.POST, postTopicUrl, postTopicResponseListener, topicTitle, content,
                imagePath);

        topicRequest.setResultType(new MapResultTypeToken(this));
        topicRequest.setTag("MatchDetail");
        BNApplication.getRequestQueue().add(topicRequest);
    }

    /**
     * Starts the guess screen with request code 801. The subclass routes that code to
     * onMemberPickResult, which reloads the match info on RESULT_OK.
     */
    void openMatchGuess(View view) {
        Intent intent = new Intent(MatchDetail.this, GetMatchGuessInfo_.class);
        intent.putExtra("PK_INFO", pkItemInfo);
        intent.putExtra("SCORE_TYPE", 1);
        startActivityForResult(intent, 801);
    }

    void shareFight() {

        DialogUtils.showLoading(this);
        // Uses the same singles test as refreshView, so types 1 and 10–19 share as singles and
        // everything else shares as doubles.
        String url = ((detailInfo.getType() == 1 || detailInfo.getType() / 10 == 1)
                ? "http://show.racketclub.example/battlenet/show_off/add_single_fight/%s/%s"
                : "http://show.racketclub.example/battlenet/show_off/add_double_fight/%s/%s");
        // Needs a logged-in user, because the current user's id fills the second URL slot after
        // matchId.
        url = UrlHelper.buildUrl(url, false,
                new Object[]{matchId, UserSession.getCurrentUser().getUser_id()});

        ApiRequest request = new ApiRequest<>(
                Request.Method.GET, url, new ShareInfoCallback(this));

        request.setResultType(new ShareMapResultTypeToken(this));
        request.setTag("MatchDetail");
        BNApplication.getRequestQueue().add(request);

    }

    /**
     * Reads the image from tempImagePath1 rather than from data. The tag is set to true before
     * decoding, and sendReply uses that tag to take the photo path.
     */
    void onCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Uri.parse("file://" + ImageConfig.tempImagePath1);
            try {
                photoView.setTag(true);
                // The decoded bitmap is passed through scaleToMax with a limit of 1000 before it
                // is shown.
                Bitmap bmp = BitmapUtils.scaleToMax(BitmapUtils.decodeUri(MatchDetail.this, uri),
                        1000.0F);
                photoView.setImageBitmap(bmp);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Resolves the picked content URI to a file path, then crops that file with code 3021. The
     * crop writes its 600x600 result to tempImagePath1, where onCropResult reads it.
     */
    void onImagePickResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = FileUploader.getInstance().getPath(MatchDetail.this, uri);
            Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "image/*");
            startActivityForResult(intent, 3021);
        }
    }

    /**
     * Code 3023 leads here. On success it crops the image held at tempImagePath2.
     */
    void onCropStartResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            startCropCapture();
        }
    }

    /**
     * Handles code 3021 from both crop paths. It reads the cropped JPEG from tempImagePath1 and
     * scales it the same way as onCameraResult.
     */
    void onCropResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            photoView.setTag(true);
            Bitmap bmp = BitmapUtils.scaleToMax(BitmapUtils.decodeUri(MatchDetail.this,
                    Uri.parse("file://" + ImageConfig.tempImagePath1)),
                    1000.0F);
            photoView.setImageBitmap(bmp);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    void showAvatarDialog() {
        DialogUtils.showActionDialog(this);
        DialogUtils
                .addActionButton(getString(R.string.action_take_photo), new CameraCaptureClickListener(this));
        DialogUtils.addActionButton(getString(R.string.action_choose_photo), new PickImageClickListener(this));
    }

    void hideReplyBox() {
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Without an attached photo, empty text shows a toast and nothing is sent; otherwise the topic
     * is posted with an empty image path. With a photo, empty text is replaced by a default
     * caption, and the image is uploaded before anything else happens.
     */
    void sendReply() {
        String content = replyInput.getText().toString();

        if (photoView.getTag() == null) {
            if (TextUtils.isEmpty(content)) {
                DialogUtils.showToast("还没有输入任何内容哦");
                return;
            }
            postTopic(content, "");
        } else {
            if (TextUtils.isEmpty(content)) {
                content = "发布了一张图片";
            }
            uploadPicture(content);
        }
    }

    /**
     * Replaces sendButton's listener on each call. A send therefore replies to the topic and
     * comment from the most recent call, and the new listener is given the input manager used to
     * show the keyboard.
     */
    void showReplyBox(String commentId, String username, final String topicId) {
        replyLayout.setVisibility(View.VISIBLE);
        replyInputField.requestFocus();
        final InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(replyInputField, InputMethodManager.SHOW_IMPLICIT);
        replyInputField.setHint("回复" + username);
        sendButton.setOnClickListener(new SendCommentClickListener(this, topicId, commentId,
                imm));
    }

    /**
     * 上传图片
     */
    private void uploadPicture(final String content) {
        // Uploads the temp image, with the user id and session token taken from the app component
        // placed in the query string. The text content goes to ObjNameCallback along with the
        // result.
        FileUploader
                .getInstance()
                .upload(new File(ImageConfig.tempImagePath1),
                        "https://app.racketclub.example/battlenet/jianghu/util/upload_picture?user_id="
                                + BNApplication.appComponent.userId().get()
                                + "&session_token="
                                + BNApplication.appComponent.sessionToken().get(), new ObjNameCallback(this,
                                content));
    }

    /**
     * The message map must carry "title" and "preview_url". The whole map is also passed on as
     * SHOW_INFO.
     */
    void openWebPage(HashMap<String, String> message) {
        Intent intent = new Intent(MatchDetail.this, WebAct_.class);
        intent.putExtra("SHOW_INFO", message);
        intent.putExtra("WEB_ACT_TITLE", message.get("title"));
        intent.putExtra("WEB_ACT_URL", message.get("preview_url"));
        startActivity(intent);
    }

    /**
     * Requests a 1:1 crop scaled to 600x600 and saved as JPEG at tempImagePath1. Because
     * return-data is false, the cropped image comes back through that file, not in the result
     * intent.
     */
    public Intent buildCropIntent(Intent intent) {
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("output",
                Uri.parse("file://" + ImageConfig.tempImagePath1));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * Crops from tempImagePath2 into tempImagePath1, which reuses result code 3021 so onCropResult
     * shows the cropped image.
     */
    protected void startCropCapture() {
        Intent intent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
        intent.setDataAndType(Uri.parse("file://" + ImageConfig.tempImagePath2), "image/*");
        startActivityForResult(intent, 3021);
    }

    void onMemberPickResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            loadMatchInfo();
        }
    }

    /**
     * Code 9701 leads here. On RESULT_OK it refetches the topic list.
     */
    void onTopicPostResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            loadTopicList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister("SCORE_SUCCESS", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        EventMessage msg = (EventMessage) data;
        String type = msg.getName();
        if ("SCORE_SUCCESS".equalsIgnoreCase(type)) {
            loadMatchInfo();
        }
    }

}
