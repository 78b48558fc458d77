/*
 * Runs the circle search screen and the rank screen against the fake server, checking what each
 * shows and which screen each tap starts. Each test first seeds users, circles, activities or
 * matches on `server`, then opens the screen and drives it with taps. It checks the results
 * through the screens' adapters and lists, toasts, and started intents. The static helpers
 * `match`, `cell` and `names` are shared by the tests here: one writes matches into
 * `server.matches`, the other two read rank rows back.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.WebAct_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Finding circles nearby or by code (CircleSearchList), and the rank lists of a circle or an activity (CircleRankAct). */
public class CircleSearchRankTest extends AppHarness {

    @Test
    public void nearbyCirclesFilteredByTypeAndFoundByCode() throws Exception {
        // The signed-in user is the searcher and is a member of none of the circles created below.
        signIn("13200000011", "找球会");
        Map<String, Object> admin = server.createUser("13200000001", "x", "附近会长");
        Map<String, Object> team = server.createCircle("附近战队", (String) admin.get("user_id"), null);
        // Home courts are created at distances 0.01, 0.02 and 5. The two near ones must appear in
        // the nearby list and the one at 5 must not.
        team.put("home_id", CircleCreateTest.court("附近球场甲", 0.01).get("id"));
        Map<String, Object> casual = server.createCircle("附近同乐", (String) admin.get("user_id"), null);
        // Only this circle gets type 2, so the filter step below can tell the two nearby circles
        // apart.
        casual.put("circle_type", 2);
        casual.put("home_id", CircleCreateTest.court("附近球场乙", 0.02).get("id"));
        CircleCreateTest.photoLogo(casual);
        // This circle alone is given a fixed invite code, 54321, which the code search looks up
        // later.
        Map<String, Object> far = server.createCircle("远方球会", (String) admin.get("user_id"), "54321");
        far.put("home_id", CircleCreateTest.court("远方球场乙", 5).get("id"));

        CircleSearchList_ act = open(CircleSearchList_.class, new Intent());
        List<String> names = new java.util.ArrayList<>();
        // The screen's own `filteredCircles` list is read rather than the rendered rows, so order
        // and paging don't matter here.
        for (com.alvivia.battlenet.circle.vo.CircleInfo c : act.filteredCircles) names.add(c.getName());
        assertTrue(names.containsAll(Arrays.asList("附近战队", "附近同乐")));
        assertTrue(!names.contains("远方球会"));

        tap(act.findViewById(R.id.circle_search_filter_btn));
        // Choosing the first type option and confirming must leave only circles whose type is 2 in
        // `filteredCircles`.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle_search_fitler_type_1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_np_ok));
        for (com.alvivia.battlenet.circle.vo.CircleInfo c : act.filteredCircles) assertEquals(2, c.getType());
        // Finds the row index of the type-2 circle. The loop runs past the list end, and throws,
        // if the filter dropped it.
        int at = 0;
        while (!"附近同乐".equals(act.filteredCircles.get(at).getName())) at++;
        tap((ListView) act.findViewById(R.id.circle_search_result_list), at);
        assertEquals(casual.get("circle_id"), shadowOf(act).getNextStartedActivity().getStringExtra("CIRCLE_ID"));
        // The row at that index must show the photo logo that `photoLogo` attached to the circle.
        CircleCreateTest.showsLogo(act.findViewById(R.id.circle_search_result_list), at, R.id.image_url);

        tap(act.findViewById(R.id.circle_search_code_btn));
        assertEquals(View.VISIBLE, act.findViewById(R.id.circle_search_code_fl).getVisibility());
        ((EditText) act.findViewById(R.id.circle_search_code)).setText("5432");
        tap(act.findViewById(R.id.circle_search_btn));
        assertEquals("请输5位数字的球会邀请码", toastText());
        ((EditText) act.findViewById(R.id.circle_search_code)).setText("54321");
        tap(act.findViewById(R.id.circle_search_btn));
        // A valid five-digit code opens that circle's detail screen with its id in `CIRCLE_ID`.
        Intent found = shadowOf(act).getNextStartedActivity();
        assertEquals(CircleDetailAct2_.class.getName(), found.getComponent().getClassName());
        assertEquals(far.get("circle_id"), found.getStringExtra("CIRCLE_ID"));

        ((EditText) act.findViewById(R.id.circle_search_code)).setText("99999".equals(far.get("invite_code")) ? "99998" : "99999");
        tap(act.findViewById(R.id.circle_search_btn));
        assertEquals("邀请码不存在", toastText());
        // After the failed lookup the loading indicator must be gone, not left spinning.
        assertFalse(loading());
    }

