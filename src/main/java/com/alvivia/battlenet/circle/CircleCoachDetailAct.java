/*
 * Shows a coach circle: it loads the circle's aggregate info and fills the name, coach,
 * requirement, fee, introduction, avatar, member group and lesson rows from circleDetail. Cells
 * open the settings, reviews, comments and coach-setting screens, all of which read circleDetail.
 * The subclass binds the views and then calls initPage. That starts the first load and registers
 * for CIRCLE_DETAIL_REFRESH, which reloads the circle until onDestroy unregisters it. A settings
 * result of RESULT_OK also reloads it.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class CircleCoachDetailAct extends Activity implements Observer{


    Handler handler = new CoachDetailHandler(this);

    /**
     * Circle to load, taken from the CIRCLE_ID extra. It is used in the aggregate-info URL and
     * handed to memberGroup when the current user is the admin.
     */
    String circleId;

    /**
     * Most recently loaded circle info. The open methods and fillCircleInfo read it, so they need
     * a completed load first.
     */
    CircleDetailInfo circleDetail;

    ArrayList<HashMap<String, String>> dataRows = new ArrayList<HashMap<String, String>>();
    ArrayList<ActiInfo> activityList = new ArrayList<ActiInfo>();

    NewNavigationBar navigationBar;
    UserImageWithLevelView adminAvatar;
    TextView coachNameView;
    TextView levelRequiredView;
    TextView feeView;
    TextView introView;
    LinearLayout lessonContainer;
    UserGroupView memberGroup;
    ImageView starIcon1;
    ImageView starIcon2;
    ImageView starIcon3;
    ImageView starIcon4;
    ImageView starIcon5;


    /**
     * Inflates one lesson row with its name, start time as MM/dd HH:mm and location. The row keeps
     * info as its tag and gets a LessonDetailClickListener for that lesson.
     */
    public View createLessonView(final LessonDetailInfo info){
        View lessonView = LayoutInflater.from(this).inflate(R.layout.list_lesson_row, null);
        TextView timeView = (TextView)lessonView.findViewById(R.id.time);
        TextView nameView = (TextView)lessonView.findViewById(R.id.name);
        TextView locationView = (TextView)lessonView.findViewById(R.id.location);
        nameView.setText(info.getLesson_name());
        timeView.setText(DateUtils.formatTime(info.getStart_time()*1000, "MM/dd HH:mm"));
        locationView.setText(info.getLocation());
        lessonView.setTag(info);
        lessonView.setOnClickListener(new LessonDetailClickListener(this, info));
        return lessonView;
    }

    /**
     * Needs navigationBar already bound, so it runs after view binding. Its registration for
     * CIRCLE_DETAIL_REFRESH is removed in onDestroy.
     */
    void initPage(){
        navigationBar.setBackgroundColor(getResources().getColor(R.color.bn_transparent));
        loadCircleDetail();

        navigationBar.setRightListener(new CircleCoachShareListener(this));
        EventBus.register("CIRCLE_DETAIL_REFRESH", this);
    }

    /**
     * Passes the whole loaded circleDetail and uses request code 9, which the subclass routes to
     * onSettingsResult.
     */
    void openSettings(){
        Intent intent = new Intent(this, CircleDetailSettingAct_.class);
        intent.putExtra("CIRCLE_DETAIL_INFO", circleDetail);
        startActivityForResult(intent, 9);
    }

    void openReviewList(){
        Intent intent = new Intent(this, ReviewListAct_.class);
        intent.putExtra("CIRCLE_ID", circleDetail.getCircle_info().getCircle_id());
        startActivity(intent);
    }

    void openComments(){
        Intent intent = new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", 1);
        intent.putExtra("CIRCLE_ID", circleDetail.getCircle_info().getCircle_id());
        startActivity(intent);
    }

    /**
     * Opens the coach settings only when the circle's admin_id equals the current user's id.
     * Anyone else gets a toast saying only the coach can set lesson times.
     */
    void openCoachSetting(){
        if(circleDetail.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())){
            Intent intent = new Intent(this, CircleCoachSettingAct_.class);
            intent.putExtra("CIRCLE_ID", circleDetail.getCircle_info().getCircle_id());
            intent.putExtra("CIRCLE_DETAIL_INFO", circleDetail);
            startActivity(intent);
        }else{
            DialogUtils.showToast("只有教练才可以设置学球时间哦");
        }
    }

    /**
     * Hides all five stars, then shows the first i of them. For example, i = 3 shows stars 1 to 3,
     * any i of 0 or less shows none, and any i above 4 shows all five.
     */
    void showStars(int i){
        starIcon1.setVisibility(View.GONE);
        starIcon2.setVisibility(View.GONE);
        starIcon3.setVisibility(View.GONE);
        starIcon4.setVisibility(View.GONE);
        starIcon5.setVisibility(View.GONE);

        if(i > 0){
            starIcon1.setVisibility(View.VISIBLE);
        }

        if(i > 1){
            starIcon2.setVisibility(View.VISIBLE);
        }
        if(i > 2){
            starIcon3.setVisibility(View.VISIBLE);
        }
        if(i > 3){
            starIcon4.setVisibility(View.VISIBLE);
        }
        if(i > 4){
            starIcon5.setVisibility(View.VISIBLE);
        }
        
    }

    /**
     * Reloads the circle only when the settings screen returns RESULT_OK.
     */
    void onSettingsResult(int resultCode, Intent imageReturnedIntent){
        if (resultCode == RESULT_OK) {
            DialogUtils.showDefaultLoading(this);
            loadCircleDetail();
        }
    }

    /**
     * Appends target_user_id to the URL from UrlHelper. The response goes to
     * CircleCoachDetailResponseListener, with CoachDetailResultType as the parse target.
     */
    void loadCoachProfile(String coachId){
        String url = UrlHelper.buildUrl("http://app.club-server.example/battlenet/jianghu/coach/get_coach_profile", new Object[0]);
        url += "&target_user_id="+coachId;

        ApiRequest loadRequest = new ApiRequest<>(Request.Method.GET,
                url, new CircleCoachDetailResponseListener(this));
        loadRequest.setResultType(new CoachDetailResultType(this));
        loadRequest.setTag("CircleCoachDetailAct");
        BNApplication.getInstance().getRequestQueue().add(loadRequest);
    }

    /**
     * Shows a loading dialog and requests the aggregate info for circleId, asking for page 1 of 50
     * member rows and page 1 of 50 activity rows. CircleCoachDetailCallback receives the result.
     */
    void loadCircleDetail(){
        DialogUtils.showDefaultLoading(this);
        ApiRequest<CircleDetailInfo> loadRequest = new ApiRequest<CircleDetailInfo>(Request.Method.GET,
                UrlHelper.buildUrl("http://app.club-server.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s", circleId, 1, 50, 1, 50),
                new CircleCoachDetailCallback(this));
        loadRequest.setResultType(new CircleCoachDetailTypeToken(this));
        // Caching is off so that a reload after a settings change or a refresh event reads fresh
        // data rather than a cached response.
        loadRequest.setShouldCache(false);
        // Shares its tag with loadCoachProfile, so Volley can cancel both kinds of request from
        // this screen with one cancelAll call on that tag.
        loadRequest.setTag("CircleCoachDetailAct");
        BNApplication.getInstance().getRequestQueue().add(loadRequest);
    }

    /**
     * Writes circleDetail into the views, using Chinese label prefixes for coach, student
     * requirement, fee and introduction. It expects circleDetail to be set and ends by dismissing
     * the loading dialog.
     */
    void fillCircleInfo(){
        navigationBar.setTitleText(circleDetail.getCircle_info().getName());
        coachNameView.setText("教练："+circleDetail.getCircle_info().getReal_name());
        levelRequiredView.setText("学员条件："+circleDetail.getCircle_info().getRequired_level_str());
        feeView.setText("费用："+ circleDetail.getCircle_info().getFee());
        introView.setText("简介："+circleDetail.getCircle_info().getIntroduction());
        adminAvatar.loadAvatarUrl(circleDetail.getCircle_info().getAdmin_image_url(), -1);

        // Adding members is enabled, and the circle id passed on, only when the current user is
        // the admin.
        if(circleDetail.getCircle_info().getAdmin_id().equals(UserSession.getCurrentUser().getUser_id())){
            memberGroup.enableAddMember();
            memberGroup.setCircle_id(circleId);
        }
        memberGroup.setListAndRefreshUI(circleDetail.getMember_list());
        memberGroup.setTitle("学员");

        // Old lesson rows are removed first, so a reload replaces them rather than adding to them.
        // With no lessons the container is hidden.
        lessonContainer.removeAllViews();
        if(circleDetail.getLesson_list().size() == 0){
            lessonContainer.setVisibility(View.GONE);
        }else{
            lessonContainer.setVisibility(View.VISIBLE);
            for(LessonDetailInfo lessonInfo: circleDetail.getLesson_list()){
            	View row = createLessonView(lessonInfo);
                lessonContainer.addView(row);
            }
        }

        DialogUtils.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister("CIRCLE_DETAIL_REFRESH", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        String msg = ((EventMessage)data).getName();
        if("CIRCLE_DETAIL_REFRESH".equalsIgnoreCase(msg)){
            loadCircleDetail();
        }
    }
}
