/*
 * Walks a lesson's detail page (LessonDetailAct_), its review screen and the review list, once as
 * an enrolled student and once as the coach. Each test builds a coach circle with one lesson a day
 * ahead through the lesson helper, opens the page by LESSON_ID and follows the intents each tap
 * records. The student path rates the lesson, checks the stored review, opens the list the review
 * screen starts and reopens the review screen to see the saved rating. The coach path is refused a
 * review and deletes the lesson, after which reopening it reports the lesson missing.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.acti.LessonReviewlAct_;
import com.alvivia.battlenet.comment.CommentAct_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TimeZone;

/** A lesson's page, its review and the list of reviews. */
public class CoachLessonTest extends AppHarness {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A coach circle with a lesson tomorrow taught to the two students. */
    static Map<String, Object> lesson(String coach, String... students) {
        // Each call makes a new circle whose name ends with the coach id; the students set keeps
        // the given order, drops duplicates and may hold any number of ids.
        Map<String, Object> circle = server.coach.createCoachCircle("课程测试球会" + coach, coach, "黄教练");
        // Start in seconds one day from now; the lesson lasts an hour.
        long start = System.currentTimeMillis() / 1000 + 86400;
        return server.lessons.createLesson("截击练习", (String) circle.get("circle_id"), "", start, start + 3600,
                new LinkedHashSet<>(Arrays.asList(students)));
    }

    /** The lesson page as the coach circle's lesson row opens it. */
    static LessonDetailAct_ openLesson(Map<String, Object> lesson) throws Exception {
        // LESSON_ID is the only extra the page gets.
        return open(LessonDetailAct_.class, new Intent().putExtra("LESSON_ID", (String) lesson.get("lesson_id")));
    }

    @Test
    public void studentReviewsTheLessonAndSeesTheReviews() throws Exception {
        String coach = (String) server.createUser("13700000041", "x", "黄教练").get("user_id");
        String me = (String) signIn("13700000042", "学员丁").get("user_id");
        Map<String, Object> lesson = lesson(coach, me);
        LessonDetailAct_ a = openLesson(lesson);
        assertEquals("截击练习", text(a, R.id.lesson_detail_title));
        assertEquals("黄教练", text(a, R.id.lesson_detail_coach_name));
        // The signed-in student may review but not delete.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lesson_detail_review).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lesson_detail_delete).getVisibility());
        tap(a.findViewById(R.id.lesson_detail_comment));
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentAct_.class.getName(), comments.getComponent().getClassName());
        // The page passes 6 as the comment type for a lesson; with 0 as the default, a missing
        // extra fails the assertion.
        assertEquals(6, comments.getIntExtra("COMMENT_TYPE", 0));
        tap(a.findViewById(R.id.lesson_detail_nav).findViewById(R.id.right_layout));
        // Formatting in GMT+8 keeps the expected text the same whatever zone the test machine
        // uses.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm"); // the server's time, GMT+8
        time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // substring(11) drops the eleven-character "yyyy-MM-dd " prefix, leaving HH:mm, since the
        // page shows the end as a time of day only.
        String end = time.format(new Date((Long) lesson.get("end_time") * 1000));
        // The venue is blank because the lesson was created with an empty location.
        assertTrue(sharedPage(shadowOf(a).getNextStartedActivity()).contains("<h1>截击练习</h1><p>教练：黄教练</p><p>时间："
                + time.format(new Date((Long) lesson.get("start_time") * 1000)) + "-" + end.substring(11) + "</p><p>场地：</p><p>学员：学员丁</p>"));

        tap(a.findViewById(R.id.lesson_detail_review));
        // The review screen is opened from the intent the review button recorded.
        LessonReviewlAct_ review = open(LessonReviewlAct_.class, shadowOf(a).getNextStartedActivity());
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) review.findViewById(R.id.reviewText)).setText("讲解很细");
        tap(review.findViewById(R.id.submitButton));
        assertEquals("评分成功", toastText());
        assertTrue(review.isFinishing());
        // The newest review is the last element of the server's list.
        Map<String, Object> stored = server.reviews.reviews.get(server.reviews.reviews.size() - 1);
        assertEquals(me, stored.get("reviewer_id"));
        // 4f boxes to a Float, so this passes only if the grade is stored as a Float, not a
        // Double.
        assertEquals(4f, stored.get("grade"));

        // After submitting, the review screen starts the review list for the same lesson.
        Intent list = shadowOf(review).getNextStartedActivity();
        assertEquals(lesson.get("lesson_id"), list.getStringExtra("LESSON_ID"));
        ReviewListAct_ reviews = open(ReviewListAct_.class, list);
        ListView listView = (ListView) reviews.findViewById(R.id.full_review_list);
        // The adapter count includes header and footer rows, so they are subtracted to leave the
        // one review.
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
        // The first data row comes right after the headers.
        View row = listView.getAdapter().getView(listView.getHeaderViewsCount(), null, listView);
        assertEquals("讲解很细", ((TextView) row.findViewById(R.id.review_remark)).getText().toString());
        assertEquals("学员丁", ((TextView) row.findViewById(R.id.review_name)).getText().toString());

        // Opened again, the review screen shows what was given.
        LessonReviewlAct_ again = open(LessonReviewlAct_.class, new Intent().putExtra("LESSON_ID", (String) lesson.get("lesson_id")));
        // The tolerance absorbs float rounding in the rating bar.
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0.01);
        assertEquals("讲解很细", text(again, R.id.reviewText));
    }

    @Test
    public void coachDeletesTheLessonButCannotReviewIt() throws Exception {
        // The coach signs in this time, so the page swaps the review button for delete.
        String coach = (String) signIn("13700000043", "黄教练").get("user_id");
        String student = (String) server.createUser("13700000044", "x", "学员戊").get("user_id");
        Map<String, Object> lesson = lesson(coach, student);
        String id = (String) lesson.get("lesson_id");
        LessonDetailAct_ a = openLesson(lesson);
        assertEquals(View.GONE, a.findViewById(R.id.lesson_detail_review).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lesson_detail_delete).getVisibility());

        // Even opened directly, the review screen refuses a coach's submission.
        LessonReviewlAct_ review = open(LessonReviewlAct_.class, new Intent().putExtra("LESSON_ID", id));
        tap(review.findViewById(R.id.submitButton));
        assertEquals("教练不能评价自己的课程", toastText());

        tap(a.findViewById(R.id.lesson_detail_delete));
        // Deleting goes through the confirm button of the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        assertEquals("删除成功", toastText());
        assertTrue(a.isFinishing());
        // The lesson is gone from the server's map, not only from the page.
        assertTrue(!server.lessons.lessons.containsKey(id));

        // Reopening with the old id gives the not-found toast.
        openLesson(lesson);
        assertEquals("此课程不存在", toastText());
    }
}