    /**
     * Stores one match of `type` (1 singles, 2 doubles) between two player lists, with `score`
     * read as player1's games then player2's. An empty score is a match that counts for no one.
     */
    static void match(Object activityId, int type, List<?> p1, List<?> p2, String score) {
        Map<String, Object> m = new HashMap<>();
        m.put("activity_id", activityId);
        m.put("type", type);
        m.put("player1", p1);
        m.put("player2", p2);
        m.put("score", score);
        // The key joins the current map size with the activity id, so keys stay distinct as long
        // as entries are only added.
        server.matches.put("m" + server.matches.size() + activityId, m);
    }

    static String cell(ListView list, int row, int id) {
        // Builds the row view fresh from the adapter, with no recycled view, so the text reflects
        // the adapter data even if the list was never laid out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void circleMonthlyRanksAndShowOff() throws Exception {
        // The signed-in user `a` is the circle admin and plays in the matches, so the share button
        // has a record to show.
        Map<String, Object> me = signIn("13200000002", "甲");
        Object a = me.get("user_id");
        Map<String, Object> c = server.createCircle("排名球会", (String) a, null);
        Object b = server.createUser("13200000012", "x", "乙").get("user_id");
        Object d = server.createUser("13200000013", "x", "丙").get("user_id");
        Object e = server.createUser("13200000014", "x", "丁").get("user_id");
        // `b`, `d` and `e` are added straight into the server's member set so they count as circle
        // members.
        for (Object u : new Object[]{b, d, e}) server.circleMembers.get(c.get("circle_id")).add((String) u);
        Map<String, Object> acti = server.createActivity("月赛", (String) a, null);
        acti.put("circle_id", c.get("circle_id"));
        // Start time in epoch seconds set to now, so the activity falls in the period the circle
        // ranks cover.
        acti.put("start_time", System.currentTimeMillis() / 1000);
        // Tally of these matches: `a` wins 2 of 3, `b` 2 of 4, `e` 1 of 2, and `d` 1 of 3. The
        // last match, with an empty score, counts for nobody.
        match(acti.get("activity_id"), 1, Arrays.asList(a), Arrays.asList(b), "6:3");
        match(acti.get("activity_id"), 1, Arrays.asList(b), Arrays.asList(d), "6:4");
        match(acti.get("activity_id"), 2, Arrays.asList(a, d), Arrays.asList(b, e), "6:2");
        // Score 3:6 means the second pair wins, so each doubles pair ends up with 1 win in 2.
        match(acti.get("activity_id"), 2, Arrays.asList(a, d), Arrays.asList(b, e), "3:6");
        match(acti.get("activity_id"), 1, Arrays.asList(d), Arrays.asList(e), "");

        CircleDetailAct2_ detail = CircleDetailTest.openCircle(c.get("circle_id"));
        tap(detail.findViewById(R.id.circle_detail_to_rank));
        Intent rankIntent = shadowOf(detail).getNextStartedActivity();
        CircleRankAct_ rank = open(CircleRankAct_.class, rankIntent);
        assertTrue(((TextView) rank.findViewById(R.id.title_tv)).getText().toString().startsWith("排名球会"));
        // The order is wins first, then rate. `b` (2 wins, 50%) comes before `e` (1 win, 50%), and
        // `e` comes before `d` (1 win, 33%).
        assertEquals(Arrays.asList("甲", "乙", "丁", "丙"), names(rank.comprehensiveAdapter.items, "player_name"));
        // The rate is truncated, not rounded: 2 wins of 3 is 66.67%, which shows as 66%.
        assertEquals("2/66%", cell(rank.comprehensiveList, 0, R.id.rank_point));
        // `e` is missing from the singles list because its only singles match has an empty score.
        assertEquals(Arrays.asList("甲", "乙", "丙"), names(rank.singlesAdapter.items, "player_name"));
        // Row 1 is `b`, with 1 singles win of 2.
        assertEquals("1/50%", cell(rank.singlesList, 1, R.id.rank_point));
        // Doubles rank pairs, not players: four players in two fixed pairs give two rows.
        assertEquals(2, rank.doublesAdapter.items.size());
        assertEquals("1", rank.doublesAdapter.items.get(0).get("win_count"));

        tap(rank.findViewById(R.id.right_layout));
        Intent web = shadowOf(rank).getNextStartedActivity();
        assertEquals(WebAct_.class.getName(), web.getComponent().getClassName());
        // The share page for the comprehensive tab carries the user's rank, wins and rate,
        // matching row 0 above.
        assertTrue(share(web).contains("<h1>甲的综合排名</h1><p>名次：1</p><p>胜场：2</p><p>胜率：66%</p>"));

        // Page index 1 is the doubles tab. Sharing follows the tab that is current.
        rank.viewPager.setCurrentItem(1);
        tap(rank.findViewById(R.id.right_layout));
        assertTrue(page(shadowOf(rank).getNextStartedActivity()).contains("的双打排名</h1><p>名次：1</p>"));
        // Opening the same intent again must start on the comprehensive tab, not on the tab last
        // used.
        rank = open(CircleRankAct_.class, rankIntent); // a new rank screen shows and shares 综合
        tap(rank.findViewById(R.id.right_layout));
        assertTrue(page(shadowOf(rank).getNextStartedActivity()).contains("<h1>甲的综合排名</h1>"));

        // This button is visible only when the rank screen belongs to a circle, and it leads back
        // to that circle.
        tap(rank.findViewById(R.id.circle_rank_to_detail));
        assertEquals(c.get("circle_id"), shadowOf(rank).getNextStartedActivity().getStringExtra("CIRCLE_ID"));
    }

