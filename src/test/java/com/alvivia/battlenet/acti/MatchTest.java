/*
 * Tests the match screens of an activity: the match list, creating singles and doubles, the match
 * detail with scoring, topics, replies and sharing, score guessing, match comments and the
 * strength comparison screen. Helpers seed the server: player signs a fresh user into the activity
 * through the organizer's HTTP endpoint, while match writes a match record straight into
 * server.matches. Screens that register for SCORE_SUCCESS are unregistered before a test ends, so
 * a later post cannot reach a screen from an earlier test. Photo flows write small PNGs to the
 * temporary image paths before handing back camera, gallery or crop results. waitFor pumps the
 * looper while uploads run on an AsyncTask.
 */
package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.AddMemberAct_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/** Matches of an activity: the list, creating one, its detail, recording the score, guessing, comments. */
public class MatchTest extends AppHarness {
    /**
     * A static counter that gives every created player a distinct phone number across all tests in
     * this JVM.
     */
    static int phones = 0;

    /** A user signed up and signed in at the activity (the organizer's roll call, sign_in_for_other). */
    static String player(Map<String, Object> acti, String nickname) throws Exception {
        // Phone numbers run 13700001000, 13700001001, and so on; the suffix keeps four digits
        // while the counter stays below 9000.
        String id = (String) server.createUser("1370000" + (1000 + phones++), "x", nickname).get("user_id");
        String actiId = (String) acti.get("activity_id");
        String organizer = (String) acti.get("organizer_id");
        // Signs the player in as the organizer, using the organizer's id and a session token the
        // server issues for them.
        String form = "user_id=" + organizer + "&session_token=" + server.login(organizer) + "&activity_id=" + actiId + "&user_list=" + id;
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/battlenet/jianghu/activity/sign_in_for_other").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole reply body as one token.
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // An rc of 0 in the reply marks the sign-in as accepted.
        assertTrue(reply.contains("\"rc\":0"));
        return id;
    }

