/*
 * Exercises the coach timetable (CircleCoachSettingAct_): marking free hours, turning a run of
 * consecutive hours into a lesson through CircleCoachLessonSettingAct_, and, when opened for an
 * activity, picking a start time. The slots list holds four weeks of 105 cells, seven days by
 * fifteen hourly rows from 8 o'clock. tapSlot maps a day and hour to the grid position of the week
 * on screen. Ranks seen here are 0 for free hours and 2 for lessons. The lesson test also checks
 * that the timetable learns of a created lesson and that the lesson form remembers its last
 * values.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** The coach's timetable: free/busy hours, a lesson from a run of hours, and picking an activity's start. */
public class CoachSettingTest extends AppHarness {

    /**
     * One hour in milliseconds; today is in milliseconds and server times are in seconds, so sums
     * are divided by 1000 before reaching the server.
     */
    static final long HOUR = 3600 * 1000L;

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The timetable as the coach's circle page opens it. */
    static CircleCoachSettingAct_ openTimetable(String circleId) throws Exception {
        // Going through the detail page's timetable cell gives the timetable the same extras the
        // page passes.
        CircleCoachDetailAct_ detail = open(CircleCoachDetailAct_.class, new Intent().putExtra("CIRCLE_ID", circleId));
        tap(detail.findViewById(R.id.coach_time_cell));
        return open(CircleCoachSettingAct_.class, shadowOf(detail).getNextStartedActivity());
    }

    /** Cell of day (0 = today) and hour in the week shown. */
    static void tapSlot(CircleCoachSettingAct_ a, int day, int hour) throws Exception {
        GridView grid = (GridView) a.findViewById(R.id.circle_coach_setting_slot_grid);
        // Seven columns per row, one row per hour from 8 o'clock: day 2 at 9:00 is (9 - 8) * 7 + 2
        // = 9, which is also its slot index in the first week.
        int position = (hour - 8) * 7 + day;
        tap(grid, position);
    }