    /**
     * Reads one column from adapter rows in order. A row without the key adds null.
     */
    static List<String> names(List<HashMap<String, String>> rows, String key) {
        List<String> names = new java.util.ArrayList<>();
        for (Map<String, String> row : rows) names.add(row.get(key));
        return names;
    }

    @Test
    public void activityRanksAndNoShowOffWithoutARecord() throws Exception {
        // The signed-in user only views the activity and plays in none of its matches.
        Map<String, Object> me = signIn("13200000003", "观众");
        Object p = server.createUser("13200000015", "x", "选手一").get("user_id");
        Object q = server.createUser("13200000016", "x", "选手二").get("user_id");
        Map<String, Object> acti = server.createActivity("公开赛", (String) me.get("user_id"), null);
        // Score 3:6 means `q` wins, so `q` must be ranked above `p`.
        match(acti.get("activity_id"), 1, Arrays.asList(p), Arrays.asList(q), "3:6");
        // Opened with only `ACTI_ID`, the rank screen has no circle, so the link to circle details
        // is hidden.
        CircleRankAct_ rank = open(CircleRankAct_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        assertEquals(View.GONE, rank.findViewById(R.id.circle_rank_to_detail).getVisibility());
        assertEquals(Arrays.asList("选手二", "选手一"), names(rank.comprehensiveAdapter.items, "player_name"));
        assertEquals(Arrays.asList("选手二", "选手一"), names(rank.singlesAdapter.items, "player_name"));
        assertEquals(0, rank.doublesAdapter.items.size());
        tap(rank.findViewById(R.id.right_layout));
        // With no record of the viewer, sharing shows a toast and starts no share page.
        assertEquals("还没有你的战绩", toastText());
        assertEquals(null, shadowOf(rank).getNextStartedActivity());
    }
}