    /** A match as MatchModule keeps one. */
    static Map<String, Object> match(Map<String, Object> acti, int status, String score, String... players) {
        // A match record keyed by id, with the same value under match_id as well.
        Map<String, Object> m = new LinkedHashMap<>();
        String id = "m" + (server.matches.size() + 1);
        // The first half of the players form side one, and type is the side size: two players give
        // type 1 (singles), four give type 2 (doubles).
        int half = players.length / 2;
        m.put("id", id);
        m.put("match_id", id);
        m.put("activity_id", acti.get("activity_id"));
        // Counted before the record is put into the server, so the first match of an activity gets
        // number 1.
        m.put("match_no", server.match.matchesOf((String) acti.get("activity_id")).size() + 1);
        m.put("type", half);
        m.put("status", status);
        m.put("num_of_sets", 1);
        // The subList views are copied, so each side is a separate mutable list.
        m.put("player1", new ArrayList<>(Arrays.asList(players).subList(0, half)));
        m.put("player2", new ArrayList<>(Arrays.asList(players).subList(half, players.length)));
        m.put("score", score);
        server.matches.put(id, m);
        return m;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsMatchesByStatusAndReloadsOnScore() throws Exception {
        Map<String, Object> me = signIn("13700000001", "阿杰");
        Map<String, Object> acti = server.createActivity("周末擂台", (String) me.get("user_id"), null);
        String a = player(acti, "甲"), b = player(acti, "乙"), c = player(acti, "丙"), d = player(acti, "丁");
        // Statuses 2, 1 and 3 land in the pending, ongoing and finished sections; of the two
        // records with status 5 and 6, the test finds only one under cancelled.
        Map<String, Object> pending = match(acti, 2, null, a, b);
        match(acti, 1, null, a, b, c, d);
        match(acti, 3, "6:3", c, d);
        match(acti, 5, null, b, c);
        match(acti, 6, null, a, d);
        PKListAct2_ list = open(PKListAct2_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        LinearLayout pendingRows = (LinearLayout) list.findViewById(R.id.pending_layout);
        assertEquals(1, pendingRows.getChildCount());
        // The row label is built from match_no, here 1.
        assertEquals("第1场", text(pendingRows.getChildAt(0), R.id.no_text));
        assertEquals("甲", text(pendingRows.getChildAt(0), R.id.member_name_a_1));
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.ongoing_layout)).getChildCount());
        LinearLayout finished = (LinearLayout) list.findViewById(R.id.finished_layout);
        assertEquals("6:3", text(finished.getChildAt(0), R.id.score_text));
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.cancelled_layout)).getChildCount());
        // The admin button shows for the organizer who created the activity.
        assertEquals(View.VISIBLE, list.findViewById(R.id.admin_button).getVisibility());

        // Changes the live record, then posts SCORE_SUCCESS so the list reloads; idleVolley
        // delivers the reload.
        pending.put("score", "7:5");
        pending.put("status", 3);
        EventBus.post("SCORE_SUCCESS", null);
        idleVolley();
        // With its only match scored, the pending section empties and its title is hidden.
        assertEquals(0, pendingRows.getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.pending_title).getVisibility());
        // The newly scored match follows the existing 6:3 match in the finished section.
        assertEquals("7:5", text(finished.getChildAt(1), R.id.score_text));
        EventBus.unregister("SCORE_SUCCESS", list);

        // Opened by a user who did not organize the activity, the list hides the admin button.
        signIn("13700000010", "路人");
        list = open(PKListAct2_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        assertEquals(View.GONE, list.findViewById(R.id.admin_button).getVisibility());
        EventBus.unregister("SCORE_SUCCESS", list);
    }

    @Test
    public void listOpensCreateDetailCommentsAndShare() throws Exception {
        Map<String, Object> me = signIn("13700000002", "阿明");
        Map<String, Object> acti = server.createActivity("夜场", (String) me.get("user_id"), null);
        Map<String, Object> m = match(acti, 1, null, player(acti, "甲"), player(acti, "乙"));
        PKListAct2_ list = open(PKListAct2_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        tap(list.findViewById(R.id.create_pk_button));
        // Create is started for a result; the first button asks for PK_TYPE 1 and the second for
        // PK_TYPE 2.
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(CreatePKAct2_.class.getName(), create.getComponent().getClassName());
        assertEquals(1, create.getIntExtra("PK_TYPE", 0));
        assertEquals(acti.get("activity_id"), create.getStringExtra("ACTI_ID"));
        tap(list.findViewById(R.id.create_pk_button2));
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("PK_TYPE", 0));
        // A second match is added before the result comes back, so the reload has to pick it up.
        match(acti, 1, null, (String) me.get("user_id"), player(acti, "丙"));
        // A RESULT_OK from the create screen makes the list reload; the ongoing section then has
        // two rows.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent());
        idleVolley();
        assertEquals(2, ((LinearLayout) list.findViewById(R.id.ongoing_layout)).getChildCount());

        // The row at index 1 opens the first seeded match, passing its id under PK_ID.
        tap(((LinearLayout) list.findViewById(R.id.ongoing_layout)).getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchDetail_.class.getName(), detail.getComponent().getClassName());
        assertEquals(m.get("match_id"), detail.getStringExtra("PK_ID"));

        tap(list.findViewById(R.id.pkList_viewClickAlt));
        Intent comments = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), comments.getComponent().getClassName());
        // The comments entry opens CommentAct with COMMENT_TYPE 2.
        assertEquals(2, comments.getIntExtra("COMMENT_TYPE", 0));

        tap(list.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        // The shared page lists every match in the activity, each one unscored.
        assertTrue(sharedPage(shadowOf(list).getNextStartedActivity()).contains("<h1>夜场 对战表</h1><p>第1场 甲 VS 乙 比分：未赛</p><p>第2场 阿明 VS 丙 比分：未赛</p>"));
        EventBus.unregister("SCORE_SUCCESS", list);
    }

    static CreatePKAct2_ createScreen(Map<String, Object> acti, int type) throws InterruptedException {
        return open(CreatePKAct2_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")).putExtra("PK_TYPE", type));
    }

    static void pick(CreatePKAct2_ create, int position) throws InterruptedException {
        // Taps a grid cell by adapter position.
        tap((GridView) create.findViewById(R.id.grid_player), position);
    }

    @Test
    public void createSinglesFromSignedInPlayers() throws Exception {
        Map<String, Object> me = signIn("13700000003", "阿东");
        Map<String, Object> acti = server.createActivity("单打赛", (String) me.get("user_id"), null);
        String a = player(acti, "甲"), b = player(acti, "乙");
        CreatePKAct2_ create = createScreen(acti, 1);
        GridView grid = (GridView) create.findViewById(R.id.grid_player);
        // The grid has one cell more than the two signed-in players.
        assertEquals(3, grid.getAdapter().getCount());
        pick(create, 0);
        tap(create.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        // Submitting with only one player picked is refused with a toast.
        assertEquals("比赛队员选择错误", toastText());
        pick(create, 1);
        // The second pick shows in the team_a_name_second slot.
        assertEquals("乙", text(create.getWindow().getDecorView(), R.id.team_a_name_second));
        tap(create.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        // The saved match puts the first pick on side one and the second pick on side two.
        Map<String, Object> m = server.match.matchesOf((String) acti.get("activity_id")).get(0);
        assertEquals(Arrays.asList(a), m.get("player1"));
        assertEquals(Arrays.asList(b), m.get("player2"));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
    }

    @Test
    public void createDoublesAfterAddingAMember() throws Exception {
        Map<String, Object> me = signIn("13700000004", "阿南");
        Map<String, Object> acti = server.createActivity("双打赛", (String) me.get("user_id"), null);
        String a = player(acti, "甲"), b = player(acti, "乙"), c = player(acti, "丙");
        CreatePKAct2_ create = createScreen(acti, 2);
        // With three players, the cell just past them opens AddMember for a result, passing the
        // activity id.
        pick(create, 3);
        Intent add = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(AddMemberAct_.class.getName(), add.getComponent().getClassName());
        assertEquals(acti.get("activity_id"), add.getStringExtra("ACTI_ID"));
        // The fourth player joins on the server before the result returns, so the grid's reload
        // lists four players.
        String d = player(acti, "丁");
        shadowOf(create).receiveResult(add, Activity.RESULT_OK, new Intent());
        idleVolley();
        // Picks in grid order; the first two picks become side one and the next two side two.
        for (int i = 0; i < 4; i++) pick(create, i);
        tap(create.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        Map<String, Object> m = server.match.matchesOf((String) acti.get("activity_id")).get(0);
        assertEquals(2, m.get("type"));
        assertEquals(Arrays.asList(a, b), m.get("player1"));
        assertEquals(Arrays.asList(c, d), m.get("player2"));
    }

    /** The match detail as the list opens it. */
    static MatchDetail_ detail(Map<String, Object> acti) throws InterruptedException {
        // Unregisters the list at once, because only the detail it opens is wanted.
        PKListAct2_ list = open(PKListAct2_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        EventBus.unregister("SCORE_SUCCESS", list);
        // Taps the first row of the first non-empty section among pending, ongoing and finished,
        // then stops; the cancelled section is never searched.
        for (int id : new int[] {R.id.pending_layout, R.id.ongoing_layout, R.id.finished_layout}) {
            LinearLayout rows = (LinearLayout) list.findViewById(id);
            if (rows.getChildCount() > 0) {
                tap(rows.getChildAt(0));
                break;
            }
        }
        return open(MatchDetail_.class, shadowOf(list).getNextStartedActivity());
    }

    /** Runs the looper until done holds (uploads run on an AsyncTask; 5 s at most). */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Checks the condition before each 10 ms sleep, for at most 500 rounds, which is about 5
        // s. It returns quietly when time runs out, leaving the caller's assertions to fail.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idleVolley();
        }
    }

    static void photo(String path) throws Exception {
        // Writes a 20×20 PNG, creating the parent folders first; PNG ignores the quality value.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A button of the action dialog (DialogUtils.showActionDialog): 0 camera, 1 gallery. */
    static View actionButton(int index) {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_layout)).getChildAt(index);
    }

    @Test
    public void detailRecordsTheScoreAndReloads() throws Exception {
        Map<String, Object> me = signIn("13700000005", "阿北");
        Map<String, Object> acti = server.createActivity("记分赛", (String) me.get("user_id"), null);
        Map<String, Object> m = match(acti, 1, null, player(acti, "甲"), player(acti, "乙"));
        MatchDetail_ detail = detail(acti);
        assertEquals("甲", text(detail.getWindow().getDecorView(), R.id.pk_detail_s_1_name));
        assertEquals("乙", text(detail.getWindow().getDecorView(), R.id.pk_detail_s_2_name));
        // In singles the extra athlete slot stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.athlete_1a).getVisibility());
        // The score hint shows while the match has no score.
        assertEquals(View.VISIBLE, detail.scoreHintView.getVisibility());

        tap(detail.scoreHintView);
        // The hint starts the score screen for a result with SCORE_TYPE 1; Robolectric does not
        // launch it, so the test opens it from that intent.
        Intent score = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(GetMatchGuessInfo_.class.getName(), score.getComponent().getClassName());
        assertEquals(1, score.getIntExtra("SCORE_TYPE", 0));
        GetMatchGuessInfo_ guess = open(GetMatchGuessInfo_.class, score);
        tap(guess.findViewById(R.id.bottom_submit));
        // Submitting without picking a score is refused, and the record is left untouched.
        assertEquals("比分不正确", toastText());
        assertEquals(null, m.get("score"));
        tap(guess.findViewById(R.id.score_6_3));
        tap(guess.findViewById(R.id.bottom_submit));
        // Picking 6:3 and submitting stores the score and moves the match to status 3.
        assertEquals("6:3", m.get("score"));
        assertEquals(3, m.get("status"));
        assertEquals(Activity.RESULT_OK, shadowOf(guess).getResultCode());
        // The detail shows the new score and hides the hint, though no result was handed back to
        // it.
        assertEquals("6:3", detail.scoreView.getText().toString());
        assertEquals(View.GONE, detail.scoreHintView.getVisibility());
        EventBus.unregister("SCORE_SUCCESS", detail);
    }

    @Test
    public void detailPostsTopicsWithPhotoAndReplies() throws Exception {
        Map<String, Object> me = signIn("13700000006", "阿西");
        Map<String, Object> acti = server.createActivity("话题赛", (String) me.get("user_id"), null);
        match(acti, 1, null, player(acti, "甲"), player(acti, "乙"), player(acti, "丙"), player(acti, "丁"));
        MatchDetail_ detail = detail(acti);
        // In doubles, the 2a slot holds the fourth player.
        assertEquals("丁", text(detail.getWindow().getDecorView(), R.id.pk_detail_s_2a_name));
        tap(detail.findViewById(R.id.send_question));
        assertEquals("还没有输入任何内容哦", toastText());
        ((EditText) detail.findViewById(R.id.write_content)).setText("好球");
        tap(detail.findViewById(R.id.send_question));
        assertEquals(1, detail.topics.size());
        // A topic's text is prefixed with the two sides, written as (player1 names) VS (player2
        // names).
        assertEquals("#（甲，乙）VS（丙，丁）#好球", detail.topics.get(0).getText_content());

        tap(detail.findViewById(R.id.comment_post_photo));
        tap(actionButton(0));
        // The camera result carries no data; the screen reads the picture written to
        // tempImagePath2, then starts a crop whose output is tempImagePath1.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        photo(ImageConfig.tempImagePath2);
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        photo(ImageConfig.tempImagePath1);
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, null);
        tap(detail.findViewById(R.id.send_question));
        // The photo topic is uploaded in the background, so the test waits for the second topic.
        waitFor(() -> detail.topics.size() == 2);
        // The new topic is at index 0, so the list puts the newest topic first.
        assertEquals("#（甲，乙）VS（丙，丁）#发布了一张图片", detail.topics.get(0).getText_content());
        assertTrue(detail.topics.get(0).getComment_image_url().contains("upload/"));
        // Checks the scheme recorded for the upload_picture request.
        assertEquals("https", schemeOf("upload_picture"));

        // Group 1 is now the earlier text topic. Its first child is turned into a flat position
        // and scrolled into view. Its view is then found by offsetting from the first visible
        // position, since the list holds only the visible rows.
        int flat = detail.listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        detail.listView.setSelection(flat);
        idleVolley();
        tap(detail.listView.getChildAt(flat - detail.listView.getFirstVisiblePosition()).findViewById(R.id.comment_input));
        assertEquals(View.VISIBLE, detail.replyLayout.getVisibility());
        ((EditText) detail.findViewById(R.id.comment_reply_input_box)).setText("同意");
        tap(detail.findViewById(R.id.comment_reply_ok_button));
        // The reply is added to the comment list of the text topic at index 1.
        assertEquals("同意", detail.topics.get(1).getComment_list().getComment_list().get(0).getText_content());
        EventBus.unregister("SCORE_SUCCESS", detail);
    }

    @Test
    public void detailSharesTheFight() throws Exception {
        Map<String, Object> me = signIn("13700000007", "阿中");
        Map<String, Object> acti = server.createActivity("炫耀赛", (String) me.get("user_id"), null);
        // The signed-in user plays side one, so the shared page is titled with their name.
        Map<String, Object> m = match(acti, 3, "6:1", (String) me.get("user_id"), player(acti, "乙"));
        MatchDetail_ detail = detail(acti);
        tap(detail.findViewById(R.id.match_detail_nav).findViewById(R.id.right_layout));
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebAct_.class.getName(), web.getComponent().getClassName());
        String fightId = null;
        // The loop leaves fightId holding the last key of the fights map.
        for (String id : server.match.fights.keySet()) fightId = id;
        assertEquals(m.get("match_id"), server.match.fights.get(fightId).get("match_id"));
        // The web screen opens the address of that fight.
        assertTrue(web.getStringExtra("WEB_ACT_URL").contains("/fight/" + fightId));
        assertTrue(share(web).contains("<h1>阿中的对战</h1><p>炫耀赛 第1场</p><p>阿中 VS 乙</p><p>比分：6:1</p>"));
        EventBus.unregister("SCORE_SUCCESS", detail);
    }

    /** The PKItemInfo of a match, as the list hands it on. */
    static PKItemInfo info(Map<String, Object> acti) throws InterruptedException {
        // Reads the PKItemInfo that the list passed to the detail under PK_INFO.
        return (PKItemInfo) detail(acti).getIntent().getSerializableExtra("PK_INFO");
    }

    @Test
    public void guessTheWinnerScoreAndReadTheRules() throws Exception {
        Map<String, Object> me = signIn("13700000008", "阿南");
        Map<String, Object> acti = server.createActivity("竞猜赛", (String) me.get("user_id"), null);
        Map<String, Object> m = match(acti, 1, null, player(acti, "甲"), player(acti, "乙"));
        // SCORE_TYPE 2 opens the score screen for guessing instead of recording.
        Intent start = new Intent().putExtra("PK_INFO", info(acti)).putExtra("SCORE_TYPE", 2);
        GetMatchGuessInfo_ guess = open(GetMatchGuessInfo_.class, start);
        tap(guess.findViewById(R.id.match_score_navigation_bar).findViewById(R.id.right_layout));
        Intent rules = shadowOf(guess).getNextStartedActivity();
        assertEquals(WebAct_.class.getName(), rules.getComponent().getClassName());
        // The navigation bar's right slot opens the guessing rules page.
        assertTrue(rules.getStringExtra("WEB_ACT_URL").endsWith("/html/guessRules.html"));

        Gallery winner = (Gallery) guess.findViewById(R.id.tennis_gallery);
        // Selecting gallery position 1 picks side two as the winner; idleVolley lets the selection
        // callbacks run.
        winner.setSelection(1);
        idleVolley();
        tap(guess.findViewById(R.id.score_6_4));
        // With side two as the winner, picking 6:4 shows as 4:6.
        assertEquals("4:6", text(guess.getWindow().getDecorView(), R.id.score_value));
        tap(guess.findViewById(R.id.bottom_submit));
        // Guesses are stored per match, then per user.
        assertEquals("4:6", server.match.guesses.get(m.get("match_id")).get(me.get("user_id")));
        assertTrue(guess.isFinishing());

        // Once the match is finished, the same intent opens a screen that refuses the guess with a
        // toast and stays open.
        m.put("status", 3);
        guess = open(GetMatchGuessInfo_.class, start);
        tap(guess.findViewById(R.id.score_6_0));
        tap(guess.findViewById(R.id.bottom_submit));
        assertEquals("比赛已结束，不能再竞猜", toastText());
        assertTrue(!guess.isFinishing());
    }

    static Intent matchComment(Map<String, Object> acti, Map<String, Object> m) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", (String) acti.get("activity_id"));
        params.put("match_id", (String) m.get("match_id"));
        // COMMENT_PARAMS holds the activity and match ids; the player text under the second extra
        // becomes the topic prefix.
        return new Intent().putExtra("COMMENT_PARAMS", params).putExtra("COMMENT_MATCH_PALYER", "#甲 VS 乙#");
    }

    /** The topics of the activity's match, as the detail screen asks for them. */
    static String topics(Map<String, Object> acti) throws Exception {
        MatchDetail_ detail = detail(acti);
        // detail() has already unregistered the list; this unregisters the detail as well.
        EventBus.unregister("SCORE_SUCCESS", detail);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < detail.topics.size(); i++) {
            // Joins each topic's text and image url, followed by a bar. append writes a null
            // String as null, so a text-only topic must have an empty url for the text-only
            // assertion to hold.
            all.append(detail.topics.get(i).getText_content()).append(detail.topics.get(i).getComment_image_url()).append('|');
        }
        return all.toString();
    }

    @Test
    public void matchCommentPostsTextAndPhoto() throws Exception {
        Map<String, Object> me = signIn("13700000009", "阿秀");
        Map<String, Object> acti = server.createActivity("评论赛", (String) me.get("user_id"), null);
        Map<String, Object> m = match(acti, 1, null, player(acti, "甲"), player(acti, "乙"));
        MatchCommentAct_ comment = open(MatchCommentAct_.class, matchComment(acti, m));
        tap(comment.findViewById(R.id.publish));
        assertEquals("还没有输入任何内容哦", toastText());
        ((EditText) comment.findViewById(R.id.contentEdit)).setText("精彩");
        tap(comment.findViewById(R.id.publish));
        // A text comment posts at once, and the screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());
        assertEquals("#甲 VS 乙#精彩|", topics(acti));

        comment = open(MatchCommentAct_.class, matchComment(acti, m));
        tap(comment.findViewById(R.id.add_picture));
        // Action button 1 is the gallery, opened with ACTION_OPEN_DOCUMENT for a result.
        tap(actionButton(1));
        Intent gallery = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        photo(ImageConfig.tempImagePath2);
        // The gallery result points at the PNG just written; the screen then starts a crop whose
        // output the test writes to tempImagePath1.
        shadowOf(comment).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(ImageConfig.tempImagePath2))));
        Intent crop = shadowOf(comment).getNextStartedActivityForResult().intent;
        photo(ImageConfig.tempImagePath1);
        shadowOf(comment).receiveResult(crop, Activity.RESULT_OK, null);
        MatchCommentAct_ posting = comment;
        // After the crop result, posting runs in the background and finishes the screen, which is
        // what the test waits on.
        waitFor(posting::isFinishing);
        // The posted topic carries the photo text followed by an upload url on the app's server.
        assertTrue(topics(acti).startsWith("#甲 VS 乙#发布了一张图片http://app.example/battlenet/upload/"));
        assertEquals("https", schemeOf("upload_picture"));
    }

    @Test
    public void strengthComparisonShowsItsRows() throws Exception {
        StrengthComparisonAct_ act = open(StrengthComparisonAct_.class, new Intent());
        // The strength comparison screen shows ten rows with no extras given.
        assertEquals(10, ((LinearLayout) act.findViewById(R.id.row_container)).getChildCount());
    }
}
