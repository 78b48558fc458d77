/*
 * Robolectric tests that seed the harness's server with users, activities, matches and comment
 * topics, then check how pushed messages and web pages change the main screen. Each test signs in,
 * opens the main screen with enterMain, and acts through the server or CommentTest.api. It then
 * calls idleVolley so that queued requests and push deliveries are handled before any assertion.
 * Results are read from UserSession's flag map, the DatabaseHelper DAOs, the appComponent to-do
 * count, and the intent each tap starts, taken from shadowOf(...).getNextStartedActivity().
 */
package com.alvivia.battlenet.main;

import static com.alvivia.battlenet.main.MainScreenTest.enterMain;
import static com.alvivia.battlenet.main.MainScreenTest.match;
import static com.alvivia.battlenet.main.MainScreenTest.me;
import static com.alvivia.battlenet.main.MainScreenTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.main.vo.ContentItem;
import com.igexin.sdk.PushManager;

import org.junit.Test;

import java.util.Map;

/** Push messages reaching the app's receiver, and the web page screen of a guessing game. */
public class PushAndWebTest extends AppHarness {

    /**
     * A reply by another user on a topic of the user's own activity must set the activity's flag,
     * store one comment message and show the row's right-hand comment button.
     */
    @Test
    public void commentMessageShowsTheCommentButtonOfItsActivity() throws Exception {
        signIn("13600000001", "我");
        Map<String, Object> acti = server.createActivity("周末双打", me(), null);
        String actiId = (String) acti.get("activity_id");
        MainActivity main = enterMain();
        // Passing a null convert view builds a fresh row for position 2, so the hidden button is
        // checked before any message arrives. Later checks use the attached child instead, because
        // that is the view the adapter refresh updates.
        View row = main.listView.getAdapter().getView(2, null, main.listView); // after today's news
        assertEquals(View.GONE, row.findViewById(R.id.listitem_calendar_button_right).getVisibility());

        // The user posts the topic and the other user replies; the assertions below expect exactly
        // one stored message and a count of 1 after the reply.
        String topic = (String) CommentTest.api("comment/post_topic", server.users.get(me()),
                "column", "activity", "activity_id", actiId, "content", "周末见").get("new_topic_id");
        CommentTest.api("comment/post_comment", server.createUser("13600000007", "x", "球友"), "topic_id", topic, "content", "好");
        idleVolley();
        assertTrue(UserSession.getActiNeedShowMap().get(actiId));
        assertEquals(1, DatabaseHelper.getHelper(main).getCommentMessageDao().queryForEq("acti_id", actiId).size());
        assertEquals(1, (int) BNApplication.appComponent.todoMessageCount().get());
        // getChildAt takes an index among visible children, so the first visible position is
        // subtracted to reach adapter position 2.
        row = main.listView.getChildAt(2 - main.listView.getFirstVisiblePosition());
        View comments = row.findViewById(R.id.listitem_calendar_button_right);
        assertEquals(View.VISIBLE, comments.getVisibility());

        // The tap must start CommentAct_ with COMMENT_TYPE 2 and the activity id. It also sets the
        // flag to false rather than removing it, since unboxing a missing entry would throw.
        tap(comments);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("COMMENT_TYPE", 0));
        assertEquals(actiId, open.getStringExtra("ACTI_ID"));
        assertFalse(UserSession.getActiNeedShowMap().get(actiId));
    }

    /**
     * The first argument of message decides the outcome here: kind 5 is stored as a system
     * message, and kind 9 is neither stored nor counted.
     */
    @Test
    public void systemMessagesAreKeptAndOthersIgnored() throws Exception {
        signIn("13600000002", "我");
        MainActivity main = enterMain();
        // The push SDK's client id must already be saved as the app's device client id once the
        // main screen is open.
        assertEquals(PushManager.getInstance().getClientid(main), BNApplication.appComponent.deviceClientId().get());

        server.push.send(me(), message(5, 1, "系统维护通知"));
        server.push.send(me(), message(9, 1, "看不懂的消息"));
        idleVolley();
        assertEquals("系统维护通知", DatabaseHelper.getHelper(main).getSysMessageDao().queryForAll().get(0).getText());
        // Two sends but a count of 1: the ignored kind does not raise the to-do count.
        assertEquals(1, (int) BNApplication.appComponent.todoMessageCount().get());
        // a user whose device is not bound gets nothing
        Map<String, Object> other = server.createUser("13600000003", "x", "别人");
        // send reports false when the target user has no device bound, so no message goes out.
        assertFalse(server.push.send((String) other.get("user_id"), message(5, 1, "给别人的")));
    }

    /**
     * A scored match row opens the guessing game web page, and that page shows a comment badge and
     * can share.
     */
    @Test
    public void guessingGamePageShowsWithCommentsBadgeAndShare() throws Exception {
        signIn("13600000004", "我");
        Map<String, Object> rival = server.createUser("13600000005", "x", "对手");
        Map<String, Object> acti = server.createActivity("周末单打", me(), null);
        // The match id returned here is the id the web page later carries as GAME_ID.
        String gameId = (String) match(acti, me(), (String) rival.get("user_id"), 3).get("match_id"); // result out
        MainActivity main = enterMain();
        // Position 1 holds today's news and 2 the activity, so the match row is at 3.
        tap(main.listView, 3); // after today's news and the activity
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebAct_.class.getName(), page.getComponent().getClassName());
        assertEquals(gameId, page.getStringExtra("GAME_ID"));

        WebAct_ web = open(WebAct_.class, page);
        // The title is the activity name followed by the match's number within that activity.
        assertEquals("周末单打 第1场", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        WebView webView = (WebView) web.findViewById(R.id.webview);
        // The loaded address is the guessing game page with the signed-in user's id and the game
        // id as query parameters.
        assertEquals("http://show.example/battlenet/show_off/guess_game?user_id=" + me() + "&game_id=" + gameId,
                shadowOf(webView).getLastLoadedUrl());
        // The badge stays hidden until a new comment arrives.
        assertEquals(View.GONE, web.findViewById(R.id.right_badge).getVisibility());
        assertTrue(page(page).contains("<p>我的竞猜：未猜</p><p><a"));

        // a new comment on the game lights the badge
        String topic = (String) CommentTest.api("comment/post_topic", server.users.get(me()),
                "column", "guess_game", "game_id", gameId, "content", "我猜赢").get("new_topic_id");
        CommentTest.api("comment/post_comment", rival, "topic_id", topic, "content", "未必");
        idleVolley();
        // The reply to the game's topic is delivered while the page is open and makes the badge
        // visible.
        assertEquals(View.VISIBLE, web.findViewById(R.id.right_badge).getVisibility());
        // and the calendar row's comment button, with the activity rows' art (评论)
        ImageView left = main.listView.getChildAt(3 - main.listView.getFirstVisiblePosition()).findViewById(R.id.listitem_calendar_button_left);
        assertNotNull(left.getDrawable());
        tap(left);
        assertEquals(gameId, shadowOf(main).getNextStartedActivity().getStringExtra("GAME_ID"));
        // The page's right-hand button opens comments for the same game id.
        tap(web.findViewById(R.id.right_layout));
        Intent comments = shadowOf(web).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), comments.getComponent().getClassName());
        assertEquals(gameId, comments.getStringExtra("GAME_ID"));

        // the page's share link shares the game's page, which shows the result once the match is scored
        server.matches.get(gameId).put("score", "6:3");
        assertTrue(share(page).contains("<h1>周末单打 第1场</h1><p>我 VS 对手</p><p>我：0人支持</p><p>对手：0人支持</p><p>我的竞猜：未猜</p><p>比分：6:3</p><p>胜者：我</p>"));
    }

    /**
     * Nine activities make the list longer than the screen, so the news row at position 1 can
     * scroll out of view.
     */
    @Test
    public void newsInTheCalendarOpensItsPageAndCommentsAndAReplyLightsItsRow() throws Exception {
        signIn("13600000008", "我");
        for (int i = 1; i <= 9; i++) server.createActivity("活动" + i, me(), null);
        MainActivity main = enterMain();
        // calendarItems index 0 is the news, shown at list position 1; each item sits one position
        // below its index.
        ContentItem news = main.calendarItems.get(0).getContent();
        View row = main.listView.getChildAt(1 - main.listView.getFirstVisiblePosition());
        assertEquals("越秀网球公开赛开始报名", ((TextView) row.findViewById(R.id.listitem_calendar_pk_name)).getText().toString());
        assertTrue(showsPhoto(row.findViewById(R.id.listitem_calendar_pk_pic_left), news.getPic_url()));
        tap(main.listView, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(news.getUrl(), page.getStringExtra("WEB_ACT_URL"));
        assertTrue(page(page).contains("<p>本周六、周日在越秀网球场举行网球公开赛，单打、双打均可报名。</p>"));

        WebAct_ web = open(WebAct_.class, page);
        tap(web.findViewById(R.id.right_layout));
        // The news page's comment button opens comments, and publishing there creates the topic
        // that the reply below targets.
        CommentAct_ comments = open(CommentAct_.class, shadowOf(web).getNextStartedActivity());
        ((EditText) comments.findViewById(R.id.contentInput)).setText("我报名");
        tap(comments.findViewById(R.id.publishButton));
        ExpandableListView topics = comments.findViewById(R.id.topicList);
        String topic = ((TopicInfo) topics.getExpandableListAdapter().getGroup(0)).getTopic_id();
        CommentTest.api("comment/post_comment", server.createUser("13600000009", "x", "球友"), "topic_id", topic, "content", "一起");
        idleVolley();
        // the lit row scrolled off as a finger does: the activity rows that reuse its view show no 评论
        main.listView.scrollListBy(main.listView.getHeight());
        assertTrue(main.listView.getFirstVisiblePosition() > 1);
        for (int at = main.listView.getFirstVisiblePosition(); at <= main.listView.getLastVisiblePosition(); at++) {
            // Items occupy positions 1 to size, so any later position is the footer and has no
            // such button.
            if (at > main.calendarItems.size()) break; // the list's footer
            View shown = main.listView.getChildAt(at - main.listView.getFirstVisiblePosition());
            assertEquals(View.GONE, shown.findViewById(R.id.listitem_calendar_button_left).getVisibility());
        }
        // After jumping back to the top, the main looper is idled so the rows are laid out before
        // getChildAt reads them.
        main.listView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        row = main.listView.getChildAt(1 - main.listView.getFirstVisiblePosition());
        tap(row.findViewById(R.id.listitem_calendar_button_left));
        Intent open = shadowOf(main).getNextStartedActivity();
        // News rows open comments with COMMENT_TYPE 3 and NEWS_ID, unlike activities, which use
        // type 2 and ACTI_ID.
        assertEquals(3, open.getIntExtra("COMMENT_TYPE", 0));
        assertEquals(news.getId(), open.getStringExtra("NEWS_ID"));
    }

    /**
     * A share request on a page whose GAME_ID matches no game must start no activity.
     */
    @Test
    public void unknownGameHasNothingToShare() throws Exception {
        signIn("13600000006", "我");
        Intent page = new Intent(BNApplication.getInstance(), WebAct_.class);
        page.putExtra("WEB_ACT_TITLE", "竞猜");
        page.putExtra("WEB_ACT_URL", "http://show.example/battlenet/show_off/guess_game?");
        page.putExtra("WEB_NEED_COMMENT", true);
        page.putExtra("GAME_ID", "nope");
        WebAct_ web = open(WebAct_.class, page);
        WebView webView = (WebView) web.findViewById(R.id.webview);
        // The share link is fed straight to the WebView client, just as a tapped link would reach
        // it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "battlenet://share");
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
