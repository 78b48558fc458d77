/*
 * Drives the coach circle's detail page (CircleCoachDetailAct_) against the harness's server,
 * first as a circle member who is not the coach and then as the coach. Each test seeds users, the
 * circle, lessons and reviews straight into the server's collections. It then opens the page with
 * a CIRCLE_ID extra, checks the shown fields, taps each cell and reads which activity Robolectric
 * recorded as started. The first test also checks that coming back from the settings screen
 * reloads the page without repeating rows, and that a closed page ignores the refresh event. The
 * second checks that a member added on the spot and a lesson written meanwhile both appear after
 * the add.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.base.AddOhterMemberAct_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.EventBus;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/** The coach circle's page: coach, levels, fee, intro, stars, lessons, reviews, comments, timetable, share. */
public class CoachDetailTest extends AppHarness {

    /**
     * Reads the text of the view with the given id; a view that is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Appends a review record to the server's review list directly, with no request from the app;
     * circle, remark and time are left empty or zero, and the LinkedHashMap keeps keys in
     * insertion order.
     */
    static void review(String lessonId, String coachId, String reviewerId, float grade) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lesson_id", lessonId);
        r.put("circle_id", "");
        r.put("coach_id", coachId);
        r.put("reviewer_id", reviewerId);
        r.put("grade", grade);
        r.put("remark", "");
        r.put("date_time", 0L);
        server.reviews.reviews.add(r);
    }

    /**
     * Gives the class of the next activity the page started; Robolectric removes that intent from
     * its queue, so each call sees a later start, and the call throws NullPointerException when
     * nothing was started.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void studentSeesCoachCircleAndOpensItsParts() throws Exception {
        // The coach is only created here, not signed in, so the student signed in below is the
        // current user for the whole test.
        String coach = (String) server.createUser("13700000021", "x", "陈教练").get("user_id");
        Map<String, Object> circle = server.coach.createCoachCircle("陈教练网球课", coach, "陈刚");
        String id = (String) circle.get("circle_id");
        String me = (String) signIn("13700000022", "学员甲").get("user_id");
        server.circleMembers.get(id).add(me);
        // Seconds, not milliseconds, one day ahead, so the lesson lies in the future.
        long start = System.currentTimeMillis() / 1000 + 86400;
        Map<String, Object> lesson = server.lessons.createLesson("正手入门", id, "", start, start + 3600,
                new LinkedHashSet<>(Collections.singleton(me)));
        // A 4 from the student and a 5 from the coach; the page is then expected to light the
        // fourth star but not the fifth.
        review((String) lesson.get("lesson_id"), coach, me, 4f);
        review((String) lesson.get("lesson_id"), coach, coach, 5f);

        CircleCoachDetailAct_ a = open(CircleCoachDetailAct_.class, new Intent().putExtra("CIRCLE_ID", id));
        assertEquals("教练：陈刚", text(a, R.id.txt_nick));
        // Level range, fee and introduction are not set by the test, so these are the values
        // createCoachCircle stores for a new coach circle.
        assertEquals("学员条件：0.5,2.0", text(a, R.id.txt_level_required));
        assertEquals("费用：200元;包含场馆费用;", text(a, R.id.txt_required_fee));
        assertEquals("简介：一对一教学", text(a, R.id.txt_introduction));
        assertEquals(View.VISIBLE, a.findViewById(R.id.icon_star_4).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.icon_star_5).getVisibility());

        LinearLayout lessons = (LinearLayout) a.findViewById(R.id.lesson_container);
        // The last child of the container is the lesson row; the reload check below expects this
        // container to keep exactly one child.
        View row = lessons.getChildAt(lessons.getChildCount() - 1);
        assertEquals("正手入门", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The row opens the lesson page and passes that lesson's id as LESSON_ID.
        tap(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailAct_.class.getName(), detail.getComponent().getClassName());
        assertEquals(lesson.get("lesson_id"), detail.getStringExtra("LESSON_ID"));

        // Each of the next three taps must start the named screen; started consumes the intent, so
        // each assertion sees only its own start.
        tap(a.findViewById(R.id.corcle_cell));
        assertEquals(ReviewListAct_.class.getName(), started(a));
        tap(a.findViewById(R.id.info_cell));
        assertEquals(CommentAct_.class.getName(), started(a));
        tap(a.findViewById(R.id.btn_settings));
        assertEquals(CircleDetailSettingAct_.class.getName(), started(a));
        // Back from the settings with a change, the page reloads without doubling its lesson rows.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The reload's requests are flushed before counting, so rows appended a second time by the
        // reload would show as a count of 2.
        idleVolley();
        assertEquals(1, lessons.getChildCount());
        // The share button is the title bar's right_layout and opens a system chooser.
        tap(a.findViewById(R.id.title_bar).findViewById(R.id.right_layout));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        // The signed-in user is a member, not the coach, so the timetable cell only toasts and
        // starts nothing.
        tap(a.findViewById(R.id.coach_time_cell));
        assertEquals("只有教练才可以设置学球时间哦", toastText());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Once closed, the page no longer reloads on a refresh.
        close(a);
        // Posting the refresh event after close must queue no request, which holds only if the
        // page stopped listening when it closed.
        EventBus.post("CIRCLE_DETAIL_REFRESH", null);
        assertEquals(0, pendingRequests());
    }

    @Test
    public void coachAddsAStudentAndOpensTimetable() throws Exception {
        // Here the coach is the signed-in user, so the coach-only timetable cell opens the
        // timetable further down.
        String coach = (String) signIn("13700000023", "周教练").get("user_id");
        Map<String, Object> circle = server.coach.createCoachCircle("周教练课堂", coach, "周强");
        CircleCoachDetailAct_ a = open(CircleCoachDetailAct_.class, new Intent().putExtra("CIRCLE_ID", (String) circle.get("circle_id")));
        // With no lessons yet the lesson container starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lesson_container).getVisibility());
        server.createUser("13700000024", "x", "新学员");
        long start = System.currentTimeMillis() / 1000 + 86400; // a lesson set on the timetable meanwhile
        // The lesson is written to the server after the page loaded, so it can only show if
        // something makes the page load again.
        server.lessons.createLesson("反手入门", (String) circle.get("circle_id"), "", start, start + 3600, new LinkedHashSet<>());
        GridView grid = a.memberGroup.gridView;
        // The grid's last cell is the add button; the intent it records is used to open
        // AddOhterMemberAct_.
        tap(grid, grid.getCount() - 1);
        AddOhterMemberAct_ add = open(AddOhterMemberAct_.class, shadowOf(a).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000024");
        tap(add.findViewById(R.id.right_layout));
        // The new member sits second to last, just before the add cell, with no extra wait step in
        // the test.
        assertEquals("新学员", ((Map<?, ?>) grid.getItemAtPosition(grid.getCount() - 2)).get("nickname")); // at once
        // The container becoming visible shows the page fetched again and found the lesson written
        // meanwhile.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lesson_container).getVisibility()); // the page reloaded
        // With no reviews, one star stays lit and the second is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.icon_star_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.icon_star_2).getVisibility());
        tap(a.findViewById(R.id.coach_time_cell));
        Intent setting = shadowOf(a).getNextStartedActivity();
        assertEquals(CircleCoachSettingAct_.class.getName(), setting.getComponent().getClassName());
        assertEquals(circle.get("circle_id"), setting.getStringExtra("CIRCLE_ID"));
    }
}
