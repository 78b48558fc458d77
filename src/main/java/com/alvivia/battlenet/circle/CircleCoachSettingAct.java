/*
 * Presents four weeks of hourly slots, 15 rows from 8:00 by 7 day columns per week, and lets the
 * user toggle them. Depending on timePickType, it then saves a coach schedule, opens an activity
 * or lesson search for the picked range, or returns a single start time. slots holds all 420
 * slots, while the grid shows the 105-slot week at weekOffset, so grid positions and column taps
 * are shifted by weekOffset*105. setupCalendar runs once views are bound and either builds empty
 * slots locally or fetches the server calendar; lesson-creation events trigger a refetch through
 * update.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.ActiSearchAct_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleStats;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class CircleCoachSettingAct extends Activity implements Observer {

    NewNavigationBar navBar;

    NoScrollGridView slotGrid;

    LinearLayout hourColumn;

    LinearLayout dayColumn;

    TextView monthTitleView;

    View filterBar;

    CoachGridAdapter slotAdapter;

    long weekStart = DateUtils.getTodayStartMillis();

    int weekOffset = 0;

    String circleId;

    CircleDetailInfo circleDetail;

    /**
     * Index = week*105 + row*7 + day, so list order runs by week, then hour row, then day, not
     * strictly by time.
     */
    ArrayList<CircleStats> slots = new ArrayList<>();

    /**
     * Square cell size in pixels. It stays 0 until setupCalendar computes it, which must happen
     * before the hour labels are built.
     */
    int cellHeight = 0;

    long rangeStart = DateUtils.getTodayStartMillis();

    /**
     * Lies 28 days after rangeStart, the same span buildSlots covers. 28*24*3600 is computed as an
     * int, and the final *1000L makes the product 2,419,200,000 a long.
     */
    long rangeEnd = DateUtils.getTodayStartMillis() + 28*24*3600*1000L;

    //0: general, 1: find activity, 2: find lesson, 3: pick a single activity time
    int timePickType;

    //acti detail info
    ActiDetailInfo actiDetail;

    void setupCalendar(){
        // Screen width minus the hour column, split across 7 days. A 1080 px screen with an 80 px
        // column gives 1000/7 = 142 px, rounded down by integer division.
        cellHeight = (getWindowManager().getDefaultDisplay().getWidth()
                - getResources().getDimensionPixelOffset(R.dimen.circle_coach_setting_hour_width) )/7;

        showWeek(weekOffset);

        for(int i =8;i<=23;i++){
            hourColumn.addView(createHourLabel(i));
        }

        slotAdapter = new CoachGridAdapter(this);
        slotGrid.setAdapter(slotAdapter);

        // Modes 1 to 3 work without server data: buildSlots(null) makes every slot rank -1 with no
        // members. Mode 0 instead fetches the circle's calendar.
        if(timePickType > 0){
            if(timePickType == 1){
                navBar.setTitleText("找活动");
            }
            if(timePickType == 2){
                navBar.setTitleText("找课程");
            }
            if(timePickType == 3){
                navBar.setTitleText("设置时间");
                // filterBar is the same view the subclass wires with
                // CoachSettingBottomClickListener, so mode 3 also removes that control.
                filterBar.setVisibility(View.GONE);
            }
            buildSlots(null);
            slotAdapter.notifyDataSetChanged();
        }else{
            fetchCalendar();
        }

        // Paired with the unregister in onDestroy; update refetches the calendar on this event.
        EventBus.register("LESSON_CREATE_SUCCESS", this);
    }

    void showWeek(int weekOffset){
        // weekStart advances 7 days per offset from rangeStart; offset 2 gives rangeStart +
        // 1,209,600,000 ms.
        weekStart = rangeStart + weekOffset * 7 * 24 * 3600 * 1000L;

        monthTitleView.setText(DateUtils.formatTime(weekStart,"yyyy年MM月"));


        for(int i=0;i<7;i++){
            // Relies on the weekday and date header ids being spaced 3 apart in day order,
            // starting from the first-day ids.
            TextView weekView = (TextView) findViewById(R.id.circle_coach_setting_circle_first_week + i * 3);
            TextView dayView = (TextView)findViewById(R.id.circle_coach_setting_circle_first_day + i * 3);
            weekView.setText(DateUtils.getWeekDayNameRes(weekStart + i*24*3600*1000L));
            dayView.setText(DateUtils.formatTime(weekStart + i*24*3600*1000L, "dd"));

        }


    }

    /**
     * Offsets are held to 0..3, matching the four weeks buildSlots creates. Only the week_back id
     * counts as back; any other view counts as forward.
     */
    void onWeekArrowClick(View v){
        if(v.getId() == R.id.circle_coach_setting_week_back){
            if(weekOffset==0){
                DialogUtils.showToast("不能再往前了");
            }else{
                weekOffset--;
                Logger.log(weekOffset+"");
                showWeek(weekOffset);
                slotAdapter.notifyDataSetChanged();
            }

        }else{
            if(weekOffset==3){
                DialogUtils.showToast("不能再往后了");
            }else{
                weekOffset++;
                Logger.log(weekOffset+"");
                showWeek(weekOffset);
                slotAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collects finished slots in slots order and checks that they chain end to start. It builds
     * one start/end map and one text line per slot, then branches on timePickType.
     */
    void confirmSelection(){
        ArrayList<Map<String, String>> finishSlotList = new ArrayList<>();
        ArrayList<CircleStats> finishSlots = new ArrayList<>();
        for(CircleStats stat: slots){
            if(stat.isFinished()){
                finishSlots.add(stat);
            }
        }

        boolean continousSlot = false;
        String startTime="",endTime="";
        if(finishSlots.size()>0){
            //get start time ,end time and check time pick is continuous
            continousSlot = true;
            for(int i=0;i<finishSlots.size();i++){
                if(i>0){
                    // Continuity compares list neighbours, not sorted times. Monday 8:00 and 9:00
                    // sit at indices 0 and 7, so they are adjacent in the list and the 9:00 start
                    // equals the 8:00 end. Adding Tuesday 8:00 (index 1) puts it between them and
                    // breaks the chain.
                    if(finishSlots.get(i).getStartTime() != finishSlots.get(i-1).getEndTime()){
                        continousSlot = false;
                        break;
                    }
                }
            }
            // startTime and endTime stay empty unless the chain holds; they feed only
            // LessonCreateClickListener.
            if(continousSlot){
                startTime = DateUtils.formatTime(finishSlots.get(0).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                endTime = DateUtils.formatTime(finishSlots.get(finishSlots.size() - 1).getEndTime(), "yyyy-MM-dd HH:mm:ss");
            }
        }

        String lastEndTime = "";
        String prompt = "";
        String pickGuide = "";

        for(CircleStats stats:finishSlots){
            Map<String,String> timePick = new HashMap<>();
            String slotStart = DateUtils.formatTime(stats.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            lastEndTime = DateUtils.formatTime(stats.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            timePick.put("start_time", slotStart);
            timePick.put("end_time", lastEndTime);

            finishSlotList.add(timePick);

            // pickGuide keeps the first slot's start, and lastEndTime ends as the last slot's end,
            // both in list order. With no finished slots, both stay empty.
            if(TextUtils.isEmpty(pickGuide)){
                pickGuide = slotStart;
            }

            prompt += DateUtils.formatTime(stats.getStartTime(), "MM/dd HH:mm") + "    " + DateUtils.formatTime(stats.getEndTime(), "MM/dd HH:mm") + "\r\n";
        }

        /*Type:0通用,1:找活动,2:找课程,3:单次活动*/
        if(timePickType==1){
            // Modes 1 and 2 hand the range to a search screen and close this one; no save request
            // is sent.
            Intent intent = new Intent(this, ActiSearchAct_.class);
            intent.putExtra("START_TIME",pickGuide);
            intent.putExtra("END_TIME", lastEndTime);
            startActivity(intent);
            finish();

        }else if(timePickType==2){
            Intent intent = new Intent(this,SearchCoachAct_.class);
            intent.putExtra("START_TIME",pickGuide);
            intent.putExtra("END_TIME", lastEndTime);
            startActivity(intent);
            finish();

        }else{
            // The remaining modes show a non-cancelable dialog listing the picked slots. Saving
            // goes through CoachSaveClickListener with the per-slot maps and the checkbox.
            Dialog successDialog = new Dialog(this, R.style.mcdialog);
            successDialog.setContentView(R.layout.coach_setttting_complete_layout);
            successDialog.setCancelable(false);

            TextView promptView = (TextView) successDialog
                    .findViewById(R.id.coach_complete_content);
            promptView.setText(prompt);

            final CheckBox check = (CheckBox) successDialog.findViewById(R.id.coach_complete_check);
            final View createLesson = successDialog.findViewById(R.id.coach_complete_lesson);
            final View createLesson2 = successDialog.findViewById(R.id.coach_complete_lesson_text);

            createLesson.setOnClickListener(new LessonCreateClickListener(this, startTime, endTime, successDialog));

            View cancelBtn = successDialog
                    .findViewById(R.id.coach_complete_cancel);
            cancelBtn.setOnClickListener(new DialogDismissClickListener(this,successDialog));

            View saveBtn = successDialog.findViewById(R.id.coach_complete_ok);
            saveBtn.setOnClickListener(new CoachSaveClickListener(this,successDialog,finishSlotList,check));

            // The create-lesson entry is visible only when the slots are continuous and the box
            // starts checked. VisibilityToggleListener gets the same flag for later changes.
            if (continousSlot && check.isChecked()) {
                createLesson.setVisibility(View.VISIBLE);
                createLesson2.setVisibility(View.VISIBLE);
            }else{
                createLesson.setVisibility(View.INVISIBLE);
                createLesson2.setVisibility(View.INVISIBLE);
            }

            check.setOnCheckedChangeListener(new VisibilityToggleListener(this, continousSlot, createLesson, createLesson2));

            successDialog.show();

        }
    }

    /**
     * Mode 3 returns the tapped slot's start in seconds (ms/1000) and finishes. Other modes toggle
     * the slot, except rank 2 slots, which never change. The grid shows the week at weekOffset.
     */
    void onSlotClick(int position){
        // Grid positions run 0..104 within the shown week. Week offset 2 and position 10 map to
        // slot 220, which is column 3 (counting from 0) in the 9:00 row of the third week.
        position += 105 * weekOffset;
        if(timePickType == 3){
            actiDetail.setStart_time(slots.get(position).getStartTime()/1000);
            actiDetail.setStart_time_str(DateUtils.formatTime(slots.get(position).getStartTime(),"yyyy-MM-dd HH:mm:ss"));

            Intent intent = new Intent();
            intent.putExtra("ACTI_DETAIL",actiDetail);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            if(slots.get(position).getRank() != 2) {
                slots.get(position).setFinished(!slots.get(position).isFinished());
                slotAdapter.notifyDataSetChanged();
            }
        }
    }

    void toggleColumn(View column){
        // Assumes the tapped view's child index in dayColumn is its day 0..6. With weekOffset 1
        // and column 3, the slots are 108, 115, up to 206.
        int columnIndex = dayColumn.indexOfChild(column);
        int firstIndex = weekOffset * 7 * 15 + columnIndex;

        boolean columnSelectAll = false;

        // If any slot in the column is finished, all are cleared; otherwise all are set. Rank 2
        // slots are left unchanged either way.
        for(int i=0; i < 15;i++){
            if(slots.get(firstIndex + i * 7).isFinished() == true){
                columnSelectAll = true;
                break;
            }
        }

        for(int j=0; j < 15;j++) {
            if(slots.get(firstIndex + j *7).getRank() != 2) {
                slots.get(firstIndex + j * 7).setFinished(columnSelectAll==true?false:true);
            }
        }

        slotAdapter.notifyDataSetChanged();
    }

    void buildSlots(List<CircleStats> statsList){
        // Replaces every slot, so any toggles made earlier are lost.
        slots.clear();

        // 4 weeks of 15 hourly rows (from 8:00) by 7 days
        for(int i = 0;i<15*7*4;i++){
            CircleStats slot = new CircleStats();

            // For i = 120: week 120/105 = 1, and 120%105 = 15 gives row 15/7 = 2, so hour 10, and
            // day 15%7 = 1. The slot therefore starts at rangeStart + 8 days + 10 hours.
            slot.setStartTime(rangeStart + (i/105)*7*24*3600*1000L + ((i%105)/7+8)*3600*1000L + (i%7)*24*3600*1000L);

            slot.setEndTime(slot.getStartTime() + 60*60*1000L);

            slot.setRank(-1);
            if(statsList != null) {
                Iterator<CircleStats> iter = statsList.iterator();
                while (iter.hasNext()){
                    CircleStats stats = iter.next();
                    // Server times are in seconds, hence *1000. The first entry whose range
                    // contains the whole hour sets rank and members, and unmatched slots keep rank
                    // -1.
                    if (slot.getStartTime() >= (stats.getStartTime() * 1000)
                            && slot.getEndTime() <= (stats.getEndTime() * 1000)) {
                        slot.setRank(stats.getRank());
                        slot.setMemberList(stats.getMemberList());

                        break;
                    }
                }
            }

            slots.add(slot);
        }
    }

    View createHourLabel(int hour){
        TextView hourView = new TextView(this);
        // The height is cellHeight to match the grid rows, so each label lines up with its hour.
        LinearLayout.LayoutParams layoutHourParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,cellHeight);
        layoutHourParam.gravity = Gravity.TOP | Gravity.RIGHT;
        hourView.setText(hour+":00");
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        hourView.setTextColor(getResources().getColor(R.color.d));

        hourView.setLayoutParams(layoutHourParam);

        return hourView;
    }

    void fetchCalendar(){

        DialogUtils.showDefaultLoading(this);

        // Asks for the calendar from rangeStart to rangeEnd for circleId. Caching is off, so a
        // refetch after a lesson event gets fresh data.
        GetRequest getCalendarRequest
                = new GetRequest<>(
                Request.Method.GET
                ,UrlHelper.buildUrl("http://api.courtbook.example/battlenet/jianghu/circle/get_coach_circle_calendar?circle_id=%s&start_time=%s&end_time=%s",
                        new Object[]{circleId,DateUtils.formatTime(rangeStart, "yyyy-MM-dd HH:mm:ss"),DateUtils.formatTime(rangeEnd, "yyyy-MM-dd HH:mm:ss")})
                ,new CoachListResponseListener(this));
        getCalendarRequest.setResultType(new CoachListTypeToken(this));
        getCalendarRequest.setShouldCache(false);
        getCalendarRequest.setTag(CircleCoachSettingAct.class.getSimpleName());
        BNApplication.getRequestQueue().add(getCalendarRequest);
    }

    void saveCalendar(String params){
        Logger.log(params);

        DialogUtils.showLoading(this);
        // 1 is Volley's POST method code; params is passed to CoachSettingRequest unchanged after
        // being logged.
        CoachSettingRequest coachSetting = new CoachSettingRequest(
                this,
                1,
                "http://api.courtbook.example/battlenet/jianghu/circle/edit_coach_circle_calendar",
                new SettingSuccessListener(this),
                params);
        coachSetting.setTag("CircleCoachSettingAct");
        BNApplication.getRequestQueue().add(coachSetting);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister("LESSON_CREATE_SUCCESS", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        EventMessage msg = (EventMessage) data;
        if("LESSON_CREATE_SUCCESS".equalsIgnoreCase(msg.getName())) {
            fetchCalendar();
        }
    }
}