    @Test
    public void coachMarksFreeHoursThenMakesALessonOfThem() throws Exception {
        String coach = (String) signIn("13700000031", "林教练").get("user_id");
        Map<String, Object> circle = server.coach.createCoachCircle("林教练网球课", coach, "林峰");
        String id = (String) circle.get("circle_id");
        String student = (String) server.createUser("13700000032", "x", "学员乙").get("user_id");
        server.circleMembers.get(id).add(student);
        long today = DateUtils.getTodayStartMillis();
        // Day 2 from 9:00 to 10:00, so slot 7 + 2 below is this lesson, with rank 2.
        server.lessons.createLesson("反手", id, "", (today + 2 * 24 * HOUR + 9 * HOUR) / 1000,
                (today + 2 * 24 * HOUR + 10 * HOUR) / 1000, new LinkedHashSet<>(Collections.singleton(student)));

        CircleCoachSettingAct_ a = openTimetable(id);
        // 420 is 4 weeks of 105 cells.
        assertEquals(420, a.slots.size());
        assertEquals(2, a.slots.get(7 + 2).getRank());
        // The header shows the year and month of today.
        assertEquals(DateUtils.formatTime(today, "yyyy年MM月"), text(a, R.id.circle_coach_setting_week_select));

        // Two consecutive hours on day 1, 10:00 and 11:00, then the lesson cell at day 2, 9:00.
        tapSlot(a, 1, 10);
        tapSlot(a, 1, 11);
        tapSlot(a, 2, 9);
        // Tapping a lesson cell does not select it.
        assertTrue(!a.slots.get(7 + 2).isFinished());
        // The bottom button opens a dialog; ticking coach_complete_check shows the lesson option,
        // as the picked hours are consecutive.
        tap(a.findViewById(R.id.circle_coach_setting_bottom));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.coach_complete_check));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coach_complete_lesson).getVisibility());
        // OK saves the picked hours as free time.
        tap(dialog.findViewById(R.id.coach_complete_ok));
        assertEquals("设置成功", toastText());
        List<Map<String, Object>> slots = server.coach.calendars.get(id);
        // Two entries, one per hour; the lesson cell tapped at 9:00 is not among them.
        assertEquals(2, slots.size());
        // Today plus one day plus ten hours, in seconds: the first picked hour.
        assertEquals((today + 24 * HOUR + 10 * HOUR) / 1000, slots.get(0).get("startTime"));
        assertEquals(0, slots.get(0).get("rank"));
        // Slot 2 * 7 + 1 is day 1 at 10:00, now shown as free (rank 0) as well.
        assertEquals(0, a.slots.get(2 * 7 + 1).getRank());

        // The same two hours, now as a lesson.
        tapSlot(a, 1, 10);
        tapSlot(a, 1, 11);
        tap(a.findViewById(R.id.circle_coach_setting_bottom));
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.coach_complete_check));
        tap(dialog.findViewById(R.id.coach_complete_lesson));
        Intent next = shadowOf(a).getNextStartedActivity();
        // 34 hours is day 1 at 10:00 and 36 hours is 12:00, so the two hourly cells give a
        // two-hour lesson.
        assertEquals(DateUtils.formatTime(today + 34 * HOUR, "yyyy-MM-dd HH:mm:ss"), next.getStringExtra("START_TIME"));
        assertEquals(DateUtils.formatTime(today + 36 * HOUR, "yyyy-MM-dd HH:mm:ss"), next.getStringExtra("END_TIME"));

        CircleCoachLessonSettingAct_ lesson = open(CircleCoachLessonSettingAct_.class, next);
        tap(lesson.findViewById(R.id.lesson_setting_submit));
        // Validation checks the name first, then the court; neither failure sends a request.
        assertEquals("课程名字不能为空", toastText());
        ((EditText) lesson.findViewById(R.id.lesson_setting_edit)).setText("双打战术");
        tap(lesson.findViewById(R.id.lesson_setting_submit));
        assertEquals("请选择球馆", toastText());
        assertEquals(0, pendingRequests());
        tap(lesson.findViewById(R.id.circle_create_coach_lesson_setting_court));
        CourtInfo court = new CourtInfo();
        court.setId("c731");
        court.setName("黄村网球场");
        // The court picker's answer is delivered by hand as a CourtInfo extra.
        shadowOf(lesson).receiveResult(shadowOf(lesson).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("COURT_SELECTED", court));
        // From a start of 1, two plus taps and one minus tap leave a size of 2.
        tap(lesson.findViewById(R.id.lesson_setting_count_plus));
        tap(lesson.findViewById(R.id.lesson_setting_count_plus));
        tap(lesson.findViewById(R.id.lesson_setting_count_reduce));
        tap(lesson.findViewById(R.id.circle_create_coach_lesson_setting_member));
        Intent pick = shadowOf(lesson).getNextStartedActivityForResult().intent;
        assertEquals(MemberPick2Act_.class.getName(), pick.getComponent().getClassName());
        // MemberPick2Act_ answers with comma-joined ids and names, here a single student.
        shadowOf(lesson).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("MEMBER_PICK_IDS", student).putExtra("MEMBER_PICK_NAMES", "学员乙"));
        tap(lesson.findViewById(R.id.lesson_setting_submit));
        assertTrue(lesson.isFinishing());
        Map<String, Object> made = null;
        // Scans every lesson for the name; if none matches, made stays null and the next line
        // throws.
        for (Map<String, Object> l : server.lessons.lessons.values()) if ("双打战术".equals(l.get("lesson_name"))) made = l;
        assertEquals(id, made.get("circle_id"));
        assertEquals("c731", made.get("location_id"));
        assertEquals(2, made.get("size"));
        assertEquals(Collections.singleton(student), made.get("students"));
        // The timetable heard LESSON_CREATE_SUCCESS and shows the lesson.
        assertEquals(2, a.slots.get(2 * 7 + 1).getRank());
        // The lesson name is kept in a preference, which the next form reads.
        assertEquals("双打战术", BNApplication.appComponent.lessonSettingName().get());

        // The next lesson form starts from the last one.
        CircleCoachLessonSettingAct_ again = open(CircleCoachLessonSettingAct_.class, next);
        // Opened again with the same intent, the form is prefilled from the last lesson.
        assertEquals("双打战术", text(again, R.id.lesson_setting_edit));
        assertEquals("黄村网球场", text(again, R.id.lesson_setting_court));
        assertEquals("2", text(again, R.id.lesson_setting_count));
        assertEquals("学员乙", text(again, R.id.lesson_setting_student));
    }

    @Test
    public void weeksTurnAndSeparateHoursGiveNoLesson() throws Exception {
        String coach = (String) signIn("13700000033", "吴教练").get("user_id");
        Map<String, Object> circle = server.coach.createCoachCircle("吴教练网球课", coach, "吴军");
        CircleCoachSettingAct_ a = openTimetable((String) circle.get("circle_id"));
        // Going back from the current week is refused with a toast.
        tap(a.findViewById(R.id.circle_coach_setting_week_back));
        assertEquals("不能再往前了", toastText());
        // week_view moves one week forward, so grid cell 0 now maps to slot 105, the first cell of
        // week two.
        tap(a.findViewById(R.id.circle_coach_setting_week_view));
        tapSlot(a, 0, 8);
        assertTrue(a.slots.get(105).isFinished());
        assertTrue(!a.slots.get(0).isFinished());
        // 8:00 and 10:00 are not adjacent, so the dialog keeps the lesson option invisible.
        tapSlot(a, 0, 10);
        tap(a.findViewById(R.id.circle_coach_setting_bottom));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.coach_complete_check));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.coach_complete_lesson).getVisibility());
        // Cancelling sends nothing.
        tap(dialog.findViewById(R.id.coach_complete_cancel));
        assertEquals(0, pendingRequests());
    }

    @Test
    public void activityEditorPicksAStartTime() throws Exception {
        signIn("13700000034", "组织者丙");
        ActiDetailInfo detail = new ActiDetailInfo();
        CircleCoachSettingAct_ a = open(CircleCoachSettingAct_.class,
                new Intent().putExtra("TIME_PICK_TYPE", 3).putExtra("ACTI_DETAIL", detail));
        // In this mode, opening loads nothing from the server.
        assertEquals(0, pendingRequests());
        // Day 3 at 19:00 is cell (19 - 8) * 7 + 3 = 80; one tap returns the pick at once.
        tapSlot(a, 3, 19);
        long start = DateUtils.getTodayStartMillis() + 3 * 24 * HOUR + 19 * HOUR;
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ActiDetailInfo picked = (ActiDetailInfo) shadowOf(a).getResultIntent().getSerializableExtra("ACTI_DETAIL");
        // start_time is in seconds, hence the division.
        assertEquals(start / 1000, picked.getStart_time());
        assertTrue(a.isFinishing());
    }
}
