/*
 * Exercises the comment screen of each column by opening CommentAct_ with a COMMENT_TYPE and the
 * matching id extra, and by posting topics and replies either through the screen or straight to
 * the server over HTTP as any user. The types pair with id extras as 1 CIRCLE_ID, 2 ACTI_ID, 3
 * NEWS_ID, 4 none, 5 GAME_ID, 6 LESSON_ID, and on the API side the circle, news and lesson columns
 * go with types 1, 3 and 6. Checks read the expandable list through its adapter: groups are topics
 * and children are replies. Other flows covered are photo attachment through the chooser, gallery
 * or camera, then crop, then upload, as well as reply pushes to a topic's author and the comment
 * badge on my circles.
 */
package com.alvivia.battlenet.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.MyCircleAct_;
import com.alvivia.battlenet.message.MessageCenter2Act_;
import com.alvivia.battlenet.message.MessageCenterTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/** The comment screen ("说两句") of each column: topics, posting, replies, my posts. */
public class CommentTest extends AppHarness {

    /** Calls the replacement server as the given user (another phone), e.g. to post a topic; returns result. */
    public static Map<String, Object> api(String path, Map<String, Object> user, String... keyValues) throws Exception {
        // The form carries this user's id and a session token from server.login for that same
        // user, so the call runs as that user whoever is signed in on the device.
        String userId = (String) user.get("user_id");
        StringBuilder form = new StringBuilder("user_id=" + userId + "&session_token=" + server.login(userId));
        // keyValues is read in key, value pairs, and an odd count throws
        // ArrayIndexOutOfBoundsException at keyValues[i + 1]; only the values are URL-encoded, not
        // the keys.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/battlenet/jianghu/" + path).openConnection();
        // Writing to the output stream makes HttpURLConnection send a POST with the form as its
        // body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole body as one token; an empty body
            // throws NoSuchElementException. Gson maps JSON objects to maps and numbers to Double,
            // so a cast such as (String) get("new_topic_id") only works if the server sends that
            // id as a string.
            Map<?, ?> reply = new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), Map.class);
            // Unchecked cast; the result is null if the reply has no "result" key.
            return (Map<String, Object>) reply.get("result");
        }
    }

    static Intent comments(int type, String idKey, String id) {
        Intent i = new Intent().putExtra("COMMENT_TYPE", type);
        // Only column 4 passes a null key, so its intent carries the type alone.
        return idKey == null ? i : i.putExtra(idKey, id);
    }

    static String groupText(CommentAct act, int group) {
        // Builds a fresh group row, marked expanded and with nothing to reuse, just to read its
        // content text.
        View row = act.adapter.getGroupView(group, true, null, act.topicList);
        return ((TextView) row.findViewById(R.id.comment_content)).getText().toString();
    }

    @Test
    public void circleTopicsShowWithTheirReplies() throws Exception {
        Map<String, Object> me = signIn("13500000001", "小李");
        Map<String, Object> other = server.createUser("13500000002", "x", "老张");
        // Two topics go to circles 77 and 78; the screen opened for 77 must show only the first
        // one, so topics are filtered by id.
        String topic = (String) api("comment/post_topic", other, "column", "circle", "circle_id", "77", "content", "周六谁来").get("new_topic_id");
        api("comment/post_comment", me, "column", "circle", "circle_id", "77", "topic_id", topic, "content", "我来");
        api("comment/post_topic", other, "column", "circle", "circle_id", "78", "content", "别的球会");
        CommentAct_ act = open(CommentAct_.class, comments(1, "CIRCLE_ID", "77"));
        assertEquals(1, act.adapter.getGroupCount());
        assertEquals("周六谁来", groupText(act, 0));
        // One reply was posted, yet the topic has two children; child 0 is that reply.
        assertEquals(2, act.adapter.getChildrenCount(0));
        assertEquals("小李", act.adapter.getComment(0, 0).getAuthor());
    }

    static void publish(CommentAct act, String text) throws InterruptedException {
        act.contentInput.setText(text);
        tap(act.findViewById(R.id.publishButton));
    }

    @Test
    public void eachColumnPostsAndListsItsOwnTopics() throws Exception {
        signIn("13500000003", "发帖人");
        // Each entry holds the type and its id key, and the id is "60" plus the type, so type 3
        // opens NEWS_ID "603". Every column starts empty, which shows that posts from earlier
        // rounds do not leak into it.
        String[][] columns = {{"1", "CIRCLE_ID"}, {"2", "ACTI_ID"}, {"3", "NEWS_ID"}, {"4", null}, {"5", "GAME_ID"}, {"6", "LESSON_ID"}};
        for (String[] c : columns) {
            CommentAct_ act = open(CommentAct_.class, comments(Integer.parseInt(c[0]), c[1], "60" + c[0]));
            assertEquals(0, act.adapter.getGroupCount());
            publish(act, "第" + c[0] + "栏");
            assertEquals("发表成功", toastText());
            assertEquals(1, act.adapter.getGroupCount());
            assertEquals("第" + c[0] + "栏", groupText(act, 0));
            // After a successful post the input box is emptied.
            assertEquals("", act.contentInput.getText().toString());
        }
        CommentAct_ ask = open(CommentAct_.class, comments(4, null, null));
        assertEquals(View.GONE, ask.imageView.getVisibility());
        assertEquals("问小YI", ((TextView) ask.navBar.findViewById(R.id.title_tv)).getText().toString());

        // A match of an activity has its own topics; the player tag heads the post.
        Intent match = comments(2, "ACTI_ID", "602").putExtra("PK_ID", "88").putExtra("COMMENT_MATCH_PALYER", "@甲 ");
        CommentAct_ act = open(CommentAct_.class, match);
        assertEquals(0, act.adapter.getGroupCount());
        publish(act, "加油");
        assertEquals("@甲 加油", groupText(act, 0));
        assertEquals(1, open(CommentAct_.class, comments(2, "ACTI_ID", "602")).adapter.getGroupCount());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        signIn("13500000004", "沉默者");
        CommentAct_ act = open(CommentAct_.class, comments(1, "CIRCLE_ID", "701"));
        publish(act, "");
        assertEquals("还没有输入任何内容哦", toastText());
        // Reopening the screen shows that nothing reached the server, not just that a toast
        // appeared.
        assertEquals(0, open(CommentAct_.class, comments(1, "CIRCLE_ID", "701")).adapter.getGroupCount());
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedUploadedAndPosted() throws Exception {
        signIn("13500000005", "摄影师");
        CommentAct_ act = open(CommentAct_.class, comments(5, "GAME_ID", "801"));
        // Tapping the image button opens a chooser dialog; withText finds its gallery entry by its
        // exact label.
        tap(act.imageView);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File picked = new File(ImageConfig.appDir, "picked.jpg");
        writeJpeg(picked);
        // The picked file's Uri is passed on unchanged as the data of the crop intent.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(act).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The screen reads the cropped image from tempImagePath1, so a JPEG is written there
        // before the crop result is delivered.
        writeJpeg(new File(ImageConfig.tempImagePath1));
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // A TRUE tag marks that an image is attached; it goes back to null after publishing.
        assertEquals(Boolean.TRUE, act.imageView.getTag());

        // Counting the server's files first lets the test check that exactly one upload happened.
        int files = server.files.size();
        tap(act.findViewById(R.id.publishButton));
        // The upload does not finish within the tap, so this polls up to 500 times, 10 ms each
        // (about 5 seconds), idling Volley each time until a topic appears; if none does, the
        // asserts that follow fail.
        for (int i = 0; i < 500 && act.adapter.getGroupCount() == 0; i++) {
            Thread.sleep(10);
            idleVolley();
        }
        assertEquals(files + 1, server.files.size());
        assertEquals("https", schemeOf("upload_picture"));
        // A topic posted with a picture and no text gets the fixed text "发布了一张图片".
        assertEquals("发布了一张图片", groupText(act, 0));
        assertTrue(act.adapter.getTopic(0).getComment_image_url().endsWith(".jpg"));
        assertNull(act.imageView.getTag());
        // The photo the server keeps is served: it shows in the topic's row (not the loading or failed placeholder).
        ImageView photo = act.topicList.getChildAt(0).findViewById(R.id.comment_img);
        assertTrue(showsPhoto(photo, act.adapter.getTopic(0).getComment_image_url()));
    }

    @Test
    public void aPhotoFromTheCameraIsCroppedBeforeItIsShown() throws Exception {
        signIn("13500000013", "拍照者");
        CommentAct_ act = open(CommentAct_.class, comments(1, "CIRCLE_ID", "905"));
        tap(act.imageView);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent capture = shadowOf(act).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries no data; the crop then takes the photo from tempImagePath2 as
        // a file Uri.
        shadowOf(act).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(act).getNextStartedActivity();
        assertEquals(Uri.parse("file://" + ImageConfig.tempImagePath2), crop.getData());
        writeJpeg(new File(ImageConfig.tempImagePath1));
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(Boolean.TRUE, act.imageView.getTag());
    }

    public static void writeJpeg(File file) throws Exception {
        // Creates the parent folders first; a path with no parent would throw NullPointerException
        // here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap at JPEG quality 90 is enough for a file the decoder accepts.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The view showing this text in v (a dialog's button), or null. */
    static View withText(View v, String text) {
        // A depth-first search that returns the first view in child order whose whole text equals
        // text exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void repliesGoToTheTopicOrToOneCommentAndReachTheTopicsAuthor() throws Exception {
        Map<String, Object> other = signIn("13500000006", "楼主");
        MessageCenterTest.bindDevice(); // this device is the author's phone too: the replies are pushed here
        api("comment/post_topic", other, "column", "news", "news_id", "901", "content", "新闻评论");
        signIn("13500000007", "回帖人");
        CommentAct_ act = open(CommentAct_.class, comments(3, "NEWS_ID", "901"));
        // The list is scrolled so the row at position 1 is laid out; getChildAt takes an index
        // relative to the first visible position, hence the subtraction.
        act.topicList.setSelection(1);
        tap(act.topicList.getChildAt(1 - act.topicList.getFirstVisiblePosition()).findViewById(R.id.comment_button));
        assertEquals(View.VISIBLE, act.replyLayout.getVisibility());
        assertEquals("回复楼主", act.replyInput.getHint().toString());
        act.replyInput.setText("顶");
        tap(act.sendButton);
        assertEquals("回复成功", toastText());
        assertEquals(View.GONE, act.replyLayout.getVisibility());
        // As in the first test, one reply gives two children.
        assertEquals(2, act.adapter.getChildrenCount(0));

        // Tapping the reply row at position 1 aims the next reply at that comment, so the hint
        // names its author instead of the topic's.
        tap(act.topicList, 1);
        assertEquals("回复回帖人", act.replyInput.getHint().toString());
        act.replyInput.setText("再顶");
        tap(act.sendButton);
        assertEquals("再顶", act.adapter.getComment(0, 1).getText_content());
        assertEquals("回帖人", act.adapter.getComment(0, 1).getReply_to_author_name());

        // The author's phone got both replies: they light the news page's comment badge and fill the message list.
        MessageCenterTest.actAs(other);
        assertTrue(UserSession.getNewsMessageFlags().get("901"));
        ListView list = open(MessageCenter2Act_.class, null).findViewById(R.id.listMessage);
        assertEquals("回帖人回复了你：再顶", MessageCenterTest.row(list, 1, R.id.tv2));
        assertEquals("回帖人回复了你：顶", MessageCenterTest.row(list, 2, R.id.tv2));
    }

    @Test
    public void myPostsThenBackToAllThenClose() throws Exception {
        Map<String, Object> other = server.createUser("13500000008", "x", "别人");
        api("comment/post_topic", other, "column", "lesson", "lesson_id", "902", "content", "别人的");
        Map<String, Object> me = signIn("13500000009", "自己");
        api("comment/post_topic", me, "column", "lesson", "lesson_id", "902", "content", "我的");
        CommentAct_ act = open(CommentAct_.class, comments(6, "LESSON_ID", "902"));
        assertEquals(2, act.adapter.getGroupCount());
        // The right button switches to my posts: one topic, with listLayout hidden. The left
        // button first goes back to all topics and only on a second press finishes the screen.
        tap(act.navBar.findViewById(R.id.right_layout));
        assertEquals(1, act.adapter.getGroupCount());
        assertEquals("我的", groupText(act, 0));
        assertEquals(View.GONE, act.listLayout.getVisibility());
        tap(act.navBar.findViewById(R.id.left_layout));
        assertEquals(2, act.adapter.getGroupCount());
        assertFalse(act.isFinishing());
        tap(act.navBar.findViewById(R.id.left_layout));
        assertTrue(act.isFinishing());
    }

    @Test
    public void openedFromAReplyItScrollsToItsTopic() throws Exception {
        Map<String, Object> me = signIn("13500000010", "被回复");
        String first = (String) api("comment/post_topic", me, "column", "circle", "circle_id", "903", "content", "一").get("new_topic_id");
        for (int i = 0; i < 5; i++) api("comment/post_topic", me, "column", "circle", "circle_id", "903", "content", "后" + i);
        // Six topics go into circle 903, and the first one posted is named both as the topic and
        // as the reply target. selectedGroup 5 is the last of the six groups, so the list shows
        // the newest first and scrolls to the oldest.
        Intent fromCenter = comments(1, "CIRCLE_ID", "903").putExtra("COMMENT_TOPIC_ID", first).putExtra("COMMENT_REPLY_TO", first);
        CommentAct_ act = open(CommentAct_.class, fromCenter);
        assertEquals(5, act.selectedGroup);
        assertEquals(first, act.adapter.getTopic(act.selectedGroup).getTopic_id());
    }

    @Test
    public void aLapsedSessionFailsToLoad() throws Exception {
        signIn("13500000011", "过期");
        // The stored token is overwritten so the server refuses the load.
        BNApplication.appComponent.sessionToken().put("lapsed");
        open(CommentAct_.class, comments(1, "CIRCLE_ID", "904"));
        assertEquals("加载失败", toastText());
    }

    @Test
    public void aNewCommentBadgeShowsOnMyCirclesUntilOpened() throws Exception {
        Map<String, Object> me = signIn("13500000012", "有新评论");
        MessageCenterTest.bindDevice();
        String circleId = (String) server.createCircle("评论球会", (String) me.get("user_id"), null).get("circle_id");
        String topic = (String) api("comment/post_topic", me, "column", "circle", "circle_id", circleId, "content", "约球").get("new_topic_id");
        // Another user's reply to my topic in my circle is pushed to this bound device; idleVolley
        // delivers it before the circles screen opens.
        api("comment/post_comment", server.createUser("13500000014", "x", "球友"), "column", "circle", "circle_id", circleId,
                "topic_id", topic, "content", "我来");
        idleVolley();
        MyCircleAct_ circles = open(MyCircleAct_.class, new Intent());
        ListView list = circles.findViewById(R.id.my_circle_detail_list);
        View badge = list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.circle_detail_comment_tag);
        assertEquals(View.VISIBLE, badge.getVisibility());
        tap(badge);
        Intent open = shadowOf(circles).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), open.getComponent().getClassName());
        assertEquals(circleId, open.getStringExtra("CIRCLE_ID"));
        // Tapping the badge clears both the UserSession flag and the CommentMessageManager record
        // for type 1 and this circle, so a freshly built row hides the badge.
        assertFalse(UserSession.getCircleMessageFlags().get(circleId));
        assertFalse(CommentMessageManager.getInstance(circles).findMessage(1, circleId).isNeedShow());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.circle_detail_comment_tag).getVisibility());
        // No stored message for the id: nothing to change.
        CommentMessageManager.getInstance(circles).updateNeedShow(5, "nogame", false);
        assertNull(UserSession.getGuessNeedShowMap().get("nogame"));
    }
}
