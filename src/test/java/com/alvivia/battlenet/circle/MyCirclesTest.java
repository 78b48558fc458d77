/*
 * Drives the my-circles screen and the circle picker against server data and checks what the lists
 * show and which screen or result a tap produces. Every test first calls seed, which signs a user
 * in and creates a coach circle and a team circle owned by that user, plus one circle owned by
 * someone else, so each list should hold two circles. Each test uses its own phone number, so its
 * user and circles are separate from the other tests'. row and text read a row by building a fresh
 * view from the adapter rather than using the one on screen.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.comment.CommentAct_;

import org.junit.Test;

import java.util.Map;

/** My circles: the list, pick mode, the comment badge, the "+" menu; picking one of my circles. */
public class MyCirclesTest extends AppHarness {

    /**
     * Passing no view to reuse makes the adapter build a new row from its current data, even for a
     * position that is not laid out.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * A missing id gives a NullPointerException, and a view that is not a TextView gives a
     * ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Me in a team circle and a coach circle (listed first by the server), and a circle I am not in. */
    Map<String, Object>[] seed(String phone) throws Exception {
        Map<String, Object> me = signIn(phone, "球友" + phone);
        // The coach circle is created first, and its circle_type is changed to 3 on the returned
        // map afterwards; the tests still expect it after the team circle, under the coach group.
        Map<String, Object> coach = server.createCircle("王教练", (String) me.get("user_id"), null);
        coach.put("circle_type", 3);
        Map<String, Object> team = server.createCircle("周末球会", (String) me.get("user_id"), null);
        // The owner is a third user (the phone plus "9"), so this circle must stay out of my
        // lists; the counts of 2 below depend on that.
        server.createCircle("别人的球会", (String) server.createUser(phone + "9", "x", "外人").get("user_id"), null);
        // The order is me, team, coach, so in the tests s[1] is the team circle and s[2] is the
        // coach circle.
        return new Map[]{me, team, coach};
    }

    @Test
    public void listsTeamsThenCoachesAndOpensThem() throws Exception {
        Map<String, Object>[] s = seed("13700000001");
        MyCircleAct_ act = open(MyCircleAct_.class, new Intent());
        ListView list = act.findViewById(R.id.my_circle_detail_list);
        assertEquals(2, act.circles.size());
        // Position 1 holds the team circle even though the coach circle was created first; each
        // group's first row carries its group title.
        View first = row(list, 1);
        assertEquals("我加入的球会", text(first, R.id.circle_detail_group_title));
        assertEquals("周末球会（1人）", text(first, R.id.circle_detail_name));
        assertEquals("教练球会", text(row(list, 2), R.id.circle_detail_group_title));

        // A team row opens CircleDetailAct2_ and a coach row opens CircleCoachDetailAct_, and both
        // pass the circle's id as CIRCLE_ID.
        tap(list, 1);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(CircleDetailAct2_.class.getName(), detail.getComponent().getClassName());
        assertEquals(s[1].get("circle_id"), detail.getStringExtra("CIRCLE_ID"));
        tap(list, 2);
        Intent coach = shadowOf(act).getNextStartedActivity();
        assertEquals(CircleCoachDetailAct_.class.getName(), coach.getComponent().getClassName());
        assertEquals(s[2].get("circle_id"), coach.getStringExtra("CIRCLE_ID"));

        // pull to refresh picks up a circle joined meanwhile
        server.circleMembers.get(server.circles.keySet().toArray()[server.circles.size() - 1]).add((String) s[0].get("user_id"));
        new MyCircleListener(act).refresh();
        // Lets the queued network reply arrive before the count is checked; without it the list
        // would still hold two circles.
        idleVolley();
        assertEquals(3, act.circles.size());
    }

    @Test
    public void pickModeReturnsTheCircle() throws Exception {
        Map<String, Object>[] s = seed("13700000002");
        // With ACTI_LIST_TYPE 22001 the "+" button is hidden, and a tap hands the circle back to
        // the caller instead of opening it.
        MyCircleAct_ act = open(MyCircleAct_.class, new Intent().putExtra("ACTI_LIST_TYPE", 22001));
        assertEquals(View.INVISIBLE, act.findViewById(R.id.right_layout).getVisibility());
        ListView list = act.findViewById(R.id.my_circle_detail_list);
        tap(list, 1);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        CircleInfo picked = (CircleInfo) shadowOf(act).getResultIntent().getSerializableExtra("CIRCLE_INFO");
        assertEquals(s[1].get("circle_id"), picked.getCircle_id());
    }

    @Test
    public void badgeOpensCommentsAndMenuOpensScreens() throws Exception {
        Map<String, Object>[] s = seed("13700000003");
        // The flag is set before the screen opens, so only the team circle's row shows the badge;
        // the coach circle has no flag, so its badge is GONE.
        UserSession.getCircleMessageFlags().put((String) s[1].get("circle_id"), true);
        MyCircleAct_ act = open(MyCircleAct_.class, new Intent());
        ListView list = act.findViewById(R.id.my_circle_detail_list);
        // The badge is tapped, so it must be the laid-out child; index 1 matches position 1 only
        // while the list is at the top.
        View badge = list.getChildAt(1).findViewById(R.id.circle_detail_comment_tag);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.circle_detail_comment_tag).getVisibility());
        tap(badge);
        Intent comment = shadowOf(act).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), comment.getComponent().getClassName());
        // Type 1 is the circle column, paired with CIRCLE_ID as in the comment tests.
        assertEquals(1, comment.getIntExtra("COMMENT_TYPE", 0));
        assertEquals(s[1].get("circle_id"), comment.getStringExtra("CIRCLE_ID"));

        // items and screens are parallel arrays: the menu item at index i must open screens[i],
        // and the menu is opened again before each item.
        int[] items = {R.id.home_add_menu_item_group_text, R.id.home_add_menu_item_coach_text,
                R.id.home_add_menu_item_create_group_text, R.id.home_add_menu_item_coach_auth_text};
        Class<?>[] screens = {CircleSearchList_.class, SearchCoachAct_.class, CircleCreateAct2_.class, CircleCreateCoachApproveAct_.class};
        for (int i = 0; i < items.length; i++) {
            tap(act.findViewById(R.id.right_layout));
            tap(act.menuPopup.getContentView().findViewById(items[i]));
            assertEquals(screens[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void circleListPicksOneOfMine() throws Exception {
        Map<String, Object>[] s = seed("13700000004");
        CircleListAct_ act = open(CircleListAct_.class, new Intent());
        ListView list = act.findViewById(R.id.circle_list);
        assertEquals(2, act.circles.size());
        // Position 1 of this list returns the coach circle (s[2]), so its order differs from the
        // my-circles screen.
        tap(list, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(s[2].get("circle_id"), ((CircleInfo) shadowOf(act).getResultIntent().getSerializableExtra("CIRCLE_INFO")).getCircle_id());
        // "一起打球": no circle, the caller gets result code 99
        act = open(CircleListAct_.class, new Intent());
        tap(act.findViewById(R.id.right_layout));
        assertEquals(99, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }
}
