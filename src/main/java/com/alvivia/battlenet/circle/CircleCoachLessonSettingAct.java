/*
 * Collects a lesson's name, count, students and court for a given time range, and posts them as a
 * lesson-create request. restoreDraft copies non-empty values from BNApplication.appComponent's
 * lesson-setting accessors into the views once they exist. The court picker (request code 1001)
 * and the member picker (203) report back through the subclass's onActivityResult into
 * applyCourtResult and applyMemberResult.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;

public class CircleCoachLessonSettingAct extends Activity {

    NewNavigationBar navBar;

    TextView timeRangeView;

    TextView lessonCountView;

    TextView memberNamesView;

    TextView courtNameView;

    EditText lessonNameInput;

    String startTime;

    String endTime;

    ArrayList<HashMap<String,String>> memberList;

    String circleId;

    /**
     * Starts as an empty CourtInfo rather than null, so createLesson can read its id before any
     * court is picked. applyCourtResult replaces the whole object.
     */
    CourtInfo court = new CourtInfo();

    String memberIds = "";

    /**
     * Writes into the bound views, so it must run after view lookup; the subclass calls it at the
     * end of onViewChanged. Each draft value is applied only when non-empty, so a missing draft
     * leaves the layout's own text in place.
     */
    void restoreDraft(){
        timeRangeView.setText(startTime +"~"+endTime);

        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingStudentIds().get() )){
            memberIds = BNApplication.appComponent.lessonSettingStudentIds().get();
        }

        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingStudentNames().get() )){
            memberNamesView.setText( BNApplication.appComponent.lessonSettingStudentNames().get() );
        }

        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingSize().get() )){
            lessonCountView.setText( BNApplication.appComponent.lessonSettingSize().get() );
        }

        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingName().get() )){
            lessonNameInput.setText( BNApplication.appComponent.lessonSettingName().get() );
        }

        // Id and name are restored separately. A stored id alone is enough to pass createLesson's
        // court check, even if no name is shown.
        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingLocationId().get() )){
            court.setId(BNApplication.appComponent.lessonSettingLocationId().get());
        }

        if(!TextUtils.isEmpty( BNApplication.appComponent.lessonSettingLocation().get() )){
            court.setName( BNApplication.appComponent.lessonSettingLocation().get() );
            courtNameView.setText(court.getName());
        }
    }

    /**
     * Null data keeps the current court and label, as when the picker returns without a result
     * intent.
     */
    void applyCourtResult(Intent result){
        if(result != null){
            court = (CourtInfo) result.getSerializableExtra("COURT_SELECTED");
            courtNameView.setText(court.getName());
        }
    }

    /**
     * Parses the count label as an integer, so its text must stay numeric. Reduce stops at 1: with
     * "1" shown nothing changes, and "3" becomes "2". Plus has no upper bound, so "3" becomes "4".
     */
    void adjustLessonCount(View v){
        int count = Integer.valueOf(lessonCountView.getText().toString());

        if(v.getId() == R.id.lesson_setting_count_reduce){
            if(count <= 1){
                return;
            }

            lessonCountView.setText(String.valueOf(count-1));
        }

        if(v.getId() == R.id.lesson_setting_count_plus){
            lessonCountView.setText(String.valueOf(count+1));
        }
    }

    /**
     * Checks the name first and then the court id, showing a toast and stopping on the first
     * failure. Only then does it show loading and queue the POST under this activity's tag.
     */
    void createLesson(){
        if(TextUtils.isEmpty(lessonNameInput.getText().toString())){
            DialogUtils.showToast("课程名字不能为空");
            return;
        }

        if(TextUtils.isEmpty(court.getId())){
            DialogUtils.showToast("请选择球馆");
            return;
        }

        DialogUtils.showLoading(this);

        LessonSettingRequest lessonSettingRequest = new LessonSettingRequest(this,
                Request.Method.POST,
                "http://api.courtbook.example/battlenet/jianghu/lesson/create_lesson",
                new LessonSettingSuccessListener(this)
        );
        lessonSettingRequest.setTag("CircleCoachLessonSettingAct");
        BNApplication.getRequestQueue().add(lessonSettingRequest);
    }

    void pickCourt(){
        startActivityForResult(new Intent(this,CourtListAct_.class), 1001);
    }

    /**
     * Null data keeps the earlier selection; otherwise ids and display names are replaced together
     * from the picker's two extras.
     */
    void applyMemberResult(Intent result){
        if(result!= null){
            memberIds = result.getStringExtra("MEMBER_PICK_IDS");
            memberNamesView.setText(result.getStringExtra("MEMBER_PICK_NAMES"));
        }
    }

    /**
     * Opens the picker only when memberList is non-null. Otherwise this tap only starts
     * loadCircleInfo, and this call does not open the picker.
     */
    void pickMembers(){
        if(memberList== null){
            loadCircleInfo();
        }else{
            Intent intent = new Intent(this, MemberPick2Act_.class);
            intent.putExtra("MEMBER_LIST",memberList);
            intent.putExtra("CIRCLE_ID",circleId);
            startActivityForResult(intent,203);
        }
    }

    void loadCircleInfo() {
        DialogUtils.showDefaultLoading(this);

        // Asks for the first page of 50 circle members and 50 activities for circleId. Caching is
        // off, so every call goes to the server.
        ApiRequest memberRequest = new ApiRequest<>(
                Request.Method.GET,
                UrlHelper.buildUrl("http://api.courtbook.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s",
                        new Object[]{circleId, 1, 50, 1, 50}),
                new MemberListLoadListener(this)
        );

        memberRequest.setResultType(new CircleDetailResultType(this));
        memberRequest.setShouldCache(false);
        memberRequest.setTag("CircleCoachLessonSettingAct");
        BNApplication.getInstance();
        BNApplication.getRequestQueue().add(memberRequest);
    }

}
