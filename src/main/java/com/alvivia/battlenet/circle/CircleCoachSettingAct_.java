/*
 * Binds the calendar screen's views, click listeners and intent extras onto CircleCoachSettingAct.
 * Extras are read before super.onCreate, and the layout is set after it. Every setContentView
 * overload notifies onViewChanged, which assigns view fields, attaches listeners and finally calls
 * setupCalendar; setIntent rereads extras without rebuilding the calendar.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.NoScrollGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCoachSettingAct_
    extends CircleCoachSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ registers the listener; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ reads CIRCLE_ID, TIME_PICK_TYPE and ACTI_DETAIL before the layout exists. This
        // matters because setupCalendar, reached from setContentView, reads them at once.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_circle_coach_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras_();
    }

    /**
     * View fields are assigned before any listener or setupCalendar runs. setupCalendar and
     * showWeek use hourColumn, slotGrid, navBar, filterBar and monthTitleView directly.
     */
    public void onViewChanged(HasViews hasViews) {
        dayColumn = ((LinearLayout) hasViews.findViewById(R.id.circle_coach_setting_days));
        monthTitleView = ((TextView) hasViews.findViewById(R.id.circle_coach_setting_week_select));
        filterBar = hasViews.findViewById(R.id.circle_coach_setting_bottom);
        hourColumn = ((LinearLayout) hasViews.findViewById(R.id.circle_coach_setting_time_list));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_coach_setting_nav_bar));
        slotGrid = ((NoScrollGridView) hasViews.findViewById(R.id.circle_coach_setting_slot_grid));
        {
            // This is the same view as filterBar, so mode 3 hides it and with it this click
            // target.
            View view = hasViews.findViewById(R.id.circle_coach_setting_bottom);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingBottomClickListener(this));
            }
        }
        {
            // Each of the seven views, first through seventh, gets its own listener class holding
            // this activity.
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_first);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingFirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_second);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_third);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingThirdClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_fourth);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingFourthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_fifth);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingFifthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_sixth);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingSixthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_circle_seventh);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingSeventhClickListener(this));
            }
        }
        {
            // Both week_back and week_view get listeners. onWeekArrowClick treats week_back as
            // back and any other view as forward.
            View view = hasViews.findViewById(R.id.circle_coach_setting_week_back);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingEighthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_coach_setting_week_view);
            if (view!= null) {
                view.setOnClickListener(new CoachSettingViewClickListener(this));
            }
        }
        {
            // onSlotClick expects a position within the shown week and adds weekOffset*105 itself.
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.circle_coach_setting_slot_grid));
            if (view!= null) {
                view.setOnItemClickListener(new CoachSettingItemClickListener(this));
            }
        }
        // Runs after all fields and listeners are set. Every notify runs it, including its hour
        // labels and event registration.
        setupCalendar();
    }

    /**
     * A missing TIME_PICK_TYPE leaves timePickType at 0, the mode that fetches the server
     * calendar, and ACTI_DETAIL is what onSlotClick fills in mode 3. Keys absent from the bundle
     * leave prior values untouched.
     */
    private void readExtras_() {
        Bundle extras_2 = getIntent().getExtras();
        if (extras_2!= null) {
            if (extras_2 .containsKey("CIRCLE_ID")) {
                circleId = extras_2 .getString("CIRCLE_ID");
            }
            if (extras_2 .containsKey("ACTI_DETAIL")) {
                actiDetail = ((ActiDetailInfo) extras_2 .getSerializable("ACTI_DETAIL"));
            }
            if (extras_2 .containsKey("TIME_PICK_TYPE")) {
                timePickType = extras_2 .getInt("TIME_PICK_TYPE");
            }
            if (extras_2 .containsKey("CIRCLE_DETAIL_INFO")) {
                circleDetail = ((CircleDetailInfo) extras_2 .getSerializable("CIRCLE_DETAIL_INFO"));
            }
        }
    }

    /**
     * All three overloads notify, so binding follows whichever form is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only fields are refreshed; setupCalendar is not rerun, so the grid and mode stay as built.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras_();
    }

}
