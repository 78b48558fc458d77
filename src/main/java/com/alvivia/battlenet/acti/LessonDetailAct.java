/*
 * Shows one lesson's details. Once the views are bound, setupViews shows a loading dialog and
 * queues two uncached GET requests, one for the lesson info and one for the student list, and each
 * request's listener and result type receive this activity. fillLessonInfo reads lessonInfo, so
 * the info must be stored before it runs. It fills the coach and lesson views, reveals the action
 * buttons that fit the current user and dismisses the loading dialog. The comment and review
 * buttons open their screens, and the delete button asks for confirmation first.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

public class LessonDetailAct extends Activity {
    /**
     * Lesson id from the LESSON_ID extra. It goes into both request URLs and is forwarded to the
     * comment and review screens.
     */
    String lessonId;

    NewNavigationBar navigationBar;

    UserImageWithLevelView coachImage;

    TextView coachName;

    TextView lessonName;

    TextView startDate;

    TextView startTime;

    LinearLayout buttonLayout;

    UserGroupView studentGroup;

    /**
     * Holds the info response. fillLessonInfo and showActionsForUser dereference it, so it must be
     * set before either runs.
     */
    LessonDetailInfo lessonInfo;

    /**
     * Runs only after the views are bound, so navigationBar already exists. The loading dialog
     * shown here is dismissed at the end of fillLessonInfo.
     */
    void setupViews(){
        DialogUtils.showDefaultLoading(this);

        navigationBar.setBackgroundColor(getResources().getColor(R.color.lesson_nav_bar_bg));
        loadLessonInfo();
        loadStudentList();
        navigationBar.setRightListener(new LessonShareClickListener(this));
    }

    // Makes the child with the given id and the child right before it visible
    void showViewWithPrevious(int viewId){
        // The target must be a direct child of buttonLayout at index 1 or later, so that a
        // previous child exists. For example, a target at index 3 makes children 3 and 2 visible.
        View view = buttonLayout.findViewById(viewId);
        int index = buttonLayout.indexOfChild(view);
        buttonLayout.getChildAt(index).setVisibility(View.VISIBLE);
        buttonLayout.getChildAt(index - 1).setVisibility(View.VISIBLE);
    }

    /**
     * Everyone sees the comment button. The delete button appears only when the coach's user id
     * equals the current user's id, and the review button appears otherwise. This needs lessonInfo
     * and a logged-in current user.
     */
    void showActionsForUser(){
        showViewWithPrevious(R.id.lesson_detail_comment);
        if(lessonInfo.getCoach_info().getUser_id().equals(UserSession.getCurrentUser().getUser_id())){
            showViewWithPrevious(R.id.lesson_detail_delete);
        }
        else{
            showViewWithPrevious(R.id.lesson_detail_review);
        }
    }

    void openComments(){
        Intent intent = new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", 6);
        intent.putExtra("LESSON_ID", lessonId);
        startActivity(intent);
    }

    void openReviews(){
        Intent intent = new Intent(this, LessonReviewlAct_.class);
        intent.putExtra("LESSON_ID", lessonId);
        startActivity(intent);
    }

    void confirmDelete(){
        // The delete itself runs in LessonDeleteClickListener, and only after the user confirms.
        DialogUtils.showConfirm(this, "是否要删除本课程？", new LessonDeleteClickListener(this));
    }

    void fillLessonInfo(){
        showActionsForUser();
        coachImage.setUserImageFull(lessonInfo.getCoach_info().getImage_url(), lessonInfo.getCoach_info().getLocal_pic_name(), R.drawable.default_member_avatar, lessonInfo.getCoach_info().getJianghu_level(), false, ImageConfig.avatarImageOptions);
        coachName.setText(lessonInfo.getCoach_info().getReal_name());
        lessonName.setText(lessonInfo.getLesson_name());
        // Start time is in seconds. Multiplying by the long literal 1000l keeps the arithmetic in
        // long, so 2,000,000,000 becomes 2,000,000,000,000 milliseconds without int overflow.
        startDate.setText(DateUtils.formatTime(lessonInfo.getStart_time() * 1000l, "yyyy-MM-dd"));
        // Same instant as the date line, formatted with a pattern for 12-hour time plus an AM/PM
        // marker.
        startTime.setText(DateUtils.formatTime(lessonInfo.getStart_time() * 1000l, "hh:mm a"));
        DialogUtils.dismissLoading();
    }

    void loadStudentList(){
        // Asks only for page 1 with 100 rows, so at most the first 100 students are fetched.
        GetRequest request = new GetRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://app.example/battlenet/jianghu/lesson/get_lesson_student_list?lesson_id=%s&page=%s&rows=%s", new Object[]{lessonId, 1, 100}), new LessonReviewsListListener(this));
        request.setResultType(new LessonReviewsListResultType(this));
        // Caching is off, so each opening of the screen fetches current data instead of a copy
        // from Volley's cache.
        request.setShouldCache(false);
        BNApplication.getRequestQueue().add(request);
    }

    void loadLessonInfo(){
        // Both requests go onto the shared application queue and are answered asynchronously, so
        // their replies can arrive in either order.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://app.example/battlenet/jianghu/lesson/get_lesson_info?lesson_id=%s", new Object[]{lessonId}), new LessonDetailListener(this));
        request.setResultType(new LessonDetailResultType(this));
        request.setShouldCache(false);
        BNApplication.getRequestQueue().add(request);
    }
}
